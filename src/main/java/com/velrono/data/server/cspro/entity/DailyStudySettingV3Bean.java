/*
 * Extends the V3 upload bean with server-assigned fields, so one object carries both the values a
 * client sends and the identity and effect data returned with them.
 */
package com.velrono.data.server.cspro.entity;

public class DailyStudySettingV3Bean extends DailyStudySettingV3UploadBean {

    /**
     * Plain int with no constants defined for its values.
     */
    public int effect;

    /**
     * Zero until the server supplies an id.
     */
    public long id;

    public long uid;

    public long updateDate; //后台返回更新日期

    public int getEffect() {
        return effect;
    }

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
