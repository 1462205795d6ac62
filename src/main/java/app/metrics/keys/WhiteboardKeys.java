/*
 * Declares the fixed catalogue of whiteboard metric keys as constants in nested interfaces. Each
 * key is a MetricKey that pairs a priority level from PriorityLevels with a dotted name string.
 * The nesting groups keys by area: session status, loss and load statistics, and received events.
 * The dotted names mostly follow that grouping. The file holds only declarations and no logic.
 */
package app.metrics.keys;

import app.metrics.keys.WhiteboardKeys.Priority.PriorityLevels;

public interface WhiteboardKeys {
    /**
     * A compile-time constant, so the compiler copies its value into each class that reads it; a
     * change takes effect only in classes that are recompiled.
     */
    String name = "Whiteboard";

    interface Priority {
        /**
         * Ints 0 to 4 passed as the first MetricKey argument. Like name, they are compile-time
         * constants and are inlined into the classes that use them. In this file level4 appears
         * only on elapsed-time keys under pak and downloader success, and level3 only on the three
         * is_ keys.
         */
        interface PriorityLevels {
            int level0 = 0;
            int level1 = 1;
            int level2 = 2;
            int level3 = 3;
            int level4 = 4;
        }
    }

    /**
     * Each MetricKey field is built when its own interface is first initialized, and all fields of
     * that interface are built together. Nested interfaces are initialized separately, so reading
     * a SessionStats key does not build these three.
     */
    interface SessionStatusKeys {
        MetricKey linkStatus = new MetricKey(PriorityLevels.level1,
                "link_status");
        MetricKey isTeacher = new MetricKey(PriorityLevels.level3,
                "is_teacher");
        MetricKey authConfig = new MetricKey(PriorityLevels.level1,
                "auth_config");

        /**
         * The page_info.page_count. prefix puts the total and one count per page kind (ppt, audio,
         * video, blank, image) under a single dotted branch.
         */
        interface PageInfoStats {
            interface PageCountStats {
                MetricKey pageCountTotal = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.total");
                MetricKey pageCountPpt = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.ppt");
                MetricKey pageCountAudio = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.audio");
                MetricKey pageCountVideo = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.video");
                MetricKey pageCountBlank = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.blank");
                MetricKey pageCountImage = new MetricKey(PriorityLevels.level1,
                        "page_info.page_count.image");
            }

            interface CurPageStats {
                /**
                 * The page id is level2 while the page index is level1, so two keys describing the
                 * same page carry different priorities.
                 */
                MetricKey curPageId = new MetricKey(PriorityLevels.level2,
                        "page_info.cur_page.id");
                MetricKey curPageIndex = new MetricKey(PriorityLevels.level1,
                        "page_info.cur_page.index");
            }
        }

        /**
         * Keys under the session. prefix; as in RebuildSessionBroadcastKeys, the session id is
         * level2 and the teacher uid is level1.
         */
        interface SessionStats {
            MetricKey sessionIsOpened = new MetricKey(PriorityLevels.level3,
                    "session.is_opened");
            MetricKey sessionId = new MetricKey(PriorityLevels.level2,
                    "session.id");
            MetricKey sessionTeacherUid = new MetricKey(PriorityLevels.level1,
                    "session.teacher_uid");
            MetricKey sessionBeginTime = new MetricKey(PriorityLevels.level1,
                    "session.begin_time");
            MetricKey sessionEndTime = new MetricKey(PriorityLevels.level1,
                    "session.end_time");
        }

    }

    /**
     * Counters and timings for lost pages, RPC traffic, packages, downloads and page loads. The
     * name strings start at the sub-area (rpc., pak., downloader., page_load.) and not with any
     * loss prefix.
     */
    interface LossStats {
        MetricKey lossPageSum = new MetricKey(PriorityLevels.level1,
                "loss_page_sum");
        MetricKey serverLossPageSum = new MetricKey(PriorityLevels.level1,
                "server_loss_page_sum");

        interface RpcStats {
            interface RpcResponseStats {
                MetricKey rpcResponseCountSum = new MetricKey(
                        PriorityLevels.level1, "rpc.response.count_sum");
                MetricKey rpcResponsePacketSize = new MetricKey(
                        PriorityLevels.level1,
                        "rpc.response.packet_size");
                MetricKey rpcResponseElapsed = new MetricKey(
                        PriorityLevels.level1, "rpc.response.elapsed");
                /**
                 * The name contains a literal {1} segment that nothing in this interface fills in;
                 * several keys below share this pattern.
                 */
                MetricKey rpcResponseRespCodeSum = new MetricKey(
                        PriorityLevels.level1,
                        "rpc.response.resp_code_sum.{1}");
                MetricKey rpcResponseErrTypeSum = new MetricKey(
                        PriorityLevels.level1,
                        "rpc.response.err_type_sum.{1}");
            }

            interface RpcRequestStats {
                MetricKey rpcRequestCountSum = new MetricKey(
                        PriorityLevels.level1, "rpc.request.count_sum");
                MetricKey rpcRequestPacketSize = new MetricKey(
                        PriorityLevels.level1,
                        "rpc.request.packet_size");
            }
        }

