/*
 * Builds share payloads for the Umeng social SDK and sends WeChat mini-program launch requests.
 * shareMiniProgramScaled hands off to DirectShareHelper when MiniProgramType.type is 2. Otherwise
 * it shrinks and compresses the bitmap and passes it to shareMiniProgram, which wraps it in a
 * UMMin card sent to WeChat. shareWebPage and shareImage stop early on a null platform, and
 * shareImage also on a null bitmap. When Weibo is the target but not installed, they report an
 * error through the listener; otherwise they build a UMWeb or UMImage and share it.
 * MiniProgramType.type is read both when choosing the share route and when launching a mini
 * program.
 */
package app.html.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils

import com.lorlanex.android.platform.R
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

import app.wechat.MiniProgramType

/**
 * 友盟分享与微信小程序相关操作
 */
object ShareHelper {

    /**
     * 分享图片时缩略图的目标边长
     */
    @JvmField
    val TARGET_SIZE = 300

    /**
     * The listener is passed on only along the SDK route; the DirectShareHelper call for type 2
     * does not receive it.
     */
    @JvmStatic
    @JvmOverloads
    fun shareMiniProgramScaled(
        activity: Activity?,
        url: String?,
        title: String?,
        path: String?,
        username: String?,
        shareBitmap: Bitmap,
        longImageLimit: Boolean,
        listener: UMShareListener? = null
    ) {
        if (MiniProgramType.type == 2) {
            //体验版小程序单独处理分享
            DirectShareHelper.shareMiniProgramDirect(
                    activity,
                    url,
                    title,
                    path,
                    username,
                    shareBitmap,
                    longImageLimit
            )
        } else {
            //调用第三方SDK分享小程序
            var targetWidth = (shareBitmap.width / 2.5).toInt()
            // The height keeps the original aspect ratio using integer math; for example, a
            // 1000x2000 bitmap gives a width of 400 and a height of 800.
            var targetHeight: Int = targetWidth * shareBitmap.height / shareBitmap.width

            val shareImage = BitmapCompressor.scale(shareBitmap, targetWidth, targetHeight)
            val finalImage = BitmapCompressor.compress(
                shareImage,
                maxWidth = 5,
                maxSize = 4,
                hasBlur = longImageLimit,
                isLogo = true
            )

            shareMiniProgram(
                activity,
                url,
                title,
                path,
                username,
                finalImage,
                isBackgroundTransparent = true,
                listener = listener
            )
        }
    }

    @JvmStatic
    @JvmOverloads
    fun shareMiniProgram(
        activity: Activity?,
        url: String?,
        title: String?,
        path: String?,
        username: String?,
        thumbImage: Bitmap?,
        isBackgroundTransparent: Boolean = true,
        listener: UMShareListener? = null
    ) {
        val umMin = UMMin(url)
        // The thumbnail goes through DirectShareHelper.compressThumb before wrapping, and the
        // transparency flag is handed on to that call.
        val compressImage = DirectShareHelper.compressThumb(thumbImage, isBackgroundTransparent)
        umMin.setThumb(UMImage(activity, compressImage))

        //分享网页版小程序
        umMin.title = title
        // The description reuses the title, since this method takes no separate description
        // parameter.
        umMin.description = title

        //path是用户点击消息卡片(WXMediaMessage)后跳转后的url
        umMin.path = path
        umMin.setUserName(username)
        umMin.toUrlExtraParams()

        // This call always targets SHARE_MEDIA.WEIXIN, whatever the caller wants.
        ShareAction(activity)
            .withMedia(umMin)
            .setCallback(listener)
            //                 分享面板中的平台，而非分享类型
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .share()
    }

    /**
     * JvmOverloads lets Java callers omit the body text, which defaults to the app slogan string,
     * and the thumbnail, which defaults to the launcher icon.
     */
    @JvmStatic
    @JvmOverloads
    fun shareWebPage(
        activity: Activity?,
        platform: SHARE_MEDIA?,
        title: String?,
        url: String?,
        content: String? = activity?.getString(R.string.platform_app_slogan_notice),
        resId: Int = R.mipmap.ic_launcher,
        listener: UMShareListener? = null
    ) {
        if (platform == null) {
            return
        }
        if (platform == SHARE_MEDIA.SINA) {
            // Weibo is checked first so that the listener receives onError instead of a share
            // being attempted without the app.
            if (!isWeiboInstalled(activity)) {
                listener?.onError(platform, RuntimeException("没有安装应用"))
                return
            }
        }
        val web = UMWeb(url)
        web.title = title
        web.setThumb(UMImage(activity, resId))//缩略图
        web.description = content
        ShareAction(activity)
            .setCallback(listener)
            .setPlatform(platform)
            .withMedia(web)
            .share()
    }

    @JvmStatic
    @JvmOverloads
    fun shareImage(activity: Activity?, bitmap: Bitmap?, platform: SHARE_MEDIA?, listener: UMShareListener? = null) {
        if (bitmap == null || platform == null) {
            return
        }
        if (platform == SHARE_MEDIA.SINA) {
            if (!isWeiboInstalled(activity)) {
                listener?.onError(platform, RuntimeException("没有安装应用"))
                return
            }
        }
        // The scale makes the shorter side of the thumbnail equal TARGET_SIZE; for example,
        // 600x1200 gives a scale of 2 and a 300x600 thumbnail. A square bitmap keeps the 0.5
        // default.
        var scale = 0.5
        if (bitmap.width < bitmap.height && bitmap.height > 0) {
            scale = bitmap.width * 1.0 / TARGET_SIZE
        } else if (bitmap.width > bitmap.height && bitmap.width > 0) {
            scale = bitmap.height * 1.0 / TARGET_SIZE
        }
        val thumbBitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), true)

        // The full bitmap is the shared image, and the scaled copy serves only as its thumbnail.
        val image = UMImage(activity, bitmap)
        image.setThumb(UMImage(activity, thumbBitmap))
        ShareAction(activity)
            .setCallback(listener)
            .withMedia(image)
            .setPlatform(platform)
            .share()
    }

    /**
     * 判断微博是否已安装
     */
    fun isWeiboInstalled(context: Context?): Boolean {
        val it = Intent("com.sina.weibo.action.sdkidentity")
        it.addCategory("android.intent.category.DEFAULT")
        // A null context yields false before packageManager is touched; otherwise Weibo counts as
        // installed when any service answers the SDK identity action.
        return context != null && context.packageManager.queryIntentServices(it, 0).isNotEmpty()
    }


    /**
     * 拼接获取小程序码的接口地址
     */
    @JvmStatic
    fun buildMiniProgramCodeUrl(host: String?, mp: String?, page: String?, width: Int, scene: String?): String? {
        // Arguments are inserted as they are, without URL encoding, and a null argument becomes
        // the text null.
        return "$host/weixin/v1/interface/getwxacodeunlimit?mp=$mp&page=$page&width=$width&scene=$scene"
    }

    /**
     * 打开小程序
     */
    @JvmStatic
    fun launchMiniProgram(context: Context?, appId: String?, userName: String?, path: String?) {
        val wxAPI = WXAPIFactory.createWXAPI(context, appId)

        val req = WXLaunchMiniProgram.Req()
        req.userName = userName

        //用于微信小程序页面跳转
        if (!TextUtils.isEmpty(path)) {
            req.path = path
        }

        //0为正式版；1为测试版；2为体验版
        req.miniprogramType = MiniProgramType.type

        wxAPI.sendReq(req)
    }
}
