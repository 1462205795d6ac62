package com.lorlanex.android.apps.api;

import app.mvp.paging.MvpPresenter;
import app.mvp.paging.MvpView;

import i.a.a.d.d_2;

public class BaseMvpPresenter<V extends MvpView> implements MvpPresenter<V> {

    public d_2 mCompositeDisposable;
    public V mMvpView;

    public BaseMvpPresenter() {
        this(null);
    }

    /**
     * With null, a new d_2 is created here; otherwise the given one is kept.
     */
    public BaseMvpPresenter(d_2 compositeDisposable) {
        if (compositeDisposable == null) {
            if (mCompositeDisposable == null) {
                mCompositeDisposable = new d_2();
            }
        } else {
            mCompositeDisposable = compositeDisposable;
        }
    }

    public d_2 getCompositeDisposable() {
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
        // a() runs on the d_2 before the view is dropped; getMvpView then returns null until the
        // next onAttach.
        mCompositeDisposable.a();
        mMvpView = null;
    }
}
