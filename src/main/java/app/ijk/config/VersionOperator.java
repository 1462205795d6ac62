/*
 * Names the suffix that tells how a version bound compares. of(String) needs an exact suffix match
 * and throws IllegalArgumentException otherwise, while toString returns the suffix rather than the
 * constant name.
 */
package app.ijk.config;

public enum VersionOperator {
    LESS("-"),
    EQUAL(""),
    MORE("+");

    public final String value;

    VersionOperator(String value) {
        this.value = value;
    }

    public static VersionOperator of(String value) {
        VersionOperator[] operators = VersionOperator.values();
        for (VersionOperator operator : operators) {
            if (operator.value().equals(value)) return operator;
        }

        throw new IllegalArgumentException(VersionOperator.class.getName() + " invalid value: " + value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public String value() {
        return value;
    }
}
