/*
 * Base fragment that reports analytics screen properties, ties its EventBus subscription to the
 * view lifecycle and gives subclasses a message callback. Registration happens in onViewCreated
 * and unregistration in onDestroyView, so events reach the fragment only while its view exists.
 * FragmentHandler passes Handler messages to handleFragmentMessage without keeping the fragment
 * alive.
 */
package com.lorlanex.android.apps.ui.base

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.lorlanex.android.platform.BaseFragment
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.data.params.SwitchParams
import app.analytics.IntentCategoryUtils
import de.greenrobot.event.EventBus
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference

open class AppBaseFragment : BaseFragment(), ScreenAutoTracker {
    open val pageTitle: String?
        get() = javaClass.simpleName

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        properties.put("\$title", pageTitle)
        // 考试分类 examinationID
        context?.let {
            properties.put("examinationID", IntentCategoryUtils.getCategoryIds(it))
        }
        return properties
    }

    override fun getScreenUrl(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Must stay paired with the register call in onViewCreated so each view lifecycle
        // subscribes exactly once.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Subclasses override this to receive SwitchParams events on the main thread.
     */
    open fun onEventMainThread(message: SwitchParams) {}

    /**
     * 子类可重写该方法处理消息
     */
    open fun handleFragmentMessage(fragment: AppBaseFragment?, message: Message?) {}

    class FragmentHandler(fragment: AppBaseFragment) : Handler() {
        /**
         * The weak reference lets the fragment be collected while messages are still queued, and
         * such messages are then dropped.
         */
        val fragmentRef: WeakReference<AppBaseFragment> = WeakReference<AppBaseFragment>(fragment)
        override fun handleMessage(msg: Message) {
            val fragment = fragmentRef.get()
            if (fragment != null) {
                fragment.handleFragmentMessage(fragment, msg)
            }
        }
    }

}
