package com.dravelin.testing

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityThread

/**
 * ActivityThread.currentApplication() as a device answers it: the process's application as soon as
 * it is made (mInitialApplication), none before, without a lock. Robolectric answers through
 * RuntimeEnvironment.getApplication(), whose lock it holds until Application.onCreate returns: a
 * background thread that asked during the app's start (Braze's, parsing the package) waited for
 * it while onCreate waited for that thread (Braze's device id), and the start test hung.
 * Registered in robolectric.properties.
 */
@Implements(className = "android.app.ActivityThread", isInAndroidSdk = false)
class ShadowCurrentApplication : ShadowActivityThread() {
    @Implementation
    override fun getApplication(): Application? = activityThreadReflector.initialApplication ?: RuntimeEnvironment.application
}
