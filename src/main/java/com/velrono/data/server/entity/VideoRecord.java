/*
 * Holds a lesson's playback progress, a long duration and an int position, as public fields with
 * getters and setters. No method checks or converts these values.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class VideoRecord extends BaseEntity {

    public int getPosition() {
        return position;
    }

    public long duration;
    public int lessonId;
    public int position;

    public long getDuration() {
        return duration;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
