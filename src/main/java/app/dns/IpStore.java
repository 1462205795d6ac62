/*
 * Declares looking up a hostname's IP list and evicting that hostname.
 */
package app.dns;

import java.util.List;

public interface IpStore {

    List<String> lookup(String hostname);

    void evict(String hostname);
}
