/*
 * Groups a first-level comment with one page of its second-level replies, together with pageSize
 * and a total count. All comments are CommentBean objects that Gson decodes from the same field
 * names.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * @describe : 评论详情
 */
public class CommentDetailBean {

    /**
     * pageSize: 0,
     * total: 0,
     * firstComment: {}, -- 首条评论
     * list: [] -- 二级评论
     */

    public int pageSize;
    public long total;
    public CommentBean firstComment;
    /**
     * Holds the second-level replies; it stays null when the key is absent from the JSON.
     */
    public List<CommentBean> list;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Takes an int and widens it into the long total.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public CommentBean getFirstComment() {
        return firstComment;
    }

    public void setFirstComment(CommentBean firstComment) {
        this.firstComment = firstComment;
    }

    public List<CommentBean> getList() {
        return list;
    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }
}
