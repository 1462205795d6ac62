/*
 * Response whose data is one CourseDownloadDetail, which holds productId, productName, gzipUrl,
 * two counts and two resource lists. VideoResourcesDTO and TeachingFileResourcesDTO describe
 * single downloadable items with the same JSON keys, and the video type adds lessonId. Both item
 * types are reused by SCCourseDownloadGoodsListRes, and the teaching-file type also by
 * SCFileResourceRes, so a field change here alters those responses as well. All three nested
 * classes are static and Serializable, and their numeric fields are primitive int, so absent keys
 * read as 0 rather than null.
 */
package com.velrono.data.server.sc.reponse;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

public class SCCourseDownloadListRes extends BaseRes {
    /**
     * Holds a single object, not a list; it is null until parsing or setData assigns it, so
     * getData() callers need a null check.
     */
    public CourseDownloadDetail data;

    public CourseDownloadDetail getData() {
        return data;
    }

    public void setData(CourseDownloadDetail data) {
        this.data = data;
    }

    /**
     * Declared static so Gson can instantiate it without an enclosing response object. No
     * serialVersionUID is declared, so the default one is computed from the class structure; any
     * field change makes instances serialized earlier fail with InvalidClassException.
     */
    public static class CourseDownloadDetail implements Serializable {
        @SerializedName("gzipUrl")
        public String gzipUrl;
        /**
         * Primitive int, so an absent key leaves 0, which cannot be told apart from a real 0; a
         * value outside the int range or with a fraction makes Gson throw JsonSyntaxException.
         */
        @SerializedName("productId")
        public int productId;
        @SerializedName("productName")
        public String productName;
        /**
         * teachingFileCount and videoCount are set independently of the two lists, and nothing in
         * this class keeps them equal to teachingFileResources.size() or videoResources.size().
         */
        @SerializedName("teachingFileCount")
        public int teachingFileCount;
        @SerializedName("videoCount")
        public int videoCount;
        /**
         * Null when the key is absent and empty for an empty JSON array, so iterate only after a
         * null check.
         */
        @SerializedName("videoResources")
        public List<VideoResourcesDTO> videoResources;
        @SerializedName("teachingFileResources")
        public List<TeachingFileResourcesDTO> teachingFileResources;

