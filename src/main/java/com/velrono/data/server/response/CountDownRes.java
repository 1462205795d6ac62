/*
 * Wraps a countdown payload: a boxed countdown number, a url and a category id, each with a getter
 * and setter.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class CountDownRes extends BaseRes {

    public CountDownDataBean data;

    public CountDownDataBean getData() {
        return data;
    }

    public void setData(CountDownDataBean data) {
        this.data = data;
    }


    public static class CountDownDataBean {
        /**
         * Gson reads either key, countdown or countDown, into this field. It starts at -1, which
         * remains when neither key arrives. Because it is boxed it can also be null, for example
         * after setCountDown(null), so unbox it only after a null check.
         */
        @SerializedName(value = "countdown", alternate = {"countDown"})
        public Integer countDown = -1;
        public String url;
        public int csCategoryId;

        public Integer getCountDown() {
            return countDown;
        }

        public int getCsCategoryId() {
            return csCategoryId;
        }

        public String getUrl() {
            return url;
        }

        public void setCountDown(Integer countDown) {
            this.countDown = countDown;
        }

        public void setCsCategoryId(int csCategoryId) {
            this.csCategoryId = csCategoryId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
