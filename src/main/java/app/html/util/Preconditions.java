package app.html.util;

/**
 * Argument checks that fail fast with a caller-supplied message.
 */
public class Preconditions {

    /**
     * Returns the reference unchanged, or throws a NullPointerException with the message when it
     * is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
