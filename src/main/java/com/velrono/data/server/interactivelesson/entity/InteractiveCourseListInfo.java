package com.velrono.data.server.interactivelesson.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds a page of lessons plus product info. total comes from the server and is not derived from
 * lists.
 */
public class InteractiveCourseListInfo {
    
    public List<InteractiveLessonInfo> lists;
    public ProductInfo product;
    public int total;

    public List<InteractiveLessonInfo> getLists() {
        return lists;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public int getTotal() {
        return total;
    }

    public void setLists(List<InteractiveLessonInfo> lists) {
        this.lists = lists;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class ProductInfo {
        
        public int id;
        public String name;
        /**
         * Mapped from the JSON key "lesson_num".
         */
        @SerializedName("lesson_num")
        public int lessonCount;
        /**
         * Mapped from the JSON key "published_num".
         */
        @SerializedName("published_num")
        public int publishedCount;

        public int getId() {
            return id;
        }

        public int getLessonCount() {
            return lessonCount;
        }

        public String getName() {
            return name;
        }

        public int getPublishedCount() {
            return publishedCount;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPublishedCount(int publishedCount) {
            this.publishedCount = publishedCount;
        }
    }
}
