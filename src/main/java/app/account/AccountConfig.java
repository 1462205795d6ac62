package app.account;

/**
 * Settings of the login screens that the app sets once at start: agreement links, the one-key
 * page logo, and whether a failed one-key login may open phone login.
 */
public class AccountConfig {

    private static AccountConfig config = new AccountConfig();

    private String userAgreementUrl;
    private String privacyPolicyUrl;
    private boolean skipPhoneLogin;
    private int logoHeight;
    private int logoWidth;
    private String logoImgPath;

    public static AccountConfig getConfig() {
        return config;
    }

    public static void setConfig(AccountConfig accountConfig) {
        config = accountConfig;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public boolean isSkipPhoneLogin() {
        return skipPhoneLogin;
    }

    public void setSkipPhoneLogin(boolean skipPhoneLogin) {
        this.skipPhoneLogin = skipPhoneLogin;
    }

    /**
     * Zero or less means the one-key page uses its default size.
     */
    public int getLogoHeight() {
        return logoHeight;
    }

    public void setLogoHeight(int logoHeight) {
        this.logoHeight = logoHeight;
    }

    public int getLogoWidth() {
        return logoWidth;
    }

    public void setLogoWidth(int logoWidth) {
        this.logoWidth = logoWidth;
    }

    /**
     * Drawable name of the one-key page logo; null means the default logo.
     */
    public String getLogoImgPath() {
        return logoImgPath;
    }

    public void setLogoImgPath(String logoImgPath) {
        this.logoImgPath = logoImgPath;
    }
}
