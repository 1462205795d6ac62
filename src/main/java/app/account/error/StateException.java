/*
 * Checked exception that carries nothing but a message string.
 */
package app.account.error;

public class StateException extends Exception{
    public StateException(String msg) {
        super(msg);
    }
}
