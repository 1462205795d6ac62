/*
 * Base contract shared by the change-mobile and third-bind contracts. It provides one field-update
 * call and a view with loading plus plain success and error callbacks.
 */
package app.account.presenter;

import app.client.base.common.BaseView;
import app.client.base.common.PresenterLifecycle;

public interface AccountContract {
    interface Presenter extends PresenterLifecycle{
        void updateUserField(String field, long userId, String value);

    }

    interface View2 extends BaseView<Presenter>{
        void showLoading2();

        void hideLoading2();

        void onSuccess();

        void onError(Throwable e);
    }
}
