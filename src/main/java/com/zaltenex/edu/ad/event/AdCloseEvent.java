/*
 * Event holding the closed advertisement, posted by the ad dialog's close buttons and web close
 * callback.
 */
package com.zaltenex.edu.ad.event;

import f.j.c.m.b.BaseEvent;
import app.live.notice.NoticeItem;

/**
 * @descrip 广告关闭事件
 */

public class AdCloseEvent extends BaseEvent {

    NoticeItem ad;

    public AdCloseEvent(NoticeItem ad) {
        this.ad = ad;
    }

    public NoticeItem getAd() {
        return ad;
    }
}
