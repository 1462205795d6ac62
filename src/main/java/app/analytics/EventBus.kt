package app.analytics

/**
 * Thin wrapper that posts to the default greenrobot EventBus instance.
 */
object EventBus {

    fun post(event: Any) {
        org.greenrobot.eventbus.EventBus.getDefault().post(event)
    }
}
