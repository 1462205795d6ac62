/*
 * A dialog list entry that passes its display name to the DialogButton constructor and tags itself
 * with a type code.
 */
package com.velrono.data.server.faq.entity;

import app.http.state.DialogButton;

public class HomeWorkListDialogItemBean extends DialogButton {
    public int type; //0:全部显示 1:课程标题 2:大章名称 3:小节名称

    public HomeWorkListDialogItemBean(int type, String name) {
        super(name);
        this.type = type;
    }
}
