/*
 * Maps a response whose data is a list of downloadable files, each a Details object. Each
 * @SerializedName repeats its field's own name, so it changes no key today, but it keeps the JSON
 * key fixed if the Java field is renamed. Numeric fields are boxed Integers, so missing keys stay
 * null instead of 0.
 */
package com.velrono.data.server.cspro.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialFileRes extends BaseRes {

    /**
     * Null when the response carries no data key.
     */
    public List<Details> data;

    public List<Details> getData() {
        return data;
    }

    public void setData(List<Details> data) {
        this.data = data;
    }


    /**
     * Serializable, so a file entry can be put in a Bundle or Intent as a whole object.
     */
    public static class Details implements Serializable {

        @SerializedName("categoryId")
        public Integer categoryId;

        /**
         * Typed as Object, so Gson chooses the Java type from the JSON value: numbers become
         * Double (for example 5 becomes 5.0), objects become maps, arrays become lists and strings
         * stay strings. Callers must check the type before casting, and the same holds for the
         * other Object fields.
         */
        @SerializedName("downloadCount")
        public Object downloadCount;

        /**
         * Left as the raw string from the response; nothing here checks its format.
         */
        @SerializedName("downloadUrl")
        public String downloadUrl;

        @SerializedName("fileFirstClsfy")
        public Object fileFirstClsfy;

        @SerializedName("fileFormat")
        public String fileFormat;

        @SerializedName("firstCategory")
        public Integer firstCategory;

        @SerializedName("groupId")
        public Integer groupId;

        /**
         * Boxed, so unboxing it when the key is missing throws NullPointerException, as it does
         * for size, type and the other Integer fields.
         */
        @SerializedName("id")
        public Integer id;

        @SerializedName("name")
        public String name;

        @SerializedName("resIntroduction")
        public Object resIntroduction;

        @SerializedName("secondCategory")
        public Object secondCategory;

        /**
         * An Integer with no unit given here; null when absent.
         */
        @SerializedName("size")
        public Integer size;

        @SerializedName("type")
        public Integer type;

        @SerializedName("useType")
        public Object useType;

        public Integer getCategoryId() {
            return categoryId;
        }

        /**
         * Returns whatever Gson built for this key, with no conversion.
         */
        public Object getDownloadCount() {
            return downloadCount;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public Object getFileFirstClsfy() {
            return fileFirstClsfy;
        }

        public String getFileFormat() {
            return fileFormat;
        }

        public Integer getFirstCategory() {
            return firstCategory;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getResIntroduction() {
            return resIntroduction;
        }

        public Object getSecondCategory() {
            return secondCategory;
        }

        /**
         * May return null; assigning it to an int throws.
         */
        public Integer getSize() {
            return size;
        }

        public Integer getType() {
            return type;
        }

        public Object getUseType() {
            return useType;
        }

        public void setCategoryId(Integer categoryId) {
            this.categoryId = categoryId;
        }

        public void setDownloadCount(Object downloadCount) {
            this.downloadCount = downloadCount;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setFileFirstClsfy(Object fileFirstClsfy) {
            this.fileFirstClsfy = fileFirstClsfy;
        }

        public void setFileFormat(String fileFormat) {
            this.fileFormat = fileFormat;
        }

        public void setFirstCategory(Integer firstCategory) {
            this.firstCategory = firstCategory;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setResIntroduction(Object resIntroduction) {
            this.resIntroduction = resIntroduction;
        }

        public void setSecondCategory(Object secondCategory) {
            this.secondCategory = secondCategory;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUseType(Object useType) {
            this.useType = useType;
        }
    }

}
