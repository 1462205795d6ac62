package app.account.api;

/**
 * Holds the account backend for the account screens. The app installs its AccountApi
 * implementation once at start with setAccountApi; until then getAccountApi returns null.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    private AccountApi accountApi;

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public AccountApi getAccountApi() {
        return accountApi;
    }

    public void setAccountApi(AccountApi accountApi) {
        this.accountApi = accountApi;
    }
}
