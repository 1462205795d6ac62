/*
 * Adapts the AccountApi calls to form-encoded POSTs on a Retrofit interface and returns each
 * endpoint's Observable unchanged. Most methods pass their arguments straight through, in order,
 * to one endpoint. Three of them reshape data first: the avatar upload builds multipart parts, the
 * dictionary lookup boxes an int array, and the third-party bind turns its beans into JSON. The
 * Retrofit proxy is built once per instance and no other state is kept, so calls can come in any
 * order. The remaining AccountApi methods throw UnsupportedOperationException.
 */
package app.account.api;

import com.google.gson.Gson;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.data.api.ApiConfig;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * The account backend over HTTP: the user center's /uc/account/ calls on the main API host (ApiConfig.baseUrl),
 * through the app's Retrofit stack (app.api2.ApiClient.createService). Calls that carry a passport send it as the
 * passport field.
 */
public class UserApiImpl implements AccountApi {

    interface UserCenter {
        @FormUrlEncoded @POST("uc/account/sendSmsCode")
        Observable<UserResponseRes> sendSmsCode(@Field("mobile") String mobile, @Field("uid") long uid, @Field("scene") String scene);

        @FormUrlEncoded @POST("uc/account/loginBySms")
        Observable<UserResponseRes> loginBySms(@Field("mobile") String mobile, @Field("code") String code,
                                               @Field("permissions") String permissions, @Field("tags") List<String> tags);

        @FormUrlEncoded @POST("uc/account/loginByPassword")
        Observable<UserResponseRes> loginByPassword(@Field("account") String account, @Field("password") String password);

        @FormUrlEncoded @POST("uc/account/loginByOneKey")
        Observable<UserResponseRes> loginByOneKey(@Field("token") String token, @Field("channel") String channel, @Field("deviceId") String deviceId);

        @FormUrlEncoded @POST("uc/account/loginByThird")
        Observable<UserResponseRes> loginByThird(@Field("appType") int appType, @Field("srvName") String srvName,
                                                 @Field("openId") String openId, @Field("deviceId") String deviceId);

        @FormUrlEncoded @POST("uc/account/loginByDevToken")
        Observable<UserResponseRes> loginByDevToken(@Field("uid") long uid, @Field("devToken") String devToken);

        @FormUrlEncoded @POST("uc/account/checkMobile")
        Observable<UserResponseRes> checkMobile(@Field("mobile") String mobile);

        @FormUrlEncoded @POST("uc/account/bindMobile")
        Observable<UserResponseRes> bindMobile(@Field("uid") long uid, @Field("mobile") String mobile, @Field("code") String code, @Field("passport") String passport);

        @FormUrlEncoded @POST("uc/account/verifyOldPhone")
        Observable<UserResponseRes> verifyOldPhone(@Field("uid") long uid, @Field("code") String code);

        @FormUrlEncoded @POST("uc/account/changePhone")
        Observable<UserResponseRes> changePhone(@Field("uid") long uid, @Field("mobile") String mobile, @Field("code") String code, @Field("passport") String passport);

        @FormUrlEncoded @POST("uc/account/updatePassword")
        Observable<UserResponseRes> updatePassword(@Field("uid") long uid, @Field("code") String code, @Field("password") String password);

        @FormUrlEncoded @POST("uc/account/cancel")
        Observable<UserResponseRes> cancel(@Field("uid") long uid, @Field("mobile") String mobile, @Field("code") String code);

        @FormUrlEncoded @POST("uc/account/userInfo")
        Observable<UserInfoBeanResponse> userInfo(@Field("passport") String passport, @Field("uid") long uid, @Field("title") int title);

        /**
         * A list of 3 and 7 goes out as ids=3&ids=7, and an empty list sends no ids key at all.
         */
        @FormUrlEncoded @POST("uc/account/dicList")
        Observable<UserInfoDicListRes> dicList(@Field("ids") List<Integer> ids);

        /**
         * Retrofit turns the enum into text with its string converter, by default toString(), so
         * renaming its constants changes what the server receives.
         */
        @FormUrlEncoded @POST("uc/account/updateUserInfo")
        Observable<UserResponseRes> updateUserInfo(@Field("uid") long uid, @Field("passport") String passport,
                                                   @Field("value") String value, @Field("type") UserInfoUpdateType type);

