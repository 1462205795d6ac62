package app.live.model;

/**
 * The choices of an answer card question: what a choice sends (value) and what its button shows (text).
 */
public enum AnswerOption {
    A, B, C, D, E, F;

    public String value() {
        return name();
    }

    public String text() {
        return name();
    }
}
