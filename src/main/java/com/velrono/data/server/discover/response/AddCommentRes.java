/*
 * Response for adding a comment. Gson maps the JSON "data" object into DataBean, whose "result"
 * flag and "id" land in result and commentId.
 */
package com.velrono.data.server.discover.response;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

public class AddCommentRes extends BaseRes {

    @SerializedName("data")
    public DataBean data;
    
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("result")
        public boolean result;
        /**
         * The JSON key is "id" while the field is named commentId. Renaming the field keeps the
         * mapping, but editing the annotation string breaks it.
         */
        @SerializedName("id")
        public long commentId;

        public long getCommentId() {
            return commentId;
        }

        public boolean isResult() {
            return result;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
