/*
 * Builds the scene string and page path used to open a mini program share. getSceneParam assembles
 * key=value pairs from cuid, type and hUid, then URL-encodes them. getSharePage and
 * isInvitationType both branch on whether hUid is positive, so one flag decides the page and, in
 * InviteInfo, the shared picture and title.
 */
package com.velrono.data.server.invite.entity;

import android.util.Log;

import java.net.URLEncoder;

/**
 * 小程序生成相关参数 Model
 * c: cuid，大于0时以 s=a 开头，否则以 w=a 开头
 * r: 注册类型
 * h: hUid，大于0时为邀请活动分享
 */
public class InviteMiniProgramModel {
    public long cuid;//邀请者UID
    public int type;//注册类型
    public long hUid;//分享者UID

    public long getCuid() {
        return cuid;
    }

    /**
     * 获取小程序生成的Scene参数
     *
     * @return
     */
    public String getSceneParam() {
        StringBuffer buffer;
        // A positive cuid opens with s=a plus c=cuid; zero or negative opens with w=a and leaves c
        // out.
        if (cuid > 0){
            buffer = new StringBuffer("s=a");
            buffer.append("&c=");
            buffer.append(getCuid());
        }else {
            buffer = new StringBuffer("w=a");
        }
        buffer.append("&r=");
        buffer.append(getType());
        // h is added only for a positive hUid; e.g. cuid 12, type 3, hUid 7 gives s=a&c=12&r=3&h=7
        // before encoding.
        if (gethUid()>0){
            buffer.append("&h=");
            buffer.append(gethUid());
        }
        Log.e("TAG", "InviteMiniProgramModel getSceneParam:"+buffer.toString());
        // Encoding turns = and & into %3D and %26, so the whole scene travels as one query value.
        return URLEncoder.encode(buffer.toString());
    }

    /**
     * 获取当前我的邀请活动分享页面
     *
     * @return
     */
    public String getSharePage() {
        if (isInvitationType()) {
            return "packageMarketing/pages/invitation/invitation";
        }
        return "packageMarketing/pages/invitationDetail/invitationDetail";
    }

    public int getType() {
        return type;
    }

    public long gethUid() {
        return hUid;
    }

    /**
     * 当前是否是邀请活动分享
     *
     * @return
     */
    public boolean isInvitationType() {
        return hUid > 0;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void sethUid(long hUid) {
        this.hUid = hUid;
    }
}
