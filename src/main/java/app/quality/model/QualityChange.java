/*
 * Marks whether a quality switch is still in progress or complete.
 */
package app.quality.model;

public enum QualityChange {
    changing, changed,
}
