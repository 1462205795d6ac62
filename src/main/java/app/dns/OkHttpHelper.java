/*
 * Builds OkHttp clients whose interceptors send each request to an IP chosen through
 * HttpDnsManager and retry failed attempts. On each attempt an interceptor starts from the
 * original request and adds a Host header from the URL when none is set. It then rewrites only the
 * URL host to the looked-up IP and proceeds. A 2xx or 3xx response returns at once; otherwise the
 * host is prefetched and tried again, or the error is rethrown on the last try. initClient stores
 * one shared client, while createRetryClient returns a fresh one on each call.
 */
package app.dns;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.html.util.NetworkUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * 一般情况下，使用 HttpDnsManager 来处理 DNS 相关事宜即可。
 */
public final class OkHttpHelper {

    public static final String TAG = "OkHttpHelper";

    /**
     * Set once by initClient; until then it is null, and so is getClient's result.
     */
    public static OkHttpClient client;

    public static Request rewriteToIp(Request request, String ip) {
        return rewriteToIpInternal(request, ip);
    }

    /**
     * Only the URL host changes; scheme, port, path, query and headers, including a Host header
     * added earlier, are kept, so the server still sees the original name.
     */
    public static Request rewriteToIpInternal(Request request, String ip) {
        HttpUrl newUrl = request.url().newBuilder().host(ip).build();
        request = request.newBuilder()
                .url(newUrl)
                .build();
        return request;
    }

    public static boolean isIpRequest(Request request) {
        return hasIpHost(request);
    }

