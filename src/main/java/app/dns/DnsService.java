package app.dns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * HttpDnsManager.init creates HttpDnsResolver as the implementation.
 */
public interface DnsService {

    /**
     * HttpDnsManager passes milliseconds, 10 * 60 * 1000 by default.
     */
    void setCacheTimeout(long ttl);

    void setPreResolveHosts(List<String> hostList);

    /**
     * 从缓存读取 IP
     */
    String getCachedIp(String hostname);

    /**
     * 主动预缓存指定 Host
     */
    void preload(String hostname);

    /**
     * Null when no addresses are available. hostname must not be null.
     */
    @Nullable
    List<String> getIpList(@NonNull String hostname);

    void removeHost(String host);

    @Nullable
    List<String> getCachedIps(@NonNull String hostname);

    /**
     * 获取 IP
     *
     * @return IP || "" || null
     */
    @Nullable
    String getHostIp(@NonNull String hostname);

    /**
     * 获取 IP，拿不到会先 preload
     *
     * @return IP || null
     */
    @Nullable
    String resolveIp(@NonNull String hostname);

    /**
     * 同步获取 IP
     *
     * @return IP || null
     */
    String resolve(String hostname);
}
