/*
 * Defines the keys for the "Environment" group, covering host, UI, network, hardware, phone and
 * summary topics. The strings under States are plain values rather than keys. Every MetricKey
 * renders through its type prefix, e.g. Host.Ui.FPS as "!_ui.fps". Nested interfaces reuse the
 * simple name APP, so references need the full path.
 */
package app.metrics.keys;

import static app.metrics.keys.MetricKey.TYPE_COUNTER;
import static app.metrics.keys.MetricKey.TYPE_EVENT;
import static app.metrics.keys.MetricKey.TYPE_STATE;

public interface EnvironmentMetrics {

    String ENVIRONMENT = "Environment";

    /**
     * Plain String constants, not MetricKeys, so no type prefix is added to them.
     */
    interface States {

        interface Visibility {
            String FOREGROUND = "foreground";
            String BACKGROUND = "background";
        }

        interface Orientation {
            String LANDSCAPE = "landscape";
            String PORTRAIT = "portrait";
        }
    }

    interface Host {

        MetricKey APP = new MetricKey(TYPE_EVENT, "app");

        interface Ui {
            MetricKey FPS = new MetricKey(TYPE_COUNTER, "ui.fps");
            MetricKey ORIENTATION = new MetricKey(TYPE_EVENT ,"ui.orientation");

            interface Resolution {
                MetricKey WIDTH = new MetricKey(TYPE_COUNTER, "ui.resolution.width");
                MetricKey HEIGHT = new MetricKey(TYPE_COUNTER, "ui.resolution.height");
            }
        }

        interface Network {
            MetricKey LAN_IP = new MetricKey(TYPE_EVENT, "network.lan_ip");
            MetricKey CARRIER = new MetricKey(TYPE_EVENT, "network.carrier");
            MetricKey NETTYPE = new MetricKey(TYPE_EVENT, "network.nettype");
            /**
             * A state key among event keys, rendered as "#_network.is_using_proxy".
             */
            MetricKey IS_USING_PROXY = new MetricKey(TYPE_STATE, "network.is_using_proxy");
        }

        interface Hardware {
            /**
             * Hardware key names start with "device." although the interface is called Hardware,
             * e.g. "!_device.battery".
             */
            MetricKey BATTERY = new MetricKey(TYPE_COUNTER, "device.battery");

            interface Memory {
                MetricKey APP = new MetricKey(TYPE_COUNTER, "device.memory.app");
                MetricKey SYSTEM = new MetricKey(TYPE_COUNTER, "device.memory.system");
            }

            interface Cpu {
                MetricKey APP = new MetricKey(TYPE_COUNTER, "device.cpu.app");
                MetricKey SYSTEM = new MetricKey(TYPE_COUNTER, "device.cpu.system");
            }

            interface External {
                /**
                 * State keys: "#_device.external.camera" and "#_device.external.microphone".
                 */
                MetricKey CAMERA = new MetricKey(TYPE_STATE, "device.external.camera");
                MetricKey MICROPHONE = new MetricKey(TYPE_STATE, "device.external.microphone");
            }

        }
    }

    interface Phone {

        MetricKey GOT_PHONE = new MetricKey(TYPE_COUNTER, "got_phone");

        interface MemoryWarning {
            /**
             * The names carry the memory_warning. prefix, e.g.
             * "!_memory_warning.app_memory_usage".
             */
            MetricKey APP_MEMORY_USAGE = new MetricKey(TYPE_COUNTER, "memory_warning.app_memory_usage");
            MetricKey SYSTEM_MEMORY_USAGE = new MetricKey(TYPE_COUNTER, "memory_warning.system_memory_usage");
        }
    }

    interface Summary {

        MetricKey MEMORY_WARNING_SUM = new MetricKey(TYPE_COUNTER, "memory_warning_sum");

        interface Rpc {

            interface Request {
                MetricKey COUNT_SUM = new MetricKey(TYPE_COUNTER, "rpc.request.count_sum");
                /**
                 * Same name as the rpc.request.packet_size keys in other groups, so the rendered
                 * string "!_rpc.request.packet_size" is identical.
                 */
                MetricKey PACKET_SIZE = new MetricKey(TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT_SUM = new MetricKey(TYPE_COUNTER, "rpc.response.count_sum");
                MetricKey PACKET_SIZE = new MetricKey(TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Both *_SUM response keys hold {1}; formatKey("500") on RESP_CODE_SUM gives
                 * "!_rpc.response.resp_code_sum.500".
                 */
                MetricKey RESP_CODE_SUM = new MetricKey(TYPE_COUNTER, "rpc.response.resp_code_sum.{1}");
                MetricKey ERR_TYPE_SUM = new MetricKey(TYPE_COUNTER, "rpc.response.err_type_sum.{1}");
            }
        }

        interface Metrics {
            MetricKey ELAPSED = new MetricKey(TYPE_COUNTER, "metrics.elapsed");

            interface PendingPacket {
                /**
                 * The Metrics keys all render under "!_metrics.", e.g. PendingPacket.SIZE as
                 * "!_metrics.pending_packet.size".
                 */
                MetricKey COUNT = new MetricKey(TYPE_COUNTER, "metrics.pending_packet.count");
                MetricKey SIZE = new MetricKey(TYPE_COUNTER, "metrics.pending_packet.size");
            }

            interface PackageCount {
                MetricKey SUCCESS_SUM = new MetricKey(TYPE_COUNTER, "metrics.package_count.success_sum");
                MetricKey TOTAL_SUM = new MetricKey(TYPE_COUNTER, "metrics.package_count.total_sum");
            }

            interface PackageSize {
                /**
                 * Three separate counters; nothing here ties them to the PackageCount keys.
                 */
                MetricKey EVENT_COUNT = new MetricKey(TYPE_COUNTER, "metrics.package_size.event_count");
                MetricKey SUCCESS = new MetricKey(TYPE_COUNTER, "metrics.package_size.success");
                MetricKey TOTAL = new MetricKey(TYPE_COUNTER, "metrics.package_size.total");
            }

            interface Discarded {
                /**
                 * Rendered keys use the names exactly as written, e.g.
                 * "!_metrics.discared.event_sum".
                 */
                MetricKey EVENT_SUM = new MetricKey(TYPE_COUNTER, "metrics.discared.event_sum");
                MetricKey PACKAGE_SUM = new MetricKey(TYPE_COUNTER, "metrics.discared.package_sum");
            }
        }
    }
}
