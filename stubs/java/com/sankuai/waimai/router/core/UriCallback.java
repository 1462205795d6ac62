// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: how an interceptor lets a
// request go on or ends it.
package com.sankuai.waimai.router.core;

public interface UriCallback {

    /** Passes the request to the next interceptor, or to the target once none is left. */
    void onNext();

    /** Ends the request with the given result code; the target is not opened. */
    void onComplete(int resultCode);
}
