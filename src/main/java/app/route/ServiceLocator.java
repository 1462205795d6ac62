package app.route;

import app.route.login.AccountService;

/**
 * Every getter casts the result of com.sankuai.waimai.router.Router.getService to the same interface class it passes in along with
 * the key.
 */
public class ServiceLocator {

    public static AccountService getAccountService() {
        return (AccountService) com.sankuai.waimai.router.Router.getService(AccountService.class, "account");
    }

    public static PreferenceWriter getPreferenceWriter() {
        return (PreferenceWriter) com.sankuai.waimai.router.Router.getService(PreferenceWriter.class, "app");
    }

    public static AppInfoProvider getAppInfoProvider() {
        return (AppInfoProvider) com.sankuai.waimai.router.Router.getService(AppInfoProvider.class, "app");
    }

    /**
     * key selects among ProviderMarker services, and only the cast to ProviderMarker happens here.
     */
    public static ProviderMarker getService(String key) {
        return (ProviderMarker) com.sankuai.waimai.router.Router.getService(ProviderMarker.class, key);
    }

}
