package app.analytics

/**
 * Thin wrapper that posts to the default EventBus instance.
 */
object EventBus {

    fun post(event: Any) {
        de.greenrobot.event.EventBus.getDefault().post(event)
    }
}
