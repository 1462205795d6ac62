/*
 * Part of the live classroom SDK stand-in (lib.live.edu): the HTTP calls to the class server. The base URL is the
 * system property app.server, as for the app's other servers (stubs/server answers the /liveroom/ calls).
 */
package lib.live.edu;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class ClassServer {

    static final String BASE = System.getProperty("app.server", "https://liveclass.example/").replaceAll("/+$", "");

    private ClassServer() {
    }

    /** GET (form null) or POST of a form; returns the data of the {status:{code,msg},data} answer. */
    static JSONObject call(String path, String query, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + path + "?" + query).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        } finally {
            c.disconnect();
        }
        JSONObject res = new JSONObject(bytes.toString("UTF-8"));
        JSONObject status = res.getJSONObject("status");
        if (status.getInt("code") != 0) {
            throw new IllegalStateException(status.optString("msg"));
        }
        return res.optJSONObject("data");
    }

    static String enc(Object v) {
        try {
            return URLEncoder.encode(String.valueOf(v), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
