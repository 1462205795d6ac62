/*
 * Search response whose data splits results into two lists, articles and topics, held in
 * DiscoverSearchData. Neither list has a default, so each stays null unless assigned and must be
 * checked before iterating.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.ArticleInfo;
import com.velrono.data.server.discover.entity.DiscoverTopic;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverSearchRes extends BaseRes {

    public DiscoverSearchData data;

    public DiscoverSearchData getData() {
        return data;
    }

    public void setData(DiscoverSearchData data) {
        this.data = data;
    }

    public static class DiscoverSearchData {

        public List<ArticleInfo> contentArticleList;
        /**
         * These are full DiscoverTopic records, so the same getTalkNumInt parsing and status rules
         * apply to search results.
         */
        public List<DiscoverTopic> topicInfoList;

        public List<ArticleInfo> getContentArticleList() {
            return contentArticleList;
        }

        public List<DiscoverTopic> getTopicInfoList() {
            return topicInfoList;
        }

        public void setContentArticleList(List<ArticleInfo> contentArticleList) {
            this.contentArticleList = contentArticleList;
        }

        public void setTopicInfoList(List<DiscoverTopic> topicInfoList) {
            this.topicInfoList = topicInfoList;
        }
    }

}
