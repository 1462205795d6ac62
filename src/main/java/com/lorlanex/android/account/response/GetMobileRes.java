/*
 * Models a user response whose data object holds a phone number. getMobile reads the number
 * through that holder and returns null when no data object was parsed.
 */
package com.lorlanex.android.account.response;

import androidx.annotation.Nullable;

public class GetMobileRes extends UserBaseRes {
    public GetMobileData data;

    public GetMobileData getData() {
        return data;
    }

    public void setData(GetMobileData data) {
        this.data = data;
    }

    @Nullable
    public String getMobile() {
        // Copied to a local so the null check and the read use the same reference, even if the
        // field is reassigned in between.
        GetMobileData data = this.data;
        return data != null ? data.getPhoneNumber() : null;
    }

    public static class GetMobileData {
        public String phoneNumber;

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

}
