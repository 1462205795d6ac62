/*
 * Carries the data sent when posting a new dynamic: images, text, topics, @-mentioned users and
 * second-category ids. None of the fields has a SerializedName annotation, so Gson writes each one
 * under its own Java name.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * @describe : 发表动态提交数据
 */
public class DiscoverDynamicSubmitBean {

    /**
     * "imageList": [
     *     "string"
     *   ],
     *   "content": "string",
     *   "topicList": [ # 话题
     *     {
     *       "id": 0, # 话题id
     *       "topicName": "string"
     *     }
     *   ],
     *   "userList": [ # @用户
     *     {
     *       "nickName": "string",
     *       "uid": 0
     *     }
     *   ],
     */

    //图片url
    public List<ArticleImage> imageList;
    //动态内容
    public String content;
    //话题
    public List<DiscoverSimpleTopic> topicList;
    //@用户
    public List<DiscoverUser> userList;
    //小类Id
    public List<Integer> secondCategory;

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

    /**
     * The list stays null until it is set. With Gson's default settings, null fields are left out
     * of the JSON.
     */
    public List<Integer> getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(List<Integer> secondCategory) {
        this.secondCategory = secondCategory;
    }

    /**
     * Holds ArticleImage objects rather than plain strings, so each image entry in the payload
     * follows ArticleImage's own serialized form.
     */
    public List<ArticleImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<ArticleImage> imageList) {
        this.imageList = imageList;
    }
}
