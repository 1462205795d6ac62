/*
 * Models a paged study-log response as plain nested data holders. The top object carries one
 * StudyLogDataBean, which holds paging numbers and a list of StudyLogBean entries. Each entry
 * pairs a date string with its list of KnowledgeListBean items. Every field is public and also has
 * a getter and setter, so reads and writes through either route touch the same value. No method
 * validates or copies anything, so null or empty lists pass straight through. The two boolean
 * helpers at the bottom are the only logic, and they derive flags from fields already set.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyLogRes extends BaseRes {

    /**
     * Null until set, and getData returns it unchanged, so callers must check for null before
     * walking into the page.
     */
    public StudyLogDataBean data;

    public StudyLogDataBean getData() {
        return data;
    }

    public void setData(StudyLogDataBean data) {
        this.data = data;
    }

    /**
     * One page of log entries. pageSize and total are stored as received and are never checked
     * against the length of list.
     */
    public static class StudyLogDataBean {

        public int pageSize;
        public int total;

        public List<StudyLogBean> getList() {
            return list;
        }

        public void setList(List<StudyLogBean> list) {
            this.list = list;
        }

        /**
         * Holds the entries for this page. It may be null, or shorter than pageSize, since nothing
         * here fills or trims it.
         */
        public List<StudyLogBean> list;

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Groups the knowledge items of one day. date stays a raw string, so no parsing or format
         * check happens here.
         */
        public static class StudyLogBean {

            public String date;
            public List<KnowledgeListBean> knowledgeList;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<KnowledgeListBean> getKnowledgeList() {
                return knowledgeList;
            }

            public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
                this.knowledgeList = knowledgeList;
            }

            /**
             * One knowledge item in a day's log. Besides plain values it carries brotherIndex and
             * brotherSize, a position and a count among sibling items, which isInMiddle reads.
             * masteryRate is held both as an int and as a separate string, and this class never
             * keeps the two in step.
             */
            public static class KnowledgeListBean {

                public int brotherIndex;
                public int brotherSize;
                public int chapter;
                public int masteryRate;
                public String masteryRateStr;
                public int objId;
                public String objName;
                public int objType;
                public long pathId;
                public int resourceType;
                public long section;
                public String sectionName;
                public int studyLength;
                public long userAnswerId;

                public long kMaster;
                public String kMasterName;

                public int getBrotherIndex() {
                    return brotherIndex;
                }

                public void setBrotherIndex(int brotherIndex) {
                    this.brotherIndex = brotherIndex;
                }

                public int getBrotherSize() {
                    return brotherSize;
                }

                public void setBrotherSize(int brotherSize) {
                    this.brotherSize = brotherSize;
                }

                public int getChapter() {
                    return chapter;
                }

                public void setChapter(int chapter) {
                    this.chapter = chapter;
                }

                public int getMasteryRate() {
                    return masteryRate;
                }

                public void setMasteryRate(int masteryRate) {
                    this.masteryRate = masteryRate;
                }

                public String getMasteryRateStr() {
                    return masteryRateStr;
                }

                public void setMasteryRateStr(String masteryRateStr) {
                    this.masteryRateStr = masteryRateStr;
                }

                public int getObjId() {
                    return objId;
                }

                public void setObjId(int objId) {
                    this.objId = objId;
                }

                public String getObjName() {
                    return objName;
                }

                public void setObjName(String objName) {
                    this.objName = objName;
                }

                public int getObjType() {
                    return objType;
                }

                public void setObjType(int objType) {
                    this.objType = objType;
                }

                public long getPathId() {
                    return pathId;
                }

                public void setPathId(long pathId) {
                    this.pathId = pathId;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public void setResourceType(int resourceType) {
                    this.resourceType = resourceType;
                }

                public long getSection() {
                    return section;
                }

                public void setSection(long section) {
                    this.section = section;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public void setSectionName(String sectionName) {
                    this.sectionName = sectionName;
                }

                public int getStudyLength() {
                    return studyLength;
                }

                public void setStudyLength(int studyLength) {
                    this.studyLength = studyLength;
                }

                public long getUserAnswerId() {
                    return userAnswerId;
                }

                public void setUserAnswerId(long userAnswerId) {
                    this.userAnswerId = userAnswerId;
                }

                public long getkMaster() {
                    return kMaster;
                }

                public void setkMaster(long kMaster) {
                    this.kMaster = kMaster;
                }

                public String getkMasterName() {
                    return kMasterName;
                }

                public void setkMasterName(String kMasterName) {
                    this.kMasterName = kMasterName;
                }

                //章节复习
                public boolean isChapterReview(){
                    // Compares only resourceType, so objType and every other field play no part:
                    // any item with resourceType 7 counts.
                    return resourceType == 7;
                }

                // 有前后相邻项且自身不在首尾
                public boolean isInMiddle(){
                    // True only when there is at least one sibling on each side. With brotherSize
                    // 5, indices 1, 2 and 3 pass while 0 and 4 fail. With brotherSize 3 only index
                    // 1 passes, and with brotherSize 2 or less the result is always false. An
                    // index outside 0 to brotherSize-1 also gives false.
                    if(brotherSize > 2 && brotherIndex > 0 && brotherIndex < brotherSize -1){
                        return true;
                    }
                    return false;
                }
            }
        }
    }
}
