package app.api2;

public class ApiUrls {

    public static class Protocol {
        public static final int TYPE_PRIMARY = 1;
        public static final int TYPE_SECONDARY = 2;
    }

    /**
     * 接口域名
     */
    public static String realmName = "";

    public static String apiHost = "";

    /**
     * 接口基础地址
     */
    public static String apiBaseUrl = "";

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
