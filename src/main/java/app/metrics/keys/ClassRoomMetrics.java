/*
 * Groups the metric keys reported under the "ClassRoom" name into nested interfaces by topic. A
 * key's type picks its prefix, so Session.LOGIN renders as "!_login" while the event key
 * Status.ROOM_NAME renders as "@_room_name".
 */
package app.metrics.keys;

public interface ClassRoomMetrics {

    String CLASSROOM = "ClassRoom";

    /**
     * Plain ints, not keys; they carry no prefix or name.
     */
    interface Levels {

        interface Mode {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
        }
    }

    interface Session {
        /**
         * These render the same strings as same-named keys in other groups, e.g. "!_login" also
         * comes from SignallingMetrics.Calls.LOGIN.
         */
        MetricKey LOGIN = new MetricKey(MetricKey.TYPE_COUNTER, "login");
        MetricKey ENTER = new MetricKey(MetricKey.TYPE_COUNTER, "enter");
        MetricKey LEAVE = new MetricKey(MetricKey.TYPE_COUNTER, "leave");
    }

    interface Status {
        MetricKey LINK_STATUS = new MetricKey(MetricKey.TYPE_COUNTER, "link_status");
        MetricKey USER_COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "user_count");
        MetricKey LIVE_PLATFORM = new MetricKey(MetricKey.TYPE_EVENT, "live_platform");
        MetricKey ROOM_ID = new MetricKey(MetricKey.TYPE_COUNTER, "room_id");
        MetricKey ROOM_NAME = new MetricKey(MetricKey.TYPE_EVENT, "room_name");
    }

    interface Rpc {

        interface Traffic {

            interface Request {
                MetricKey COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.count");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.count");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Holds a {1} placeholder, so render it with formatKey: formatKey("200") gives
                 * "!_rpc.response.resp_code.200", while getKey keeps the literal "{1}".
                 */
                MetricKey RESP_CODE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.resp_code.{1}");
            }
        }

    }

    interface Ban {
        MetricKey UPDATE_LIVE_TOKEN = new MetricKey(MetricKey.TYPE_COUNTER, "update_live_token");
        MetricKey BEKICK_OUT = new MetricKey(MetricKey.TYPE_EVENT, "bekick_out");
        MetricKey KICKED_OUT = new MetricKey(MetricKey.TYPE_EVENT, "kicked_out");
        MetricKey BANNED = new MetricKey(MetricKey.TYPE_EVENT, "banned");
        MetricKey BROKEN = new MetricKey(MetricKey.TYPE_EVENT, "broken");
    }
}
