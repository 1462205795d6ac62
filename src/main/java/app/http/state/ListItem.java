package app.http.state;

/**
 * A row of a list: its type picks the view holder (for most items, the id of the row's layout).
 */
public interface ListItem {

    int type();
}