    /**
     * find() succeeds when any substring matches Android's IP_ADDRESS pattern, not only when the
     * whole name does.
     */
    public static boolean isIpAddress(String hostname) {
        Pattern pattern = Patterns.IP_ADDRESS;

        Matcher matcher = pattern.matcher(hostname);
        return matcher.find();
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static OkHttpClient createRetryClient(int maxRetry) {
        return new OkHttpClient.Builder()
                .addInterceptor(new RetryInterceptor(maxRetry))
                .build();
    }

    /**
     * 初始化，仅会生效一次。
     */
    public static void initClient(int maxRetry, Context context) {
        // Later calls keep the first client, so a different maxRetry or context passed afterwards
        // has no effect.
        if (null == client) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new NetworkRetryInterceptor(maxRetry, context))
                    .build();
            OkHttpHelper.client = client;
        }
    }

    /**
     * 检查 url 中是否含有 IP 地址
     */
    public static boolean hasIpHost(Request request) {
        // Scans the whole URL text, including path and query, not only the host.
        String baseUrl = request.url().toString();
        Pattern pattern = Patterns.IP_ADDRESS;

        Matcher matcher = pattern.matcher(baseUrl);
        return matcher.find();
    }

    public static class RetryInterceptor implements Interceptor {

        /**
         * Total number of attempts, not extra retries: 3 gives tryCount 0, 1 and 2. Zero or less
         * skips the loop, and intercept returns null.
         */
        public int maxRetry;

        public RetryInterceptor(int maxRetry) {
            this.maxRetry = maxRetry;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = null;
            for (int tryCount = 0; tryCount < maxRetry; tryCount++) {
                // Each attempt restarts from the unmodified chain request, so a rewrite from an
                // earlier try never stacks.
                Request request = chain.request();
                // 优先直读 Request 中设定的 Host
                String host = request.header("Host");
                if (TextUtils.isEmpty(host)) {
                    // 从 Url 中获取 host
                    host = request.url().host();
                    if (!TextUtils.isEmpty(host)) {
                        // Adding Host before the URL is rewritten keeps the domain in the header
                        // after the URL host becomes an IP.
                        request = request.newBuilder()
                                .header("Host", host)
                                .build();
                    }
                }
                if (!TextUtils.isEmpty(host)) {
                    // getHostIp can return an IP, an empty string or null; both empty results skip
                    // the IP rewrite.
                    String ip = HttpDnsManager.getInstance().getHostIp(host);
                    HttpDnsLogger.logInfo("http-host-ip: " + host + " - " + ip);
                    if (!TextUtils.isEmpty(ip)) {
                        request = rewriteToIp(request, ip);
                    } else if (OkHttpHelper.isIpRequest(request)) { // 本身请求的就是 Ip 地址
                        request = rewriteToIp(request, host);
                    }
                }

                try {
                    HttpDnsLogger.logInfo("http-url: " + request.url().toString());
                    HttpDnsLogger.logInfo("http-try: " + (tryCount + 1));
                    HttpDnsLogger.logInfo("http-host: " + host);
                    // OkHttp rejects a new proceed while the previous response is still open, so
                    // the failed response from the last try is closed first.
                    if (response != null) {
                        response.close();
                        response = null;
                    }
                    response = chain.proceed(request);
                    int code = response.code();
                    HttpDnsLogger.logInfo("http-code: " + code);
                    // 2xx/3xx 请求成功
                    if (code >= 200 && code <= 399) {
                        return response;
                    } else if (!TextUtils.isEmpty(host)) {
                        // A status outside 200 to 399 asks HttpDnsManager to prefetch this host
                        // before the loop tries again; excluded hosts are not prefetched.
                        HttpDnsManager.getInstance().prefetch(host);
                    }
                } catch (UnknownHostException e) {
                    HttpDnsLogger.logError(e);
                    // With maxRetry 3 the third attempt has tryCount 2, so tryCount + 1 = 3
                    // reaches maxRetry and the exception is rethrown instead of retried.
                    if (TextUtils.isEmpty(host) || (tryCount + 1) >= maxRetry) {
                        throw e;
                    }
                    HttpDnsManager.getInstance().prefetch(host);
                } catch (SocketTimeoutException | SocketException e) {
                    // Timeouts and socket errors retry without a prefetch, even when host is
                    // empty; any other IOException matches no catch and leaves at once.
                    if ((tryCount + 1) >= maxRetry) {
                        throw e;
                    }
                    HttpDnsLogger.logError(e);
                }
            }
            // Reached only when every attempt got a status outside 200 to 399; the last such
            // response goes to the caller still open.
            return response;
        }

    }

    /**
     * 包含了，丰富的错误判断
     */
    public static class NetworkRetryInterceptor implements Interceptor {

        public int maxRetry;
        /**
         * Used only to ask NetworkUtils whether a network is available before retrying.
         */
        public Context context;

        public NetworkRetryInterceptor(int maxRetry, Context context) {
            this.maxRetry = maxRetry;
            this.context = context;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Response response = null;
            for (int tryCount = 0; tryCount < maxRetry; tryCount++) {
                Request request = chain.request();
                // 优先直读 Request 中设定的 Host
                String host = request.header("Host");
                if (TextUtils.isEmpty(host)) {
                    // 从 Url 中获取 host
                    host = request.url().host();
                    if (!TextUtils.isEmpty(host)) {
                        request = request.newBuilder()
                                .header("Host", host)
                                .build();
                    }
                }

                if (!TextUtils.isEmpty(host)) {
                    // Only the cached IP is read, so no lookup starts here; a miss leaves the
                    // request on its domain until a failure triggers a prefetch.
                    String ip = HttpDnsManager.getInstance().getCachedIp(host);
                    HttpDnsLogger.logInfo("http-host-ip: " + host + " - " + ip);
                    if (!TextUtils.isEmpty(ip)) {
                        request = rewriteToIp(request, ip);
                    } else if (isIpRequest(request)) { // 本身请求的就是 Ip 地址
                        request = rewriteToIp(request, host);
                    }
                }

                try {
                    HttpDnsLogger.logInfo("http-url: " + request.url().toString());
                    HttpDnsLogger.logInfo("http-try: " + (tryCount + 1));
                    HttpDnsLogger.logInfo("http-host: " + host);
                    if (response != null) {
                        response.close();
                        response = null;
                    }
                    response = chain.proceed(request);
                    int code = response.code();
                    HttpDnsLogger.logInfo("http-code: " + code);
                    // 2xx/3xx 请求成功
                    if (code >= 200 && code <= 399) {
                        // Other statuses fall through, and the loop retries without the prefetch
                        // RetryInterceptor does.
                        return response;
                    }
                } catch (UnknownHostException e) {
                    HttpDnsLogger.logError(e);
                    if (TextUtils.isEmpty(host) || (tryCount + 1) >= maxRetry) {
                        throw e;
                    }
                    HttpDnsManager.getInstance().prefetch(host);
                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException extends InterruptedIOException, so it must be caught
                    // here, before the IOException branch that rethrows every
                    // InterruptedIOException.
                    if (TextUtils.isEmpty(host)
                            || (tryCount + 1) >= maxRetry
                            || !NetworkUtils.isNetworkAvailable(context)) {
                        throw e;
                    }
                    HttpDnsLogger.logError(e);
                    HttpDnsManager.getInstance().prefetch(host);
                } catch (IOException e) {
                    // Other interrupted I/O, such as a thread interrupt, ends the request without
                    // a retry.
                    if (e instanceof InterruptedIOException) {
                        throw e;
                    }
                    // A retry needs a host to prefetch, attempts left and an available network; if
                    // any one is missing, the exception propagates.
                    if (TextUtils.isEmpty(host)
                            || (tryCount + 1) >= maxRetry
                            || !NetworkUtils.isNetworkAvailable(context)) {
                        throw e;
                    }
                    HttpDnsLogger.logError(e);
                    HttpDnsManager.getInstance().prefetch(host);
                }
            }
            return response;
        }

        /**
         * Same rewrite as the outer rewriteToIp; inside this class the unqualified call resolves
         * to this copy.
         */
        public static Request rewriteToIp(Request request, String ip) {
            HttpUrl newUrl = request.url()
                    .newBuilder()
                    .host(ip)
                    .build();
            return request.newBuilder()
                    .url(newUrl)
                    .build();
        }

        private boolean isIpRequest(Request request) {
            String baseUrl = request.url().toString();
            Pattern pattern = Patterns.IP_ADDRESS;

            Matcher matcher = pattern.matcher(baseUrl);
            return matcher.find();
        }
    }
}
