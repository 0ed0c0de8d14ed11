package com.dravelin.featureFaceSwitch

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureEditor.EditorFragment
import com.dravelin.featureEditor.EditorFragmentDirections
import com.dravelin.photoleap.MainActivity
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The face switch intro from the app's start: while the intro is unseen, the editor's face switch item opens the
 * intro with the editor's request key (`EditorToFaceSwitch`). Its start asks for the BIPA consent;
 * once that is given, the intro hands the editor its accept (which selects the tool) and closes.
 * A plain fragment stands in the editor's place in the nav host, as in LaunchStartTest. Home's
 * loading shimmer animates for ever, so frames come only as the test moves the clock on ([frames]).
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class FaceSwitchIntroStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun theIntroAsksForConsentThenHandsTheEditorItsAccept() {
        StartApp.launchedBefore(app)
        ShadowChoreographer.setPaused(true)
        val main = Robolectric.buildActivity(MainActivity::class.java, StartApp.intentOf(app, null, null)).create()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == EditorFragment::class.java.name) Fragment() else super.instantiate(classLoader, className)
        }
        main.start().postCreate(null).resume().visible()
        frames()
        val nav = host.findNavController()
        nav.navigate(R.id.editor)
        var accepted: Bundle? = null
        host.childFragmentManager.setFragmentResultListener(EditorFragment.faceSwitchTermsRequestKey, main.get()) { _, result ->
            accepted = result
        }

        nav.navigate(EditorFragmentDirections.EditorToFaceSwitch(EditorFragment.faceSwitchTermsRequestKey))
        frames()
        assertEquals(R.id.faceSwitchIntroFragment, nav.currentDestination?.id)
        Screen.clickLabelled("startButton")
        frames()
        assertEquals(R.id.bipaConsentFragment, nav.currentDestination?.id)
        Screen.clickLabelled("acceptButton")
        frames()
        assertEquals(true, accepted?.getBoolean("result_accepted"))
        assertEquals(R.id.editor, nav.currentDestination?.id)
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
