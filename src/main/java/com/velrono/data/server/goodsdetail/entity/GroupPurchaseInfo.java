/*
 * Details of one purchase group, without goods data: ids, member counts, open, end and success
 * times, state code and the opener's nickname and photo. getLeastTime turns endDate into a
 * countdown label, and isExpired uses the same clock to compare. isSamePurchaseInfo matches groups
 * by id and activityId.
 */
package com.velrono.data.server.goodsdetail.entity;

/**
 * Desc: 显示拼团团详情（仅包含团信息，拼团商品信息需要另外注入）
 */
public class GroupPurchaseInfo {

    public long activityId;
    public long buyOrderId;
    public int count; //活动人数
    public long endDate; //拼团结束时间
    public int id;
    public int needCount;
    public long openDate; //开团时间
    public int schId; //学校id
    public int state;//0：删除 1:尚未有人加入 2：团完成 3：尚未成团 4:尚未有人加入，尚不能购买,(按钮限制)
    public String stateMsg;
    public long successDate;
    public int uid;
    public String userNikeName;
    public String userPhoto;

    public long getActivityId() {
        return activityId;
    }

    public long getBuyOrderId() {
        return buyOrderId;
    }

    public int getCount() {
        return count;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    /**
     * 显示剩余拼团时间
     *
     * @return String
     */
    public String getLeastTime() {
        // endDate is subtracted from System.currentTimeMillis, so it is treated as epoch
        // milliseconds.
        long l = endDate - System.currentTimeMillis();

        // Clamping to 0 makes an ended group show "剩余 00:00:00" instead of negative parts.
        l = l < 0 ? 0 : l;

        l = l / 1000;
        int second; //秒
        int minute; // 分
        int hour; // 小时
        int day; // 天
        // Example: 90061000 ms becomes 90061 s, giving second 1. Then 1501 minutes gives minute 1,
        // and 25 hours gives hour 1 and day 1.
        second = (int) (l % 60);
        l = l / 60;
        minute = (int) (l % 60);
        l = l / 60;
        hour = (int) (l % 24);
        day = (int) (l / 24);
        StringBuffer sb = new StringBuffer();
        sb.append("剩余 ");
        // Days are folded back into hours, so the label is H:MM:SS with unbounded hours. The
        // example above becomes "剩余 25:01:01", and 100 or more hours print three digits.
        if (day > 0) {
            hour += day * 24;
        }
        // Each part below 10 is padded with a leading zero to two digits.
        sb.append(hour < 10 ? "0" + hour : "" + hour);
        sb.append(":");
        sb.append(minute < 10 ? "0" + minute : "" + minute);
        sb.append(":");
        sb.append(second < 10 ? "0" + second : "" + second);
        return sb.toString();
    }

    public int getNeedCount() {
        return needCount;
    }

    public long getOpenDate() {
        return openDate;
    }

    public int getSchId() {
        return schId;
    }

    public int getState() {
        return state;
    }

    public String getStateMsg() {
        return stateMsg;
    }

    public long getSuccessDate() {
        return successDate;
    }

    public int getUid() {
        return uid;
    }

    public String getUserNikeName() {
        return userNikeName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * A group counts as expired when the remaining time is zero or less, so an end time equal to
     * now is already expired.
     */
    public boolean isExpired() {
        if ((endDate - System.currentTimeMillis()) <= 0)
            return true;
        else
            return false;
    }

    /**
     * State 2 marks a completed group.
     */
    public boolean isFinishPurchaseInfo() {
        return state == 2;
    }

    /**
     * Two groups are the same when both id and activityId match, ignoring every other field. A
     * null argument never matches.
     */
    public boolean isSamePurchaseInfo(GroupPurchaseInfo otherGroup) {
        if (otherGroup == null)
            return false;

        if (otherGroup.getId() == id && otherGroup.getActivityId() == activityId)
            return true;
        return false;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    /**
     * Takes an int and widens it into the long field.
     */
    public void setBuyOrderId(int buyOrderId) {
        this.buyOrderId = buyOrderId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNeedCount(int needCount) {
        this.needCount = needCount;
    }

    public void setOpenDate(long openDate) {
        this.openDate = openDate;
    }

    public void setSchId(int schId) {
        this.schId = schId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateMsg(String stateMsg) {
        this.stateMsg = stateMsg;
    }

    public void setSuccessDate(long successDate) {
        this.successDate = successDate;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserNikeName(String userNikeName) {
        this.userNikeName = userNikeName;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

}
