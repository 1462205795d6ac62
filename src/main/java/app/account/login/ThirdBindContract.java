/*
 * Extends the account contract for third-party binding. The presenter binds a mobile, updates user
 * tags and binds third-party open ids, and the view has a separate success and error callback for
 * each of these three. ThirdBindPresenter implements it, and in that class holdExistedYxCode
 * arrives as the silence flag passed to AccountApi.
 */
package app.account.login;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

import app.account.presenter.AccountContract;

public interface ThirdBindContract {
    interface Presenter extends AccountContract.Presenter{

        void updateUserTags(String apiType, String openId, String mobile, List<String> yxCodeList, boolean holdExistedYxCode);

        void bindThirdOpenId(String pName, long passport, List<ThirdOpenIdBean> list, ThirdAddInfoBean bean, String sign);

        void bindMobile(long userId, String mobile, String code, String token);
    }

    interface View2 extends AccountContract.View2{
        void onThirdBindSuccess(ThirdUserResponse body);
        void onThirdBindError(Throwable e);

        void onBindSuccess(UserResponseRes userResponseRes);
        void onBindError(Throwable e);

        void onUpdateSuccess(UserResponseRes responseRes);
        void onUpdateError(Throwable e);
    }
}