        /**
         * Package keys under pak.; pak.elapsed is level4, while the request and response-code
         * counters are level1.
         */
        interface PackageStats {
            MetricKey pakReqSum = new MetricKey(PriorityLevels.level1,
                    "pak.req_sum");
            MetricKey pakRespCodeSum = new MetricKey(PriorityLevels.level1,
                    "pak.resp_code_sum.{1}");
            MetricKey pakElapsed = new MetricKey(PriorityLevels.level4,
                    "pak.elapsed");

            // 包大小统计
            interface PackageSizeStats {
                // 包大小
                MetricKey pakPackageSize = new MetricKey(
                        PriorityLevels.level1,
                        "pak.package_size.{1}.size");
                // 包版本
                MetricKey pakPackageVersion = new MetricKey(
                        PriorityLevels.level2,
                        "pak.package_size.{1}.version");
            }
        }

        /**
         * Downloader counters: req_sum, hit_cache_sum and success_sum share level1, and
         * err_code_sum adds a {1} segment after its fixed prefix.
         */
        interface DownloaderStats {
            MetricKey downloaderHitCacheSum = new MetricKey(
                    PriorityLevels.level1, "downloader.hit_cache_sum");
            MetricKey downloaderReqSum = new MetricKey(PriorityLevels.level1,
                    "downloader.req_sum");
            MetricKey downloaderSuccessSum = new MetricKey(
                    PriorityLevels.level1, "downloader.success_sum");
            MetricKey downloaderErrCodeSum = new MetricKey(
                    PriorityLevels.level1,
                    "downloader.err_code_sum.{1}");

            /**
             * Success keys put {1} in the middle of the name, between downloader.success and the
             * field name (package_size, redirect_count, content_type), rather than at the end.
             */
            interface DownloadSuccessStats {
                MetricKey downloadSuccessPackageSize = new MetricKey(
                        PriorityLevels.level1,
                        "downloader.success.{1}.package_size");
                MetricKey downloadSuccessRedirectCount = new MetricKey(
                        PriorityLevels.level1,
                        "downloader.success.{1}.redirect_count");
                MetricKey downloadSuccessContentType = new MetricKey(
                        PriorityLevels.level2,
                        "downloader.success.{1}.content_type");

                /**
                 * Timing breakdown for a successful download: a total plus nslookup, connect,
                 * app_connect and redirect phases, all level4 and all under
                 * downloader.success.{1}.elapsed.
                 */
                interface DownloadElapsedStats {
                    MetricKey elapsedTotal = new MetricKey(
                            PriorityLevels.level4,
                            "downloader.success.{1}.elapsed.total");
                    MetricKey elapsedNslookup = new MetricKey(
                            PriorityLevels.level4,
                            "downloader.success.{1}.elapsed.nslookup");
                    MetricKey elapsedConnect = new MetricKey(
                            PriorityLevels.level4,
                            "downloader.success.{1}.elapsed.connect");
                    MetricKey elapsedAppConnect = new MetricKey(
                            PriorityLevels.level4,
                            "downloader.success.{1}.elapsed.app_connect");
                    MetricKey elapsedRedirect = new MetricKey(
                            PriorityLevels.level4,
                            "downloader.success.{1}.elapsed.redirect");
                }
            }
        }

        /**
         * reach_max_err_sum is a single counter for all page loads, while ppt and image loads each
         * get their own nested branch.
         */
        interface PageLoadStats {
            MetricKey pageLoadReachMaxErrSum = new MetricKey(
                    PriorityLevels.level1,
                    "page_load.reach_max_err_sum");

            interface PptLoadStats {
                MetricKey pptReqSum = new MetricKey(PriorityLevels.level1,
                        "page_load.ppt.{1}.req_sum");
                MetricKey pptSuccessSum = new MetricKey(PriorityLevels.level1,
                        "page_load.ppt.{1}.success_sum");
                /**
                 * The only key here with two segments, {1} then {2}; the {1} sits in the same
                 * place as in the other ppt keys.
                 */
                MetricKey pptErrCodeSum = new MetricKey(PriorityLevels.level1,
                        "page_load.ppt.{1}.err_code_sum.{2}");
                MetricKey pptPackageSize = new MetricKey(PriorityLevels.level1,
                        "page_load.ppt.{1}.package_size");
                MetricKey pptElapsed = new MetricKey(PriorityLevels.level1,
                        "page_load.ppt.{1}.elapsed");
                MetricKey pptFromCacheSum = new MetricKey(
                        PriorityLevels.level1,
                        "page_load.ppt.{1}.from_cache_sum");
                /**
                 * resource_type is level2, unlike the level1 counters beside it.
                 */
                MetricKey pptResourceType = new MetricKey(
                        PriorityLevels.level2,
                        "page_load.ppt.{1}.resource_type");
            }

