package app.http.state;

/**
 * A list row that wraps one model; subclasses give the row's type (usually its layout id).
 */
public abstract class BaseRecyclerItem<T> implements ListItem {

    protected T data;

    public BaseRecyclerItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
