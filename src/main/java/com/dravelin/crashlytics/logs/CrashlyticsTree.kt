/*
 * Timber tree that forwards every log message to Crashlytics, dropping priority and tag, and
 * records the attached throwable as an exception only at ERROR priority or above.
 */
package com.dravelin.crashlytics.logs

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class CrashlyticsTree @Inject constructor(private val crashlytics: FirebaseCrashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(message)
        if (t != null) {
            if (priority >= Log.ERROR) {
                crashlytics.recordException(t)
            }
        }
    }
}
