/*
 * Maps an image upload reply onto plain beans. Gson fills each field by its serialized name, which
 * gives the URLs of stored images and, for each rejected file, its name and error message. Gson
 * leaves any field that the reply omits as null, so callers must check both lists before use.
 */
package com.lorlanex.android.account.response;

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

    /**
     * Parsed payload. The two lists are read separately, so a reply can report stored URLs and
     * failed files at the same time.
     */
    public static class DataBean {
        @SerializedName("errorFiles")
        public List<ErrorFilesBean> errorFiles;
        @SerializedName("imageUrls")
        public List<String> imageUrls;

        public List<ErrorFilesBean> getErrorFiles() {
            return errorFiles;
        }

        public void setErrorFiles(List<ErrorFilesBean> errorFiles) {
            this.errorFiles = errorFiles;
        }

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * One entry per rejected file, pairing the file name with the message given for it.
         */
        public static class ErrorFilesBean {

            @SerializedName("errorMsg")
            public String errorMsg;
            @SerializedName("fileName")
            public String fileName;

            public String getErrorMsg() {
                return errorMsg;
            }

            public void setErrorMsg(String errorMsg) {
                this.errorMsg = errorMsg;
            }

            public String getFileName() {
                return fileName;
            }

            public void setFileName(String fileName) {
                this.fileName = fileName;
            }
        }
    }
}
