/*
 * Holds one purchased goods entry as read from JSON through Gson: category ids, order and goods
 * ids, progress strings for homework, live, paper and video, time bounds and an optional study
 * report. Entries nest through subList, so a root item can carry child items of the same type,
 * each with its own fields and report. The int constants are plain codes for callers to compare
 * against; the class itself never reads them.
 */
package com.velrono.data.server.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GoodsUserBuyerItemBean implements Serializable {
    /**
     * Gson accepts either the value name or the alternate name when reading, so payloads keyed
     * categoryId or curGoodsCategoryId both fill this field, while writing uses the value name;
     * the next three fields and goodsId work the same way.
     */
    @SerializedName(value = "categoryId", alternate = {"curGoodsCategoryId"})
    public int categoryId; // 分类id
    @SerializedName(value = "firstCategory", alternate = {"curGoodsFirstCategory"})
    public int firstCategory; // 一级分类
    @SerializedName(value = "secondCategory", alternate = {"curGoodsSecondCategory"})
    public int secondCategory; // 二级分类
    @SerializedName(value = "secondCategoryName", alternate = {"curGoodsSecondCategoryName"})
    public String secondCategoryName; //标签名
    public long buyOrderId; // 购买时订单ID
    @SerializedName("sign_status")
    public int signStatus; //签约状态
    @SerializedName("agreement_name")
    public String agreementName; //协议名称
    /**
     * The JSON key rootObjId is read into rootGoodsId, so the field name itself never appears in
     * payloads.
     */
    @SerializedName("rootObjId")
    public int rootGoodsId; // 根商品ID
    public String goodsName; // 商品名字
    @SerializedName(value = "goodsId", alternate = {"curGoodsId"})
    public int goodsId; // 商品ID
    public int goodsGroupId;
    public int goodsType;
    public String homeworkProgress; // 作业完成进度
    public String liveProgress; // 直播完成进度
    public int weight = 0; // 课程权重
    public int isStudyPro; // 是否为学习必修课商品,1表示学习必修课商品
    @SerializedName("study_pro_report")
    public StudyProReport mStudyProReport; //  学习必修课 学习报告
    public String paperProgress; // 试卷完成进度
    public String resource;
    public int subObjectCount; // 商品数量
    public int buyType;
    public long endTime;
    public long learningTime;
    public long startTime; // 开课时间
    /**
     * The constant groups below are independent codes: TOTAL and GONGKAIKE are both 0, and SALE
     * shares 1 with BIAOZHUNKE, so equal numbers here do not imply related meanings.
     */
    public static final int GOODS_CATEGORY_TOTAL = 0;// 商品分类，全部
    public static final int GOODS_CATEGORY_GONGKAIKE = 0;// 公开课分类
    public static final int GOODS_CATEGORY_BIAOZHUNKE = 1;// 标准课分类
    public static final int GOODS_CATEGORY_GAODUANKE = 2;// 高端课分类

    public static final int GOODS_VALID_TOTAL = 0;
    public static final int GOODS_VALID_EFFECT = 1;// 有效
    public static final int GOODS_VALID_OUT_OF_DATE = 2;// 过期
    public static final int GOODS_VALID_HIDE_OUT_OF_DATE = 5;// 过期商品隐藏

    public static final int GOODS_CATEGORY_SALE = 1;// 售卖
    public static final int GOODS_CATEGORY_FREE = 2;// 免费
    public static final int GOODS_CATEGORY_EXCHANGE = 3;// 权益兑换
    public static final int GOODS_CATEGORY_OUT_DATE = 4;// 已过期
    public String videoProgress; // 视频完成进度

    public int status;
    public int goodCategory;
    public int newFlag;

    /**
     * Child entries of the same type, filled recursively by Gson; the list stays null when the key
     * is absent.
     */
    public List<GoodsUserBuyerItemBean> subList;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_FREE = 1;
    public static final int TYPE_CHARGE = 2;
    public static final int TYPE_EXCHANGE = 3;
    public static final int TYPE_GIFT = 4;
    public static final int TYPE_CSPRO = 5;

    public String proStudyProgress;

    public int getIsStudyPro() {
        return isStudyPro;
    }

    public void setIsStudyPro(int isStudyPro) {
        this.isStudyPro = isStudyPro;
    }

    public StudyProReport getStudyProReport() {
        return mStudyProReport;
    }

    public void setStudyProReport(StudyProReport studyProReport) {
        mStudyProReport = studyProReport;
    }

    /**
     * True only for exactly 1; 0 or any other value, such as 2, gives false, while getIsStudyPro
     * returns the raw number.
     */
    public boolean isStudyPro() {
        return isStudyPro == 1;
    }

    public int getGoodCategory() {
        return goodCategory;
    }

    public void setGoodCategory(int goodCategory) {
        this.goodCategory = goodCategory;
    }

    /**
     * Report counts read from lesson_count and study_length; being Serializable lets the enclosing
     * bean stay serializable when a report is attached.
     */
    public static class StudyProReport implements Serializable {
        @SerializedName("lesson_count")
        public int lessonCount;
        @SerializedName("study_length")
        public int studyLength;

        public int getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public int getStudyLength() {
            return studyLength;
        }

        public void setStudyLength(int studyLength) {
            this.studyLength = studyLength;
        }
    }
}
