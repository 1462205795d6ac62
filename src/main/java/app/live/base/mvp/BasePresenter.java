package app.live.base.mvp;

/**
 * Presenter side of a live-room contract. The view attaches itself when it receives the
 * presenter and detaches when it is torn down; the room calls destroy once it drops the presenter.
 */
public interface BasePresenter<V> {

    void attachView(V view);

    void detachView();

    void destroy();
}
