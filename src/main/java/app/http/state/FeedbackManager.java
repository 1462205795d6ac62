package app.http.state;

/**
 * Base of the models that name themselves by an item id.
 */
public abstract class FeedbackManager {

    public abstract int getItemId();

    /** Whether the model is ticked in a selection list; set by the list's adapter. */
    public boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
