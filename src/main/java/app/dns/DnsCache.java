package app.dns;

import java.util.List;

/**
 * 域名与 ip 列表的映射
 */
public interface DnsCache {

    /**
     * 缓存 ip
     */
    void put(String host, List<String> ipList);

    /**
     * host 是否有缓存的 ip
     */
    boolean isValid(String host);

    /**
     * 获取 ip 列表
     */
    List<String> get(String host);

    /**
     * 移除指定 host 对应的 ip
     */
    void remove2(String hosts);
}
