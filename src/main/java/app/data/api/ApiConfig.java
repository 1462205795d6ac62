package app.data.api;

/**
 * Base URLs of the legacy API hosts. They start on https; {@link #setHttps} switches all of them
 * between http and https (used by the debug screen).
 */
public final class ApiConfig {

    /**
     * Main API host; endpoint paths such as "/mobile/v2/..." are appended to it. The system property app.server
     * points it at another server, such as the stand-in in stubs/server.
     */
    public static String baseUrl = System.getProperty("app.server", "https://api.example").replaceAll("/+$", "");

    public static String articleBaseUrl = baseUrl;

    public static String goodsBaseUrl = baseUrl;

    public static String studyUrl = baseUrl;

    private ApiConfig() {
    }

    public static void setHttps(boolean https) {
        baseUrl = withScheme(baseUrl, https);
        articleBaseUrl = withScheme(articleBaseUrl, https);
        goodsBaseUrl = withScheme(goodsBaseUrl, https);
        studyUrl = withScheme(studyUrl, https);
    }

    private static String withScheme(String url, boolean https) {
        if (https) {
            return url.startsWith("http:") ? "https:" + url.substring("http:".length()) : url;
        }
        return url.startsWith("https:") ? "http:" + url.substring("https:".length()) : url;
    }
}
