/*
 * Maps a response whose data is a list of material groups, each a Details object. Most fields are
 * boxed Integers and strings pinned to JSON keys with @SerializedName, while graphType is a
 * primitive int with no annotation.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialRes extends BaseRes {

    public List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }

    /**
     * Serializable, so an entry can travel inside a Bundle or Intent.
     */
    public static class Details implements Serializable {

        @SerializedName("categoryId")
        public Integer categoryId;

        @SerializedName("categoryName")
        public String categoryName;

        /**
         * Null when the key is absent, which is not the same as a count of 0.
         */
        @SerializedName("fileCount")
        public Integer fileCount;

        @SerializedName("firstCategory")
        public Integer firstCategory;

        @SerializedName("id")
        public Integer id;

        /**
         * An Integer rather than a boolean, so callers compare its value explicitly, and null
         * means the key was absent.
         */
        @SerializedName("isPublic")
        public Integer isPublic;

        @SerializedName("name")
        public String name;

        @SerializedName("secondCategory")
        public Integer secondCategory;

        @SerializedName("status")
        public Integer status;

        /**
         * Gson still maps this field by its name graphType. Being primitive, it reads 0 when the
         * key is absent and cannot be null, unlike the boxed fields.
         */
        public int graphType;

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * Returns the boxed value, so unboxing a missing count throws NullPointerException.
         */
        public Integer getFileCount() {
            return fileCount;
        }

        public Integer getFirstCategory() {
            return firstCategory;
        }

        public int getGraphType() {
            return graphType;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsPublic() {
            return isPublic;
        }

        public String getName() {
            return name;
        }

        public Integer getSecondCategory() {
            return secondCategory;
        }

        /**
         * May be null; nothing here maps status numbers to meanings.
         */
        public Integer getStatus() {
            return status;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setFileCount(Integer fileCount) {
            this.fileCount = fileCount;
        }

        public void setFirstCategory(Integer firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setGraphType(int graphType) {
            this.graphType = graphType;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsPublic(Integer isPublic) {
            this.isPublic = isPublic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSecondCategory(Integer secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