        @FormUrlEncoded @POST("uc/account/updateFace")
        Observable<UserResponseRes> updateFace(@Field("uid") long uid, @Field("passport") String passport, @Field("face") String face);

        @FormUrlEncoded @POST("uc/account/thirdUserInfo")
        Observable<ThirdUserInfoArrayRes> thirdUserInfo(@Field("passport") String passport, @Field("uid") long uid, @Field("source") int source);

        @FormUrlEncoded @POST("uc/account/bindThird")
        Observable<ThirdUserResponse> bindThird(@Field("passport") String passport, @Field("uid") long uid, @Field("openIds") String openIds,
                                                @Field("addInfo") String addInfo, @Field("adId") String adId);

        @FormUrlEncoded @POST("uc/account/unbindThird")
        Observable<UserBaseRes> unbindThird(@Field("source") int source, @Field("openId") String openId, @Field("srvName") String srvName,
                                            @Field("passport") String passport, @Field("uid") long uid);

        /**
         * This is the one path outside uc/account, and here the passport travels as its own text
         * part rather than as a form field.
         */
        @Multipart @POST("api/upload/form/images")
        Observable<UploadImageRes> upload(@Part("passport") RequestBody passport, @Part MultipartBody.Part file);
    }

    /**
     * The proxy is built when the instance is constructed, so a later change to ApiConfig.baseUrl
     * does not reach it. The added slash matters because Retrofit resolves the relative paths
     * above against the base URL and requires it to end in one.
     */
    private final UserCenter api = app.api2.ApiClient.createService(ApiConfig.baseUrl + "/", UserCenter.class);

    @Override
    public Observable<UserResponseRes> loginWithPassword(String mobile, String password) {
        // The mobile argument is sent as the account field, so any account text the caller holds
        // goes through unchanged.
        return api.loginByPassword(mobile, password);
    }

    @Override
    public Observable<UserResponseRes> loginWithType(int type, String mobile, String code, String yxCode) {
        // Arguments map by position: type to appType, mobile to srvName, code to openId and yxCode
        // to deviceId.
        return api.loginByThird(type, mobile, code, yxCode);
    }

    @Override
    public Observable<UserBaseRes> checkUserBase(int type, String mobile, String pwd, String code, long t) {
        // Arguments map by position onto unbindThird: type to source, mobile to openId, pwd to
        // srvName, code to passport and t to uid.
        return api.unbindThird(type, mobile, pwd, code, t);
    }

