/*
 * Maps an unset, false or true setting to -1, 0 and 1. toString yields that number, so TRUE prints
 * as "1", and of(int) throws IllegalArgumentException for any other number.
 */
package app.ijk.config;

public enum TriState {
    NONE(-1),
    FALSE(0),
    TRUE(1);

    public final int value;

    TriState(int value) {
        this.value = value;
    }

    public static TriState of(boolean bool) {
        return bool ? TriState.TRUE : TriState.FALSE;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public int value() {
        return value;
    }

    public static TriState of(int value) {
        TriState[] states = TriState.values();
        for (TriState state : states) {
            if (state.value() == value) {
                return state;
            }
        }

        throw new IllegalArgumentException(
                TriState.class.getName() + " invalid value: " + value);
    }
}
