/*
 * Fetches share information for the current lesson from a remote HTTP endpoint and turns it into a
 * ShareInfo2, which it emits through an RxJava Observable. onCreate must run first: it copies the
 * app, organisation, lesson, token and exam identifiers from the launcher component.
 * fetchShareInfo then refreshes only the lesson id before each request. The request runs when the
 * Observable is subscribed, on whatever thread subscribes, and the status code in the JSON reply
 * decides between success and error. If the reply names a wxCodeUrl, downloadToCache saves that
 * image under the external cache directory and reuses a file that is already there.
 */
package app.share;

import android.content.Context;

import com.lorlanex.android.highavailable.connection.HAHttpUrlConnection;

import app.media.MediaEvent;
import app.metrics.keys.ClassingMetrics;

import lib.live.edu.AppInfo;
import app.push.Logger;
import lib.live.edu.base.component.BaseComponent;
import lib.live.edu.base.component.ComponentType;
import lib.live.edu.base.component.ComponentKey;
import common.net.http.request.HttpRequest;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 分享组件
 */
public class ShareComponent extends BaseComponent {
    public static final String TAG = "ShareComponent";

    public static final String SHARE_INFO_URL = "https://share-api.example/live/live/upload_share_info";

    public Context context;

    public String appId;
    public String appName;
    public int orgId;
    /**
     * Nothing in this class assigns courseId or classId, so requests send both as 0 unless other
     * code sets these public fields.
     */
    public long courseId = 0;
    public long classId = 0;
    public long lessonId;
    public String token;
    public long examId;

    public ShareComponent(Context context) {
        this.context = context;
    }

    @Override
    public ComponentType getType() {
        return ComponentType.Share;
    }

    /**
     * Copies launcher values once. Only lessonId is re-read later; token, examId and the rest keep
     * these creation-time values.
     */
    @Override
    public void onCreate() {
        AppInfo appInfo = (AppInfo) getComponent(ComponentKey.Launcher);
        appId = appInfo.getAppId();
        appName = appInfo.getAppName();
        orgId = appInfo.getOrgId();
        lessonId = appInfo.getLessonId();
        token = appInfo.getToken();
        examId = appInfo.getExamId();
    }

    /**
     * 刷新lessonId
     */
    private void loadLessonId() {
        lessonId = ((AppInfo) getComponent(ComponentKey.Launcher)).getLessonId();
    }

    @Override
    public void onDestroy() {
    }

