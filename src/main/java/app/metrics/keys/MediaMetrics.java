/*
 * Defines the keys for the "Media" group: connection and token events, session enter and leave
 * traffic, stream quality, bitrate, frame rate, freeze, delay and data-flow counters, RPC
 * summaries, and local and remote media state. Each key renders as its type prefix, an underscore
 * and its dotted name, e.g. Stream.LocalVideo.DELAY as "!_local_video.delay". Keys under
 * State.RemoteAudioState and State.RemoteVideoState embed a {1} placeholder in the middle of the
 * name and must be rendered with formatKey. Levels and Extras hold plain constants rather than
 * keys.
 */
package app.metrics.keys;

public interface MediaMetrics {

    String MEDIA = "Media";

    /**
     * Plain ints: Kind runs from 0 to 6 and Mode from 0 to 2. They are not MetricKeys and get no
     * prefix.
     */
    interface Levels {
        interface Kind {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
            int VALUE_3 = 3;
            int VALUE_4 = 4;
            int VALUE_5 = 5;
            int VALUE_6 = 6;
        }

        interface Mode {
            int VALUE_0 = 0;
            int VALUE_1 = 1;
            int VALUE_2 = 2;
        }
    }

    interface Extras {

        /**
         * Plain String names, not keys, so no type prefix is added: "media_platform" and
         * "media_appid".
         */
        interface Keys {
            String MEDIA_PLATFORM = "media_platform";
            String MEDIA_APPID = "media_appid";
        }
    }

    interface Connection {
        MetricKey CONNECT_LOST = new MetricKey(MetricKey.TYPE_COUNTER, "connect_lost");
        MetricKey TOKEN_WILL_EXPIRE = new MetricKey(MetricKey.TYPE_EVENT, "token_will_expire");
        MetricKey TOKEN_EXPIRE = new MetricKey(MetricKey.TYPE_EVENT, "token_expire");

        interface Auth {
            /**
             * This is a nested interface, but the dotted name alone sets the key:
             * "!_auth_error.result".
             */
            MetricKey AUTH_ERROR_RESULT = new MetricKey(MetricKey.TYPE_COUNTER, "auth_error.result");
        }
    }

    interface Session {

        /**
         * The enter and leave groups share one shape. Requests have counters for packet size and
         * sequence, and responses add a message, a code and an error type.
         */
        interface EnterRequest {
            MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_request.packet_size");
            /**
             * SEQUENCE is a counter like PACKET_SIZE, rendered "!_enter_request.sequence".
             */
            MetricKey SEQUENCE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_request.sequence");
        }

        interface EnterResponse {
            MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_response.packet_size");
            MetricKey SEQUENCE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_response.sequence");
            MetricKey RESP_MSG = new MetricKey(MetricKey.TYPE_EVENT, "enter_response.resp_msg");
            MetricKey RESP_CODE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_response.resp_code");
            MetricKey ERR_TYPE = new MetricKey(MetricKey.TYPE_COUNTER, "enter_response.err_type");
        }

        interface LeaveRequest {
            MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_request.packet_size");
            MetricKey SEQUENCE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_request.sequence");
        }

        interface LeaveResponse {
            MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_response.packet_size");
            MetricKey SEQUENCE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_response.sequence");
            MetricKey RESP_MSG = new MetricKey(MetricKey.TYPE_EVENT, "leave_response.resp_msg");
            MetricKey RESP_CODE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_response.resp_code");
            MetricKey ERR_TYPE = new MetricKey(MetricKey.TYPE_COUNTER, "leave_response.err_type");
        }

    }

    interface Stream {

        /**
         * Sits directly in Stream, so the key is "!_volume_avg" with no stream prefix.
         */
        MetricKey VOLUME_AVG = new MetricKey(MetricKey.TYPE_COUNTER, "volume_avg");

        interface Quality {
            /**
             * Upload and download quality are counters, "!_quality.upload" and
             * "!_quality.download".
             */
            MetricKey UPLOAD = new MetricKey(MetricKey.TYPE_COUNTER, "quality.upload");
            MetricKey DOWNLOAD = new MetricKey(MetricKey.TYPE_COUNTER, "quality.download");
        }

        interface LocalVideo {

            MetricKey DELAY = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.delay");
            /**
             * The only state key in Stream, rendered "#_local_video.is_hard_decode".
             */
            MetricKey IS_HARD_DECODE = new MetricKey(MetricKey.TYPE_STATE, "local_video.is_hard_decode");
            /**
             * QUALITY_ADAPT is a counter, "!_local_video.quality_adapt".
             */
            MetricKey QUALITY_ADAPT = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.quality_adapt");

