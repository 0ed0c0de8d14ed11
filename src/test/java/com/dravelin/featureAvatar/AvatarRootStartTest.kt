package com.dravelin.featureAvatar

import android.content.Context
import android.content.Intent
import android.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** From the app's start: the avatars link opens the avatar screen with the user's results. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AvatarRootStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    /** With no packs generated yet, the results tab (read from the avatars server) offers to browse packs. */
    @Test
    fun avatarLinkShowsMyResults() {
        StartApp.acceptTerms(app)
        app.getSharedPreferences("CONSENT_PREF_NAME", Context.MODE_PRIVATE).edit()
            .putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1).commit()
        val activity = StartApp.launch(app, StartApp.intentOf(app, "photoleap://aiavatars", null)) as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        assertEquals(R.id.avatar_root_fragment, nav.currentDestination?.id)
        waitUntil { app.getString(R.string.avatar_root_empty_title) in Screen.texts() }
    }

    /** Back on the avatar screen, opened by a link from another app (a new task, home under it), leaves it for home. */
    @Test
    fun backLeavesTheAvatarScreen() {
        StartApp.acceptTerms(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login_displayed", true).commit()
        app.getSharedPreferences("CONSENT_PREF_NAME", Context.MODE_PRIVATE).edit()
            .putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1).commit()
        val link = StartApp.intentOf(app, "photoleap://aiavatars", null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = StartApp.launch(app, link) as FragmentActivity
        val nav = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        assertEquals(R.id.avatar_root_fragment, nav.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { nav.currentDestination?.id == R.id.homeFragment }
        // Closed as Android closes it: home's compositions would outlive the test in this JVM
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity) }
    }
}
