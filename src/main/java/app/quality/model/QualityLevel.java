/*
 * Quality levels, each carrying a fixed integer from 1 to 3.
 */
package app.quality.model;

public enum QualityLevel {
    Origin(1),
    Stand(2),
    High(3);

    public final int value;

    QualityLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
