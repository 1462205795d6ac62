/*
 * Gift attached to a goods item, parsed with Gson. @SerializedName maps the snake_case JSON keys
 * onto camelCase fields. Equality and hashing use only id, so two gifts with the same id but
 * different names count as duplicates in sets and in list contains or remove. The two display
 * helpers choose fallbacks among the name and picture fields.
 */
package com.velrono.data.server.goodsdetail.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class GoodsGiftInfo {

    /**
     * These constants are compared against giftType, which is filled from the JSON key "type".
     */
    public static final int TYPE_COURSE = 0;//赠品课程
    public static final int TYPE_MATERIAL = 1;
    public static final int TYPE_EBOOK = 2;

    public int id;
    public String name;
    public String alias;
    @SerializedName("big_pic")
    public String bigPic;
    @SerializedName("small_pic")
    public String smallPic;
    @SerializedName("middle_pic")
    public String middlePic;
    @SerializedName("type")
    public int giftType;
    @SerializedName("second_category")
    public int secondCategory;

    /**
     * 是否相等的判断，只根据ID进行判断
     */
    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and accepts subclasses. Every other field is ignored.
        if (!(o instanceof GoodsGiftInfo)) {
            return false;
        }
        return ((GoodsGiftInfo) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getBigPic() {
        return bigPic;
    }

    public int getGiftType() {
        return giftType;
    }

    public int getId() {
        return id;
    }

    public String getMiddlePic() {
        return middlePic;
    }

    public String getName() {
        return name;
    }

    public int getSecondCategory() {
        return secondCategory;
    }

    /**
     * Returns alias when it is non-empty; otherwise returns name. For example, alias "" and name
     * "Math" give "Math", and name may itself be null.
     */
    public String getShowAlias() {
        if (TextUtils.isEmpty(alias)) {
            return name;
        } else {
            return alias;
        }
    }


    /**
     * Tries middlePic, then bigPic, then smallPic. smallPic is returned unchecked, so the result
     * can still be null or empty when all three are blank.
     */
    public String getShowPicUrl() {
        if (!TextUtils.isEmpty(middlePic)) {
            return middlePic;
        } else if (!TextUtils.isEmpty(bigPic)) {
            return bigPic;
        } else {
            return smallPic;
        }
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBigPic(String bigPic) {
        this.bigPic = bigPic;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMiddlePic(String middlePic) {
        this.middlePic = middlePic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecondCategory(int secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }
}
