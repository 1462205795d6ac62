/*
 * Routes link strings to screens. Links starting with http open the in-app browser, and links
 * starting with app are first offered to RedirectInterceptor and then dispatched on the URI host
 * to an article, a live class, a question or a WeChat mini program. Every entry point goes through
 * doRedirect, which records the page and seat referral data before it routes. tryRedirect is the
 * only public method that returns doRedirect's Boolean result.
 */
package app.redirect

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.analytics.UrlUtils
import app.analytics2.SensorsTracker
import app.analytics2.Referrer
import app.wechat.MiniProgramType
import com.lorlanex.android.apps.ui.resource.article.ArticleDetailActivity
import com.lorlanex.android.apps.ui.resource.question.QuestionAnswerDetailActivity
import com.lorlanex.android.browser.BrowserActivity
import com.lorlanex.android.liveplatform.LiveActivityProxy
import com.lorlanex.android.liveplatform.LiveParams
import com.lorlanex.android.platform.BaseActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.push.Logger
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

object AppRedirector {

    /**
     * 仅处理非 http 链接，返回是否已处理
     */
    fun tryRedirect(context: Context, url: String): Boolean {
        return if (TextUtils.isEmpty(url)) false else (if (url.startsWith("http")) false else doRedirect(
            context,
            url
        ))
    }

    fun redirect(
        context: Context,
        url: String,
        belongPage: String?,
        belongSeat: String?
    ) {
        doRedirect(context, url, belongPage, belongSeat, null)
    }


    /**
     * When exactly four arguments are given, Kotlin prefers the overload without defaults, so this
     * one serves calls with two, three or five arguments. Its result is dropped.
     */
    fun redirect(
        context: Context,
        url: String,
        belongPage: String? = null,
        belongSeat: String? = null,
        referrerSeat: String? = null
    ) {
        doRedirect(context, url, belongPage, belongSeat, referrerSeat)
    }


