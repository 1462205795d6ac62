/*
 * Holds the details of a single resource as a flat bean: ids, name and type, an attached file with
 * its id, name, size and URL, several playback URLs, a position, a teacher and a list of question
 * ids. It has no behaviour beyond getters and setters, and its fields are public, so callers can
 * read or write them directly without going through the accessors.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProResourceDetailBean {

    public int fileResourceId;
    public String fileResourceName;
    /**
     * Size as a long, so values past the int range fit.
     */
    public long fileResourceSize;
    public String fileResourceUrl;
    /**
     * Several separate URL strings are kept; nothing here picks between them or falls back from
     * one to another.
     */
    public String hdurl;
    public String mdurl;
    public String pakurl;
    /**
     * A plain int that stays 0 when never set, which cannot be told apart from an explicit 0.
     */
    public int position;
    /**
     * Boxed Long ids; the list is null until set, and its elements can be null too.
     */
    public List<Long> questionList;
    public int resourceId;
    public String resourceName;
    public int resourceType;
    public String sdurl;
    public int teacherId;
    public String teacherName;
    public String url;

    public int getFileResourceId() {
        return fileResourceId;
    }

    public String getFileResourceName() {
        return fileResourceName;
    }

    public long getFileResourceSize() {
        return fileResourceSize;
    }

    public String getFileResourceUrl() {
        return fileResourceUrl;
    }

    public String getHdurl() {
        return hdurl;
    }

    public String getMdurl() {
        return mdurl;
    }

    public String getPakurl() {
        return pakurl;
    }

    public int getPosition() {
        return position;
    }

    public List<Long> getQuestionList() {
        return questionList;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public String getSdurl() {
        return sdurl;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getUrl() {
        return url;
    }

    public void setFileResourceId(int fileResourceId) {
        this.fileResourceId = fileResourceId;
    }

    public void setFileResourceName(String fileResourceName) {
        this.fileResourceName = fileResourceName;
    }

    public void setFileResourceSize(long fileResourceSize) {
        this.fileResourceSize = fileResourceSize;
    }

    public void setFileResourceUrl(String fileResourceUrl) {
        this.fileResourceUrl = fileResourceUrl;
    }

    public void setHdurl(String hdurl) {
        this.hdurl = hdurl;
    }

    public void setMdurl(String mdurl) {
        this.mdurl = mdurl;
    }

    public void setPakurl(String pakurl) {
        this.pakurl = pakurl;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Keeps the passed list by reference, so the caller and this bean share one list.
     */
    public void setQuestionList(List<Long> questionList) {
        this.questionList = questionList;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setSdurl(String sdurl) {
        this.sdurl = sdurl;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
