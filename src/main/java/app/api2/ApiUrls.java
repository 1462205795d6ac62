package app.api2;

public class ApiUrls {

    public static class Protocol {
        public static final int TYPE_PRIMARY = 1;
        public static final int TYPE_SECONDARY = 2;
    }

    /**
     * 接口域名
     */
    /**
     * The system property app.server points the live API at another server, such as the stand-in in stubs/server.
     */
    public static String realmName = System.getProperty("app.server", "");

    public static String apiHost = "";

    /**
     * 接口基础地址
     */
    public static String apiBaseUrl = System.getProperty("app.server", "");

    public static String fallbackBaseUrl = "";

    public static void setHttpEnabled(boolean isHttpEnabled) {
        if (isHttpEnabled) {
            realmName = realmName.replace("https:", "http:");
            apiBaseUrl = apiBaseUrl.replace("https:", "http:");
        } else {
            realmName = realmName.replace("http:", "https:");
            apiBaseUrl = apiBaseUrl.replace("http:", "https:");
        }
    }

}
