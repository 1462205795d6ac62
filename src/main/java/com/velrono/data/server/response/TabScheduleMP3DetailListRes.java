/*
 * Describes a reply whose data list holds audio items, each with an audio link, an id, a prelisten
 * flag, a product picture and a title. No field carries @SerializedName, so a parser that binds by
 * field name reads keys exactly as written, underscores included.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class TabScheduleMP3DetailListRes extends BaseRes {

    public List<TabScheduleMP3DetailBean> data;

    public List<TabScheduleMP3DetailBean> getData() {
        return data;
    }

    public void setData(List<TabScheduleMP3DetailBean> data) {
        this.data = data;
    }

    public static class TabScheduleMP3DetailBean {

        public String audio_url;
        /**
         * id and is_prelisten are primitive ints, so a missing key leaves 0 rather than null, and
         * a missing value cannot be told apart from a real 0.
         */
        public int id;
        public int is_prelisten;
        public String product_pic;
        public String title;

        public String getAudio_url() {
            return audio_url;
        }

        public int getId() {
            return id;
        }

        public int getIs_prelisten() {
            return is_prelisten;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public String getTitle() {
            return title;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_prelisten(int is_prelisten) {
            this.is_prelisten = is_prelisten;
        }

        public void setProduct_pic(String product_pic) {
            this.product_pic = product_pic;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
