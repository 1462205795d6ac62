/*
 * Adds three third-party binding requests to the updateUserField it inherits from
 * AccountPresenter, and builds each one the same way. The request runs on an io thread, loading
 * shows on the main thread as it starts, and the result comes back on the main thread only while
 * the view is active. bindMobile and bindThirdOpenId turn an unsuccessful response into a
 * ResponseException sent to the error callback, while updateUserTags passes every response to
 * onUpdateSuccess. The view is kept here as well as in the superclass, and setPresenter is called
 * on it twice with this same object, the first time from the superclass constructor.
 */
package app.account.login;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

import app.account.api.AccountApi;
import app.account.presenter.AccountPresenter;
import app.client.base.common.http.ResponseException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ThirdBindPresenter extends AccountPresenter implements ThirdBindContract.Presenter{

    public final ThirdBindContract.View2 bindView;
    public final AccountApi bindApi;

    public ThirdBindPresenter(AccountApi api, ThirdBindContract.View2 view2) {
        super(api, view2);
        bindApi = api;
        bindView = view2;
        bindView.setPresenter(this);
    }

    @Override
    public void bindMobile(long userId, String mobile, String code, String token) {
        bindApi.bindMobile(userId, mobile, code, token)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(bindView.isActive()){
                            bindView.showLoading2();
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
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            bindView.onBindError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            // A response that arrives but is unsuccessful becomes a
                            // ResponseException with the server's rCode and rMsg, so the view
                            // handles server and transport failures through the same callback.
                            if(res.isSuccessful()){
                                bindView.onBindSuccess(res);
                            }else{
                                bindView.onBindError(new ResponseException(res.rCode, res.rMsg));
                            }
                        }
                    }
                });
    }

    @Override
    public void updateUserTags(String field, String token, String mobile, List<String> yxcodes, boolean silence) {
        bindApi.updateUserTags(field, token, mobile, yxcodes, silence)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(bindView.isActive()){
                            bindView.showLoading2();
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
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            // Only transport failures reach this point; server-side failures
                            // arrive through onUpdateSuccess.
                            bindView.onUpdateError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes res) {
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            // There is no isSuccessful check here, so onUpdateSuccess has to
                            // inspect the response itself.
                            bindView.onUpdateSuccess(res);
                        }
                    }
                });
    }

    @Override
    public void bindThirdOpenId(String platform, long userId, List<ThirdOpenIdBean> openIdList, ThirdAddInfoBean bean, String credential) {
        // The arguments go straight through: platform fills the API's mobile slot, userId its
        // userId, and credential its token.
        bindApi.bindThirdOpenId(platform, userId, openIdList, bean, credential)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if(bindView.isActive()){
                            bindView.showLoading2();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ThirdUserResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            bindView.onThirdBindError(e);
                        }
                    }

                    @Override
                    public void onNext(ThirdUserResponse res) {
                        if(bindView.isActive()){
                            bindView.hideLoading2();
                            if(res.isSuccessful()){
                                bindView.onThirdBindSuccess(res);
                            }else{
                                // Unlike bindMobile, only the server message is kept and the
                                // result code is not.
                                bindView.onThirdBindError(new ResponseException(res.getMessage()));
                            }
                        }
                    }
                });
    }

    /**
     * Both lifecycle hooks are empty and the subscriptions returned by subscribe are not kept, so
     * only the isActive checks decide whether a result reaches the view.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
