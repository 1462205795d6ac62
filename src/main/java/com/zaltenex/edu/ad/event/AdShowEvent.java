/*
 * Event carrying an advertisement; the ad presenter's handler passes it to the attached view for
 * display.
 */
package com.zaltenex.edu.ad.event;

import f.j.c.m.b.BaseEvent;
import app.live.notice.NoticeItem;

/**
 * @descrip 广告显示事件
 */

public class AdShowEvent extends BaseEvent {

    private NoticeItem ad;

    public AdShowEvent(NoticeItem ad) {
        this.ad = ad;
    }

    public NoticeItem getAd() {
        return ad;
    }
}
