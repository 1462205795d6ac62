/*
 * Content of an FAQ question: text plus optional image and audio lists. The has-checks treat a
 * null list and an empty list the same, so callers can test before iterating.
 */
package com.velrono.data.server.faq.entity;

import java.util.List;

public class FAQQuestionContent {
    public String text;
    public List<String> images;
    public List<FAQAudio> audios;

    public boolean hasAudio() {
        return audios != null && audios.size() > 0;
    }

    public boolean hasImage() {
        return images != null && images.size() > 0;
    }

    /**
     * One audio clip, described by its duration and url, with getters and setters for both.
     */
    public static class FAQAudio {
        public long duration;
        public String url;

        public long getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

}
