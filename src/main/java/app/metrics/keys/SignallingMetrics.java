/*
 * Collects the keys for the "Signalling" group: a login counter, transport and RPC counters, link
 * status and two event keys. Counters render as "!_name" and events as "@_name", e.g.
 * Events.BE_OTHER as "@_be_other".
 */
package app.metrics.keys;

public interface SignallingMetrics {

    String SIGNALLING = "Signalling";

    interface Calls {
        MetricKey LOGIN = new MetricKey(MetricKey.TYPE_COUNTER, "login");
    }

    interface Transport {
        /**
         * The transport names have no transport prefix, so ELAPSED renders as just "!_elapsed".
         */
        MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "elapsed");
        MetricKey PACKAGE_SEND_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "package_send_size");
        MetricKey RETRY_COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "retry_count");

        interface Flow {
            MetricKey RECEIVE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.receive");
            MetricKey SEND = new MetricKey(MetricKey.TYPE_COUNTER, "flow.send");
        }

        interface PackageCount {
            MetricKey RECEIVE = new MetricKey(MetricKey.TYPE_COUNTER, "package_count.receive");
            MetricKey SEND = new MetricKey(MetricKey.TYPE_COUNTER, "package_count.send");
        }

        interface SuccessRate {
            /**
             * Two separate counters, "!_success_rate.count" and "!_success_rate.success_count".
             */
            MetricKey COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "success_rate.count");
            MetricKey SUCCESS_COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "success_rate.success_count");
        }

        interface Rpc {

            interface Request {
                MetricKey COUNT_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.count_sum");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.count_sum");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Both *_SUM keys need formatKey, e.g. ERR_TYPE_SUM.formatKey("3") gives
                 * "!_rpc.response.err_type_sum.3".
                 */
                MetricKey RESP_CODE_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.resp_code_sum.{1}");
                MetricKey ERR_TYPE_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.err_type_sum.{1}");
            }

        }
    }

    interface Link {
        /**
         * Same name as the LINK_STATUS keys in ClassRoomMetrics and MediaMetrics, so all of them
         * render "!_link_status".
         */
        MetricKey LINK_STATUS = new MetricKey(MetricKey.TYPE_COUNTER, "link_status");
        /**
         * A counter, so it renders "!_ap_ip".
         */
        MetricKey AP_IP = new MetricKey(MetricKey.TYPE_COUNTER, "ap_ip");
    }

    interface Levels {
        /**
         * Plain ints, not keys.
         */
        interface Mode {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
        }
    }

    interface Events {
        MetricKey BE_OTHER = new MetricKey(MetricKey.TYPE_EVENT, "be_other");
        MetricKey TOKEN_EXPIRE = new MetricKey(MetricKey.TYPE_EVENT, "token_expire");
    }
}
