/*
 * Describes one study resource as a plain mutable bean: its id, stage and name, length, question
 * ids, type, size, package URL, and whether and where it is downloaded locally.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProStudyResourceBean {

    /**
     * An int id, while CSProSelfTskItemBean holds its resourceId as a long.
     */
    public int resourceId;
    public String stageName;
    public String resourceName;
    public int stage;
    public long length;
    public List<Long> questionList;
    /**
     * Download state and local path are two separate fields; setting one does not update the
     * other.
     */
    public boolean isDownloaded;
    public String downloadFilePath;
    public long size;
    public int resourceType;
    public String pakurl;

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    /**
     * The getter and setter drop the is prefix of the field, so a bean property named downloaded
     * reads and writes isDownloaded.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPakurl() {
        return pakurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }
}
