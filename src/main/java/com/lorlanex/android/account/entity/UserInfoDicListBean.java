/*
 * Wraps a single map of dictionary lists keyed by type. Gson fills each list from the JSON key "1"
 * to "8" through SerializedName. The lists have getters but no setters, and a key missing from the
 * JSON leaves its list null.
 */
package com.lorlanex.android.account.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserInfoDicListBean {

    public UserAgentDicMapBean userAgentDicMap;

    public UserAgentDicMapBean getUserAgentDicMap() {
        return userAgentDicMap;
    }

    public void setUserAgentDicMap(UserAgentDicMapBean userAgentDicMapBean) {
        this.userAgentDicMap = userAgentDicMapBean;
    }

    public static class UserAgentDicMapBean {

        /**
         * These constants equal the SerializedName keys of lists 4 to 8, so code holding a type
         * string can pick the matching list. Types 1 to 3 have no constant.
         */
        public static final String Type_EmploymentYear = "8";//就业年限
        public static final String Type_GraduateYear = "7";//毕业年份
        public static final String Type_Industry = "5";//行业
        public static final String Type_Position = "6";//职位
        public static final String Type_Professional = "4";//专业

        //1：性别
        @SerializedName("1")
        public ArrayList<UserInfoDicItemBean> sexList;
        //2：报考地点
        @SerializedName("2")
        public ArrayList<UserInfoDicItemBean> applayPlaceList;
        //3：学历
        @SerializedName("3")
        public ArrayList<UserInfoDicItemBean> eduList;
        //4：专业
        @SerializedName("4")
        public ArrayList<UserInfoDicItemBean> professionalList;
        //5：行业
        @SerializedName("5")
        public ArrayList<UserInfoDicItemBean> inDustryList;
        //6：职位
        @SerializedName("6")
        public ArrayList<UserInfoDicItemBean> positionList;
        //7：毕业年份
        @SerializedName("7")
        public ArrayList<UserInfoDicItemBean> graduateYearList;
        //8：从业年限
        @SerializedName("8")
        public ArrayList<UserInfoDicItemBean> employmentYearList;

        public ArrayList<UserInfoDicItemBean> getSexList() {
            return sexList;
        }

        public ArrayList<UserInfoDicItemBean> getApplayPlaceList() {
            return applayPlaceList;
        }


        public ArrayList<UserInfoDicItemBean> getPositionList() {
            return positionList;
        }

        public ArrayList<UserInfoDicItemBean> getInDustryList() {
            return inDustryList;
        }

        public ArrayList<UserInfoDicItemBean> getGraduateYearList() {
            return graduateYearList;
        }

        public ArrayList<UserInfoDicItemBean> getEduList() {
            return eduList;
        }

        public ArrayList<UserInfoDicItemBean> getProfessionalList() {
            return professionalList;
        }

        public ArrayList<UserInfoDicItemBean> getEmploymentYearList() {
            return employmentYearList;
        }
    }
}
