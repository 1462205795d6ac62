/*
 * Event carrying assembled WeChat share content, posted by the share dialog after a non-key share
 * lookup succeeds.
 */
package com.zaltenex.edu.share.event;

import f.j.c.m.b.BaseEvent;
import lib.live.common.thirdparty.model.ShareContent;

public class ShareContentEvent extends BaseEvent {
    private ShareContent content;

    public ShareContentEvent(ShareContent content) {
        this.content = content;
    }

    public ShareContent getContent() {
        return content;
    }
}
