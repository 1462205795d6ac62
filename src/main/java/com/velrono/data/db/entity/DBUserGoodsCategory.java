/*
 * Holds one user's goods-category row as public boxed fields with plain getters and setters.
 * Unlike the user-goods entity, its getters return null as stored rather than substituting 0.
 */
package com.velrono.data.db.entity;

/**
 * 用户商品分类详情数据库实体对象
 */
public class DBUserGoodsCategory {

    public Long id;
    public Integer goodsId;
    public Integer firstCategory;
    public Integer secondCategory;
    public Integer categoryId;
    /**
     * The product ids stay as one String, and this class never splits or checks it.
     */
    public String productIds;
    public Long learningTime;
    public Long userId;

    /**
     * Leaves every field null, and the getters hand those nulls straight back to the caller.
     */
    public DBUserGoodsCategory() {
    }

    public DBUserGoodsCategory(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order. Four of them are Integer values in a row, so swapping
     * goodsId, firstCategory, secondCategory or categoryId still compiles and stores the wrong
     * column.
     */
    public DBUserGoodsCategory(Long id, Integer goodsId, Integer firstCategory, Integer secondCategory, Integer categoryId, String productIds, Long learningTime, Long userId) {
        this.id = id;
        this.goodsId = goodsId;
        this.firstCategory = firstCategory;
        this.secondCategory = secondCategory;
        this.categoryId = categoryId;
        this.productIds = productIds;
        this.learningTime = learningTime;
        this.userId = userId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getGoodsId() {
        // Returns null when unset; unboxing the result into an int would throw
        // NullPointerException.
        return goodsId;
    }

    public void setGoodsId(Integer goodsId) {
        this.goodsId = goodsId;
    }

    public Integer getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(Integer firstCategory) {
        this.firstCategory = firstCategory;
    }

    public Integer getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(Integer secondCategory) {
        this.secondCategory = secondCategory;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getProductIds() {
        return productIds;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public Long getLearningTime() {
        return learningTime;
    }

    public void setLearningTime(Long learningTime) {
        this.learningTime = learningTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

}
