/*
 * Builds Retrofit services whose requests share process-wide settings held in static fields.
 * initialize stores the user agent, app id and cleaned version name and sets the API realm, so it
 * must run before createService serves requests that need them. createService copies either a bare
 * OkHttpClient in mock mode or the shared app client. It adds 30-second timeouts, body logging and
 * an interceptor that appends query parameters and the User-Agent header, then pairs the client
 * with RxJava call adapters and a Gson converter.
 */
package app.api2;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.dns.OkHttpHelper;
import app.push.Logger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * Empty by default, and the interceptor sends the header only when this is non-empty.
     */
    public static String userAgent = "";
    /**
     * When true, createService starts from a plain OkHttpClient instead of the shared one from
     * OkHttpHelper.
     */
    public static boolean useMock = false;
    public static String appVersion;
    public static String appId;

    public static String getAppVersion() {
        return appVersion;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.debug(this, message);
            }
        });
        // BODY level logs the headers and full bodies of every request and response through
        // Logger.debug.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    public static void setUseMock(boolean useMock) {
        ApiClient.useMock = useMock;
    }

    /**
     * @param appVersion versionName
     */
    public static void setAppVersion(String appVersion) {
        // Cuts at the first -SNAPSHOT, so abc-SNAPSHOT becomes abc; null and other names are
        // stored unchanged.
        if (appVersion != null && appVersion.endsWith("-SNAPSHOT")) {
            ApiClient.appVersion = appVersion.substring(0, appVersion.indexOf("-SNAPSHOT"));
        } else {
            ApiClient.appVersion = appVersion;
        }
    }

    public static void setUserAgent(String userAgent) {
        ApiClient.userAgent = userAgent;
    }

    /**
     * 设置 api url 和 userAgent
     *
     * @param userAgent userAgent
     * @param versionName
     * @param appId appID
     * @param apiRealmName 接口环境
     */
    public static void initialize(String userAgent, String versionName,
            String appId, @NonNull String apiRealmName) {
        ApiClient.userAgent = userAgent;
        ApiClient.appId = appId;
        setAppVersion(versionName);
        // An empty or null realm is rejected, though the other fields have already been set by
        // then.
        if (!TextUtils.isEmpty(apiRealmName)) {
            ApiUrls.realmName = apiRealmName;
        } else {
            throw new RuntimeException("DataApiFactory init kjapiRealmName must non null");
        }
    }

    /**
     * newBuilder copies the client's settings, so the timeouts and interceptors added here stay on
     * this service's client only.
     */
    public static <T> T createService(String baseUrl, Class<T> clazz) {
        //创建 okHttpClient
        OkHttpClient.Builder builder = (useMock ? new OkHttpClient()
                : OkHttpHelper.getClient()).newBuilder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS);

        //添加日志
        builder.addInterceptor(createLoggingInterceptor());

        //添加拦截器
        builder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // Added after the logging interceptor, so the logged requests show the URL and
                // headers before these parameters and the User-Agent are added.
                Request srcRequest = chain.request();
                // Rebuilt for each request, so the timestamp parameter is the call time, and the
                // app id and version are read from the current static values.
                HttpUrl newUrl = srcRequest.url().newBuilder()
                        .addQueryParameter("", "1")
                        .addQueryParameter("_appid", getAppId())
                        .addQueryParameter("org_id", String.valueOf(94))
                        .addQueryParameter("", String.valueOf(93))
                        .addQueryParameter("", String.valueOf(94))
                        .addQueryParameter("", String.valueOf(System.currentTimeMillis()))
                        .addQueryParameter("", getAppVersion())
                        .build();

                Request.Builder requestBuilder = srcRequest.newBuilder();
                if (!TextUtils.isEmpty(getUserAgent())) {
                    requestBuilder.header("User-Agent", getUserAgent());
                }
                requestBuilder.url(newUrl);
                Request newRequest = requestBuilder.build();
                return chain.proceed(newRequest);
            }
        });

        //创建 Retrofit
        Gson gson = new GsonBuilder().create();
        // Adapters for both RxJava generations are registered, so one builder serves service
        // interfaces of either kind.
        return new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                // GoodsLiveDetailApi returns RxJava 1 Observables, LiveApi RxJava 3 ones.
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(clazz);
    }

}
