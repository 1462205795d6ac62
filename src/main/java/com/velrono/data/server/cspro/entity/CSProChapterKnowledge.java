/*
 * Tree node for a chapter's knowledge points. Each node carries chapter and knowledge ids and
 * names, a level and a question count, and nests further nodes of the same type in children; the
 * fields are declared after the accessors.
 */
package com.velrono.data.server.cspro.entity;

import java.util.List;

public class CSProChapterKnowledge {
    public int getLevel() {
        return level;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public long getKnowledgeId() {
        return knowledgeId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public long getChapterId() {
        return chapterId;
    }

    public List<CSProChapterKnowledge> getChildren() {
        return children;
    }

    public void setChildren(List<CSProChapterKnowledge> children) {
        this.children = children;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setKnowledgeId(long knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Stored as given; nothing here checks it against the node's actual depth in children.
     */
    public int level;
    public int questionCount;
    public String knowledgeName;
    public long knowledgeId;
    public String chapterName;
    public long chapterId;
    /**
     * No initializer, so it stays null until set; code walking the tree has to allow for null as
     * well as an empty list.
     */
    public List<CSProChapterKnowledge> children;
}
