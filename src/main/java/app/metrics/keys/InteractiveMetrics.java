/*
 * Lists the keys for the "Interactive" group: counters for counts, calls and RPC traffic, and
 * event keys under Events.
 */
package app.metrics.keys;

public interface InteractiveMetrics {
    String INTERACTIVE = "Interactive";

    interface Counts {
        MetricKey ANSWER_COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "answer_count");
        /**
         * Renders "!_signin_count", which is distinct from the "!_signin" of Calls.SIGNIN.
         */
        MetricKey SIGNIN_COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "signin_count");
    }

    interface Calls {
        /**
         * The name keeps its mixed case, so the key is "!_commitAnswer".
         */
        MetricKey COMMIT_ANSWER = new MetricKey(MetricKey.TYPE_COUNTER, "commitAnswer");
        MetricKey LOGIN = new MetricKey(MetricKey.TYPE_COUNTER, "login");
        MetricKey SIGNIN = new MetricKey(MetricKey.TYPE_COUNTER, "signin");
    }

    interface Events {
        MetricKey RANK_SWITCH = new MetricKey(MetricKey.TYPE_EVENT, "rank_switch");
        MetricKey QUESTION_CREATE = new MetricKey(MetricKey.TYPE_EVENT, "question_create");
        MetricKey QUESTION_CLOSE = new MetricKey(MetricKey.TYPE_EVENT, "question_close");
        MetricKey RIGHT_ANSWER = new MetricKey(MetricKey.TYPE_EVENT, "right_answer");
        MetricKey ANSWER_PUBLISH = new MetricKey(MetricKey.TYPE_EVENT, "answer_publish");
    }

    interface Rpc {
        interface Traffic {

            interface Request {
                /**
                 * These names are identical to the ClassRoom and Classing Rpc keys, so the
                 * rendered strings match.
                 */
                MetricKey COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.count");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.count");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Render with formatKey, e.g. formatKey("0") gives "!_rpc.response.resp_code.0";
                 * the other Rpc keys here take no arguments.
                 */
                MetricKey RESP_CODE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.resp_code.{1}");
            }
        }

    }
}
