package app.registration

/**
 * A new user's registration, kept by MyApp for tracking: when it happened, the user's id and its details.
 */
class RegistrationInfo {

    var registerTime: Long = 0

    var lastTime: Long = 0

    lateinit var attrs: RegistrationDetail

    class RegistrationDetail {

        var url: String? = null

        var timestamp: Long = 0

        var channel: String? = null
    }
}
