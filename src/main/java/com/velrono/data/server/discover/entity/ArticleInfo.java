/*
 * Models one discover article: a short or long text-and-image post, or a video. Gson decodes it
 * from keys that come in either snake_case or camelCase. It carries its author, topics,
 * @-mentioned users and, for forwarded posts, a nested root article of the same type. Small
 * helpers turn int flag codes into booleans, a content-type label and share data, and the share
 * helpers combine shareUrl, contentType, content and title. It is Parcelable; writeToParcel and
 * the Parcel constructor share one field order, and the root article is parceled recursively.
 */
package com.velrono.data.server.discover.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.google.gson.annotations.SerializedName;

import app.data.api.ApiConfig;

import java.util.List;

public class ArticleInfo implements Parcelable {

    /**
     * These are the values of contentType, which Gson fills from the long_text or longText key.
     */
    public final static int CONTENT_TYPE_SHORT = 0;
    public final static int CONTENT_TYPE_LONG = 1;
    public final static int CONTENT_TYPE_VIDEO = 2;

    /**
     * 话题json样例：
     * [
     * {
     * "topic_name":"话题1",  //话题名
     * "id":12345   //话题id
     * }
     * ]
     **/

    /**
     * 文章相关@的用户
     * “user_list”:[
     * {
     * "nick_name": "昵称昵称昵称",//at的用户昵称
     * "uid":123 //at的用户id
     * },
     * {
     * "nick_name": "昵称昵称昵称",//at的用户昵称
     * "uid":123 //at的用户id
     * }
     * ]
     */

    public long id;

    public String title;

    public String content;

    public int status;

    @SerializedName(value = "publish_date", alternate = "publishDate")
    public long publishTime;

    @SerializedName(value = "long_text", alternate = "longText")
    public int contentType;

    /**
     * A value of 1 means the article is stuck; isStick() and getTag() read this field.
     */
    @SerializedName(value = "is_stick", alternate = "isStick")
    public int isStick;

    @SerializedName(value = "points_num", alternate = "pointsNum")
    public int pointsCount;

    @SerializedName(value = "reply_num", alternate = "replyNum")
    public int replyCount;

    @SerializedName(value = "is_point", alternate = "isPoint")
    public int isLike;

    @SerializedName("share_num")
    public int shareCount;

    @SerializedName("transmit_num")
    public int transmitCount;

    @SerializedName(value = "view_num", alternate = "viewNum")
    public int viewCount;

    @SerializedName(value = "image_list", alternate = "imageList")
    public List<ArticleImage> shortArticlePictures;

    @SerializedName("pic")
    public String longPic;

    @SerializedName(value = "root_id", alternate = "rootId") // 父文章 id
    public long rootId;

    /**
     * Nested copy of the forwarded root article. Because it has the same type, it can hold its own
     * root in turn, and it is parceled recursively.
     */
    @SerializedName(value = "root_parent", alternate = "rootParent") // 父文章信息
    public ArticleInfo mRootParentArticle;

    /**
     * canDelete compares this field with uid, whereas isCurrentLoginUserEqualAuthor uses author.id
     * instead.
     */
    @SerializedName(value = "author_id", alternate = "authorId")
    public long authorId;

    @SerializedName(value = "share_url", alternate = "shareUrl")
    public String shareUrl;

    @SerializedName("digest")
    public String summary;

    @SerializedName(value = "video_duration", alternate = "videoDuration")
    public long videoDuration; // 视频时长

    @SerializedName(value = "video_name", alternate = "videoName")
    public String videoName; // 视频文件名

    @SerializedName("hdurl")
    public String hdUrl; // 高清视频

    @SerializedName("mdurl")
    public String mdUrl;

    @SerializedName("sdurl")
    public String sdUrl;

    public long uid; // 当前登陆用户id

    public ArticleAuthor author;

    @SerializedName(value = "topic_list", alternate = "topicList")
    public List<ArticleTopic> mArticleTopics;

    @SerializedName(value = "user_list", alternate = "userList")
    public List<ArticleATUser> mArticleATUsers;

    /**
     * 额外的变量，内容代表的具体业务
     **/
    public transient NewBannerBean bannerBean;

    public String generateQrcodeUrl; /* 分享信息中的二维码url */

    @SerializedName(value = "goods_list", alternate = "goodsList")
    public List<GoodsGroupListBean> goodsList; /* 商品列表 */

    public String contentHtml;


    /**
     * Delegates to the author's follow flag. When no author was decoded, it reports not followed
     * instead of throwing.
     */
    public boolean isAttendAuthor() {
        if (author != null) {
            return author.isAttendAuthor();
        }
        return false;
    }

    /**
     * Checks author.id rather than the authorId field, and returns false when no author object is
     * present.
     */
    public boolean isCurrentLoginUserEqualAuthor(long uid) {
        if (author != null) {
            return author.id == uid;
        }
        return false;
    }

    /**
     * Compares the uid field, which setUid stores, with authorId, so the result depends on uid
     * having been set first.
     */
    public boolean canDelete() {
        return uid == authorId;
    }

    public boolean isStick() {
        return isStick == 1;
    }

