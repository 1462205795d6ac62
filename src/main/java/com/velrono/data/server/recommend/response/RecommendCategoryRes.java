/*
 * Marked @Deprecated, so the compiler warns wherever it is still used; it extends BaseRecommendRes
 * with a list of AppCategoryRes.CourseCategoryBean entries and an InfoBean of three strings.
 */
package com.velrono.data.server.recommend.response;

import com.velrono.data.server.response.AppCategoryRes;

import java.util.List;

@Deprecated
public class RecommendCategoryRes extends BaseRecommendRes {
    public List<AppCategoryRes.CourseCategoryBean> data;
    public InfoBean info;

    public List<AppCategoryRes.CourseCategoryBean> getData() {
        return data;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setData(List<AppCategoryRes.CourseCategoryBean> data) {
        this.data = data;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Keeps version, recommendationMethod and mark as plain strings with no parsing, so version is
     * never compared numerically here.
     */
    public static class InfoBean {

        public String version;
        public String recommendationMethod;
        public String mark;

        public String getMark() {
            return mark;
        }

        public String getRecommendationMethod() {
            return recommendationMethod;
        }

        public String getVersion() {
            return version;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setRecommendationMethod(String recommendationMethod) {
            this.recommendationMethod = recommendationMethod;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
