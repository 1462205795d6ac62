/*
 * Application-wide activity lifecycle callbacks. Each created activity is passed, with its
 * application, to ScreenAdapter.adaptScreen. When a WechatSaleDialogActivity is destroyed after
 * reporting a successful subscription, a UiEvent.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE message is
 * posted on the default EventBus.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.event.bus.EventMessage
import app.event.bus.UiEvent
import app.html.util.ScreenAdapter
import com.lorlanex.android.wechatsale.WechatSaleDialogActivity

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ScreenAdapter.adaptScreen(activity, activity.application)
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Posting at destroy time means subscribers hear of the close only once the dialog
        // activity is going away. An unsuccessful subscription posts nothing.
        if (activity is WechatSaleDialogActivity) {
            if (activity.isSubscribeSuccess()) {
                de.greenrobot.event.EventBus.getDefault().post(EventMessage.create(UiEvent.ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE));
            }
        }
    }

}
