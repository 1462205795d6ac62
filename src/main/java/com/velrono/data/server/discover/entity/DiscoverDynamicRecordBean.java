package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * @describe : 活动动态与发表动态数据结构
 */
public class DiscoverDynamicRecordBean {
    /**
     * "imageList": [
     * # 图片url
     * "string"
     * ],
     * "content": "string",
     * "topicList": [ # 话题
     * {
     * "id": 0, # 话题id
     * "topicName": "string"
     * }
     * ],
     * "userList": [ # @用户
     * {
     * "nickName": "string",
     * "uid": 0
     * }
     * ],
     * "secondCategory": [ #小类Id
     * 0
     * ],
     * "forwardedRootArticleInfo": {
     * root_id	long	动态id
     * author_id	long	作者id
     * content	String	原文内容
     * topic_list	list	话题列表
     * user_list	list	AT用户列表
     * pic	string	长文章图片url
     * uniq	list	短文章图片列表
     * title	String	主标题
     * digest	String	副标题
     * video_name	String	视频名称
     * }
     */

    //图片url
    public List<String> imageList;
    //活动动态内容
    public String content;
    //话题
    public List<DiscoverSimpleTopic> topicList;
    //@用户
    public List<DiscoverUser> userList;
    //小类Id
    public List<Integer> secondCategory;
    //转发的文章
    public ArticleInfo forwardedRootArticleInfo;

    //活动动态文章id
    public long forwardedArticleId;

    /**
     * forwardedArticleId does not appear in the JSON sample above. It stays 0 unless set through
     * this setter or sent under the key "forwardedArticleId".
     */
    public long getForwardedArticleId() {
        return forwardedArticleId;
    }

    public void setForwardedArticleId(long forwardedArticleId) {
        this.forwardedArticleId = forwardedArticleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<DiscoverSimpleTopic> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<DiscoverSimpleTopic> topicList) {
        this.topicList = topicList;
    }

    public List<DiscoverUser> getUserList() {
        return userList;
    }

    public void setUserList(List<DiscoverUser> userList) {
        this.userList = userList;
    }

    public List<Integer> getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(List<Integer> secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Images here are plain URL strings. DiscoverDynamicSubmitBean keeps ArticleImage objects
     * instead.
     */
    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    /**
     * The forwarded article is a full ArticleInfo. Its keys follow that class's snake_case names,
     * which also accept camelCase alternates. The rest of this bean uses field names directly as
     * keys.
     */
    public ArticleInfo getForwardedRootArticleInfo() {
        return forwardedRootArticleInfo;
    }

    public void setForwardedRootArticleInfo(ArticleInfo forwardedRootArticleInfo) {
        this.forwardedRootArticleInfo = forwardedRootArticleInfo;
    }
}
