/*
 * Account data read from JSON. The capitalised fields get lower-camel keys through SerializedName,
 * and the later fields use their own names. Setters and getters only read and write the public
 * fields. cloneUser copies a chosen subset of fields from another User into this one.
 */
package com.lorlanex.android.account.entity;

import com.google.gson.annotations.SerializedName;

public class User {

    /**
     * Each SerializedName maps a lower-camel JSON key onto the capitalised field; for example
     * "balance" fills Balance and "id" fills Id.
     */
    @SerializedName("id")
    public long Id;

    @SerializedName("addTime")
    public String AddTime;
    @SerializedName("balance")
    public float Balance;// 云币余额
    @SerializedName("examBalance")
    public float ExamBalance;// 考贝余额
    @SerializedName("face")
    public String Face;
    @SerializedName("isOld")
    public boolean IsOld;

    @SerializedName("msgContent")
    public String MsgContent;
    @SerializedName("msgTitle")
    public String MsgTitle;
    @SerializedName("name")
    public String Name;
    @SerializedName("passport")
    public String Passport = "";
    @SerializedName("score")
    public float Score;// 积分
    @SerializedName("webId")
    public int WebId;


    /**
     * Fields from here on have no SerializedName, so their JSON keys must match the field names
     * exactly, such as "isMobileVerified".
     */
    public String sec;
    public String mob;
    public String secToken;
    public String secInfo;
    public String email;
    public boolean isMobileVerified;
    public MsgInfo msgInfo;// 登录时的信息提示
    public String nickName;//昵称

    /**
     * Copies only eleven fields: Id, Balance, Score, ExamBalance, Name, Passport, MsgTitle,
     * MsgContent, sec, Face and nickName. AddTime, IsOld, WebId, mob, secToken, secInfo, email,
     * isMobileVerified and msgInfo keep this object's values. Object fields are assigned by
     * reference, and a null user throws NullPointerException.
     */
    public void cloneUser(User user) {
        Id = user.Id;
        Balance = user.Balance;
        Score = user.Score;
        ExamBalance = user.ExamBalance;
        Name = user.Name;
        Passport = user.Passport;
        MsgTitle = user.MsgTitle;
        MsgContent = user.MsgContent;
        sec = user.sec;
        Face = user.Face;
        nickName = user.nickName;
    }

    public String getAddTime() {
        return AddTime;
    }

    public float getBalance() {
        return Balance;
    }

    public String getEmail() {
        return email;
    }

    public float getExamBalance() {
        return ExamBalance;
    }

    public String getFace() {
        return Face;
    }

    public long getId() {
        return Id;
    }

    public String getMob() {
        return mob;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public MsgInfo getMsgInfo() {
        return msgInfo;
    }

    public String getMsgTitle() {
        return MsgTitle;
    }

    public String getName() {
        return Name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassport() {
        return Passport;
    }

    public float getScore() {
        return Score;
    }

    public String getSec() {
        return sec;
    }

    public String getSecInfo() {
        return secInfo;
    }

    public String getSecToken() {
        return secToken;
    }

    public int getWebId() {
        return WebId;
    }


    /**
     * 是否已经验证了手机（注意不是手机存在的意思，而是验证了）
     */
    public boolean isMobileVerified() {
        return isMobileVerified;
    }

    /**
     * Reads IsOld, which is filled from the JSON key "isOld"; setOld writes the same field.
     */
    public boolean isOld() {
        return IsOld;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public void setBalance(float balance) {
        Balance = balance;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExamBalance(float examBalance) {
        ExamBalance = examBalance;
    }

    public void setFace(String face) {
        Face = face;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setMob(String mob) {
        this.mob = mob;
    }

    public void setMobileVerified(boolean mobileVerified) {
        isMobileVerified = mobileVerified;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public void setMsgInfo(MsgInfo msgInfo) {
        this.msgInfo = msgInfo;
    }

    public void setMsgTitle(String msgTitle) {
        MsgTitle = msgTitle;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOld(boolean old) {
        IsOld = old;
    }

    public void setPassport(String passport) {
        Passport = passport;
    }

    public void setScore(float score) {
        Score = score;
    }

    public void setSec(String sec) {
        this.sec = sec;
    }

    public void setSecInfo(String secInfo) {
        this.secInfo = secInfo;
    }

    public void setSecToken(String secToken) {
        this.secToken = secToken;
    }

    public void setWebId(int webId) {
        WebId = webId;
    }
}
