/*
 * Holds the app and user configuration that other code reads through UserHolder, such as the SDK
 * info in mob and the user id for WeChat login. Profiles are made by UserProfileBuilder, whose
 * setters only record values. build copies those values into a new profile through the static
 * setters at the end of the class, then replaces the session user with the one stored in
 * AccountPrefs. All fields stay public and mutable after build.
 */
package app.account;

import android.content.Context;

import com.lorlanex.android.account.entity.User;

import account.AccountPrefs;
import account.UserSession;
import okhttp3.OkHttpClient;

/**
 * 描述：用户profile
 */
public class UserProfile {


    //app 信息
    public String appId = "YOUR_APP_ID";
    /**
     * Only a profile made with new UserProfile() keeps this 2. build always copies the builder's
     * appType, which defaults to 0, so a builder without appType(...) yields a profile with
     * appType 0.
     */
    public int appType = 2;
    /**
     * AccountServiceImpl sends this value as the user id when it logs in by WeChat union id.
     */
    public int userId;
    public String userName;
    public String nickName;
    /**
     * Kept apart from face; the builder has a setter for each, and build copies them into separate
     * fields.
     */
    public String avatarUrl;
    public String mobile;

    public String sec;

    /**
     * The builder starts with the same strings for these two and appId, and build overwrites all
     * three, so passing null to signKey(...) leaves a null key here.
     */
    public String signKey = "YOUR_SIGN_KEY";
    public String encryptKey = "YOUR_ENCRYPT_KEY";
    public String passport;
    public String ticket;
    public String face;

    /**
     * build fills this from the builder's mobileCode field, which the builder's secToken(...)
     * method sets.
     */
    public String secToken;

    public String secInfo;

    public OkHttpClient profileExtra;

    public String sessionKey;

    public String displayName;

    /**
     * OneKeyLoginHelper passes this value to PhoneNumberAuthHelper.setAuthSDKInfo during init.
     */
    public String mob;

    /**
     * 手机是否已验证
     */
    public boolean mobileVerified;

    /**
     * 是否自动登陆
     */
    public boolean autoLogin;

    public int level;
    public int gender;

    /**
     * 客服电话，注销账号页的拨打按钮使用
     */
    public String servicePhone;

    /**
     * 注销须知页地址；为空时注销页显示内置的须知页
     */
    public String cancellationTipsUrl;

    /**
     * 应用在三方账号体系中的来源编号，绑定三方OpenId时上报
     */
    public int appSource;

    /**
     * 本应用微信OpenId对应的服务名，与微信UnionId（服务名"wechat"）一起绑定
     */
    public String weChatSrvName;

    /**
     * 微信开放平台应用的AppId与AppSecret，微信登录与绑定使用
     */
    public String weChatAppId;
    public String weChatAppSecret;

    public String getMob() {
        return mob;
    }

    public String getSecToken() {
        return secToken;
    }


    public String getNickName() {
        return nickName;
    }

    public String getPassport() {
        return passport;
    }

    public String getFace() {
        return face;
    }

    public boolean isMobileVerified() {
        return mobileVerified;
    }

