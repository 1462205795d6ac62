package app.http.state

import com.lorlanex.android.apps.R
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * A target offered in the share popup: the label shown under its icon (also the channel name
 * sent with share events), the icon, and the Umeng platform that content goes to. Copy link,
 * save to album and forward to square share through no platform, so their shareMedia is null.
 */
enum class ShareChannel(val shareChannel: String, val imageResId: Int, val shareMedia: SHARE_MEDIA?) {
    SHARE_WECHAT("微信", R.drawable.share_wechat, SHARE_MEDIA.WEIXIN),
    SHARE_WECHAT_FRIEND("朋友圈", R.drawable.share_wechat_friend, SHARE_MEDIA.WEIXIN_CIRCLE),
    SHARE_QQ("QQ", R.drawable.share_qq, SHARE_MEDIA.QQ),
    SHARE_QQ_ZONE("QQ空间", R.drawable.share_qq_zone, SHARE_MEDIA.QZONE),
    SHARE_WXWORK("企业微信", R.drawable.share_wxwork, SHARE_MEDIA.WXWORK),
    SHARE_DING_DING("钉钉", R.drawable.share_dingding, SHARE_MEDIA.DINGTALK),
    SHARE_COPY_LINK("复制链接", R.drawable.share_copy_link, null),
    SHARE_SAVE_ALBUM("保存图片", R.drawable.share_save_album, null),
    SHARE_FORWARD_SQUARE("转发到广场", R.drawable.share_forward_square, null);

    /**
     * 是否为复制链接
     */
    val isCopyLink: Boolean
        get() = this == SHARE_COPY_LINK
}
