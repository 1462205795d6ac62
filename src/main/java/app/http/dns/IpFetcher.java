/*
 * Queries HTTP DNS servers for a host's IP list, rotating through SERVER_HOSTS by a shared
 * serverIndex. evict fires an asynchronous request and stores the first host entry's list in the
 * DnsCache, while lookup blocks and returns that list, retrying through recursion. Both paths
 * share retryCount against maxRetries, so failures on one path shorten the other's budget, and a
 * successful parse resets it to zero. Each request carries the Unix time in seconds and an MD5 hex
 * digest of the host and that time.
 */
package app.http.dns;

import android.content.Context;

import androidx.annotation.WorkerThread;

import app.dns.DnsCache;
import app.dns.HttpDnsLogger;
import app.dns.IpStore;
import app.html.util.NetworkUtils;

import com.zaltenex.android.hqdns.internal.HostIp;

import com.google.gson.Gson;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IpFetcher implements IpStore {
    /**
     * The first entry is a host name and the rest are IP literals. requestIps adds PORT only for
     * IP literals, while evict adds it for every server.
     */
    public static final String[] SERVER_HOSTS = new String[]{"dns-api.example",
            "203.0.113.10", "203.0.113.11", "203.0.113.12", "203.0.113.13"};
    public static final int PORT = 8080;
    public String version;
    public String appId;

    public OkHttpClient client;
    public Context context;

    /**
     * At least 1, because the constructor clamps it.
     */
    public int maxRetries;
    /**
     * Attempts since the last successful parse. evict resets it only on success, while requestIps
     * also resets it when it hits the limit.
     */
    public int retryCount;

    public int serverIndex = 0;
    /**
     * Hosts with an evict request in flight, each mapped to itself.
     */
    public ConcurrentHashMap<String, String> pendingHosts = new ConcurrentHashMap<>();

    public DnsCache localDns;

    public IpFetcher(Context context, OkHttpClient client, String version, String appId
            , int maxRetries, DnsCache localDns) {
        this.version = version;
        this.appId = appId;
        this.maxRetries = Math.max(maxRetries, 1);
        this.client = client;
        this.context = context;

        this.localDns = localDns;
    }

    private String nextServer() {
        // Wraps by modulo: with 5 servers, an index of 7 picks entry 2.
        String server = SERVER_HOSTS[serverIndex % SERVER_HOSTS.length];
        serverIndex++;
        return server;
    }

    @Override
    public void evict(final String host) {
        // ConcurrentHashMap.contains checks values, not keys. Because each host is stored as its
        // own value, this still detects a request in flight.
        if (pendingHosts.contains(host)) { // 正在解析的不重复请求
            return;
        }

        // Post-increment: with maxRetries 3, the attempts at counts 0, 1 and 2 go out. Later calls
        // return early until a success resets the count.
        if (retryCount++ >= maxRetries) { // 超出最大重试次数，直接返回
            return;
        }

        pendingHosts.put(host, host);

        String server = nextServer(); // 取下一条可用server
        // Seconds, not milliseconds. The same string is sent as _t and also goes into the digest.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String authKey = md5(host + "|" + timestamp);
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme("http").host(server).port(PORT)
                .addPathSegment("host2allip")
                .addQueryParameter("_v", version)
                .addQueryParameter("_t", timestamp)
                .addQueryParameter("_appid", appId)
                .addQueryParameter("_p", host)
                .addQueryParameter("_auth", authKey)
                .build();
        Request request = new Request.Builder().url(httpUrl).get().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                pendingHosts.remove(host);
                nextRetry();
                HttpDnsLogger.logInfo("get " + host + " ips from server error " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    HttpDnsLogger.logInfo("get " + host + " ips from server successful");
                    Gson gson = new Gson();
                    String ips = response.body().string();
                    try {
                        HostIp results = gson.fromJson(ips, HostIp.class);
                        // Only the first host entry's list is stored. A successful reply with no
                        // entries neither resets retryCount nor advances the server.
                        if (results != null && results.mHosts != null && results.mHosts.size() > 0) {
                            retryCount = 0;
                            // 更新本地DNS表
                            localDns.put(host, results.mHosts.get(0).iplist);
                        }
                    } catch (Exception e) {
                        HttpDnsLogger.logInfo("get " + host + " ips from server error: " + ips);
                        HttpDnsLogger.logError(e);
                        nextRetry();
                    }
                } else {
                    HttpDnsLogger.logInfo("get " + host + " ips from server error"
                            + ",code" + response.code() + " msg:" + response.message());
                    response.close();
                    nextRetry();
                }
                // Cleared after every delivered response, so the host can be fetched again.
                pendingHosts.remove(host);
            }
        });
    }

    // 请求失败后切换到下一条server
    private void nextRetry() {
        // Only advances the server and issues no request. Together with the advance inside
        // nextServer, a failure on server 0 makes the next attempt use server 2.
        serverIndex++;
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masks to 0..255 and zero-pads, so each byte becomes two lowercase hex digits; for
            // example, 10 becomes 0a.
            int tmp = b & 0xFF;
            if (tmp < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(tmp));
        }
        return hex.toString();
    }

    public static String md5(String inputStr) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset. If no MD5 provider exists, the method
            // falls through and returns null.
            byte[] bytes = digest.digest(inputStr.getBytes());
            return toHex(bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        return null;
    }

    @WorkerThread
    public List<String> getIps(String host) {
        // Never returns null: a failed lookup yields an empty list.
        List<String> ips = new ArrayList<>(0);
        List<String> remote = requestIps(host);
        if (remote != null) {
            ips.addAll(remote);
        }
        return ips;
    }

    @Override
    public List<String> lookup(String host) {
        return requestIps(host);
    }

    /**
     * 同步阻塞方法
     * 内部控制最大重试次数
     *
     * @param host 访问域名
     * @return ip列表
     */
    private List<String> requestIps(String host) {
        // Hitting the limit here also resets the counter, so the next call gets a fresh budget.
        // Starting from 0 with maxRetries 3, at most three requests run before a null return.
        if (retryCount++ >= maxRetries) { // 超出最大重试次数，直接返回
            retryCount = 0;
            return null;
        }

        String server = nextServer(); // 取下一条可用server
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String authKey = md5(host + "|" + timestamp);
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder().scheme("http");
        // A host-name server uses the scheme's default port 80, and IP servers use PORT.
        if (NetworkUtils.isIpAddress(server)) {
            urlBuilder.host(server).port(PORT);
        } else {
            urlBuilder.host(server);
        }
        HttpUrl httpUrl =
                urlBuilder.addPathSegment("host2allip").addQueryParameter("_v", version).addQueryParameter("_t", timestamp)
                        .addQueryParameter("_appid", appId).addQueryParameter("_p", host).addQueryParameter("_auth", authKey).build();

        Request request = new Request.Builder().url(httpUrl).get().build();
        try {
            Call call = client.newCall(request);
            Response response = call.execute();
            if (response.isSuccessful()) {
                HttpDnsLogger.logInfo("get " + host + " ips from server successful");
                Gson codec = new Gson();
                String ips = response.body().string();
                HostIp results = codec.fromJson(ips, HostIp.class);
                if (results != null && results.mHosts != null && results.mHosts.size() > 0) {
                    retryCount = 0;
                    // Success resets the shared counter and returns the first entry's list without
                    // storing it in localDns.
                    return results.mHosts.get(0).iplist;
                }
            } else {
                response.close();
                nextRetry();
                // The recursion is bounded by retryCount: each attempt increments it, so the chain
                // ends once the limit is reached.
                return requestIps(host);
            }
        } catch (Exception e) {
            HttpDnsLogger.logInfo("get " + host + " ips from server error " + e.getMessage());
            HttpDnsLogger.logError(e);
            nextRetry();
            return requestIps(host);
        }

        // Reached when a 2xx reply has no host entries. No retry happens, and retryCount stays
        // incremented.
        return null;
    }
}
