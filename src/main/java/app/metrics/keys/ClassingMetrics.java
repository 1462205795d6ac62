/*
 * Holds the metric keys for the "Classing" group, using static imports of the type codes. Status
 * mixes state keys with the "#" prefix and counters with "!", e.g. "#_is_classing" and
 * "!_teacher_id".
 */
package app.metrics.keys;

import static app.metrics.keys.MetricKey.TYPE_COUNTER;
import static app.metrics.keys.MetricKey.TYPE_STATE;

public interface ClassingMetrics {

    String CLASSING = "Classing";

    interface Calls {
        /**
         * Renders "!_login", the same string as the LOGIN keys of the other groups.
         */
        MetricKey LOGIN = new MetricKey(TYPE_COUNTER, "login");
    }

    interface Status {
        MetricKey MIC_PERMISSION = new MetricKey(TYPE_STATE, "mic_permission");
        MetricKey VIDEO_PERMISSION = new MetricKey(TYPE_STATE, "video_permission");
        MetricKey IS_CLASSING = new MetricKey(TYPE_STATE, "is_classing");
        MetricKey CUR_APPID = new MetricKey(TYPE_COUNTER, "cur_appid");
        MetricKey TEACHER_ID = new MetricKey(TYPE_COUNTER, "teacher_id");
    }

    interface Rpc {

        interface Traffic {

            interface Request {
                MetricKey COUNT = new MetricKey(TYPE_COUNTER, "rpc.request.count");
                MetricKey PACKET_SIZE = new MetricKey(TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT = new MetricKey(TYPE_COUNTER, "rpc.response.count");
                MetricKey PACKET_SIZE = new MetricKey(TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Call formatKey with the code, e.g. formatKey("404") gives
                 * "!_rpc.response.resp_code.404"; getKey would leave "{1}" in place.
                 */
                MetricKey RESP_CODE = new MetricKey(TYPE_COUNTER, "rpc.response.resp_code.{1}");
            }
        }

    }

    interface Share {
        MetricKey SHARE_RESPONSE = new MetricKey(TYPE_COUNTER, "share_response");
    }
    interface Products {
        /**
         * All three product keys are counters, rendered as "!_" plus the name.
         */
        MetricKey PRODUCT_PUSH_ENABLE = new MetricKey(TYPE_COUNTER, "product_push_enable");
        MetricKey PRODUCT_PURCHASE_DATA = new MetricKey(TYPE_COUNTER, "product_purchase_data");
        MetricKey COUPON_PUSH = new MetricKey(TYPE_COUNTER, "coupon_push");
    }
}
