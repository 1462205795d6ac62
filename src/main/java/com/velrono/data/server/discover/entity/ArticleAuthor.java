/*
 * Describes an article's author as Gson decodes it. Flags are kept as int codes and exposed
 * through boolean helpers that compare them against 1. The class is Parcelable so an ArticleInfo
 * can carry it between components, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleAuthor implements Parcelable {

    /**
     * {
     * "id":1234//作者编号
     * "teacher_id":123//老师Id
     * "author_type":0//作者类型，0：作者，1：老师
     * "pic":http://xxxxxx//头像
     * "name":"名字",//作者名，可能是老师的也可能是作者自己的
     * "description":"这是描述"//作者简短描述，可能是老师的也可能是作者自己的
     * "is_attention": true,   //当前用户是否已关注该作者
     * "attention_num": 1111,  //作者的粉丝数
     * "focus_num": 1122,      //作者关注数
     * "is_author": true,      //是否当前登录者自己
     * "is_v": 0         是否v认证 1代表v,0代表非v
     * }
     */

    public long id;

    @SerializedName("teacher_id")
    public long teacherId;

    @SerializedName("author_type")
    public int authorType;

    public String pic;

    @SerializedName("name")
    public String name;

    public String description;

    @SerializedName("is_attention")
    public int isAttend;

    @SerializedName("attention_num")
    public long fansNum;

    @SerializedName("focus_num")
    public long following;

    @SerializedName("is_author")
    public int isAuthor;

    /**
     * Accepts either is_v or isV as the JSON key, so both payload shapes fill the same field.
     */
    @SerializedName(value = "is_v", alternate = "isV")
    public int isV;

    /**
     * True only when isAttend is exactly 1. A value of 0, a missing key (which defaults to 0) or
     * any other value reads as not followed.
     */
    public boolean isAttendAuthor() {
        return isAttend == 1;
    }

    public boolean isAuthor() {
        return isAuthor == 1;
    }

    /**
     * Compares the author's id, not teacherId, with the uid the caller passes in.
     */
    public boolean isCurrentUserHomePage(long currentUid) {
        return id == currentUid;
    }

    /**
     * An authorType of 1 marks a teacher account; 0 or any other value counts as not a teacher.
     */
    public boolean isTeacherAccount() {
        return authorType == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    /**
     * 1：关注
     * 0：取关
     */
    public void setIsAttend(boolean attend) {
        // Stores the boolean as the same 1/0 code that isAttendAuthor checks, keeping the int form
        // that gets parceled.
        this.isAttend = attend ? 1 : 0;
    }


    public ArticleAuthor() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.teacherId);
        dest.writeInt(this.authorType);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isAttend);
        dest.writeLong(this.fansNum);
        dest.writeLong(this.following);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.isV);
    }

    public ArticleAuthor(Parcel in) {
        this.id = in.readLong();
        this.teacherId = in.readLong();
        this.authorType = in.readInt();
        this.pic = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isAttend = in.readInt();
        this.fansNum = in.readLong();
        this.following = in.readLong();
        this.isAuthor = in.readInt();
        this.isV = in.readInt();
    }

    public static final Creator<ArticleAuthor> CREATOR = new Creator<ArticleAuthor>() {
        @Override
        public ArticleAuthor createFromParcel(Parcel source) {
            return new ArticleAuthor(source);
        }

        @Override
        public ArticleAuthor[] newArray(int size) {
            return new ArticleAuthor[size];
        }
    };
}