    public String getEncryptKey() {
        return encryptKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isAutoLogin() {
        return autoLogin;
    }

    public OkHttpClient getProfileExtra() {
        return profileExtra;
    }

    /**
     * The client set with the builder's profileExtra; the WeChat OAuth requests go through it.
     */
    public OkHttpClient getHttpClient() {
        // Returns the same field as getProfileExtra, so both getters always agree.
        return profileExtra;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getCancellationTipsUrl() {
        return cancellationTipsUrl;
    }

    public int getAppSource() {
        return appSource;
    }

    public String getWeChatSrvName() {
        return weChatSrvName;
    }

    public String getWeChatAppId() {
        return weChatAppId;
    }

    public String getWeChatAppSecret() {
        return weChatAppSecret;
    }

    /**
     * Fluent builder: each setter stores one value and returns this so calls can chain, and
     * nothing reaches a profile until build. It has no fields for servicePhone,
     * cancellationTipsUrl, appSource or weChatSrvName, so a built profile keeps null or 0 in those
     * until they are assigned on the object.
     */
    public static final class UserProfileBuilder {
        /**
         * These match the profile's own initial strings; build copies them even when the matching
         * setters are never called.
         */
        public String appId = "YOUR_APP_ID";
        public String signKey = "YOUR_SIGN_KEY";
        public String encryptKey = "YOUR_ENCRYPT_KEY";

        /**
         * Read only by build, to load the stored user from AccountPrefs.
         */
        public Context context;
        public String mobile;
        public String displayName;
        public String sessionKey;
        public String ticket;
        public String sec;
        public String mob;

        public String secInfo;

        /**
         * Holds the value given to secToken(...); build copies it into the profile's secToken, not
         * into any mobile field.
         */
        public String mobileCode;
        public String face;
        public String userName;
        public String nickName;
        public String passport;

        public OkHttpClient profileExtra;

        public boolean mobileVerified;
        public boolean autoLogin;

        public String avatarUrl;

        public int appType;
        public int userId;

        public int level;
        public int gender;

        public String weChatAppId;
        public String weChatAppSecret;

        public UserProfileBuilder(Context context) {
            this.context = context;
        }

        public UserProfileBuilder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public UserProfileBuilder signKey(String signKey) {
            this.signKey = signKey;
            return this;
        }

        public UserProfileBuilder encryptKey(String encryptKey) {
            this.encryptKey = encryptKey;
            return this;
        }

        public UserProfileBuilder mobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public UserProfileBuilder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileBuilder sessionKey(String sessionKey) {
            this.sessionKey = sessionKey;
            return this;
        }

        public UserProfileBuilder ticket(String ticket) {
            this.ticket = ticket;
            return this;
        }

        public UserProfileBuilder sec(String sec) {
            this.sec = sec;
            return this;
        }

        public UserProfileBuilder mob(String mob) {
            this.mob = mob;
            return this;
        }

        public UserProfileBuilder secInfo(String secInfo) {
            this.secInfo = secInfo;
            return this;
        }

        /**
         * The only builder setter whose target field has a different name; the value lands in
         * mobileCode.
         */
        public UserProfileBuilder secToken(String mobileCode) {
            this.mobileCode = mobileCode;
            return this;
        }

        public UserProfileBuilder avatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
            return this;
        }

        public UserProfileBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserProfileBuilder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public UserProfileBuilder passport(String passport) {
            this.passport = passport;
            return this;
        }

        public UserProfileBuilder face(String face) {
            this.face = face;
            return this;
        }

        public UserProfileBuilder mobileVerified(boolean mobileVerified) {
            this.mobileVerified = mobileVerified;
            return this;
        }

        public UserProfileBuilder autoLogin(boolean autoLogin) {
            this.autoLogin = autoLogin;
            return this;
        }

        public UserProfileBuilder appType(int appType) {
            this.appType = appType;
            return this;
        }

        public UserProfileBuilder profileExtra(OkHttpClient profileExtra) {
            this.profileExtra = profileExtra;
            return this;
        }

        public UserProfileBuilder level(int level) {
            this.level = level;
            return this;
        }

        public UserProfileBuilder gender(int gender) {
            this.gender = gender;
            return this;
        }

        public UserProfileBuilder userId(int userId){
            this.userId = userId;
            return this;
        }

        public UserProfileBuilder weChatAppId(String weChatAppId) {
            this.weChatAppId = weChatAppId;
            return this;
        }

        public UserProfileBuilder weChatAppSecret(String weChatAppSecret) {
            this.weChatAppSecret = weChatAppSecret;
            return this;
        }

        /**
         * Copies every builder field except context into a fresh profile. A field whose setter was
         * never called carries its default (null, false or 0), except appId, signKey and
         * encryptKey, which carry the builder's initial strings.
         */
        public UserProfile build() {
            UserProfile userProfile = new UserProfile();

            // The order of these copies does not matter, because each one writes a different
            // field.
            setMobile(userProfile, this.mobile);

            setEncryptKey(userProfile, this.encryptKey);

            setPassport(userProfile, this.passport);

            setUserName(userProfile, this.userName);

            setSecToken(userProfile, this.mobileCode);

            setSignKey(userProfile, this.signKey);

            setAvatarUrl(userProfile, this.avatarUrl);

            setTicket(userProfile, this.ticket);

            setNickName(userProfile, this.nickName);

            setAppType(userProfile, this.appType);

            setFace(userProfile, this.face);

            setSec(userProfile, this.sec);

            setAppId(userProfile, this.appId);

            setMobileVerified(userProfile, this.mobileVerified);

            setMob(userProfile, this.mob);

            setAutoLogin(userProfile, this.autoLogin);

            setProfileExtra(userProfile, this.profileExtra);
            setUserId(userProfile, this.userId);

            setDisplayName(userProfile, this.displayName);

            setSessionKey(userProfile, this.sessionKey);

            setSecInfo(userProfile, this.secInfo);

            setLevel(userProfile, this.level);
            setGender(userProfile, this.gender);

            setWeChatAppId(userProfile, this.weChatAppId);
            setWeChatAppSecret(userProfile, this.weChatAppSecret);

            // 更新User信息到UserSession
            User user = AccountPrefs.getUser(context);
            // Replaces the session user with whatever AccountPrefs.getUser returns, so the
            // AccountServiceImpl getters that read UserSession see that user from here on. None of
            // the profile values set above are copied into it.
            UserSession.getInstance().setUser(user);

            return userProfile;
        }

    }

    public int getAppType() {
        return appType;
    }

    public int getUserId() {
        return userId;
    }


    public String getSec() {
        return sec;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getSecInfo() {
        return secInfo;
    }

    public String getUserName() {
        return userName;
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getTicket() {
        return ticket;
    }


    public String getSignKey() {
        return signKey;
    }

    public int getLevel() {
        return level;
    }


    public int getGender() {
        return gender;
    }

    /**
     * Each static setter assigns one field of the given profile and returns the value it assigned;
     * build ignores the returned values.
     */
    public static int setAppType(UserProfile userProfile, int appType) {
        userProfile.appType = appType;
        return appType;
    }

    public static int setUserId(UserProfile userProfile, int userId) {
        userProfile.userId = userId;
        return userId;
    }

    public static String setMobile(UserProfile userProfile, String mobile) {
        userProfile.mobile = mobile;
        return mobile;
    }

    public static String setEncryptKey(UserProfile userProfile, String encryptKey) {
        userProfile.encryptKey = encryptKey;
        return encryptKey;
    }

    public static String setPassport(UserProfile userProfile, String passport) {
        userProfile.passport = passport;
        return passport;
    }

    public static String setUserName(UserProfile userProfile, String userName) {
        userProfile.userName = userName;
        return userName;
    }

    public static String setSecToken(UserProfile userProfile, String mobileCode) {
        userProfile.secToken = mobileCode;
        return mobileCode;
    }

    public static String setSignKey(UserProfile userProfile, String signKey) {
        userProfile.signKey = signKey;
        return signKey;
    }


    public static String setAvatarUrl(UserProfile userProfile, String avatarUrl) {
        userProfile.avatarUrl = avatarUrl;
        return avatarUrl;
    }

    public static String setTicket(UserProfile userProfile, String ticket) {
        userProfile.ticket = ticket;
        return ticket;
    }

    public static String setNickName(UserProfile userProfile, String nickName) {
        userProfile.nickName = nickName;
        return nickName;
    }

    public static String setFace(UserProfile userProfile, String face) {
        userProfile.face = face;
        return face;
    }

    public static String setSec(UserProfile userProfile, String sec) {
        userProfile.sec = sec;
        return sec;
    }

    public static boolean setMobileVerified(UserProfile userProfile, boolean mobileVerified) {
        userProfile.mobileVerified = mobileVerified;
        return mobileVerified;
    }

    public static String setMob(UserProfile userProfile, String mob) {
        userProfile.mob = mob;
        return mob;
    }

    public static boolean setAutoLogin(UserProfile userProfile, boolean autoLogin) {
        userProfile.autoLogin = autoLogin;
        return autoLogin;
    }

    public static String setAppId(UserProfile userProfile, String appId) {
        userProfile.appId = appId;
        return appId;
    }

    public static OkHttpClient setProfileExtra(UserProfile userProfile, OkHttpClient profileExtra) {
        userProfile.profileExtra = profileExtra;
        return profileExtra;
    }

    public static String setSecInfo(UserProfile userProfile, String secInfo) {
        userProfile.secInfo = secInfo;
        return secInfo;
    }

    public static String setDisplayName(UserProfile userProfile, String displayName) {
        userProfile.displayName = displayName;
        return displayName;
    }

    public static String setSessionKey(UserProfile userProfile, String sessionKey) {
        userProfile.sessionKey = sessionKey;
        return sessionKey;
    }

    public static int setLevel(UserProfile userProfile, int level) {
        userProfile.level = level;
        return level;
    }

    public static int setGender(UserProfile userProfile, int gender) {
        userProfile.gender = gender;
        return gender;
    }

    public static String setWeChatAppId(UserProfile userProfile, String weChatAppId) {
        userProfile.weChatAppId = weChatAppId;
        return weChatAppId;
    }

    public static String setWeChatAppSecret(UserProfile userProfile, String weChatAppSecret) {
        userProfile.weChatAppSecret = weChatAppSecret;
        return weChatAppSecret;
    }
}
