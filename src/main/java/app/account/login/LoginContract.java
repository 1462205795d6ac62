/*
 * Links a password-login presenter to a view that shows loading and then receives either the login
 * response or the error. LoginPresenter implements the presenter side.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.client.base.common.BaseView;
import app.client.base.common.PresenterLifecycle;

public interface LoginContract {
    interface Presenter extends PresenterLifecycle{
        void login(String account, String pwd);
    }

    interface View2 extends BaseView<Presenter>{
        void showLoading();

        void onLoginSuccess(UserResponseRes body);

        void onLoginError(Throwable e);
        void hideLoading();
    }
}
