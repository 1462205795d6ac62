/*
 * Data holder shaped for Gson: an outer object with a list of Record entries alongside int
 * counters and boolean flags, and a nested Record type carrying ids, a title, a cover URL, date
 * strings and an embedded ArticleInfo. Every field is public and also has a plain getter and
 * setter, so field access and accessors reach the same state. No method validates or derives
 * anything.
 */
package com.lorlanex.android.apps.ui.article.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectResourceInfo {

    /**
     * The int counters are stored exactly as received, and nothing ties pages, size or total to
     * each other or to records.size().
     */
    public int current;
    public boolean hitCount;
    public boolean optimizeCountSql;
    public int pages;
    /**
     * Gson leaves this null when the JSON lacks the key, so callers iterating getRecords() should
     * guard against null as well as an empty list.
     */
    public List<Record> records;
    public boolean searchCount;
    public int size;
    public int total;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public List<Record> getRecords() {
        return records;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public boolean isOptimizeCountSql() {
        return optimizeCountSql;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setOptimizeCountSql(boolean optimizeCountSql) {
        this.optimizeCountSql = optimizeCountSql;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so it can be created without an enclosing CollectResourceInfo instance.
     */
    public static class Record {
        /**
         * Dates stay raw strings here, with no parsing or format check.
         */
        public String createDate;
        public int id;
        public String objCoverImageUrl;
        public int objId;
        public String objTitle;

        /**
         * The JSON key resourceArticleDTO maps onto this field, so the field name can change
         * freely but the annotation value must match the key that is sent.
         */
        @SerializedName("resourceArticleDTO")
        public ArticleInfo resourceArticle;
        public int siteId;
        public int uid;
        public String updateDate;

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public String getObjCoverImageUrl() {
            return objCoverImageUrl;
        }

        public int getObjId() {
            return objId;
        }

        public String getObjTitle() {
            return objTitle;
        }

        public ArticleInfo getResourceArticle() {
            return resourceArticle;
        }

        public int getSiteId() {
            return siteId;
        }

        public int getUid() {
            return uid;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setObjCoverImageUrl(String objCoverImageUrl) {
            this.objCoverImageUrl = objCoverImageUrl;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public void setObjTitle(String objTitle) {
            this.objTitle = objTitle;
        }

        public void setResourceArticle(ArticleInfo resourceArticle) {
            this.resourceArticle = resourceArticle;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
