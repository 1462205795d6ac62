/*
 * Message text with a list of MsgOpt entries and a string parameter map. MsgOpt extends
 * DialogButton with an opt and a url.
 */
package com.lorlanex.android.account.entity;

import app.http.state.DialogButton;

import java.util.List;
import java.util.Map;

/**
 * 登录返回的信息提示，可能携带链接
 */
public class MsgInfo {

    public String msg;
    public List<MsgOpt> msgopt;
    public Map<String, String> msgparam;

    public static class MsgOpt extends DialogButton {

        public String opt;
        public String url;
    }
}
