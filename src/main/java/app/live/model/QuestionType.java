package app.live.model;

/**
 * The kinds of an answer card question: choices (one or several of A to F) or a typed answer.
 */
public enum QuestionType {
    SINGLE_CHOICE, MULTIPLE_CHOICE, SUBJECTIVE_QUESTION
}