        public String getGzipUrl() {
            return gzipUrl;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getTeachingFileCount() {
            return teachingFileCount;
        }

        public List<TeachingFileResourcesDTO> getTeachingFileResources() {
            return teachingFileResources;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public List<VideoResourcesDTO> getVideoResources() {
            return videoResources;
        }

        /**
         * setGzipUrl stores null or an empty string unchanged; no format check happens here.
         */
        public void setGzipUrl(String gzipUrl) {
            this.gzipUrl = gzipUrl;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setTeachingFileCount(int teachingFileCount) {
            this.teachingFileCount = teachingFileCount;
        }

        /**
         * The list setters keep the given reference without copying, so later changes to the
         * caller's list show through the getters.
         */
        public void setTeachingFileResources(List<TeachingFileResourcesDTO> teachingFileResources) {
            this.teachingFileResources = teachingFileResources;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setVideoResources(List<VideoResourcesDTO> videoResources) {
            this.videoResources = videoResources;
        }

        /**
         * One downloadable video item. It shares every JSON key with TeachingFileResourcesDTO and
         * adds lessonId; the two are separate classes, so a field added to one does not appear in
         * the other.
         */
        public static class VideoResourcesDTO implements Serializable {
            /**
             * The id and category fields are int, so a missing key and an explicit 0 both read as
             * 0 after parsing.
             */
            @SerializedName("categoryId")
            public int categoryId;
            @SerializedName("downloadCount")
            public int downloadCount;
            /**
             * downloadUrl, fileFormat, name and resIntroduction are Strings and stay null when
             * their keys are missing.
             */
            @SerializedName("downloadUrl")
            public String downloadUrl;
            @SerializedName("fileFirstClsfy")
            public int fileFirstClsfy;
            @SerializedName("fileFormat")
            public String fileFormat;
            @SerializedName("firstCategory")
            public int firstCategory;
            @SerializedName("groupId")
            public int groupId;
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("resIntroduction")
            public String resIntroduction;
            @SerializedName("secondCategory")
            public int secondCategory;
            /**
             * size is an int, so a value above 2147483647 in the payload makes the parse fail
             * rather than wrap around.
             */
            @SerializedName("size")
            public int size;
            @SerializedName("type")
            public int type;
            @SerializedName("useType")
            public int useType;
            public int lessonId;

            public int getCategoryId() {
                return categoryId;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getFileFirstClsfy() {
                return fileFirstClsfy;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public int getFirstCategory() {
                return firstCategory;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getId() {
                return id;
            }

            public int getLessonId() {
                return lessonId;
            }

            public String getName() {
                return name;
            }

            public String getResIntroduction() {
                return resIntroduction;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public int getSize() {
                return size;
            }

            public int getType() {
                return type;
            }

            public int getUseType() {
                return useType;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileFirstClsfy(int fileFirstClsfy) {
                this.fileFirstClsfy = fileFirstClsfy;
            }

            public void setFileFormat(String fileFormat) {
                this.fileFormat = fileFormat;
            }

            public void setFirstCategory(int firstCategory) {
                this.firstCategory = firstCategory;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLessonId(int lessonId) {
                this.lessonId = lessonId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResIntroduction(String resIntroduction) {
                this.resIntroduction = resIntroduction;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }
        }

        /**
         * One downloadable teaching-file item with the same keys as VideoResourcesDTO minus
         * lessonId; it is also the whole payload of SCFileResourceRes, so changes here affect that
         * response too.
         */
        public static class TeachingFileResourcesDTO implements Serializable {
            @SerializedName("categoryId")
            public int categoryId;
            @SerializedName("downloadCount")
            public int downloadCount;
            @SerializedName("downloadUrl")
            public String downloadUrl;
            @SerializedName("fileFirstClsfy")
            public int fileFirstClsfy;
            @SerializedName("fileFormat")
            public String fileFormat;
            @SerializedName("firstCategory")
            public int firstCategory;
            @SerializedName("groupId")
            public int groupId;
            /**
             * id is a primitive int like the other numeric fields, so a missing key leaves 0
             * instead of failing the parse.
             */
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;
            @SerializedName("resIntroduction")
            public String resIntroduction;
            @SerializedName("secondCategory")
            public int secondCategory;
            /**
             * size has the same int limits as VideoResourcesDTO.size: a number past 2147483647 or
             * with a fraction fails the parse.
             */
            @SerializedName("size")
            public int size;
            @SerializedName("type")
            public int type;
            @SerializedName("useType")
            public int useType;

            public int getCategoryId() {
                return categoryId;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getFileFirstClsfy() {
                return fileFirstClsfy;
            }

            public String getFileFormat() {
                return fileFormat;
            }

            public int getFirstCategory() {
                return firstCategory;
            }

            public int getGroupId() {
                return groupId;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getResIntroduction() {
                return resIntroduction;
            }

            public int getSecondCategory() {
                return secondCategory;
            }

            public int getSize() {
                return size;
            }

            public int getType() {
                return type;
            }

            public int getUseType() {
                return useType;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setFileFirstClsfy(int fileFirstClsfy) {
                this.fileFirstClsfy = fileFirstClsfy;
            }

            public void setFileFormat(String fileFormat) {
                this.fileFormat = fileFormat;
            }

            public void setFirstCategory(int firstCategory) {
                this.firstCategory = firstCategory;
            }

            public void setGroupId(int groupId) {
                this.groupId = groupId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setResIntroduction(String resIntroduction) {
                this.resIntroduction = resIntroduction;
            }

            public void setSecondCategory(int secondCategory) {
                this.secondCategory = secondCategory;
            }

            public void setSize(int size) {
                this.size = size;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUseType(int useType) {
                this.useType = useType;
            }
        }

    }

}
