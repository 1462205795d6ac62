package app.http.state;

/**
 * Base of the models that name themselves by an item id.
 */
public abstract class FeedbackManager {

    public abstract int getItemId();
}
