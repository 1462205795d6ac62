/*
 * Drives the user-info screen through three requests. Each request fetches the AccountApi from
 * ApiClient's singleton at call time instead of holding a reference to it. Every subscription is
 * added to BasePresenter's composite subscription, and every callback first checks isActive, so
 * nothing reaches the view unless the view is active. Requests run on io, and loading is shown on
 * the main thread as they start and hidden before the result callback. A response counts as
 * success only when isSuccessful is true and its data is non-null; otherwise the server message is
 * wrapped in a ResponseException.
 */
package app.account.presenter;

import android.util.Log;

import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserResponseRes;

import app.account.api.AccountApi;
import app.account.api.ApiClient;
import app.client.base.common.http.ResponseException;
import app.mvp.paging.BasePresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View2> implements UserInfoContract.Presenter {

    @Override
    public void getDicList(int[] typeDicIds, final boolean showLoading) {
        AccountApi realApi = ApiClient.getInstance().getAccountApi();
        // Adding the subscription to the composite gives BasePresenter a handle on this in-flight
        // request.
        getCompositeSubscription().add(realApi.getUserInfoDicList(typeDicIds)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Calling getDicList(ids, false) runs the request without showing any
                        // indicator and skips hideLoading on both outcomes to match, yet it still
                        // delivers onDicListLoaded(data, false) or onDicListError(e, false).
                        if (showLoading && isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoDicListRes>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            if (showLoading) {
                                getMvpView().hideLoading();
                            }
                            getMvpView().onDicListError(e, showLoading);
                        }
                    }

                    @Override
                    public void onNext(UserInfoDicListRes res) {
                        if (isActive()) {
                            if (showLoading) {
                                getMvpView().hideLoading();
                            }

                            // A successful response whose data is null still counts as an error
                            // here.
                            if (res.isSuccessful() && res.getData() != null) {
                                getMvpView().onDicListLoaded(res.getData(), showLoading);
                            } else {
                                // The failure is written to the Android log under the tag "TAG" as
                                // well as passed to the view.
                                Log.e("TAG", "UserInfoPresenter onNext:" + res.getMessage());
                                getMvpView().onDicListError(new ResponseException(res.getMessage()), showLoading);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getUserInfo(String field, long userId, int userTitle) {
        AccountApi realApi = ApiClient.getInstance().getAccountApi();
        // Unlike getDicList, this request has no flag and always shows loading while the view is
        // active.
        getCompositeSubscription().add(realApi.getUserInfo(field, userId, userTitle)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserInfoBeanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onUserInfoError(e);
                        }
                    }

                    @Override
                    public void onNext(UserInfoBeanResponse res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful() && res.data != null) {
                                getMvpView().onUserInfoLoaded(res.data);
                            } else {
                                getMvpView().onUserInfoError(new ResponseException(res.getMessage()));
                            }
                        }
                    }
                }));
    }

    @Override
    public void updateUserInfo(long userId, final String field, String value, UserInfoUpdateType operating) {
        AccountApi realApi = ApiClient.getInstance().getAccountApi();
        // The update type is sent to the API and later returned to the view unchanged.
        getCompositeSubscription().add(realApi.updateUserInfo(userId, field, value, operating)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            getMvpView().onUpdateError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                            if (res.isSuccessful() && res.data != null) {
                                // Passes the view the response data together with the value that
                                // was sent and the update type.
                                getMvpView().onUpdateSuccess(res.data, value, operating);
                            } else {
                                getMvpView().onUpdateError(new ResponseException(res.getMessage()));
                            }
                        }
                    }
                }));
    }
}