    /**
     * lessonId is refreshed when this method is called, not when the Observable is subscribed. The
     * returned Observable repeats the whole HTTP request and download on every subscription, using
     * the identifiers as they stand at that moment.
     */
    public Observable<ShareInfo2> fetchShareInfo(ShareType shareType) {
        loadLessonId();
        return Observable.create(new Observable.OnSubscribe<ShareInfo2>() {
            @Override
            public void call(Subscriber<? super ShareInfo2> subscriber) {
                // When no ShareInfo2 is built, code and tips go into the error message. They hold
                // the server's values for a nonzero status, -998 for an I/O failure and -999 for a
                // JSON failure.
                int code = 0;
                String tips = "";
                ShareInfo2 shareInfo = null;
                String resp = null;
                try {
                    // shareType is sent as its ordinal, for example Moment is 1. Only appName is
                    // URL-encoded; an UnsupportedEncodingException from that call is an
                    // IOException and ends in the -998 branch.
                    resp = new HttpRequest()
                            .setUrl(SHARE_INFO_URL)
                            .setMethod("GET")
                            .addParam("appid", appId)
                            .addParam("appName", URLEncoder.encode(appName, "UTF-8"))
                            .addParam("org_id", "" + orgId)
                            .addParam("platform", "and")
                            .addParam("course_id", "" + courseId)
                            .addParam("class_id", "" + classId)
                            .addParam("lessonId", "" + lessonId)
                            .addParam("shareType", "" + shareType.ordinal())
                            .addParam("zaltenex_token", token)
                            .addParam("examId", "" + examId)
                            .build().execute();

                    Logger.info(TAG, "resp: " + resp);

                    // Posts the raw response as a metrics event before parsing, so the response is
                    // recorded even when the JSON turns out to be invalid.
                    MediaEvent.create().addParam(ClassingMetrics.Share.SHARE_RESPONSE.getKey(), resp).postStopEvent();

                    // The expected shape is {"status":{"code":..,"tips":..},"data":{...}}. A
                    // missing status, code or tips throws JSONException, which leads to code -999.
                    JSONObject jsonObject = new JSONObject(resp);
                    JSONObject status = jsonObject.getJSONObject("status");
                    code = status.getInt("code");
                    tips = status.getString("tips");
                    // Only status code 0 builds a ShareInfo2. Any other code leaves shareInfo
                    // null, so the subscriber gets onError with the server's tips and code, for
                    // example "...(3)" for code 3.
                    if (code == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // title and desc are required: if either is missing, JSONException is
                        // thrown before shareInfo is assigned, and the result is -999.
                        String title = data.getString("title");
                        String desc = data.getString("desc");
                        shareInfo = new ShareInfo2(shareType, title, desc);
                        // 以下字段解析或下载失败时，已生成的分享信息仍会下发
                        if (data.has("url")) {
                            shareInfo.setUrl(data.getString("url"));
                        }
                        if (data.has("command")) {
                            shareInfo.setCommand(data.getString("command"));
                        }
                        if (data.has("wxCodeUrl")) {
                            String wxCodeUrl = data.getString("wxCodeUrl");
                            // The download runs before both setters. If it throws, neither
                            // wxCodeUrl nor wxCodePath is set, and the later fields from
                            // wxUserName through webPageUrl are not read.
                            String path = downloadToCache(wxCodeUrl);
                            shareInfo.setWxCodeUrl(wxCodeUrl);
                            shareInfo.setWxCodePath(path);
                        }
                        if (data.has("wxUserName")) {
                            shareInfo.setWxUserName(data.getString("wxUserName"));
                        }
                        if (data.has("wxTitle")) {
                            shareInfo.setWxTitle(data.getString("wxTitle"));
                        }
                        if (data.has("wxDesc")) {
                            shareInfo.setWxDesc(data.getString("wxDesc"));
                        }
                        if (data.has("wxPath")) {
                            shareInfo.setWxPath(data.getString("wxPath"));
                        }
                        if (data.has("webPageUrl")) {
                            shareInfo.setWebPageUrl(data.getString("webPageUrl"));
                        }
                    }
                } catch (IOException e) {
                    Logger.error(TAG, "connect filter server fail: " + e.getMessage());
                    tips = "连接服务器失败";
                    code = -998;
                } catch (JSONException e) {
                    Logger.error(TAG, "parse json fail: " + resp);
                    tips = "解析json失败";
                    code = -999;
                }
                // Exactly one terminal path runs: either onNext followed by onCompleted, or
                // onError alone.
                if (shareInfo != null) {
                    subscriber.onNext(shareInfo);
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new IllegalStateException("生成分享链接失败，" + tips + "(" + code + ")"));
                }
            }
        });
    }

    /**
     * 下载到外部缓存目录，文件已存在时直接返回其路径
     */
    private String downloadToCache(String url) throws IOException {
        BufferedInputStream inStream = null;
        BufferedOutputStream outStream = null;

        String targetDir = context.getExternalCacheDir().getAbsolutePath() + "/liveclass/share";
        File targetDirFile = new File(targetDir);
        if (!targetDirFile.exists()) {
            targetDirFile.mkdirs();
        }

        String targetFilePath = targetDir + "/" + url.substring(url.lastIndexOf("/") + 1);
        File targetFile = new File(targetFilePath);
        // An existing file is returned without any request, so a changed image behind the same
        // file name is not fetched again.
        if (targetFile.exists()) {
            return targetFilePath;
        }

        // Data is written to a file ending in "temp" and then renamed, so an interrupted download
        // never leaves a partial file under the final name that the exists check above would
        // return.
        String targetFileTempPath = targetFilePath + "temp";
        try {
            HttpURLConnection urlConnection = new HAHttpUrlConnection(url);
            inStream = new BufferedInputStream(urlConnection.getInputStream());
            outStream = new BufferedOutputStream(new FileOutputStream(targetFileTempPath), 1024);
            byte[] buff = new byte[1024];
            int len;
            // read returns -1 at end of stream, so the loop copies the body in chunks of up to
            // 1024 bytes until then.
            while ((len = inStream.read(buff, 0, buff.length)) >= 0)
                outStream.write(buff, 0, len);
            new File(targetFileTempPath).renameTo(targetFile);
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFilePath;
    }

}
