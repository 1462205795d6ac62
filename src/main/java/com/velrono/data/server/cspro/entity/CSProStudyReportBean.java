/*
 * Serializable bean holding a user's study report as filled from a server payload. It carries
 * knowledge mastery counts, finished-versus-total counts for five resource kinds, total, weekly
 * and monthly study lengths as text, user and category details, and per-day study-length lists for
 * the weekly and monthly charts. The class computes nothing: each getter returns its field and
 * each setter replaces it.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProStudyReportBean implements Serializable {

    /**
     * Three mastery buckets; totalKnowledgeCount is a separate field, and nothing here relates the
     * buckets to it.
     */
    public int masteryKnowledgeCount;
    public int improvingKnowledgeCount;
    public int notMasteredKnowledgeCount;
    public String userName;
    /**
     * Finished counts, each paired by name with a total below: video, paper, task, homework and
     * file; the two sides of each pair are set independently.
     */
    public int finishVideoCount;
    public int finishPaperCount;
    public int finishTaskCount;
    public int finishHomeworkCount;
    public int finishFileCount;
    public int totalVideoCount;
    public int totalPaperCount;
    public int totalTaskCount;
    public int totalHomeworkCount;
    public int totalFileCount;
    /**
     * An int rather than a boolean, returned as is by getIsExcludedCategory; the code gives no
     * meaning to particular values.
     */
    public int isExcludedCategory;
    public long uid;
    /**
     * Study lengths are kept as text and returned unparsed, so any unit or format comes from
     * whoever fills them.
     */
    public String totalStudyLength;
    public String weekTotalStudyLength;
    public String monthTotalStudyLength;
    public int totalKnowledgeCount;
    public String avatar;
    /**
     * Category id as a long, with its display name in categoryName and the second-level name in
     * secondCategoryName.
     */
    public long category;
    /**
     * productId and goodsId are both long here, while CSProSelfTskItemBean keeps goodsId as an
     * int.
     */
    public long productId;
    public long goodsId;
    public String categoryName;
    public String secondCategoryName;
    /**
     * Per-day entries for the weekly and monthly charts. Because these are fields of a
     * Serializable class, Java serialization of the report needs the list implementations to be
     * serializable too; CSProStudyLengthBean itself is.
     */
    public List<CSProStudyLengthBean> weekStudyLengthList;
    public List<CSProStudyLengthBean> monthStudyLengthList;

    public long getCategory() {
        return category;
    }

    public void setCategory(long category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSecondCategoryName() {
        return secondCategoryName;
    }

    public void setSecondCategoryName(String secondCategoryName) {
        this.secondCategoryName = secondCategoryName;
    }

    /**
     * The accessor is named for weekStudyLength but reads weekTotalStudyLength, so Java
     * serialization and any field-based JSON mapping use the field name, not this one.
     */
    public String getWeekStudyLength() {
        return weekTotalStudyLength;
    }

    public void setWeekStudyLength(String weekStudyLength) {
        this.weekTotalStudyLength = weekStudyLength;
    }

    /**
     * The same aliasing applies to the monthly total: the accessor name drops Total while the
     * field keeps it.
     */
    public String getMonthStudyLength() {
        return monthTotalStudyLength;
    }

    public void setMonthStudyLength(String monthStudyLength) {
        this.monthTotalStudyLength = monthStudyLength;
    }

    public List<CSProStudyLengthBean> getWeekStudyLengthList() {
        return weekStudyLengthList;
    }

    public void setWeekStudyLengthList(List<CSProStudyLengthBean> weekStudyLengthList) {
        this.weekStudyLengthList = weekStudyLengthList;
    }

    public List<CSProStudyLengthBean> getMonthStudyLengthList() {
        return monthStudyLengthList;
    }

    public void setMonthStudyLengthList(List<CSProStudyLengthBean> monthStudyLengthList) {
        this.monthStudyLengthList = monthStudyLengthList;
    }

    public String getTotalStudyLength() {
        return totalStudyLength;
    }

    public void setTotalStudyLength(String totalStudyLength) {
        this.totalStudyLength = totalStudyLength;
    }

    public int getTotalKnowledgeCount() {
        return totalKnowledgeCount;
    }

    public void setTotalKnowledgeCount(int totalKnowledgeCount) {
        this.totalKnowledgeCount = totalKnowledgeCount;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }


    public int getMasteryKnowledgeCount() {
        return masteryKnowledgeCount;
    }

    public void setMasteryKnowledgeCount(int masteryKnowledgeCount) {
        this.masteryKnowledgeCount = masteryKnowledgeCount;
    }

    public int getImprovingKnowledgeCount() {
        return improvingKnowledgeCount;
    }

    public void setImprovingKnowledgeCount(int improvingKnowledgeCount) {
        this.improvingKnowledgeCount = improvingKnowledgeCount;
    }

    public int getNotMasteredKnowledgeCount() {
        return notMasteredKnowledgeCount;
    }

    public void setNotMasteredKnowledgeCount(int notMasteredKnowledgeCount) {
        this.notMasteredKnowledgeCount = notMasteredKnowledgeCount;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getFinishVideoCount() {
        return finishVideoCount;
    }

    public void setFinishVideoCount(int finishVideoCount) {
        this.finishVideoCount = finishVideoCount;
    }

    public int getFinishPaperCount() {
        return finishPaperCount;
    }

    public void setFinishPaperCount(int finishPaperCount) {
        this.finishPaperCount = finishPaperCount;
    }

    public int getFinishTaskCount() {
        return finishTaskCount;
    }

    public void setFinishTaskCount(int finishTaskCount) {
        this.finishTaskCount = finishTaskCount;
    }

    public int getIsExcludedCategory() {
        return isExcludedCategory;
    }

    public void setIsExcludedCategory(int isExcludedCategory) {
        this.isExcludedCategory = isExcludedCategory;
    }

    public int getTotalVideoCount() {
        return totalVideoCount;
    }

    public void setTotalVideoCount(int totalVideoCount) {
        this.totalVideoCount = totalVideoCount;
    }

    public int getTotalPaperCount() {
        return totalPaperCount;
    }

    public void setTotalPaperCount(int totalPaperCount) {
        this.totalPaperCount = totalPaperCount;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public int getFinishHomeworkCount() {
        return finishHomeworkCount;
    }

    public void setFinishHomeworkCount(int finishHomeworkCount) {
        this.finishHomeworkCount = finishHomeworkCount;
    }

    public int getFinishFileCount() {
        return finishFileCount;
    }

    public void setFinishFileCount(int finishFileCount) {
        this.finishFileCount = finishFileCount;
    }

    public int getTotalHomeworkCount() {
        return totalHomeworkCount;
    }

    public void setTotalHomeworkCount(int totalHomeworkCount) {
        this.totalHomeworkCount = totalHomeworkCount;
    }

    public int getTotalFileCount() {
        return totalFileCount;
    }

    public void setTotalFileCount(int totalFileCount) {
        this.totalFileCount = totalFileCount;
    }
}
