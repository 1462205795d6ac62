package com.lorlanex.android.apps

import android.app.Application
import app.account.UserHolder
import app.account.UserProfile
import app.analytics.PreferenceStore
import app.analytics2.SensorsTracker
import app.registration.RegistrationInfo

/**
 * The application: restores the saved login, and starts the analytics once the user has accepted the privacy policy.
 */
class MyApp : Application() {

    companion object {
        /**
         * The registration of a user who signed up in this run, set by the screen that sees it, for tracking.
         */
        @JvmStatic
        var registration: RegistrationInfo? = null
    }

    override fun onCreate() {
        super.onCreate()
        UserHolder.setUser(UserProfile.UserProfileBuilder(this).build())
        if (PreferenceStore.isAcceptPolicy(this)) {
            onPolicyAccepted()
        }
    }

    /**
     * Runs once the privacy policy is accepted, at that moment and at each later start.
     */
    fun onPolicyAccepted() {
        val user = UserHolder.getUser()
        if (user != null && user.userId > 0) {
            SensorsTracker.setUserId(user.userId.toLong())
        }
    }
}
