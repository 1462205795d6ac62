/*
 * Contract for the user-info screen. The presenter loads dictionary lists, loads the user's info
 * and updates one field, and the view gets a success and an error callback for each of these
 * three. The showLoading flag is returned with the dictionary result, so the view knows whether an
 * indicator was shown for that request.
 */
package app.account.presenter;

import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.UserResponseRes;

import app.mvp.paging.MvpView;

public interface UserInfoContract {
    interface Presenter {
        void getDicList(int[] dicIds, boolean showLoading);

        void getUserInfo(String field, long userId, int type);

        void updateUserInfo(long userId, String field, String value, UserInfoUpdateType type);
    }
    interface View2 extends MvpView{
        void onDicListLoaded(UserInfoDicListBean data, boolean showLoading);

        void onUserInfoLoaded(UserInfoResBean data);

        void onUpdateSuccess(UserResponseRes.UserResponseData data, String field, UserInfoUpdateType type);

        void onDicListError(Throwable e, boolean showLoading);

        void onUpdateError(Throwable e);

        void onUserInfoError(Throwable e);
    }
}
