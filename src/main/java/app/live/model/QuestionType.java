package app.live.model;

/**
 * The kinds of an answer card question: choices (one or several of A to F) or a typed answer. value() is the
 * number of choices the card shows.
 */
public enum QuestionType {
    SINGLE_CHOICE(6), MULTIPLE_CHOICE(6), SUBJECTIVE_QUESTION(0);

    private final int choices;

    QuestionType(int choices) {
        this.choices = choices;
    }

    public int value() {
        return choices;
    }
}
