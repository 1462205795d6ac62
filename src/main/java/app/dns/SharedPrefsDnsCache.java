/*
 * Stores each host's IP list as JSON in one private SharedPreferences file, with a second key
 * holding the absolute expiry time in milliseconds, one hour after put. isValid and get both
 * reject a host whose expiry has passed. remove2 deletes both keys in one edit, so neither is left
 * behind.
 */
package app.dns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.List;

import com.google.gson.Gson;

/**
 * @description 基于 SharedPreferences 的 DNS 缓存
 * 使用 JSON 编码
 */
public class SharedPrefsDnsCache implements DnsCache {

    // 缓存默认过期时间
    public static final long CACHE_EXPIRE_MS = DateUtils.HOUR_IN_MILLIS;

    public static final String PREF_NAME = "pref_dns";

    public Context context;

    public SharedPrefsDnsCache(Context context) {
        this.context = context;
    }

    /**
     * 缓存 ip
     */
    @Override
    public void put(String host, List<String> ipList) {
        // An empty host or list is ignored, leaving any existing entry as it was.
        if (TextUtils.isEmpty(host)
                || null == ipList
                || ipList.isEmpty()) {
            return;
        }

        Gson jsonCodec = new Gson();
        // The expiry is now plus one hour, so put at 1,000,000 ms stores 4,600,000. apply() writes
        // to disk asynchronously, but later reads in this process already see the new values.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString("host_ip_" + host, jsonCodec.toJson(ipList))
                .putLong("host_ip_" + host + "_expire_time",
                        System.currentTimeMillis() + CACHE_EXPIRE_MS)
                .apply();
    }

    /**
     * host 是否有缓存的 ip
     */
    @Override
    public boolean isValid(String host) {
        if (!TextUtils.isEmpty(host)) {
            SharedPreferences prefs = context.getSharedPreferences(
                    PREF_NAME, Context.MODE_PRIVATE);
            // A missing expiry key reads as 0, so the host counts as invalid even when its list
            // exists.
            long expireTime = prefs.getLong(
                    "host_ip_" + host + "_expire_time", 0);
            return prefs.contains("host_ip_" + host)
                    && System.currentTimeMillis() < expireTime;
        }
        return false;
    }

    /**
     * 获取 ip 列表
     */
    @Override
    public List<String> get(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        Gson jsonCodec = new Gson();
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        String ipListJson = prefs.getString("host_ip_" + host, null);
        long expireTime = prefs.getLong("host_ip_" + host + "_expire_time", 0);
        if (TextUtils.isEmpty(ipListJson) || System.currentTimeMillis() > expireTime) {
            HttpDnsLogger.logInfo("ip cache is empty or expired! host:" + host);
            return null;
        }
        // The TypeToken subclass keeps List<String> at runtime, where List.class would lose the
        // element type. Malformed JSON makes Gson throw JsonSyntaxException.
        return jsonCodec.fromJson(
                ipListJson,
                new com.google.gson.reflect.TypeToken<List<String>>() {
                }.getType());
    }

    /**
     * 移除指定 host 对应的 ip
     */
    @Override
    public void remove2(String hosts) {
        if (!TextUtils.isEmpty(hosts)) {
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .remove("host_ip_" + hosts)
                    .remove("host_ip_" + hosts + "_expire_time")
                    .apply();
        }
    }
}
