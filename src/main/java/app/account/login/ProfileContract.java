/*
 * Declares the profile-edit contract: a view that receives the update response or its error, and a
 * presenter that submits a user id, gender, birth value and tag ids.
 */
package app.account.login;

import com.lorlanex.android.account.response.UserResponseRes;

import app.account.presenter.AccountContract;

import java.util.List;

public interface ProfileContract {
    interface View2 extends AccountContract.View2 {
        void showResult(UserResponseRes result);

        void showError(Throwable error);
    }

    interface Presenter extends AccountContract.Presenter {
        void submit(String userId, String gender, String birth, List<String> tagIds);
    }
}
