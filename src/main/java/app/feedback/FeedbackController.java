package app.feedback;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts feedback to the feedback server (feedback.php): a multipart form with the message, the
 * sender, the app fields given to init, and the zipped logs as the "file" part. The server answers
 * {"status":{"code":0,"msg":..},"data":{"id":..}}; code 0 means stored.
 */
public final class FeedbackController {

    private static final FeedbackController INSTANCE = new FeedbackController();

    private String app;
    private String url;
    private String channel;
    private String platform;
    private String version;
    private String deviceInfo;
    private String sign;
    private Executor executor;
    private OkHttpClient client;

    private FeedbackController() {
    }

    public static FeedbackController getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps what every post sends. app names the log module ("architecture"); platform is "1"
     * for Android. sendFeedback runs on the caller's thread.
     */
    public void init(String app, String url, String channel, String platform, String version,
                     String deviceInfo, String sign, Executor executor, OkHttpClient client) {
        this.app = app;
        this.url = url;
        this.channel = channel;
        this.platform = platform;
        this.version = version;
        this.deviceInfo = deviceInfo;
        this.sign = sign;
        this.executor = executor;
        this.client = client;
    }

    /**
     * Sends on the calling thread, so call it off the main thread. Returns true when the server
     * stored the feedback; an HTTP failure throws IOException. A missing log file is left out.
     */
    public boolean sendFeedback(String message, String filePath, String nickName, long uid,
                                FeedbackLevel level, int bugType) throws IOException {
        if (client == null || url == null) {
            throw new IllegalStateException("FeedbackController.init was not called");
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("message", message)
                .addFormDataPart("app", nullToEmpty(app))
                .addFormDataPart("uid", String.valueOf(uid))
                .addFormDataPart("nickName", nickName == null ? "" : nickName)
                .addFormDataPart("level", level.name())
                .addFormDataPart("bugType", String.valueOf(bugType))
                .addFormDataPart("channel", nullToEmpty(channel))
                .addFormDataPart("platform", nullToEmpty(platform))
                .addFormDataPart("version", nullToEmpty(version))
                .addFormDataPart("deviceInfo", nullToEmpty(deviceInfo))
                .addFormDataPart("sign", nullToEmpty(sign));
        if (filePath != null) {
            File file = new File(filePath);
            if (file.isFile()) {
                body.addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/zip"), file));
            }
        }
        Request request = new Request.Builder().url(url).post(body.build()).build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("feedback failed: HTTP " + response.code());
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            JsonObject status = json.has("status") && json.get("status").isJsonObject()
                    ? json.getAsJsonObject("status") : null;
            return status != null && status.has("code") && status.get("code").getAsInt() == 0;
        }
    }

    private static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