    private fun doRedirect(
        context: Context,
        url: String,
        belongPage: String? = null,
        belongSeat: String? = null,
        referrerSeat: String? = null
    ): Boolean {
        try {
            // A BaseActivity stores belongSeat as its page name and referrerSeat as its tag, and
            // belongPage is not stored on it. Any other context writes all three values onto the
            // shared Referrer singleton, replacing what the previous redirect left there.
            if (context is BaseActivity) {
                context.setPageName(belongSeat)
                context.setPageTag(referrerSeat)
            } else {
                Referrer.getInstance().belongSeat = belongSeat
                Referrer.getInstance().belongPage = belongPage
                Referrer.getInstance().referrerSeat = referrerSeat
            }
            // Referral data has already been written by this point, even when the url turns out to
            // be empty and only a warning is logged before returning false.
            if (!TextUtils.isEmpty(url)) {

                Logger.info("", "redirect:$url")
                if (url.startsWith("http")) {
                    val uri = Uri.parse(url)
                    // Only noShare=1 switches sharing off in the browser; any other value,
                    // including an absent parameter, keeps it on.
                    val noShare = UrlUtils.getQueryInt(uri, "noShare")
                    BrowserActivity.startWithShareOption(context, url, noShare == 1)
                } else if (url.startsWith("app")) {
                    // An interceptor that handles the link makes this return true before the host
                    // is even read.
                    val intercepted =
                        RedirectInterceptor.getInstance().intercept(context, url, belongPage, belongSeat, referrerSeat)
                    if (intercepted) return intercepted
                    //协议
                    val uri = Uri.parse(url)
                    val directive = uri.host
                    // A host of redirect counts as unhandled and returns false.
                    if (TextUtils.equals("redirect", directive)) {
                        val action = uri.lastPathSegment
                        return false
                    } else if (TextUtils.equals("article", directive)) {
                        //文章详情页
                        uri.lastPathSegment
                        // The article id comes from the id query parameter, not from the path, and
                        // is widened to Long for the launch call.
                        val artId = UrlUtils.getQueryInt(uri, "id")
                        ArticleDetailActivity.launch(
                            context,
                            artId.toLong(),
                            0,
                            "Banner点击",
                            -1L
                        )
                    } else if (TextUtils.equals("enterclass", directive)) {//进入直播课堂
                        val sid = UrlUtils.getQueryLong(uri, "sid")
                        val ssid = UrlUtils.getQueryLong(uri, "ssid")
                        val lessonName = uri.getQueryParameter("name")
                        val lessonId = UrlUtils.getQueryInt(uri, "lessonid")
                        val roomId = UrlUtils.getQueryInt(uri, "roomId")
                        if (sid <= 0 || ssid <= 0) {
                            Logger.warn(
                                "",
                                "sid or ssid is error: " + sid + "/" + ssid
                            )
                            return false
                        }

                        // The live-entry event is tracked before the live activity starts, using
                        // lessonId and lessonName from the same query.
                        SensorsTracker.trackEnterLive(
                            context,
                            belongPage,
                            "",
                            lessonId.toLong(), lessonName, 0, null, 0, null, 0, null,
                            null, null, null,null, "", ""
                        );
                        LiveActivityProxy.start(
                            context,
                            LiveParams(sid, ssid, lessonId.toLong(), lessonName, roomId.toLong()))
                    } else if (TextUtils.equals("question", directive)) {
                        // 处理过程与文章详情类似

                        val questionId = uri.lastPathSegment
                        val qId = UrlUtils.getQueryInt(uri, "id")

                        QuestionAnswerDetailActivity.start(
                            context,
                            qId.toLong(),
                            "Banner点击",
                            -1L

                        )

                    } else if ("miniprogram" == directive) {
                        // 1. 获取对应小程序ID
                        val miniProgramId = uri.getQueryParameter("id")

                        // 2. 获取小程序跳转路径
                        val miniProgramPath = uri.toString()
                        // The path is the text after the first path= in the link, so for
                        // ?id=a&path=pages%2Fhome it is pages%2Fhome, which decodes to pages/home.
                        // If decoding throws, the undecoded text is kept.
                        val pathIndex = miniProgramPath.indexOf("path=")
                        val path = if (pathIndex < 0) "" else miniProgramPath.substring(
                            pathIndex + 5,
                            url.length
                        )
                        var decodePath: String? = path
                        try {
                            decodePath = URLDecoder.decode(decodePath, "UTF-8")
                        } catch (e1: UnsupportedEncodingException) {
                            Logger.error(
                                "",
                                "miniprogram decode path error ",
                                e1
                            )
                        }

                        // This check comes after decoding, so a missing id returns false even when
                        // a path was present.
                        if (TextUtils.isEmpty(miniProgramId)) {
                            Logger.warn("", "miniprogram id is empty! ")
                            return false
                        }

                        // 3. 打开微信小程序
                        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(
                            context,
                            "YOUR_WECHAT_APP_ID"
                        )
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = miniProgramId
                        // The request's path is set only when the decoded path is non-empty, so
                        // with an empty path the SDK's default is used.
                        if (!TextUtils.isEmpty(decodePath)) req.path = decodePath

                        req.miniprogramType = MiniProgramType.type

                        iwxapi.sendReq(req)
                    } else {
                        return false
                    }
                } else {
                    return false
                }
                // Reached only after an http link or one of the four known app hosts was
                // dispatched.
                return true
            } else {
                Logger.warn("", "url is empty!")
            }
        } catch (e: Exception) {
            // Any exception thrown while routing is logged, and the method then falls through to
            // return false.
            Logger.error(
                "AppRedirector",
                "AppRedirector jump error",
                e
            )
        }
        return false
    }

    /**
     * Returns the query value as an Int, or 0 when the key is missing or not a number, because
     * Integer.valueOf throws on both and the exception is swallowed.
     */
    private fun getIntParam(uri: Uri, key: String): Int {
        var value = 0
        try {
            value = Integer.valueOf(uri.getQueryParameter(key))
        } catch (ignore: Exception) {
        }
        return value
    }
}
