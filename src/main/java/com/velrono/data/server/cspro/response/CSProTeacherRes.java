/*
 * Wraps a server reply whose data is a nested CSProTeacherBean of display fields for one entry.
 * The bean is a flat set of public fields with plain getters and setters and no logic. Some fields
 * pin their JSON key with a SerializedName annotation, and the rest rely on the Java field name.
 * The one flag that is already a boolean, isAlreadyAdd, has accessors that drop the "is" prefix
 * from the property name.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * <p>
 * 获取计划推荐师资
 */
public class CSProTeacherRes extends BaseRes {
    public CSProTeacherBean data;

    public CSProTeacherBean getData() {
        return data;
    }

    public void setData(CSProTeacherBean data) {
        this.data = data;
    }

    /**
     * Every field is public, so code can bypass the accessors. A field the reply leaves out keeps
     * its Java default: 0, false or null.
     */
    public static class CSProTeacherBean {

        /**
         * The annotation gives the same key as the field name. Renaming the Java field therefore
         * keeps the JSON key addTeacherPathType unchanged.
         */
        @SerializedName("addTeacherPathType")
        public int addTeacherPathType;
        @SerializedName("addTeacherPathUrl")
        public String addTeacherPathUrl;

        /**
         * Has no annotation, so under Gson's default naming the JSON key is the field name itself,
         * and renaming this field changes the key it reads. The value is held as a String, not a
         * number.
         */
        public String bindCount;
        @SerializedName("codeType")
        public int codeType;

        public String description;
        @SerializedName("id")
        public int id;

        public int liveLessonId;
        @SerializedName("name")
        public String name;

        public int originCodeType;
        @SerializedName("originType")
        public int originType;
        @SerializedName("pic")
        public String pic;
        @SerializedName("remark")
        public String remark;

        /**
         * Held as a long, so values beyond the int range fit without overflow. The unit is not
         * fixed anywhere here.
         */
        public long resetTime;

        public String saleIcon;

        public String saleIconDescription;
        @SerializedName("secondCategory")
        public int secondCategory;
        @SerializedName("secondCategoryName")
        public String secondCategoryName;

        public int status;
        @SerializedName("targetSecondCategory")
        public int targetSecondCategory;
        @SerializedName("targetSecondCategoryName")
        public String targetSecondCategoryName;
        @SerializedName("title")
        public String title;
        @SerializedName("webchatNo")
        public String webchatNo;
        @SerializedName("webchatQrcodeUrl")
        public String webchatQrcodeUrl;

        /**
         * Has no annotation, so under Gson's default naming the JSON key is isAlreadyAdd, the
         * field name, and not the alreadyAdd property implied by setAlreadyAdd.
         */
        public boolean isAlreadyAdd;

        public int getAddTeacherPathType() {
            return addTeacherPathType;
        }

        public String getAddTeacherPathUrl() {
            return addTeacherPathUrl;
        }

        public String getBindCount() {
            return bindCount;
        }

        public int getCodeType() {
            return codeType;
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public int getLiveLessonId() {
            return liveLessonId;
        }

        public String getName() {
            return name;
        }

        public int getOriginCodeType() {
            return originCodeType;
        }

        public int getOriginType() {
            return originType;
        }

        public String getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }

        public long getResetTime() {
            return resetTime;
        }

        public String getSaleIcon() {
            return saleIcon;
        }

        public String getSaleIconDescription() {
            return saleIconDescription;
        }

        public int getSecondCategory() {
            return secondCategory;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public int getStatus() {
            return status;
        }

        public int getTargetSecondCategory() {
            return targetSecondCategory;
        }

        public String getTargetSecondCategoryName() {
            return targetSecondCategoryName;
        }

        public String getTitle() {
            return title;
        }

        public String getWebchatNo() {
            return webchatNo;
        }

        public String getWebchatQrcodeUrl() {
            return webchatQrcodeUrl;
        }

        /**
         * Returns the boolean field directly. It stays false unless the reply or setAlreadyAdd
         * sets it.
         */
        public boolean isAlreadyAdd() {
            return isAlreadyAdd;
        }

        public void setAddTeacherPathType(int addTeacherPathType) {
            this.addTeacherPathType = addTeacherPathType;
        }

        public void setAddTeacherPathUrl(String addTeacherPathUrl) {
            this.addTeacherPathUrl = addTeacherPathUrl;
        }

        /**
         * The setter name drops the "is" prefix while the field keeps it. Renaming either one
         * needs care with the JSON key above.
         */
        public void setAlreadyAdd(boolean alreadyAdd) {
            isAlreadyAdd = alreadyAdd;
        }

        public void setBindCount(String bindCount) {
            this.bindCount = bindCount;
        }

        public void setCodeType(int codeType) {
            this.codeType = codeType;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLiveLessonId(int liveLessonId) {
            this.liveLessonId = liveLessonId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginCodeType(int originCodeType) {
            this.originCodeType = originCodeType;
        }

        public void setOriginType(int originType) {
            this.originType = originType;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResetTime(long resetTime) {
            this.resetTime = resetTime;
        }

        public void setSaleIcon(String saleIcon) {
            this.saleIcon = saleIcon;
        }

        public void setSaleIconDescription(String saleIconDescription) {
            this.saleIconDescription = saleIconDescription;
        }

        public void setSecondCategory(int secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTargetSecondCategory(int targetSecondCategory) {
            this.targetSecondCategory = targetSecondCategory;
        }

        public void setTargetSecondCategoryName(String targetSecondCategoryName) {
            this.targetSecondCategoryName = targetSecondCategoryName;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWebchatNo(String webchatNo) {
            this.webchatNo = webchatNo;
        }

        public void setWebchatQrcodeUrl(String webchatQrcodeUrl) {
            this.webchatQrcodeUrl = webchatQrcodeUrl;
        }
    }
}
