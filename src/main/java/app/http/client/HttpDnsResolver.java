/*
 * Resolves a host to a single IP through three tiers: an in-memory map of records with an expiry
 * time, the persistent list kept by SharedPrefsDnsCache, and the IpFetcher that queries the HTTP
 * DNS servers. When a method takes an IP from the persistent list, it removes that IP there,
 * writes the remainder back and keeps the taken IP in memory, so repeated misses walk through the
 * stored list. The methods differ when the list is empty: some start the asynchronous evict fetch
 * and return null, while getHostIp and getIpList block on a synchronous lookup. The fetcher writes
 * into the same DnsCache instance, so its background results reach later calls.
 */
package app.http.client;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dns.DnsCache;
import app.dns.DnsService;
import app.dns.IpStore;
import app.dns.SharedPrefsDnsCache;
import app.http.dns.IpFetcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * DNS解析器，用以维护本地缓存和远程解析
 */
public class HttpDnsResolver implements DnsService {
    public static final String TAG = "HttpDns";

    public IpStore remoteDns; // 远程DNS解析服务
    public DnsCache localDns; // 本地DNS解析服务

    /**
     * Memory tier keyed by host. A record stays usable until its expiredTime, which is set to the
     * creation time plus timeOffset.
     */
    public Map<String, HostRecord> hostCache = new HashMap<String, HostRecord>(0);

    /*时间片段偏移*/
    public long timeOffset;

    public HttpDnsResolver(Context context, OkHttpClient client, String version, String appId) {
        localDns = new SharedPrefsDnsCache(context);
        // The fetcher shares localDns, so its asynchronous results land in the store read below.
        // It allows 3 attempts before it stops.
        remoteDns = new IpFetcher(context, client, version, appId, 3, localDns);
    }

    /**
     * Gives the expiry stamp for new memory records. With timeOffset 60000, a record made at time
     * t counts as expired once the clock passes t + 60000. With 0, it expires as soon as the clock
     * advances.
     */
    private long currentTimeWithOffset() {
        return System.currentTimeMillis() + timeOffset;
    }

    @Override
    public String getCachedIp(String host) {
        HostRecord hostRecord = hostCache.get(host);
        if (hostRecord != null && !hostRecord.isExpired()) {
            return hostRecord.ip;
        }

        // Consumes the first stored IP: a stored list [a, b, c] returns a and leaves [b, c]
        // stored. Unlike resolveIp, this path never asks the server.
        List<String> ips = localDns.get(host);
        if (ips != null && ips.size() > 0) {
            String ip = ips.remove(0);
            localDns.put(host, ips);
            hostCache.put(host, HostRecord.create(host, ip, currentTimeWithOffset()));
            return ip;
        }

        return null;
    }

    /**
     * {@link DnsService#resolveIp(String)}
     */
    @Nullable
    @Override
    public String resolveIp(@NonNull String host) {
        HostRecord hostRecord = hostCache.get(host);
        if (hostRecord != null) {
            if (hostRecord.isExpired()) {
                // Dropped so that an expired record is replaced by the next stored IP instead of
                // being served.
                hostCache.remove(host);
            } else {
                return hostRecord.ip;
            }
        }

        List<String> ips = localDns.get(host);
        if (ips != null && ips.size() > 0) {
            String ip = ips.remove(0);
            localDns.put(host, ips);
            hostCache.put(host, HostRecord.create(host, ip, currentTimeWithOffset()));
            return ip;
        }

        // Nothing cached, so start the background server fetch, which fills localDns for a later
        // call. This call still returns null.
        remoteDns.evict(host);
        return null;
    }

    @Override
    public void preload(String host) {
        // 是否需要更新
        if (!localDns.isValid(host)) {
            // When the stored entry is not valid, only a background fetch starts and nothing is
            // put into memory.
            remoteDns.evict(host);
            return;
        }
        List<String> ips = localDns.get(host);
        if (ips != null && ips.size() > 0) {
            String ip = ips.remove(0);
            localDns.put(host, ips);
            hostCache.put(host, HostRecord.create(host, ip, currentTimeWithOffset()));
        }
    }

    @Override
    public List<String> getIpList(String host) {

        if (TextUtils.isEmpty(host)) {
            return null;
        }
        // Returns the stored list without consuming any entry. On an empty list it blocks on the
        // server lookup, and that result is not saved.
        List<String> ips = localDns.get(host);
        if (ips != null && ips.size() > 0) {
            return ips;
        }
        return remoteDns.lookup(host);
    }

    @Override
    public void removeHost(String host) {
        hostCache.remove(host);
    }

    /**
     * {@link DnsService#getCachedIps(String)}
     *
     */
    @Nullable
    @Override
    public List<String> getCachedIps(@NonNull String host) {
        List<String> ips = localDns.get(host);
        if (ips == null || ips.size() <= 0) {
            // Never blocks: on an empty store it only schedules the background fetch and returns
            // null.
            remoteDns.evict(host);
            return null;
        }
        return ips;
    }
    @Override
    public String getHostIp(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        HostRecord hostRecord = hostCache.get(host);
        if (hostRecord != null) {
            if (hostRecord.isExpired()) {
                hostCache.remove(host);
            } else {
                return hostRecord.ip;
            }
        }
        List<String> ips = localDns.get(host);
        if (ips == null || ips.isEmpty()) {
            // Unlike resolveIp, an empty store triggers a blocking server lookup. Its first IP
            // goes into memory and the rest are saved to localDns.
            ips = remoteDns.lookup(host);
        }
        if (ips != null && ips.size() > 0) {
            String ip = ips.remove(0);
            localDns.put(host, ips);
            hostCache.put(host, HostRecord.create(host, ip, currentTimeWithOffset()));
            return ip;
        }
        return null;
    }

    /**
     * {@link DnsService#setCacheTimeout(long)}
     */
    @Override
    public void setCacheTimeout(long timeOffset) {
        // The value acts as a time-to-live in milliseconds that is added to the current time when
        // a record is made. Records already in memory keep their old expiry.
        this.timeOffset = timeOffset;
    }

    /**
     * 清除给定host的缓存记录后重新解析可用ip
     */
    @Override
    public String resolve(String hostname) {
        // Dropping the memory record first makes getHostIp take the next IP from the store or the
        // server.
        removeHost(hostname);
        return getHostIp(hostname);
    }

    @Override
    public void setPreResolveHosts(List<String> hosts) {
        if (hosts != null) {
            for (String host : hosts) {
                preload(host);
            }
        }
    }

    /**
     * Memory cache entry. expiredTime is an absolute wall-clock time in milliseconds, compared
     * against System.currentTimeMillis().
     */
    public static class HostRecord {
        public String host;
        public String ip;
        public long expiredTime;

        public HostRecord() {}

        public static HostRecord create(String host, String ip, long expiredTime) {
            return new HostRecord(host, ip, expiredTime);
        }

        public HostRecord(String host, String ip, long expiredTime) {
            this.host = host;
            this.ip = ip;
            this.expiredTime = expiredTime;
        }

        public boolean isExpired() {
            return System.currentTimeMillis() > expiredTime;
        }

        @Override
        public String toString() {
            return "ResolveHost{"
                    + "host='" + host + '\''
                    + ", ip='" + ip + '\''
                    + ", expiredTime=" + expiredTime
                    + '}';
        }
    }
}
