/*
 * Describes the reply to an image upload. Its data object holds two lists: the URLs of stored
 * images, and the files that failed, each with its own message. A caller reads getData() and then
 * each list. data itself, or either list, is null when its key is absent.
 */
package com.velrono.data.server.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UploadImageRes extends BaseRes {

    @SerializedName("data")
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("errorFiles")
        public List<ErrorFilesBean> errorFiles;
        @SerializedName("imageUrls")
        public List<String> imageUrls;


        public List<ErrorFilesBean> getErrorFiles() {
            return errorFiles;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setErrorFiles(List<ErrorFilesBean> errorFiles) {
            this.errorFiles = errorFiles;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * One failed file, pairing the file name with the error message the server returned for
         * it.
         */
        public static class ErrorFilesBean {

            @SerializedName("errorMsg")
            public String errorMsg;
            @SerializedName("fileName")
            public String fileName;

            public String getErrorMsg() {
                return errorMsg;
            }

            public String getFileName() {
                return fileName;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
