/*
 * Describes one trial video entry: id, name, description, lesson, cover and video URL, teacher,
 * view count, duration and expiry. The only constructor sets id and name; every other field keeps
 * its default until assigned.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class HotTrialVideo extends BaseEntity {

    public int id;
    public String name;
    public String description;
    public int LessonId;
    public String cover;
    public String videoUrl;
    public String teacherName;
    public int view;
    public int duration;
    public long expireTime;

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public HotTrialVideo(int id, String name) {
        this.id = id;
        this.name = name;
    }

}
