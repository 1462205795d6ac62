/*
 * Response for a proxy sign detail. It extends BaseRes and nests ProxySignDetailBean, which in
 * turn nests lists of FileUrlBean and FormSheetsOptionsListBean. Each @SerializedName gives the
 * JSON key Gson uses for its field. Every key here equals its field name, so the annotations fix
 * the key and a Java field can be renamed without changing the JSON. All members are public fields
 * with getter and setter pairs. The nested types are static, so each can be built on its own.
 */
package com.velrono.data.server.order;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ProxySignDetailRes extends BaseRes {

    /**
     * Gson maps the top-level "data" key to this bean. The field keeps its default null when that
     * key is absent.
     */
    @SerializedName("data")
    public ProxySignDetailBean data;

    public ProxySignDetailBean getData() {
        return data;
    }

    public void setData(ProxySignDetailBean data) {
        this.data = data;
    }

    /**
     * Detail of one sign sheet: id, name, remark, notice text, type and state codes, attached
     * files, form options and a list of state strings.
     */
    public static class ProxySignDetailBean {

        /**
         * The key "fromSheetId" is spelled differently from "formSheetId" in
         * FormSheetsOptionsListBean. Each annotation must match the JSON it reads, so neither can
         * be aligned with the other on its own.
         */
        @SerializedName("fromSheetId")
        public int fromSheetId;
        @SerializedName("noticeContent")
        public String noticeContent;
        @SerializedName("sheetName")
        public String sheetName;
        @SerializedName("sheetRemark")
        public String sheetRemark;
        /**
         * sheetType, signState and state are plain int codes with no mapping defined in this
         * class. Unset values read as 0.
         */
        @SerializedName("sheetType")
        public int sheetType;
        @SerializedName("signState")
        public int signState;
        @SerializedName("signStateTips")
        public String signStateTips;//驳回原因
        @SerializedName("state")
        public int state;
        /**
         * Despite the singular name, this holds a list of FileUrlBean entries, each pairing a
         * title with a url.
         */
        @SerializedName("fileUrl")
        public List<FileUrlBean> fileUrl;
        @SerializedName("formSheetsOptionsList")
        public List<FormSheetsOptionsListBean> formSheetsOptionsList;
        @SerializedName("stateMapList")
        public List<String> stateMapList;

        /**
         * Returns the stored list reference, so changing the returned list changes this bean, and
         * the same holds for the other list getters.
         */
        public List<FileUrlBean> getFileUrl() {
            return fileUrl;
        }

        public List<FormSheetsOptionsListBean> getFormSheetsOptionsList() {
            return formSheetsOptionsList;
        }

        public int getFromSheetId() {
            return fromSheetId;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public String getSheetName() {
            return sheetName;
        }

        public String getSheetRemark() {
            return sheetRemark;
        }

        public int getSheetType() {
            return sheetType;
        }

        public int getSignState() {
            return signState;
        }

        public String getSignStateTips() {
            return signStateTips;
        }

        public int getState() {
            return state;
        }

        public List<String> getStateMapList() {
            return stateMapList;
        }

        public void setFileUrl(List<FileUrlBean> fileUrl) {
            this.fileUrl = fileUrl;
        }

        public void setFormSheetsOptionsList(List<FormSheetsOptionsListBean> formSheetsOptionsList) {
            this.formSheetsOptionsList = formSheetsOptionsList;
        }

        public void setFromSheetId(int fromSheetId) {
            this.fromSheetId = fromSheetId;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public void setSheetName(String sheetName) {
            this.sheetName = sheetName;
        }

        public void setSheetRemark(String sheetRemark) {
            this.sheetRemark = sheetRemark;
        }

        public void setSheetType(int sheetType) {
            this.sheetType = sheetType;
        }

        public void setSignState(int signState) {
            this.signState = signState;
        }

        public void setSignStateTips(String signStateTips) {
            this.signStateTips = signStateTips;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setStateMapList(List<String> stateMapList) {
            this.stateMapList = stateMapList;
        }

        /**
         * One attached file: a display title and a url, each read from the JSON key of the same
         * name.
         */
        public static class FileUrlBean {

            @SerializedName("title")
            public String title;
            @SerializedName("url")
            public String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One form option of the sheet: the owning formSheetId, a must flag held as an int, the
         * option name, two type strings, an order index and a remark.
         */
        public static class FormSheetsOptionsListBean {

            @SerializedName("formSheetId")
            public int formSheetId;
            /**
             * An int rather than a boolean, read from a JSON number. It is 0 when unset.
             */
            @SerializedName("must")
            public int must;
            @SerializedName("optionName")
            public String optionName;
            /**
             * optionType and type are both Strings read from separate keys. Nothing in this class
             * checks their values or relates them to each other.
             */
            @SerializedName("optionType")
            public String optionType;//类型
            /**
             * Stored as received. The bean itself does not sort the options list by this value.
             */
            @SerializedName("orderIndex")
            public int orderIndex;
            @SerializedName("remark")
            public String remark;
            @SerializedName("type")
            public String type;

            public int getFormSheetId() {
                return formSheetId;
            }

            public int getMust() {
                return must;
            }

            public String getOptionName() {
                return optionName;
            }

            public String getOptionType() {
                return optionType;
            }

            public int getOrderIndex() {
                return orderIndex;
            }

            public String getRemark() {
                return remark;
            }

            public String getType() {
                return type;
            }

            public void setFormSheetId(int formSheetId) {
                this.formSheetId = formSheetId;
            }

            public void setMust(int must) {
                this.must = must;
            }

            public void setOptionName(String optionName) {
                this.optionName = optionName;
            }

            public void setOptionType(String optionType) {
                this.optionType = optionType;
            }

            public void setOrderIndex(int orderIndex) {
                this.orderIndex = orderIndex;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
