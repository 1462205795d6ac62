package com.velrono.data.server.integration.share;

import android.text.TextUtils;

import app.account.error.ApiException;
import app.mvp.paging.BasePresenter;
import app.data.api.AppHolder2;
import app.push.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class NotifyShareCreditPresenter extends BasePresenter<NotifyShareCreditContract.INotifyShareCreditMvpView> implements NotifyShareCreditContract.INotifyShareCreditMvpPresenter {

    @Override
    public void notifyShareCredit(String phone, int contentType, int type, int relatedId, long contentId) {
        // An empty or null phone reports failure at once, with no loading shown and no request
        // sent.
        if (TextUtils.isEmpty(phone)) {
            getMvpView().onNotifyShareCreditFailed(new RuntimeException("暂未登录"), contentId);
            return;
        }

        // Adding the subscription to the composite lets the presenter drop it together with its
        // other requests.
        getCompositeSubscription().add(
                AppHolder2.getInstance().getCreditApi().notifyShareCredit(phone, contentType, type, relatedId, contentId)
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Action0() {
                            @Override
                            public void call() {
                                // The view may have detached before the subscription starts, so
                                // loading is shown only while the presenter is active.
                                if (isActive()) {
                                    getMvpView().showLoading();
                                }
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ShareCrediteRes>() {

                            // Nothing is done here, because onNext and onError already hide
                            // loading and report the result.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(this, "notifyShareCredit failed", e);
                                // Every result callback checks isActive, so a detached view gets
                                // no call. Loading is hidden before failure is reported.
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    getMvpView().onNotifyShareCreditFailed(e, contentId);
                                }
                            }

                            @Override
                            public void onNext(ShareCrediteRes res) {
                                if (isActive()) {
                                    getMvpView().hideLoading();
                                    // Success needs both a successful status and a non-null
                                    // payload. Otherwise the server message is wrapped in an
                                    // ApiException.
                                    if (res.isSuccessful() && res.getData() != null) {
                                        getMvpView().onNotifyShareCreditSuccess(res.getData().getCredit(), contentId);
                                    } else {
                                        getMvpView().onNotifyShareCreditFailed(new ApiException(res.getMessage()), contentId);
                                    }
                                }
                            }
                        })
        );
    }
}
