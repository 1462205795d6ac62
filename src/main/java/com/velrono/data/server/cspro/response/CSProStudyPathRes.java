/*
 * Describes a study-path response whose top level holds a list of StudyPathDataBean groups. Each
 * group has its own list of StudyPathBean items and an optional childList of further groups, so
 * groups nest to any depth. StudyPathBean extends CSProKnowledge and adds path, chapter, progress
 * and homework fields, plus a few boolean checks over int codes. It is also Parcelable, so an item
 * can move between Android components, but only the parent's state and five of its own fields
 * cross that boundary. Every field is public with matching accessors, and nothing here validates
 * values.
 */
package com.velrono.data.server.cspro.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrono.data.server.cspro.entity.CSProKnowledge;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class CSProStudyPathRes extends BaseRes {

    /**
     * Null until assigned; the list is stored and returned by reference.
     */
    public List<StudyPathDataBean> data;

    public List<StudyPathDataBean> getData() {
        return data;
    }

    public void setData(List<StudyPathDataBean> data) {
        this.data = data;
    }

    /**
     * A group node in the path tree. sort and stage are plain ints that this class never uses to
     * order list or childList.
     */
    public static class StudyPathDataBean {

        public String groupName;
        public List<StudyPathBean> list;
        /**
         * Same type as the enclosing class, so code that walks the path must recurse or iterate
         * through childList, handling null and empty lists at each level.
         */
        public List<StudyPathDataBean> childList;
        public int sort;
        public int stage;
        public String stageName;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<StudyPathBean> getList() {
            return list;
        }

        public void setList(List<StudyPathBean> list) {
            this.list = list;
        }

        public List<StudyPathDataBean> getChildList() {
            return childList;
        }

        public void setChildList(List<StudyPathDataBean> childList) {
            this.childList = childList;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStage() {
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }

    /**
     * A single path item. Its sort field is separate from the group's sort, and the two are not
     * kept in step.
     */
    public static class StudyPathBean extends CSProKnowledge implements Parcelable {

        public long chapterId;
        public String chapterName;
        /**
         * Stored as an int. isComplete() treats only the value 1 as complete, so 0, 2 or any other
         * value reads as not complete.
         */
        public int isComplete;
        public long length;
        public int masteryRate;
        public long planDetailId;
        public int productId;
        public int resourceId;
        public int resourceType;
        public long size;
        public int sort;
        public int studyMethod;
        public int videoStudyRate;
        public String pakurl;
        public long pathId;

        public long userAnswerId;
        public int isJoinToday;
        public int homeworkStatus;
        /**
         * hasHomeWork and homeworkStatus are set independently. isHomeworkFinished reads only
         * homeworkStatus, so it can return true while hasHomeWork is false.
         */
        public boolean hasHomeWork;
        //是否是进入复习
        public boolean revise;

        /**
         * Builds an empty item with all fields at Java defaults, to be filled through setters; the
         * Parcel constructor below is the other way to create one.
         */
        public StudyPathBean() {
        }

        public String getPakurl() {
            return pakurl;
        }

        public void setPakurl(String pakurl) {
            this.pakurl = pakurl;
        }

        public long getPathId() {
            return pathId;
        }

        public void setPathId(long pathId) {
            this.pathId = pathId;
        }

        public long getChapterId() {
            return chapterId;
        }

        public void setChapterId(long chapterId) {
            this.chapterId = chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public int getIsComplete() {
            return isComplete;
        }

        public void setIsComplete(int isComplete) {
            this.isComplete = isComplete;
        }

        public long getLength() {
            return length;
        }

        public void setLength(long length) {
            this.length = length;
        }

        public int getMasteryRate() {
            return masteryRate;
        }

        public void setMasteryRate(int masteryRate) {
            this.masteryRate = masteryRate;
        }

        public long getPlanDetailId() {
            return planDetailId;
        }

        public void setPlanDetailId(long planDetailId) {
            this.planDetailId = planDetailId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getResourceId() {
            return resourceId;
        }

        public void setResourceId(int resourceId) {
            this.resourceId = resourceId;
        }

        public int getResourceType() {
            return resourceType;
        }

        public void setResourceType(int resourceType) {
            this.resourceType = resourceType;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public int getStudyMethod() {
            return studyMethod;
        }

        public void setStudyMethod(int studyMethod) {
            this.studyMethod = studyMethod;
        }

        public int getVideoStudyRate() {
            return videoStudyRate;
        }

        public void setVideoStudyRate(int videoStudyRate) {
            this.videoStudyRate = videoStudyRate;
        }

        public boolean isChapterReview() {
            // Same test as the log item's isChapterReview: only resourceType 7 gives true.
            return resourceType == 7;
        }

        public boolean isComplete() {
            return isComplete == 1;
        }

        public long getUserAnswerId() {
            return userAnswerId;
        }

        public void setUserAnswerId(long answerId) {
            userAnswerId = answerId;
        }

        public boolean isHasHomeWork() {
            return hasHomeWork;
        }

        public void setHasHomeWork(boolean hasHomeWork) {
            this.hasHomeWork = hasHomeWork;
        }

        public void setIsJoinToday(int joinToday) {
            isJoinToday = joinToday;
        }

        public int getIsJoinToday() {
            return isJoinToday;
        }

        public void setHomeworkStatus(int homeworkStatus) {
            this.homeworkStatus = homeworkStatus;
        }

        public int getHomeworkStatus() {
            return homeworkStatus;
        }

        public boolean isHomeworkFinished(){
            // Only homeworkStatus 1 returns true; any other code, including the default 0, returns
            // false.
            return homeworkStatus == 1;
        }

        public boolean isRevise() {
            return revise;
        }

        public void setRevise(boolean revise) {
            this.revise = revise;
        }

        /**
         * Android uses this CREATOR to rebuild items from a Parcel. createFromParcel delegates to
         * the Parcel constructor, and newArray just allocates an array of null slots.
         */
        public static final Creator<StudyPathBean> CREATOR = new Creator<StudyPathBean>() {
            @Override
            public StudyPathBean createFromParcel(Parcel in) {
                return new StudyPathBean(in);
            }

            @Override
            public StudyPathBean[] newArray(int size) {
                return new StudyPathBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields go first, then these five in a fixed order. The Parcel
            // constructor must read in exactly the same order and types, or every later value
            // comes from the wrong position. Fields not written here, such as chapterId,
            // isComplete and revise, come back with Java defaults after a round trip.
            super.writeToParcel(dest, flags);
            dest.writeString(this.pakurl);
            dest.writeInt(this.resourceId);
            dest.writeInt(this.resourceType);
            dest.writeLong(this.size);
            dest.writeLong(this.pathId);
        }

        public StudyPathBean(Parcel in) {
            // Reads parent state through super(in), then the five own fields in the order
            // writeToParcel wrote them.
            super(in);
            this.pakurl = in.readString();
            this.resourceId = in.readInt();
            this.resourceType = in.readInt();
            this.size = in.readLong();
            this.pathId = in.readLong();
        }

        @Override
        public int describeContents() {
            // Returning 0 declares that the parcel holds no file descriptors needing special
            // handling.
            return 0;
        }
    }


}
