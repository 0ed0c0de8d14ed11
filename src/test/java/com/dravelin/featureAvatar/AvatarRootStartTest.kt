package com.dravelin.featureAvatar

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 38 from the app's start: the avatars link opens the avatar screen with the user's results. */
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
}
