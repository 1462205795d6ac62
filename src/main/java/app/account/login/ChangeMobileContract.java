/*
 * Extends the shared account contract with a mobile-verification call and a send-code call. Each
 * one is answered on the view by its own success and error callback, alongside the inherited
 * loading, onSuccess and onError callbacks.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.presenter.AccountContract;

public interface ChangeMobileContract {
    interface Presenter extends AccountContract.Presenter{

        void verifyMobile(long userId, String oldMobile, String oldMobileCode);

        void sendCode(String mobile);
    }

    interface View2 extends AccountContract.View2{
        void onMobileVerified(UserResponseRes body);

        void onMobileError(Throwable e);

        void onCodeSent(UserResponseRes body);

        void onCodeError(Throwable e);

    }


}
