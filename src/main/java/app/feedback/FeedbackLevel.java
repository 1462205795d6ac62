package app.feedback;

/**
 * Severity sent with a feedback post: WARN for reports opened through startWithWarn, FEEDBACK otherwise.
 */
public enum FeedbackLevel {
    WARN,
    FEEDBACK
}
