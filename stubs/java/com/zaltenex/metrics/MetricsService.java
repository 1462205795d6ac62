/* Stand-in for the live classroom SDK's metrics service (com.zaltenex.metrics): media and environment events go to the log. */
package com.zaltenex.metrics;

import android.util.Log;

import java.util.Map;

public final class MetricsService {

    private static final MetricsService INSTANCE = new MetricsService();

    private MetricsService() {
    }

    public static MetricsService getInstance() {
        return INSTANCE;
    }

    public void postEvent(String name, int phase, Map<String, String> params) {
        Log.i("MetricsService", name + " " + phase + " " + params);
    }

    public void postEventLable(String name, int phase, Map<String, String> params, Map<String, String> labels) {
        Log.i("MetricsService", name + " " + phase + " " + params + " " + labels);
    }
}
