/*
 * Implements the shared updateUserField request that ThirdBindPresenter inherits. It calls the API
 * on an io thread, shows loading on the main thread as the request starts, and reports to the view
 * on the main thread. An unsuccessful response becomes a ResponseException carrying the server
 * message, so the view only needs onSuccess and onError.
 */
package app.account.presenter;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.api.AccountApi;
import app.client.base.common.http.ResponseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class AccountPresenter implements AccountContract.Presenter{
    public final AccountApi accountApi;

    public final AccountContract.View2 view;

    public AccountPresenter(AccountApi api, AccountContract.View2 view2) {
        accountApi = api;
        view = view2;
        view.setPresenter(this);
    }

    @Override
    public void updateUserField(String field, long userId, String value) {
        // field is passed as the API's mobile argument; according to the API's note, an empty
        // value sends the code to the phone belonging to userId.
        accountApi.updateUserField(field, userId, value)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(view.isActive()){
                            view.showLoading2();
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
                        if(view.isActive()){
                            view.hideLoading2();
                            view.onError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        // This check comes before anything touches the view. When the view is
                        // inactive, the loading indicator is left as it was and the result is
                        // discarded.
                        if(view.isActive()){
                            view.hideLoading2();
                            if(res.isSuccessful()){
                                view.onSuccess();
                            }else{
                                view.onError(new ResponseException(res.getMessage()));
                            }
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
