/*
 * Plain carrier for sharing a live lesson: its id, title, whether it has a description, and the
 * page it belongs to, set through the constructor and adjustable with setters.
 */
package com.lorlanex.android.apps.common.live.entity;

public class GoodsLiveShareBean {
    /* 分享的直播ID */
    public int mShareLiveId;

    /* 分享的直播标题 */
    public String mShareLiveTitle;

    /* 是否含有直播的描述 */
    public boolean mIsHaveLiveDesc;

    /**
     * 分享的直播所属的页面
     */
    public String mBelongPage;

    /**
     * Takes all four values at once, so a share bean is complete as soon as it is built; the
     * setters only replace single fields afterwards.
     */
    public GoodsLiveShareBean(int id,String liveTitle,boolean isHaveDesc,String belongPage){
        mShareLiveId = id;
        mShareLiveTitle = liveTitle;
        mIsHaveLiveDesc = isHaveDesc;
        mBelongPage = belongPage;
    }

    public int getShareLiveId() {
        return mShareLiveId;
    }

    public void setShareLiveId(int shareLiveId) {
        mShareLiveId = shareLiveId;
    }

    public String getShareLiveTitle() {
        return mShareLiveTitle;
    }

    public void setShareLiveTitle(String shareLiveTitle) {
        mShareLiveTitle = shareLiveTitle;
    }

    public boolean isHaveLiveDesc() {
        return mIsHaveLiveDesc;
    }

    public void setHaveLiveDesc(boolean haveLiveDesc) {
        mIsHaveLiveDesc = haveLiveDesc;
    }

    public String getBelongPage() {
        return mBelongPage;
    }

    public void setBelongPage(String belongPage) {
        mBelongPage = belongPage;
    }
}
