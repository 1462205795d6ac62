/*
 * Drives a mobile-number change for a ChangeMobileContract.View2. sendCode checks the number
 * through checkMobileRegistered, and verifyMobile submits the user id, number and code through
 * updatePassword. Both follow the same Rx pattern: the request runs on the io scheduler, loading
 * is shown on subscribe and hidden before any outcome, and results arrive on the main thread and
 * are dropped if the view is no longer active. A response that arrives but is not successful
 * becomes an ApiException carrying its message, so the view handles each step's failures through
 * one callback.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.api.AccountApi;
import app.account.presenter.AccountPresenter;
import app.account.error.ApiException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * 修改手机号
 */
public class ProfilePresenter extends AccountPresenter implements ChangeMobileContract.Presenter {

    private final AccountApi service;
    private final ChangeMobileContract.View2 view;

    public ProfilePresenter(AccountApi service, ChangeMobileContract.View2 view) {
        super(service, view);
        this.service = service;
        this.view = view;
        // Registers itself with the view only after both fields are set, so a view that calls back
        // from setPresenter already finds service and view assigned.
        view.setPresenter(this);
    }

    @Override
    public void sendCode(String mobile) {
        // Threading matches ProfileEditPresenter.submit: the io scheduler runs the call, and the
        // main thread runs showLoading2 and the callbacks.
        service
                .checkMobileRegistered(mobile)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading2();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading2();
                            view.onCodeError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading2();
                            // isSuccessful decides the branch. A successful response goes to
                            // onCodeSent. Otherwise its message is wrapped in an ApiException, so
                            // onCodeError receives it through the same callback as a failure in
                            // onError.
                            if (userResponseRes.isSuccessful()) {
                                view.onCodeSent(userResponseRes);
                            } else {
                                view.onCodeError(new ApiException(userResponseRes.getMessage()));
                            }
                        }
                    }
                });
    }

    @Override
    public void verifyMobile(long userId, String mobile, String code) {
        // The user id, number and code all go to service.updatePassword, and its outcome feeds
        // onMobileVerified or onMobileError.
        service.updatePassword(userId, mobile, code)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (view.isActive()) {
                            view.showLoading2();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserResponseRes>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        if (view.isActive()) {
                            view.hideLoading2();
                            view.onMobileError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading2();
                            // Uses the same split as sendCode: an unsuccessful response reaches
                            // onMobileError as an ApiException built from getMessage().
                            if (userResponseRes.isSuccessful()) {
                                view.onMobileVerified(userResponseRes);
                            } else {
                                view.onMobileError(new ApiException(userResponseRes.getMessage()));
                            }
                        }
                    }
                });
    }

}