            /**
             * Unlike the ppt keys, image keys have no segment after page_load.image, except
             * err_code_sum, which ends in {1}.
             */
            interface ImageLoadStats {
                MetricKey imageUrlErrorSum = new MetricKey(PriorityLevels.level1,
                        "page_load.image.url_error_sum");
                MetricKey imageReqSum = new MetricKey(PriorityLevels.level1,
                        "page_load.image.req_sum");
                MetricKey imageSuccessSum = new MetricKey(PriorityLevels.level1,
                        "page_load.image.success_sum");
                MetricKey imageErrCodeSum = new MetricKey(PriorityLevels.level1,
                        "page_load.image.err_code_sum.{1}");
                MetricKey imagePackageSize = new MetricKey(
                        PriorityLevels.level1,
                        "page_load.image.package_size");
                MetricKey imageElapsed = new MetricKey(PriorityLevels.level1,
                        "page_load.image.elapsed");
                MetricKey imageFromCacheSum = new MetricKey(
                        PriorityLevels.level1,
                        "page_load.image.from_cache_sum");
            }
        }
    }

    /**
     * Keys for individual received events, mostly named with a got_ prefix. loss_page and
     * server_loss_page are level2 here, while the matching _sum counters in LossStats are level1.
     */
    interface EventKeys {
        MetricKey gotRebuildSession = new MetricKey(PriorityLevels.level1,
                "got_rebuild_session");
        MetricKey lossPage = new MetricKey(PriorityLevels.level2,
                "loss_page");
        MetricKey serverLossPage = new MetricKey(PriorityLevels.level2,
                "server_loss_page");
        MetricKey gotGoPage = new MetricKey(PriorityLevels.level2,
                "got_go_page");
        MetricKey gotDeletePages = new MetricKey(PriorityLevels.level2,
                "got_delete_pages");

        /**
         * This name begins with teacher_heartbeat_broken and not with the interface's own name.
         */
        interface HeartbeatKeys {
            MetricKey heartbeatRetryTime = new MetricKey(
                    PriorityLevels.level1,
                    "teacher_heartbeat_broken.retry_time");
        }

        /**
         * Fields of a request-state error: is_optional is level3 like the other is_ keys, uri is
         * level1, and name and resp_msg are level2.
         */
        interface RequestStateErrorKeys {
            MetricKey requestErrorOptional = new MetricKey(
                    PriorityLevels.level3,
                    "request_state_error.is_optional");
            MetricKey requestErrorName = new MetricKey(PriorityLevels.level2,
                    "request_state_error.name");
            MetricKey requestErrorUri = new MetricKey(PriorityLevels.level1,
                    "request_state_error.uri");
            MetricKey requestErrorRespMsg = new MetricKey(
                    PriorityLevels.level2,
                    "request_state_error.resp_msg");
        }

        /**
         * Here and in the next three interfaces, teacher_uid and presenter_id keys are level1
         * while session and page ids are level2. SessionStats uses the same split.
         */
        interface RebuildSessionBroadcastKeys {
            MetricKey rebuildSessionId = new MetricKey(PriorityLevels.level2,
                    "got_rebuild_session_broadcast.session_id");
            MetricKey rebuildSessionTeacherUid = new MetricKey(
                    PriorityLevels.level1,
                    "got_rebuild_session_broadcast.teacher_uid");
        }

        interface WhiteboardInfoKeys {
            MetricKey whiteboardInfoSessionId = new MetricKey(
                    PriorityLevels.level2,
                    "got_whiteboard_info.session_id");
            MetricKey whiteboardInfoTeacherUid = new MetricKey(
                    PriorityLevels.level1,
                    "got_whiteboard_info.teacher_uid");

        }

        interface PageInfoKeys {
            MetricKey pageInfoPageId = new MetricKey(PriorityLevels.level2,
                    "got_page_info.page_id");
            MetricKey pageInfoPresenterId = new MetricKey(
                    PriorityLevels.level1,
                    "got_page_info.presenter_id");
        }

        interface AddPagesKeys {
            MetricKey addPagesIds = new MetricKey(PriorityLevels.level2,
                    "got_add_pages.page_ids");
            MetricKey addPagesPresenterId = new MetricKey(
                    PriorityLevels.level1,
                    "got_add_pages.presenter_id");
        }

        /**
         * msg_type is level1 and the message body is level2.
         */
        interface PushMessageKeys {
            MetricKey pushMessageType = new MetricKey(PriorityLevels.level1,
                    "got_push_message.msg_type");
            MetricKey pushMessage = new MetricKey(PriorityLevels.level2,
                    "got_push_message.message");
        }

        /**
         * Both keys place {1} between opaque_broadcast and the final value or key part, so a value
         * and its key use the same segment position.
         */
        interface OpaqueBroadcastKeys {
            MetricKey opaqueBroadcastValue = new MetricKey(
                    PriorityLevels.level2,
                    "opaque_broadcast.{1}.value");
            ;
            MetricKey opaqueBroadcastKey = new MetricKey(
                    PriorityLevels.level2,
                    "opaque_broadcast.{1}.key");
        }
    }
}
