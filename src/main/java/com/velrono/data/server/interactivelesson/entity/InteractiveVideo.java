package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InteractiveVideo {

    @SerializedName("paragraph_list")
    public List<VideoParagraphItem> paragraphList;
    public VideoInfo video;

    public List<VideoParagraphItem> getParagraphList() {
        return paragraphList;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setParagraphList(List<VideoParagraphItem> paragraphList) {
        this.paragraphList = paragraphList;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }


    /**
     * An inner, non-static class, so each instance is tied to an enclosing InteractiveVideo.
     */
    public class VideoInfo {
        public long id;
        public String name;
        /**
         * Mapped from the JSON key "hd_url". The field and its accessors use the name hdUr.
         */
        @SerializedName("hd_url")
        public String hdUr;
        @SerializedName("md_url")
        public String mdUrl;
        @SerializedName("sd_url")
        public String sdUrl;

        public String getHdUr() {
            return hdUr;
        }

        public long getId() {
            return id;
        }

        public String getMdUrl() {
            return mdUrl;
        }

        public String getName() {
            return name;
        }

        public String getSdUrl() {
            return sdUrl;
        }

        public void setHdUr(String hdUr) {
            this.hdUr = hdUr;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setMdUrl(String mdUrl) {
            this.mdUrl = mdUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSdUrl(String sdUrl) {
            this.sdUrl = sdUrl;
        }
    }
}