            interface Bitrate {
                /**
                 * LocalVideo.Bitrate and LocalVideo.Framerate each split into config, encoder and
                 * actual counters; LocalAudio.Bitrate has no CONFIG.
                 */
                MetricKey CONFIG = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.bitrate.config");
                MetricKey ENCODER = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.bitrate.encoder");
                MetricKey ACTUALLY = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.bitrate.actually");
            }

            interface Framerate {
                MetricKey CONFIG = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.framerate.config");
                MetricKey ENCODER = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.framerate.encoder");
                MetricKey ACTUALLY = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.framerate.actually");
            }
        }

        interface LocalAudio {
            /**
             * This interface has two keys named SAMPLE_RATE: this one renders
             * "!_local_audio.sample_rate" and RemoteAudio's renders "!_remote_audio.sample_rate".
             */
            MetricKey SAMPLE_RATE = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.sample_rate");
            MetricKey DELAY = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.delay");

            interface Bitrate {
                MetricKey ENCODER = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.bitrate.encoder");
                MetricKey ACTUALLY = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.bitrate.actually");
            }
        }

        interface RemoteVideo {

            MetricKey DELAY = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.delay");
            /**
             * Counters under the remote_video. name, e.g. "!_remote_video.lossrate".
             */
            MetricKey LOSSRATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.lossrate");
            MetricKey BITRATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.bitrate");

            interface Frozen {
                /**
                 * Frozen here and Froze under RemoteAudio are separate interfaces; their key
                 * strings are "!_remote_video.frozen.duration" and
                 * "!_remote_audio.froze.duration".
                 */
                MetricKey DURATION = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.frozen.duration");
                MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.frozen.rate");
            }

            interface Fps {
                /**
                 * These are the only TYPE_RATE keys in these groups, so they take the prefix at
                 * index 4: "$_remote_video.fps.decoder".
                 */
                MetricKey DECODER = new MetricKey(MetricKey.TYPE_RATE, "remote_video.fps.decoder");
                MetricKey RENDERER = new MetricKey(MetricKey.TYPE_RATE, "remote_video.fps.renderer");
            }

        }

        interface RemoteAudio {

            MetricKey QUALITY = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.quality");
            /**
             * Counters rendered under "!_remote_audio.", e.g. "!_remote_audio.frame_loss_rate".
             */
            MetricKey FRAME_LOSS_RATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.frame_loss_rate");
            MetricKey SAMPLE_RATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.sample_rate");
            MetricKey BITRATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.bitrate");

            interface Froze {
                MetricKey DURATION = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.froze.duration");
                MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.froze.rate");
            }

            interface Delay {
                /**
                 * Three separate counters; TOTAL_DELAY is reported on its own and is not derived
                 * from the other two here.
                 */
                MetricKey NET_TRANSPORT = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.delay.net_transport");
                MetricKey JITTER_BUFFER = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.delay.jitter_buffer");
                MetricKey TOTAL_DELAY = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.delay.total_delay");
            }

        }

        interface Flow {
            /**
             * DURATION and DELAY sit directly in Flow: "!_flow.duration" and "!_flow.delay".
             */
            MetricKey DURATION = new MetricKey(MetricKey.TYPE_COUNTER, "flow.duration");
            MetricKey DELAY = new MetricKey(MetricKey.TYPE_COUNTER, "flow.delay");

            interface Video {

                interface Up {
                    /**
                     * Up and Down repeat under Video, Audio and Link, so refer to them by the full
                     * path, e.g. Flow.Video.Up.SIZE renders "!_flow.video.up.size".
                     */
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.video.up.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.video.up.rate");
                }

                interface Down {
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.video.down.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.video.down.rate");
                }
            }

            interface Audio {

                interface Up {
                    /**
                     * The audio flow keys mirror the video ones: "!_flow.audio.up.size" and
                     * "!_flow.audio.up.rate".
                     */
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.audio.up.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.audio.up.rate");
                }

                interface Down {
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.audio.down.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.audio.down.rate");
                }
            }

            interface Link {

                interface Up {
                    /**
                     * The Link keys follow the same size and rate pair, e.g.
                     * "!_flow.link.down.rate".
                     */
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.link.up.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.link.up.rate");
                }

                interface Down {
                    MetricKey SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.link.down.size");
                    MetricKey RATE = new MetricKey(MetricKey.TYPE_COUNTER, "flow.link.down.rate");
                }
            }
        }

        interface Rpc {

            interface Request {
                /**
                 * These have the same names as the Environment and Signalling summary Rpc keys, so
                 * they render identical strings such as "!_rpc.request.count_sum".
                 */
                MetricKey COUNT_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.count_sum");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.request.packet_size");
            }

