package com.lorlanex.android.apps.api;

import app.mvp.paging.MvpPresenter;
import app.mvp.paging.MvpView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    public CompositeDisposable mCompositeDisposable;
    public V mMvpView;

    public BaseMvpPresenter() {
        this(null);
    }

    /**
     * With null, a new CompositeDisposable is created here; otherwise the given one is kept.
     */
    public BaseMvpPresenter(CompositeDisposable compositeDisposable) {
        if (compositeDisposable == null) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new CompositeDisposable();
            }
        } else {
            mCompositeDisposable = compositeDisposable;
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public boolean isActive() {
        return mMvpView != null && mMvpView.isActive();
    }

    @Override
    public void onAttach(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // clear() runs on the CompositeDisposable before the view is dropped; getMvpView then returns null until the
        // next onAttach.
        mCompositeDisposable.clear();
        mMvpView = null;
    }
}
