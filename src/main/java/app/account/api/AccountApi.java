/*
 * Declares the account service calls that the presenters in this module use. They cover login,
 * registration, SMS codes, password and phone changes, profile fields, dictionary lists and
 * binding third-party accounts. Most calls return an RxJava 1 Observable that does nothing until
 * it is subscribed. The presenters subscribe with subscribeOn(Schedulers.io()) and observe on the
 * Android main thread, so each request runs off the UI thread and its result returns to it. Four
 * members (syncUserInfo, syncUserSession, getMarketingUserBindInfo and getUserSec) return their
 * result directly, so the caller's thread waits until they return; the first two report failure by
 * throwing Exception.
 */
package app.account.api;

import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.entity.UserInfoUpdateType;
import com.lorlanex.android.account.response.GetMobileRes;
import com.lorlanex.android.account.response.MarketingUserBindInfoResponseRes;
import com.lorlanex.android.account.response.RegisterRes;
import com.lorlanex.android.account.response.ThirdUserInfoArrayRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserBaseRes;
import com.lorlanex.android.account.response.UserInfoBeanResponse;
import com.lorlanex.android.account.response.UserInfoDicListRes;
import com.lorlanex.android.account.response.UserNameVerifyRes;
import com.lorlanex.android.account.response.UserResponseRes;

import java.util.List;

import rx.Observable;

public interface AccountApi {
     /**
      * LoginPresenter subscribes to this and passes every emitted response to the view's
      * onLoginSuccess, whatever its status, so the view has to check isSuccessful itself.
      */
     Observable<UserResponseRes> loginWithPassword(String mobile, String password);
     Observable<UserResponseRes> loginWithType(int type, String mobile, String code, String yxCode);

     Observable<RegisterRes> registerUser(String mobile, String password, String code, String nickname, String ext, String yxcode);

     Observable<UserBaseRes> checkUserBase(int type, String mobile, String pwd, String code, long t);

     Observable<UserBaseRes> getUserBase(String mobile);

     Observable<UserResponseRes> verifySecurity(long t, String mobile, String code);

     Observable<UserResponseRes> confirmUpdate(long t, String token, String mobile);

     Observable<UserResponseRes> confirmBind(long t, String token, String mobile);

     Observable<UserNameVerifyRes> verifyUserName(String userName);

     Observable<UploadImageRes> uploadAvatar(String bu, String filename);

     Observable<UserResponseRes> resetPassword(String tk, String mobile, String password, String newPwd);

     Observable<UserResponseRes> updatePassword(long userId, String password, String newPwd);

     Observable<UserResponseRes> sendSmsCode(String bu);

     Observable<UserResponseRes> cancelAccount(long userId, String mobile, String code);

     /**
      * UserInfoPresenter reports success only when the response is successful and carries non-null
      * data; any other response reaches the view as a ResponseException.
      */
     Observable<UserResponseRes> updateUserInfo(long userId, String field, String value, UserInfoUpdateType operating);

     Observable<UserResponseRes> updateUserSubjects(String field, String value, List<String> subjects);

     /**
      * ThirdBindPresenter passes its arguments through unchanged and forwards each response to
      * onUpdateSuccess without checking isSuccessful.
      */
     Observable<UserResponseRes> updateUserTags(String field, String tk, String mobile, List<String> yxcodes, boolean silence);

     /**
      * ThirdBindPresenter turns an unsuccessful response into a ResponseException built from the
      * response's rCode and rMsg.
      */
     Observable<UserResponseRes> bindMobile(long userId, String mobile, String code, String token);

     Observable<UserResponseRes> updateNickname(long userId, String nickName);

     Observable<UserResponseRes> updateUserPrivacy(String field, String code, boolean enableRecommend);

     /**
      * Returns the response directly instead of through an Observable, so failures arrive as a
      * thrown exception on the calling thread.
      */
     UserResponseRes syncUserInfo(long userId, String field, String value) throws Exception;

     UserResponseRes syncUserSession(String sessionToken, String accountInfo) throws Exception;

     Observable<UserInfoBeanResponse> getUserInfo(String mobile, long userId, int userTitle);

     Observable<ThirdUserInfoArrayRes> getThirdUserInfo(String mobile, long userId, int userTitle);

     /**
      * Synchronous like syncUserInfo, but it declares no checked exception.
      */
     MarketingUserBindInfoResponseRes getMarketingUserBindInfo(String mobile, long userId, long status);

     /**
      * UserInfoPresenter passes its dictionary id array straight through to this call.
      */
     Observable<UserInfoDicListRes> getUserInfoDicList(int[] ids);

     Observable<UserResponseRes> checkMobileRegistered(String mobile);

     /**
      * Sends an SMS code for the scene in value ("login", "bindphone", "resetpwd"): to mobile, or
      * with an empty mobile to the phone of userId.
      */
     Observable<UserResponseRes> updateUserField(String mobile, long userId, String value);

     /**
      * Checks the SMS code sent to the user's current phone before the number may be changed.
      */
     Observable<UserResponseRes> verifyOldPhoneCode(long userId, String code);

     /**
      * Moves the account to a new phone number, proven by the code sent to that number.
      */
     Observable<UserResponseRes> changePhone(long userId, String mobile, String code, String passport);

     /**
      * ThirdBindPresenter fills these slots, in order, with its platform, userId, openIdList, bean
      * and credential arguments.
      */
     Observable<ThirdUserResponse> bindThirdOpenId(String mobile, long userId, List<ThirdOpenIdBean> beanList, ThirdAddInfoBean bean, String token);

     Observable<UserResponseRes> unbindThirdAccount(long userId, String mobile);

     Observable<UserResponseRes> bindThirdAccount(long userId, String mobile, String openId, String thirdGroup, String token, String extra);

     Observable<GetMobileRes> getMobileByToken(String token);

     /**
      * Registers or logs in with a carrier one-key login token.
      */
     Observable<UserResponseRes> registerByOneKey(String token, String channel, String deviceId);

     /**
      * Returns a plain String with no Observable and no checked exception.
      */
     String getUserSec();

     Observable<UserResponseRes> deleteUserField(long userId, String field);

     Observable<UserResponseRes> unbindMobile(long userId, String mobile, String code);
}