            interface Response {
                MetricKey COUNT_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.count_sum");
                MetricKey PACKET_SIZE = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.packet_size");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.elapsed");
                /**
                 * Both *_SUM keys need formatKey: RESP_CODE_SUM.formatKey("17") gives
                 * "!_rpc.response.resp_code_sum.17".
                 */
                MetricKey RESP_CODE_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.resp_code_sum.{1}");
                MetricKey ERR_TYPE_SUM = new MetricKey(MetricKey.TYPE_COUNTER, "rpc.response.err_type_sum.{1}");
            }

        }
    }

    interface State {

        /**
         * A counter whose rendered "!_link_status" matches the LINK_STATUS keys in
         * ClassRoomMetrics and SignallingMetrics.
         */
        MetricKey LINK_STATUS = new MetricKey(MetricKey.TYPE_COUNTER, "link_status");
        /**
         * The IS_* flags are state keys with the "#" prefix, e.g. "#_is_open_mic".
         */
        MetricKey IS_BE_BANNED = new MetricKey(MetricKey.TYPE_STATE, "is_be_banned");
        MetricKey IS_IN_ROOM = new MetricKey(MetricKey.TYPE_STATE, "is_in_room");
        MetricKey IS_SETUPED = new MetricKey(MetricKey.TYPE_STATE, "is_setuped");
        MetricKey IS_OPEN_MIC = new MetricKey(MetricKey.TYPE_STATE, "is_open_mic");
        MetricKey IS_OPEN_CAMERA = new MetricKey(MetricKey.TYPE_STATE, "is_open_camera");
        MetricKey IS_REAR_CAMERA = new MetricKey(MetricKey.TYPE_STATE, "is_rear_camera");
        MetricKey BLACK_LIST_UIDS = new MetricKey(MetricKey.TYPE_EVENT, "black_list_uids");

        interface PlatformInfo {
            MetricKey APPID = new MetricKey(MetricKey.TYPE_EVENT, "platform.appid");
            MetricKey AREA = new MetricKey(MetricKey.TYPE_COUNTER, "platform.area");
            MetricKey NAME = new MetricKey(MetricKey.TYPE_EVENT, "platform.name");
        }

        interface LocalAudioState {
            /**
             * STATE and CHANGE_REASON are counters; the video group below has the same pair under
             * local_video.
             */
            MetricKey STATE = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.state");
            MetricKey CHANGE_REASON = new MetricKey(MetricKey.TYPE_COUNTER, "local_audio.change_reason");
        }

        interface LocalVideoState {
            MetricKey STATE = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.state");
            MetricKey CHANGE_REASON = new MetricKey(MetricKey.TYPE_COUNTER, "local_video.change_reason");
        }

        interface RemoteAudioState {
            /**
             * Every key here has {1} in the middle of the name. IS_STOPPED.formatKey("42") gives
             * "#_remote_audio.42.is_stopped", while getKey would return
             * "#_remote_audio.{1}.is_stopped".
             */
            MetricKey IS_STOPPED = new MetricKey(MetricKey.TYPE_STATE, "remote_audio.{1}.is_stopped");
            MetricKey FIRST_FRAME_ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.{1}.first_frame_elapsed");
            MetricKey UID = new MetricKey(MetricKey.TYPE_EVENT, "remote_audio.{1}.uid");

            interface Detail {
                /**
                 * The Detail keys take the same single argument, e.g. CUR_STATE.formatKey("42")
                 * gives "!_remote_audio.42.state.cur_state".
                 */
                MetricKey CUR_STATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.{1}.state.cur_state");
                MetricKey CHANGE_REASON = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.{1}.state.change_reason");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "remote_audio.{1}.state.elapsed");
            }
        }

        interface RemoteVideoState {

            /**
             * The same placeholder rule applies as in RemoteAudioState; ROTATION.formatKey("7")
             * gives "!_remote_video.7.rotation".
             */
            MetricKey IS_STOPPED = new MetricKey(MetricKey.TYPE_STATE, "remote_video.{1}.is_stopped");
            MetricKey FIRST_FRAME_ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.first_frame_elapsed");
            MetricKey ROTATION = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.rotation");
            MetricKey UID = new MetricKey(MetricKey.TYPE_EVENT, "remote_video.{1}.uid");

            interface Detail {
                /**
                 * Detail mirrors the audio one, e.g. ELAPSED.formatKey("7") gives
                 * "!_remote_video.7.state.elapsed".
                 */
                MetricKey CUR_STATE = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.state.cur_state");
                MetricKey CHANGE_REASON = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.state.change_reason");
                MetricKey ELAPSED = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.state.elapsed");
            }

            interface Resolution {
                /**
                 * WIDTH.formatKey("7") gives "!_remote_video.7.resolution.width"; passing no
                 * argument keeps "{1}" in the key.
                 */
                MetricKey WIDTH = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.resolution.width");
                MetricKey HEIGHT = new MetricKey(MetricKey.TYPE_COUNTER, "remote_video.{1}.resolution.height");
            }
        }
    }
}
