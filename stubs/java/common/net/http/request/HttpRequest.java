/*
 * Stand-in for the live classroom SDK's HTTP request (common.net.http.request.HttpRequest): a GET or POST with
 * parameters whose answer body is read as text. With the system property app.server set, the request goes to that
 * server (same path), as the app's other servers do.
 */
package common.net.http.request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class HttpRequest {

    private String url;
    private String method = "GET";
    private final StringBuilder params = new StringBuilder();

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public HttpRequest addParam(String name, String value) {
        if (params.length() > 0) {
            params.append('&');
        }
        try {
            params.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public HttpRequest build() {
        return this;
    }

    /** The answer's body. */
    public String execute() throws java.io.IOException {
        String target = url;
        String server = System.getProperty("app.server");
        if (server != null && !server.isEmpty()) {
            URL u = new URL(url);
            target = server.replaceAll("/+$", "") + u.getPath() + (u.getQuery() != null ? "?" + u.getQuery() : "");
        }
        boolean get = "GET".equalsIgnoreCase(method);
        if (get && params.length() > 0) {
            target += (target.contains("?") ? "&" : "?") + params;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
        c.setRequestMethod(method);
        if (!get) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        } finally {
            c.disconnect();
        }
        return body.toString("UTF-8");
    }
}
