/*
 * Receives WeChat SDK callbacks and turns them into app-side signals before closing itself. onReq
 * holds back authorization requests and passes all other requests to the parent. onResp branches
 * on the response type. A successful login yields an auth code that is broadcast to this package.
 * A share result is posted on EventBus and tracked when it succeeds, and its error code is
 * broadcast in every case. A mini-program launch result is only logged. Every path through onResp
 * ends in finish(), so the activity lives for just one callback.
 */
package com.lorlanex.android.apps.architecture.wxapi

import android.content.Intent
import android.os.Bundle

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.umeng.socialize.weixin.view.WXCallbackActivity

import app.event.bus.EventMessage
import app.event.bus.UiEvent
import app.analytics2.SensorsTracker
import app.html.util.ToastUtil
import app.push.Logger
import de.greenrobot.event.EventBus

class WXEntryActivity : WXCallbackActivity() {
    private var wxApi: IWXAPI? = null
    /**
     * Action and extra-key strings used by sendShareResult and sendLoginResult; receivers must
     * match these exactly.
     */
    val SHARE_RESULT_ACTION: String = "action_wx_share_result"
    val SHARE_RESULT_EXTRA_KEY = "extra_params_result"
    val THIRD_LOGIN_ACTION = "action_wx_third_login"
    val LOGIN_CODE_EXTRA = "extra_wx_code_result"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent);
    }

    override fun onReq(baseReq: BaseReq) {
        when (baseReq.type) {
            // 授权请求不交给父类处理
            ConstantsAPI.COMMAND_SENDAUTH -> {
            }
            else -> super.onReq(baseReq)
        }
    }

    override fun onResp(baseResp: BaseResp) {
        val type = baseResp.type
        Logger.debug(this, "wx resp $type")
        when (type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {//登录回调
                // The auth response is rebuilt from this activity's intent extras rather than
                // taken from baseResp.
                val resp: SendAuth.Resp = SendAuth.Resp(intent.extras)
                   Logger.info(this, "auth result received and state is " + resp.state)
                // On failure the error code is appended to the toast, and no login broadcast is
                // sent.
                if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
                    ToastUtil.showPlainMessage(applicationContext, "用户授权失败！" + resp.errCode)
                } else {
                    val code: String = resp.code
                    sendLoginResult(code)
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {//分享回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    EventBus.getDefault().post(EventMessage(UiEvent.ON_WX_SHARE_SUCCESS))
                    SensorsTracker.trackEvent(this, "News_Share_Succes")
                }
                // Sent for every share result, success or not, so listeners can inspect the error
                // code themselves.
                sendShareResult(baseResp.errCode)
                super.onResp(baseResp)
            }
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> {
                val launchMiniProResp: WXLaunchMiniProgram.Resp = baseResp as WXLaunchMiniProgram.Resp
                val extraData: String = String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    launchMiniProResp.openId, launchMiniProResp.extMsg, launchMiniProResp.errStr)
                Logger.warn(this, "MiniProgram onResp: $extraData")
                super.onResp(baseResp)
            }
            else -> super.onResp(baseResp)
        }
        finish()
    }

    private fun sendShareResult(errorCode: Int) {
        val intent = Intent(SHARE_RESULT_ACTION)
        intent.putExtra(SHARE_RESULT_EXTRA_KEY, errorCode)
        sendBroadcast(intent)
    }

    private fun sendLoginResult(code: String) {
        val intent = Intent(THIRD_LOGIN_ACTION)
        // Limiting the broadcast to this package means only this app's receivers get the auth
        // code.
        intent.setPackage(packageName)
        intent.putExtra(LOGIN_CODE_EXTRA, code)
        sendBroadcast(intent)
    }

}
