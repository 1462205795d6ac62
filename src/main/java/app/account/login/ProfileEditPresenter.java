/*
 * Sends a profile update, made of gender, birth value and tag ids for a user, through AccountApi
 * and reports the outcome to a ProfileContract.View2. Each call to submit starts a new request.
 * The loading indicator appears on subscribe and is hidden before either the result or the error
 * is shown. start and stop do nothing.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.api.AccountApi;
import app.account.presenter.AccountPresenter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import java.util.List;

/**
 * 用户资料编辑,性别，生日，标签
 */
public class ProfileEditPresenter extends AccountPresenter implements ProfileContract.Presenter {

    private final AccountApi service;
    private final ProfileContract.View2 view;

    public ProfileEditPresenter(AccountApi service, ProfileContract.View2 view) {
        super(service, view);
        this.service = service;
        this.view = view;
    }

    @Override
    public void submit(String userId, String gender, String birth, List<String> tagIds){
        // The first subscribeOn runs the network call on the io scheduler. The later
        // subscribeOn(mainThread) makes the subscribe step, and with it showLoading2 in
        // doOnSubscribe, run on the main thread. observeOn then brings onNext and onError back to
        // the main thread so they can touch the view.
        service.updateUserTags(userId, gender, birth, tagIds, true)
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
                        // Every view call is guarded by isActive. When it returns false, the
                        // loading indicator is left as it is and the outcome is dropped.
                        if (view.isActive()) {
                            view.hideLoading2();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(UserResponseRes userResponseRes) {
                        if (view.isActive()) {
                            view.hideLoading2();
                            view.showResult(userResponseRes);
                        }
                    }
                });
    }

    @Override
    public void start() {}

    @Override
    public void stop() {}

}
