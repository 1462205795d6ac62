/*
 * Process-wide front for HTTP-based DNS lookup: one shared instance holds the DnsService provider,
 * created by the first init call, and a list of hosts to skip. Every lookup returns null until
 * init has run. prefetch, resolve, getHostIp and getCachedIp also do nothing or return null for
 * excluded hosts, so callers fall back to normal resolution.
 */
package app.dns;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.http.client.HttpDnsResolver;
import okhttp3.OkHttpClient;

/**
 * HttpDns 使用
 * <p>
 * 初始化：{@link #init(Context, OkHttpClient, String, String)}
 * 预缓存指定的域名的IP：{@link #prefetch(String)}
 * 获取IP：{@link #getHostIp(String)}
 * 获取 IP：{@link #resolveSync(String)}
 * 判断域名是否被忽略预缓存：{@link #isExcluded(String)}
 */
public class HttpDnsManager {

    public static HttpDnsManager INSTANCE = new HttpDnsManager();

    public DnsService provider;

    /**
     * Plain ArrayList with no locking, read by every lookup; adding a host twice stores it twice,
     * which contains treats the same as once.
     */
    public List<String> excludedHosts = new ArrayList(2);

    public static HttpDnsManager getInstance() {
        return INSTANCE;
    }

    public void prefetch(String hostname) {
        if (null != provider && !excludedHosts.contains(hostname)) {
            provider.preload(hostname);
        }
    }

    /**
     * Synchronized on the manager, so concurrent callers run one at a time; unlike the other
     * lookups it does not consult excludedHosts.
     */
    public synchronized String resolveSync(String hostname) {
        if (null == provider) {
            return null;
        }
        return provider.resolve(hostname);
    }

    /**
     * 获取 DNS，如果不存在则会 preload
     */
    public String resolve(String hostname) {
        if (null != provider && !excludedHosts.contains(hostname)) {
            return provider.resolveIp(hostname);
        }
        return null;
    }

    /**
     * 已有先返回，没有去先 preload
     */
    public String getHostIp(String host) {
        if (null != provider && !excludedHosts.contains(host)) {
            return provider.getHostIp(host);
        }
        return null;
    }

    /**
     * 只返回缓存ip
     */
    public String getCachedIp(String host) {
        if (null != provider && !excludedHosts.contains(host)) {
            return provider.getCachedIp(host);
        }
        return null;
    }

    public boolean isExcluded(String hostname) {
        return excludedHosts.contains(hostname);
    }

    /**
     * Only the first init takes effect; later calls, whatever their arguments, keep the existing
     * provider and timeout. The default 10 * 60 * 1000 is 600,000, ten minutes in milliseconds.
     */
    public void init(Context context, OkHttpClient client, String appId, String uid) {
        if (null == provider) {
            provider = new HttpDnsResolver(context, client, appId, uid);
            provider.setCacheTimeout(10 * 60 * 1000);
        }
    }

    public void init(Context context, OkHttpClient client, String appId, String uid, long ttl) {
        if (null == provider) {
            provider = new HttpDnsResolver(context, client, appId, uid);
            provider.setCacheTimeout(ttl);
        }
    }

    public void addExcludedHost(String hostname) {
        excludedHosts.add(hostname);
    }

    /**
     * Calls made before init are dropped, because no provider exists yet to receive the list.
     */
    public void preResolveHosts(List<String> hostnames) {
        if (null != provider) {
            provider.setPreResolveHosts(hostnames);
        }
    }
}
