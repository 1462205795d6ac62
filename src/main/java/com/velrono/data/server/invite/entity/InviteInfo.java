/*
 * Holds the invite page content: pictures, titles, rule text, posters and an
 * InviteMiniProgramModel, all as public fields with getters and setters. Three methods read the
 * model to pick what a share uses. When its hUid is positive they choose the invitation picture
 * and title, and otherwise the general share picture and title. The share path is built from the
 * model's page and scene parameter. Each of those three methods requires inviteMiniProgramModel to
 * be set first, since they dereference it without a null check.
 */
package com.velrono.data.server.invite.entity;

import java.util.ArrayList;

public class InviteInfo {
    public static final int TYPE_INVITE_FOR_GIFT = 2;//邀请好友领礼包

    public String headPic;
    public long id;
    public String invitationPic;
    public String invitationSharePic;
    public String invitationTitle;
    public String rewardTips;
    public String rule;
    public String sharePic;
    public String shareTitle;
    public String stepPic;
    public int type;
    /**
     * Poster entries; stays null until set, as no default list is created here.
     */
    public ArrayList<PosterBean> poster;
    public com.velrono.data.server.invite.entity.InviteMiniProgramModel inviteMiniProgramModel;

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getInvitationPic() {
        return invitationPic;
    }

    public String getInvitationSharePic() {
        return invitationSharePic;
    }

    public String getInvitationTitle() {
        return invitationTitle;
    }

    public com.velrono.data.server.invite.entity.InviteMiniProgramModel getInviteMiniProgramModel() {
        return inviteMiniProgramModel;
    }

    /**
     * 获取当前类型分享图片
     *
     * @return
     */
    public String getMiniProgramSharePicUrl() {
        // Picks invitationSharePic when the model's hUid is positive and sharePic otherwise; e.g.
        // hUid 7 gives invitationSharePic, hUid 0 gives sharePic.
        if (inviteMiniProgramModel.isInvitationType()) {
            return invitationSharePic;
        }
        return sharePic;
    }

    /**
     * 获取当前类型分享标题
     *
     * @return
     */
    public String getMiniProgramShareTitle() {
        // Same switch as the picture: invitationTitle for a positive hUid, shareTitle for zero or
        // negative.
        if (inviteMiniProgramModel.isInvitationType()) {
            return invitationTitle;
        }
        return shareTitle;
    }

    public String getPllUpMiniPramaPath(){
        // Starts from the model's page path, then appends a query holding a fixed web_id and the
        // URL-encoded scene; with cuid 0, type 1 and hUid 0 the result is
        // packageMarketing/pages/invitationDetail/invitationDetail?web_id=9212&scene=w%3Da%26r%3D1.
        StringBuffer buffer = new StringBuffer(inviteMiniProgramModel.getSharePage());
        buffer.append("?");
        buffer.append("web_id=");
        buffer.append("9212&");
        buffer.append("scene=");
        buffer.append(inviteMiniProgramModel.getSceneParam());
        return buffer.toString();
    }

    public ArrayList<PosterBean> getPoster() {
        return poster;
    }

    public String getRewardTips() {
        return rewardTips;
    }

    public String getRule() {
        return rule;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getStepPic() {
        return stepPic;
    }

    public int getType() {
        return type;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvitationPic(String invitationPic) {
        this.invitationPic = invitationPic;
    }

    public void setInvitationSharePic(String invitationSharePic) {
        this.invitationSharePic = invitationSharePic;
    }

    public void setInvitationTitle(String invitationTitle) {
        this.invitationTitle = invitationTitle;
    }

    public void setInviteMiniProgramModel(com.velrono.data.server.invite.entity.InviteMiniProgramModel inviteMiniProgramModel) {
        this.inviteMiniProgramModel = inviteMiniProgramModel;
    }

    public void setPoster(ArrayList<PosterBean> poster) {
        this.poster = poster;
    }

    public void setRewardTips(String rewardTips) {
        this.rewardTips = rewardTips;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStepPic(String stepPic) {
        this.stepPic = stepPic;
    }

    public void setType(int type) {
        this.type = type;
    }
}
