/*
 * Checked exception that carries nothing but a message string.
 */
package app.account.error;

public class InputException extends Exception{
    public InputException(String msg) {
        super(msg);
    }
}