    public boolean isLikeArticle() {
        return isLike == 1;
    }

    /**
     * Returns a fixed tag string for stuck articles (isStick == 1) and null otherwise, so callers
     * must handle null.
     */
    public String getTag() {
        if (isStick()) {
            return "热门";
        }
        return null;
    }

    /**
     * Maps 1 to the long label and 0 to the short label. Every other contentType, including 2 and
     * any unknown code, falls through to the video label.
     */
    public String getContentTypeDesc() {
        if (contentType == CONTENT_TYPE_LONG) {
            return "长图文";
        } else if (contentType == CONTENT_TYPE_SHORT) {
            return "短图文";
        } else {
            return "视频";
        }
    }

// ---------------------------分享--------------------------
    /**
     * 获取分享二维码链接
     */
    public String getGenerateQrcodeUrl() {
        // Builds the QR endpoint URL from ApiConfig.baseUrl, with shareUrl percent-encoded as the
        // value of the url query parameter.
        String url = ApiConfig.baseUrl + "/sc/createAndGetRQCode?url=" + Uri.encode(shareUrl);
        return url;
    }

    /**
     * 获取分享给后台统计的内容
     * 短图文统计前50字，其余统计标题
     */
    public String getShareStatContent() {
        // Short posts report their content text; long posts and videos report the title, which may
        // be null.
        if (contentType == ArticleInfo.CONTENT_TYPE_SHORT) {
            // Null or empty content on a short post yields null rather than an empty string.
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            // Caps the text at 50 chars. For example, a 120-char content returns chars 0 to 49,
            // while a 30-char content is returned whole.
            if (content.length() > 50) {
                return content.substring(0, 50);
            } else {
                return content;
            }
        } else {
            return title;
        }
    }


// ---------------------------get mothed--------------------------
    public List<ArticleTopic> getArticleTopics() {
        return mArticleTopics;
    }

    public List<ArticleATUser> getArticleATUsers() {
        return mArticleATUsers;
    }

    public long getUid() {
        return uid;
    }

    public NewBannerBean getBannerBean() {
        return bannerBean;
    }

    public ArticleInfo getRootParentArticle() {
        return mRootParentArticle;
    }

    public long getRootId() {
        return rootId;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }


    // ---------------------------set mothed--------------------------

    public void setArticleTopics(List<ArticleTopic> articleTopics) {
        mArticleTopics = articleTopics;
    }

    public void setArticleATUsers(List<ArticleATUser> articleATUsers) {
        mArticleATUsers = articleATUsers;
    }

    public void setBannerBean(NewBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setRootParentArticle(ArticleInfo rootParentArticle) {
        this.mRootParentArticle = rootParentArticle;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public void setGenerateQrcodeUrl(String generateQrcodeUrl) {
        this.generateQrcodeUrl = generateQrcodeUrl;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format, and the Parcel constructor reads the same
        // sequence. Any field that is added, removed or moved must be changed in both places
        // together.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isLike);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.pointsCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.isStick);
        // writeTypedList writes a count followed by each element, or a -1 marker for a null list,
        // so createTypedArrayList restores a null list as null.
        dest.writeTypedList(this.shortArticlePictures);
        dest.writeString(this.longPic);
        dest.writeLong(this.authorId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.summary);
        dest.writeLong(this.videoDuration);
        dest.writeString(this.videoName);
        dest.writeLong(this.uid);
        // The author is written together with its class name, so readParcelable needs a class
        // loader that can resolve ArticleAuthor.
        dest.writeParcelable(this.author, flags);
        dest.writeTypedList(this.mArticleTopics);
        dest.writeTypedList(this.mArticleATUsers);
        // Recurses into the root article's own writeToParcel; a null root ends the chain.
        dest.writeParcelable(this.mRootParentArticle, flags);
        dest.writeLong(this.rootId);
    }

    public ArticleInfo() {
    }

    public ArticleInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.publishTime = in.readLong();
        this.contentType = in.readInt();
        this.isLike = in.readInt();
        this.replyCount = in.readInt();
        this.pointsCount = in.readInt();
        this.viewCount = in.readInt();
        this.isStick = in.readInt();
        this.shortArticlePictures = in.createTypedArrayList(ArticleImage.CREATOR);
        this.longPic = in.readString();
        this.authorId = in.readLong();
        this.shareUrl = in.readString();
        this.summary = in.readString();
        this.videoDuration = in.readLong();
        this.videoName = in.readString();
        this.uid = in.readLong();
        // Uses ArticleAuthor's class loader to resolve the class name that writeParcelable stored.
        this.author = in.readParcelable(ArticleAuthor.class.getClassLoader());
        this.mArticleTopics = in.createTypedArrayList(ArticleTopic.CREATOR);
        this.mArticleATUsers = in.createTypedArrayList(ArticleATUser.CREATOR);
        // Reads the nested root article recursively through ArticleInfo's CREATOR. It comes back
        // null when no root was written.
        this.mRootParentArticle = in.readParcelable(ArticleInfo.class.getClassLoader());
        this.rootId = in.readLong();
    }

    /**
     * Lets readParcelable and createTypedArrayList rebuild an ArticleInfo, including its nested
     * root article.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
