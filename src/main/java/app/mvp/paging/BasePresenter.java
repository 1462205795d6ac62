package app.mvp.paging;

import rx.subscriptions.CompositeSubscription;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * onAttach() and onDetach(). It also handles keeping a reference to the mvpView that
 * can be accessed from the children classes by calling getMvpView().
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    public V mMvpView;
    public CompositeSubscription mCompositeSubscription;

    public CompositeSubscription getCompositeSubscription() {
        return mCompositeSubscription;
    }

    public BasePresenter() {
        mCompositeSubscription = new CompositeSubscription();
    }


    public V getMvpView() {
        return mMvpView;
    }

    /**
     * True only while a view is attached and that view reports itself active.
     */
    public boolean isActive() {
        return mMvpView != null && mMvpView.isActive();
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // clear() unsubscribes pending requests so their callbacks do not reach a detached view.
        // Unlike unsubscribe(), it leaves the composite usable after a later onAttach.
        mCompositeSubscription.clear();
        mMvpView = null;
    }
    
}
