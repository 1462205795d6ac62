/*
 * Response holding a list of records with snake_case field names: int ids and codes, a String pic
 * and two long dates. The records offer only plain getters and setters, with no derived values.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CourseQrCodeRes extends BaseRes {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both dates are long, so numbers beyond the int range, such as 13-digit values, fit
         * without overflow.
         */
        public long create_date;
        /**
         * Kept as a raw int with no boolean helper, so callers decide which values count as
         * enabled.
         */
        public int enable;
        public int id;
        public String pic;
        public int sch_id;
        public int second_category;
        public int type;
        public long update_date;

        public long getCreate_date() {
            return create_date;
        }

        public int getEnable() {
            return enable;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public int getSch_id() {
            return sch_id;
        }

        public int getSecond_category() {
            return second_category;
        }

        public int getType() {
            return type;
        }

        public long getUpdate_date() {
            return update_date;
        }

        public void setCreate_date(long create_date) {
            this.create_date = create_date;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setSch_id(int sch_id) {
            this.sch_id = sch_id;
        }

        public void setSecond_category(int second_category) {
            this.second_category = second_category;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_date(long update_date) {
            this.update_date = update_date;
        }
    }
}
