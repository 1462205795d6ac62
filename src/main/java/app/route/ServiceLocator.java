package app.route;

import app.route.login.AccountService;

/**
 * Every getter casts the result of f.s.a.a.b.a to the same interface class it passes in along with
 * the key.
 */
public class ServiceLocator {

    public static AccountService getAccountService() {
        return (AccountService) f.s.a.a.b.a(AccountService.class, "account");
    }

    public static PreferenceWriter getPreferenceWriter() {
        return (PreferenceWriter) f.s.a.a.b.a(PreferenceWriter.class, "app");
    }

    public static AppInfoProvider getAppInfoProvider() {
        return (AppInfoProvider) f.s.a.a.b.a(AppInfoProvider.class, "app");
    }

    /**
     * key selects among ProviderMarker services, and only the cast to ProviderMarker happens here.
     */
    public static ProviderMarker getService(String key) {
        return (ProviderMarker) f.s.a.a.b.a(ProviderMarker.class, key);
    }

}
