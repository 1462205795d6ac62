/*
 * Response holding a list of report records, from which isReported derives a yes or no using only
 * the first record's status. DataBean carries the report content, the article's id, type, title
 * and content, the author, and the record's own ids. All its accessors read or assign their fields
 * unchanged.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class DiscoverReportListRes extends BaseRes {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Example: null data gives false, and an empty list gives false. A list with status 1 first
     * and status 0 second gives true, while the reverse order gives false, because only index 0 is
     * checked. The && short-circuits, so get(0) never runs on an empty list.
     */
    public boolean isReported() {
        return data != null && data.size() > 0 && data.get(0).getStatus() == 1;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested type, so instances exist without an enclosing response object.
     */
    public static class DataBean {

        public String content;
        /**
         * The ids here are int, unlike the long ids used for topics, so values beyond the int
         * range cannot be held.
         */
        public int articleId;
        public int articleType;
        public String articleTitle;
        public String articleContent;
        public int authorId;
        public String authorUserName;
        public int status;  // 1:有效
        public int id;
        public int tipsType;
        public int uid;//用户id

        public String getArticleContent() {
            return articleContent;
        }

        public int getArticleId() {
            return articleId;
        }

        public String getArticleTitle() {
            return articleTitle;
        }

        public int getArticleType() {
            return articleType;
        }

        public int getAuthorId() {
            return authorId;
        }

        public String getAuthorUserName() {
            return authorUserName;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getTipsType() {
            return tipsType;
        }

        public int getUid() {
            return uid;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public void setArticleId(int articleId) {
            this.articleId = articleId;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public void setAuthorUserName(String authorUserName) {
            this.authorUserName = authorUserName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTipsType(int tipsType) {
            this.tipsType = tipsType;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
