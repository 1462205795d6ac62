package app.quality.model;

/**
 * A direction only, with no step size.
 */
public enum QualityDirection {
    decrease, // 降低
    increase, // 提高
}
