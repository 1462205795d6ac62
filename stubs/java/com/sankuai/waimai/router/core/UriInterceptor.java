// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: a step that runs before a
// routed activity starts and may stop the request.
package com.sankuai.waimai.router.core;

import androidx.annotation.NonNull;

public interface UriInterceptor {

    void intercept(@NonNull UriRequest request, @NonNull UriCallback callback);
}
