/*
 * Describes a reply whose data object carries four separate lists of UserCategoryBean: history,
 * intent, interested and related second categories. No field has @SerializedName, so a parser that
 * binds by field name reads each list from the key spelled like the field. Any list is null when
 * its key is absent, so callers should check each one before iterating.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.UserCategoryBean;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class UserCategoryRes extends BaseRes {
    /**
     * Null when the reply has no data object, in which case none of the four lists can be read.
     */
    public UserCategoryListBean data;

    public UserCategoryListBean getData() {
        return data;
    }

    public void setData(UserCategoryListBean data) {
        this.data = data;
    }

    /**
     * The four lists are filled and returned independently. Nothing here merges them or removes an
     * entry that appears in more than one list.
     */
    public static class UserCategoryListBean {
        public List<UserCategoryBean> historySecondCategory;
        public List<UserCategoryBean> intentSecondCategory;
        public List<UserCategoryBean> interestedSecondCategory;
        public List<UserCategoryBean> relateSecondCategory;

        public List<UserCategoryBean> getHistorySecondCategory() {
            return historySecondCategory;
        }

        public List<UserCategoryBean> getIntentSecondCategory() {
            return intentSecondCategory;
        }

        public List<UserCategoryBean> getInterestedSecondCategory() {
            return interestedSecondCategory;
        }

        public List<UserCategoryBean> getRelateSecondCategory() {
            return relateSecondCategory;
        }

        public void setHistorySecondCategory(List<UserCategoryBean> historySecondCategory) {
            this.historySecondCategory = historySecondCategory;
        }

        public void setIntentSecondCategory(List<UserCategoryBean> intentSecondCategory) {
            this.intentSecondCategory = intentSecondCategory;
        }

        public void setInterestedSecondCategory(List<UserCategoryBean> interestedSecondCategory) {
            this.interestedSecondCategory = interestedSecondCategory;
        }

        public void setRelateSecondCategory(List<UserCategoryBean> relateSecondCategory) {
            this.relateSecondCategory = relateSecondCategory;
        }
    }
}
