/*
 * Holds an order summary: id, date text, amount, code, pay type, status and an expiry time that
 * starts at 0 and is read and set through its accessors.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class OrderEntity extends BaseEntity {

    public int Id;
    public String Date;
    public float Amount;
    public String Code;
    public int PayType;
    public int Status;
    public long expireTime = 0;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
