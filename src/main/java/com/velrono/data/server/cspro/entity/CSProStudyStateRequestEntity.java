/*
 * Describes one study-state report: a type string, a user id, a report time and an Attrs object
 * with details of a single playback or resource action. The ACTION_TYPE constants are ready-made
 * action labels whose values are the Chinese display text itself, and Attrs holds fields such as
 * old and new playback speed, video position and resource id that a caller fills as the action
 * requires. Nothing here validates the fields or links them to each other; both toString methods
 * render every field as text.
 */
package com.velrono.data.server.cspro.entity;

/**
 * 描述：学习状态上报RequestEntity
 */
public class CSProStudyStateRequestEntity {

    /**
     * Labels are stored as literal Chinese text, so any code comparing them must match these exact
     * strings; they include the example values noted on Attrs.actionType.
     */
    public static final String ACTION_TYPE_PLAY = "播放";
    public static final String ACTION_TYPE_CANCEL_FULL = "取消全屏";
    public static final String ACTION_TYPE_FULL_SCREEN = "全屏播放";
    public static final String ACTION_TYPE_DATE_ZOOM = "资料缩放";
    public static final String ACTION_TYPE_DATA_ENLARGEMENT = "资料放大";
    public static final String ACTION_TYPE_PROGRESS_DRAG = "进度条拖拉";
    public static final String ACTION_TYPE_DEFINITION_SWITCHING = "清晰度切换";
    public static final String ACTION_TYPE_PLAY_SPEED_SWITCH = "播放速度切换";
    public static final String ACTION_TYPE_STOP = "暂停";
    public static final String ACTION_TYPE_QUIT_TASK = "退出任务";
    public static final String ACTION_TYPE_NEXT_TASK = "下一个任务";
    public static final String ACTION_TYPE_GO_TO_QA = "前往答疑";
    public static final String ACTION_TYPE_GO_TO_HOMEWORK = "前往课后作业";
    public static final String ACTION_TYPE_SWIPE_TO_FAST_FORWARD = "滑动快进快退";

    /**
     * Set independently of Attrs.actionType; nothing in this class ties the two together or limits
     * either to the ACTION_TYPE values.
     */
    public String type;
    /**
     * Held as a long here, while ids inside Attrs use int or long per field, so each value must
     * fit the type of the field it goes into.
     */
    public long uid;
    /**
     * A raw long whose unit and clock are chosen by the caller; this class only stores it.
     */
    public long reportTime;
    public Attrs attrs;

    public Attrs getAttrs() {
        return attrs;
    }

    public long getReportTime() {
        return reportTime;
    }

    public String getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public void setAttrs(Attrs attrs) {
        this.attrs = attrs;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "CSProStudyStateRequestEntity{" +
                "type='" + type + '\'' +
                ", uid=" + uid +
                ", reportTime=" + reportTime +
                ", attrs=" + attrs +
                '}';
    }

    /**
     * Per-action detail nested in the report; fields a caller leaves unset keep the Java defaults
     * of 0 or null and still appear that way in toString.
     */
    public static class Attrs {

        public String actionType; // 播放、暂停
        /**
         * Speeds are kept as strings, not numbers, so their format is whatever the caller passes
         * in.
         */
        public String oldSpeed;
        public String newSpeed;
        public int goodsId;
        public long productId;
        public int teacherId;
        public int videoPosition;
        public int watchType;

        public int resourceType; //资料类型
        public long resourceId; //资料id

        public String getActionType() {
            return actionType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getNewSpeed() {
            return newSpeed;
        }

        public String getOldSpeed() {
            return oldSpeed;
        }

        public long getProductId() {
            return productId;
        }

        public long getResourceId() {
            return resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public int getVideoPosition() {
            return videoPosition;
        }

        public int getWatchType() {
            return watchType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setNewSpeed(String newSpeed) {
            this.newSpeed = newSpeed;
        }

        public void setOldSpeed(String oldSpeed) {
            this.oldSpeed = oldSpeed;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public void setResourceId(long resourceId) {
            this.resourceId = resourceId;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setVideoPosition(int videoPosition) {
            this.videoPosition = videoPosition;
        }

        public void setWatchType(int watchType) {
            this.watchType = watchType;
        }

        /**
         * Renders all ten Attrs fields, with the three strings wrapped in single quotes, so a null
         * string shows as 'null' and an empty one as ''.
         */
        @Override
        public String toString() {
            return "Attrs{" +
                    "goodsId=" + goodsId +
                    ", productId=" + productId +
                    ", teacherId=" + teacherId +
                    ", videoPosition=" + videoPosition +
                    ", watchType=" + watchType +
                    ", resourceType=" + resourceType +
                    ", resourceId=" + resourceId +
                    ", actionType='" + actionType + '\'' +
                    ", oldSpeed='" + oldSpeed + '\'' +
                    ", newSpeed='" + newSpeed + '\'' +
                    '}';
        }
    }
}
