package app.live.base.mvp;

/**
 * View side of a live-room contract. The room hands each view its presenter and calls destroy
 * when it removes the view.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    void destroy();
}
