package com.zaltenex.edu.base.model;

/**
 * The parameters the room's H5 pages (teacher info, coupons, goods) get in their URL.
 */
public class UrlParamsModel {

    public String appId;
    public String appToken;
    public String appVer;
    public int orgId;
    public long room_id;
    public long lesson_id;
    public String room_name;
    public String lesson_name;
    public String wechat_appid;
    public long hq_uid;
    public int teacher_id;
    public int full_screen;
}
