/*
 * Models a reply whose data is a list of chapters. Each chapter extends BaseChapterItem and holds
 * a book id and a list of sections. Each section carries id, type, parent id and name fields, plus
 * a list of the KnowledgeListBean entries that CSProKnowledgeListRes also returns.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import app.http.state.BaseChapterItem;

import java.util.List;

public class CSProStudyLogChapterRes extends BaseRes {

    public List<ChapterBean> data;

    public List<ChapterBean> getData() {
        return data;
    }

    public void setData(List<ChapterBean> data) {
        this.data = data;
    }

    /**
     * Has no no-argument constructor. Code that builds one must pass a chapter name and a count,
     * which go straight to BaseChapterItem.
     */
    public static class ChapterBean extends BaseChapterItem {

        /**
         * A primitive long, so an absent value reads as 0, not null.
         */
        public long bookId;
        /**
         * The chapter's sections. It stays null until it is set.
         */
        public List<SectionBean> list;

        public long getBookId() {
            return bookId;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public static class SectionBean {
            public long id;
            public int type;
            public long pid;
            public String name;
            /**
             * With Gson's default naming, the JSON key would be the field name
             * mKnowledgeListBeans, not the getter's name. Its element type is shared with
             * CSProKnowledgeListRes.
             */
            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> mKnowledgeListBeans;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getPid() {
                return pid;
            }

            public void setPid(long pid) {
                this.pid = pid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> getKnowledgeListBeans() {
                return mKnowledgeListBeans;
            }

            public void setKnowledgeListBeans(List<CSProStudyLogRes.StudyLogDataBean.StudyLogBean.KnowledgeListBean> knowledgeListBeans) {
                this.mKnowledgeListBeans = knowledgeListBeans;
            }
        }

        public List<SectionBean> getList() {
            return list;
        }

        public void setList(List<SectionBean> list) {
            this.list = list;
        }

        public ChapterBean(String chapterName, int solveCount) {
            super(chapterName, solveCount);
        }
    }
}
