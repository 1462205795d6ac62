package app.mvp.paging;

/**
 * Every presenter in the app must either implement this interface or extend BasePresenter
 * indicating the MvpView type that wants to be attached with.
 */
public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    /**
     * In BasePresenter this cancels pending subscriptions, and getMvpView then returns null.
     */
    void onDetach();
}
