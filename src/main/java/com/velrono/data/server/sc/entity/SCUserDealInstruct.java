/*
 * Holds a first-time flag stored as an int, a video URL and a count, each exposed through a plain
 * getter and setter.
 */
package com.velrono.data.server.sc.entity;

public class SCUserDealInstruct {
    public int isFirstDeal;
    public String videoUrl;
    public int dealCount;

    public int getIsFirstDeal() {
        return isFirstDeal;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDealCount() {
        return dealCount;
    }

    public void setIsFirstDeal(int isFirstDeal) {
        this.isFirstDeal = isFirstDeal;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setDealCount(int dealCount) {
        this.dealCount = dealCount;
    }
}
