/*
 * Profile data that is Serializable and built on BaseUserRequestBean. getBirthday normalises the
 * birthday string to a date, getCompleteInfoCount counts filled profile fields capped at
 * REQUIRED_COUNT, and getSexName turns the sex code into a label. The two date formats are
 * transient, so Java serialization leaves them out.
 */
package com.lorlanex.android.account.entity;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoResBean extends BaseUserRequestBean implements Serializable {

    /**
     * Public and not final, so the cap in getCompleteInfoCount uses whatever value it holds at
     * call time.
     */
    public static int REQUIRED_COUNT = 13;

    public long uid;
    public int orgId;
    public int sex;
    public int topOrg;
    public String position;
    public String province;
    public String city;
    public String applyPlace;
    public String nickName;
    public String name;
    public String phone;
    public String email;
    public String uName;
    public String faceUrl;
    //学历
    public String education;
    //专业
    public String professional;
    //毕业时间
    public String graduationTime;
    //行业
    public String industry;
    //从业年限
    public String yearOfEmployment;
    //报考意向
    public String examIntentionString;

    public String token;
    public int isMobileVerified;
    public String birthday;

    public ThirdAddInfoBean thirdAddInfo;

    public String getBirthday() {
        try {

            // Example: "1990-05-12 08:30:00" is parsed by sdf and returned as "1990-05-12" by
            // sdf2. A null birthday or a string without the time part throws here and goes to the
            // fallback.
            Date date = sdf.parse(birthday);
            return sdf2.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to cutting the string after the day part
        if (birthday != null) {
            try {
                // Example: for "1990-05-12", the last '-' is at 7, so substring(0, 10) gives
                // "1990-05-12". If fewer than two characters follow the '-', substring throws and
                // the raw string is returned.
                int lastIndex = birthday.lastIndexOf("-");
                if (lastIndex != -1) {
                    String substring = birthday.substring(0, lastIndex + 3);
                    Log.e("TAG", "UserInfoResBean getBirthday substring:" + substring);
                    return substring;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached when there is no '-', when the substring fails, or with null when birthday is
        // null.
        return birthday;
    }

    /**
     * transient, so after Java deserialization this field and sdf2 are null. The parse above then
     * throws and getBirthday uses the fallback.
     */
    public transient SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    //完成多少项
    public int getCompleteInfoCount() {
        // Thirteen checks, one per profile field. For example, faceUrl and nickName set with sex 2
        // and nothing else gives 3.
        int i = 0;
        if (!TextUtils.isEmpty(faceUrl)) {
            i++;
        }
        if (!TextUtils.isEmpty(nickName)) {
            i++;
        }
        // The sex code counts as filled only when positive; getSexName gives labels only for 1 and
        // 2.
        if (sex > 0) {
            i++;
        }
        if (!TextUtils.isEmpty(birthday)) {
            i++;
        }
        if (!TextUtils.isEmpty(email)) {
            i++;
        }
        if (!TextUtils.isEmpty(examIntentionString)) {
            i++;
        }
        if (!TextUtils.isEmpty(applyPlace)) {
            i++;
        }
        if (!TextUtils.isEmpty(education)) {
            i++;
        }
        if (!TextUtils.isEmpty(professional)) {
            i++;
        }
        if (!TextUtils.isEmpty(graduationTime)) {
            i++;
        }
        if (!TextUtils.isEmpty(industry)) {
            i++;
        }
        if (!TextUtils.isEmpty(position)) {
            i++;
        }
        if (!TextUtils.isEmpty(yearOfEmployment)) {
            i++;
        }
        // Capped so the count never exceeds REQUIRED_COUNT, even if that value is lowered.
        return Math.min(REQUIRED_COUNT, i);
    }

    public String getSexName() {
        if (sex == 1) {
            return "男";
        }
        if (sex == 2) {
            return "女";
        }
        return "";
    }

    public transient SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");


}
