/*
 * Response whose data is one SCCourseDownDetail, which holds a category id and name and a list of
 * ProductsDTO entries. Each ProductsDTO repeats the product fields of
 * SCCourseDownloadListRes.CourseDownloadDetail with boxed types. It reuses that class's
 * VideoResourcesDTO and TeachingFileResourcesDTO for its resource lists, so edits to those nested
 * types change this response too. @SerializedName pins each JSON key, so the Java fields can be
 * renamed without changing the wire format.
 */
package com.velrono.data.server.sc.reponse;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadGoodsListRes extends BaseRes {
    public SCCourseDownDetail data;

    public SCCourseDownDetail getData() {
        return data;
    }

    public void setData(SCCourseDownDetail data) {
        this.data = data;
    }

    /**
     * Declared static so Gson can construct it without an enclosing response instance; unlike
     * ProductsDTO it does not implement Serializable, so only the product entries can go through
     * Java serialization.
     */
    public static class SCCourseDownDetail {
        /**
         * Boxed Integer, so a missing or null categoryId key leaves null here, and unboxing it
         * into an int throws NullPointerException.
         */
        @SerializedName("categoryId")
        public Integer categoryId;
        @SerializedName("categoryName")
        public String categoryName;
        /**
         * Null when the products key is absent; an empty JSON array gives an empty list instead,
         * so callers must handle both cases.
         */
        @SerializedName("products")
        public List<ProductsDTO> products;

        public Integer getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductsDTO> getProducts() {
            return products;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setProducts(List<ProductsDTO> products) {
            this.products = products;
        }
    }


    /**
     * Implements Serializable without a serialVersionUID, so the JVM derives one from the class
     * shape; adding, removing or retyping a field makes instances serialized before the change
     * fail to read back.
     */
    public static class ProductsDTO implements Serializable {
        @SerializedName("gzipUrl")
        public String gzipUrl;
        /**
         * The numeric fields are Integer rather than int, so each may be null; in
         * CourseDownloadDetail the matching int fields fall back to 0 instead.
         */
        @SerializedName("productId")
        public Integer productId;
        @SerializedName("productName")
        public String productName;
        @SerializedName("teachingFileCount")
        public Integer teachingFileCount;
        @SerializedName("videoCount")
        public Integer videoCount;
        /**
         * The element type is borrowed from SCCourseDownloadListRes, so a video entry parses to
         * the same class whichever of the two responses it comes from.
         */
        @SerializedName("videoResources")
        public List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> videoResources;
        @SerializedName("teachingFileResources")
        public List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources;
        public Integer playBackVideoId;

        public String getGzipUrl() {
            return gzipUrl;
        }

        public Integer getPlayBackVideoId() {
            return playBackVideoId;
        }

        public Integer getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public Integer getTeachingFileCount() {
            return teachingFileCount;
        }

        public List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> getTeachingFileResources() {
            return teachingFileResources;
        }

        public Integer getVideoCount() {
            return videoCount;
        }

        public List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> getVideoResources() {
            return videoResources;
        }

        public void setGzipUrl(String gzipUrl) {
            this.gzipUrl = gzipUrl;
        }

        public void setPlayBackVideoId(Integer playBackVideoId) {
            this.playBackVideoId = playBackVideoId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTeachingFileCount(Integer teachingFileCount) {
            this.teachingFileCount = teachingFileCount;
        }

        public void setTeachingFileResources(List<SCCourseDownloadListRes.CourseDownloadDetail.TeachingFileResourcesDTO> teachingFileResources) {
            this.teachingFileResources = teachingFileResources;
        }

        public void setVideoCount(Integer videoCount) {
            this.videoCount = videoCount;
        }

        public void setVideoResources(List<SCCourseDownloadListRes.CourseDownloadDetail.VideoResourcesDTO> videoResources) {
            this.videoResources = videoResources;
        }
    }

}