    @Override
    public Observable<UploadImageRes> uploadAvatar(String bu, String filename) {
        // The file is not opened here; OkHttp reads it only when the request body is written, so a
        // missing path does not throw in this method.
        File file = new File(filename);
        return api.upload(RequestBody.create(MediaType.parse("text/plain"), bu),
                MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
    }

    @Override
    public Observable<UserResponseRes> updatePassword(long userId, String password, String newPwd) {
        // password fills the code field and newPwd fills the password field.
        return api.updatePassword(userId, password, newPwd);
    }

    @Override
    public Observable<UserResponseRes> cancelAccount(long userId, String mobile, String code) {
        return api.cancel(userId, mobile, code);
    }

    @Override
    public Observable<UserResponseRes> updateUserInfo(long userId, String field, String value, UserInfoUpdateType operating) {
        // field is sent as passport and operating as type.
        return api.updateUserInfo(userId, field, value, operating);
    }

    @Override
    public Observable<UserResponseRes> updateUserTags(String field, String tk, String mobile, List<String> yxcodes, boolean silence) {
        // This reaches uc/account/loginBySms with field as mobile, tk as code, mobile as
        // permissions and yxcodes as repeated tags keys; silence is not sent.
        return api.loginBySms(field, tk, mobile, yxcodes);
    }

    @Override
    public Observable<UserResponseRes> bindMobile(long userId, String mobile, String code, String token) {
        return api.bindMobile(userId, mobile, code, token);
    }

    @Override
    public Observable<UserResponseRes> updateNickname(long userId, String nickName) {
        // nickName travels in the devToken field of loginByDevToken.
        return api.loginByDevToken(userId, nickName);
    }

    @Override
    public Observable<UserInfoBeanResponse> getUserInfo(String mobile, long userId, int userTitle) {
        // mobile fills the passport field and userTitle goes out as title.
        return api.userInfo(mobile, userId, userTitle);
    }

    @Override
    public Observable<ThirdUserInfoArrayRes> getThirdUserInfo(String mobile, long userId, int userTitle) {
        // Here userTitle goes out as source, not title.
        return api.thirdUserInfo(mobile, userId, userTitle);
    }

    @Override
    public Observable<UserInfoDicListRes> getUserInfoDicList(int[] ids) {
        // Boxing into a list lets Retrofit repeat the ids key once per element. A null array
        // throws NullPointerException at the loop, before any request is made.
        List<Integer> list = new ArrayList<>();
        for (int id : ids) {
            list.add(id);
        }
        return api.dicList(list);
    }

    @Override
    public Observable<UserResponseRes> checkMobileRegistered(String mobile) {
        return api.checkMobile(mobile);
    }

    @Override
    public Observable<UserResponseRes> updateUserField(String mobile, long userId, String value) {
        // This requests an SMS code, sending mobile, userId as uid and value as scene.
        return api.sendSmsCode(mobile, userId, value);
    }

    @Override
    public Observable<UserResponseRes> verifyOldPhoneCode(long userId, String code) {
        return api.verifyOldPhone(userId, code);
    }

    @Override
    public Observable<UserResponseRes> changePhone(long userId, String mobile, String code, String passport) {
        return api.changePhone(userId, mobile, code, passport);
    }

    @Override
    public Observable<ThirdUserResponse> bindThirdOpenId(String mobile, long userId, List<ThirdOpenIdBean> beanList, ThirdAddInfoBean bean, String token) {
        Gson gson = new Gson();
        // bean is checked because Gson would turn a null into the text null, whereas a null here
        // is dropped by Retrofit, so no addInfo key is sent. beanList becomes a JSON array string,
        // and token goes out as adId.
        return api.bindThird(mobile, userId, gson.toJson(beanList), bean == null ? null : gson.toJson(bean), token);
    }

    @Override
    public Observable<UserResponseRes> registerByOneKey(String token, String channel, String deviceId) {
        // One-key registration goes to the loginByOneKey endpoint with its three arguments
        // unchanged.
        return api.loginByOneKey(token, channel, deviceId);
    }

    @Override
    public Observable<UserResponseRes> unbindMobile(long userId, String mobile, String code) {
        // mobile is sent as passport and code as face on uc/account/updateFace.
        return api.updateFace(userId, mobile, code);
    }

    // Declared by AccountApi but called by nothing in the app.

    @Override
    public Observable<RegisterRes> registerUser(String mobile, String password, String code, String nickname, String ext, String yxcode) {
        // The exception is thrown by the call itself, before any Observable exists, so the caller
        // gets it synchronously and an onError subscriber never sees it.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserBaseRes> getUserBase(String mobile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> verifySecurity(long t, String mobile, String code) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> confirmUpdate(long t, String token, String mobile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> confirmBind(long t, String token, String mobile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserNameVerifyRes> verifyUserName(String userName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> resetPassword(String tk, String mobile, String password, String newPwd) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> sendSmsCode(String bu) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> updateUserSubjects(String field, String value, List<String> subjects) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> updateUserPrivacy(String field, String code, boolean enableRecommend) {
        throw new UnsupportedOperationException();
    }

    @Override
    public UserResponseRes syncUserInfo(long userId, String field, String value) {
        // The synchronous members throw the same way instead of returning a response.
        throw new UnsupportedOperationException();
    }

    @Override
    public UserResponseRes syncUserSession(String sessionToken, String accountInfo) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MarketingUserBindInfoResponseRes getMarketingUserBindInfo(String mobile, long userId, long status) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> unbindThirdAccount(long userId, String mobile) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> bindThirdAccount(long userId, String mobile, String openId, String thirdGroup, String token, String extra) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GetMobileRes> getMobileByToken(String token) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getUserSec() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserResponseRes> deleteUserField(long userId, String field) {
        throw new UnsupportedOperationException();
    }
}
