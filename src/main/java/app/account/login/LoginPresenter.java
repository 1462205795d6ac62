/*
 * Sends password login through AccountApi and relays the outcome to its view. It shows loading
 * when the request starts and hides it before either callback. Any response that is emitted counts
 * as a success here, so only transport failures reach onLoginError.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.api.AccountApi;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class LoginPresenter implements LoginContract.Presenter{
    public final AccountApi api;

    public final LoginContract.View2 view;

    public LoginPresenter(AccountApi api, LoginContract.View2 view2) {
        this.api = api;
        this.view = view2;
        this.view.setPresenter(this);
    }

    @Override
    public void login(String account, String pwd) {
        // In RxJava 1 the subscribeOn closest to the source decides where the request runs, so it
        // runs on io. The doOnSubscribe action runs on the main thread chosen by the later
        // subscribeOn, so showLoading always runs on the UI thread.
        api.loginWithPassword(account, pwd)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(view.isActive()){
                            view.showLoading();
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
                        // An inactive view receives neither hideLoading nor the error, so results
                        // that arrive after the screen goes away are dropped.
                        if(view.isActive()){
                            view.hideLoading();
                            view.onLoginError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if(view.isActive()){
                            view.hideLoading();
                            view.onLoginSuccess(res);
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {
    }
}
