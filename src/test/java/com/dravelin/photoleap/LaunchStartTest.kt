package com.dravelin.photoleap

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureForceUpdate.ForceUpdateActivity
import com.dravelin.testing.Screen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 2, 3, 5 and 6: where the launcher intent, deep links and a shared image lead, from the app's own start. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class LaunchStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /** The stand-in's values outlive a test (the sandbox keeps its classes). */
    @After
    fun clearFlags() {
        remoteConfig.setRemoteValue("ForceUpdateVersion", null)
        remoteConfig.fetchAndActivate()
    }

    private fun start(uri: String? = null) = StartApp.launch(app, StartApp.intentOf(app, uri, null))

    private fun destination(activity: Activity) = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    /** Job 2: terms never accepted: the launch opens the intro. */
    @Test
    fun firstLaunchOpensTheIntro() {
        assertTrue(start() is IntroActivity)
    }

    /** Job 2: terms accepted on an earlier launch: the launch stays in MainActivity, on home. */
    @Test
    fun laterLaunchOpensHome() {
        StartApp.acceptTerms(app)
        val shown = start()
        assertTrue(shown is MainActivity)
        shown.findNavController(R.id.nav_host_fragment).getBackStackEntry(R.id.homeFragment)
    }

    /**
     * Job 3: a forced-update version at or above this build's comes before everything else; its
     * only button asks the store for the app's page.
     */
    @Test
    fun forcedUpdateComesFirst() {
        StartApp.acceptTerms(app)
        remoteConfig.setRemoteValue("ForceUpdateVersion", "157000077")
        remoteConfig.fetchAndActivate()
        assertTrue(start() is ForceUpdateActivity)
        Screen.click(app.getString(R.string.update_available_button))
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)
    }

    /** Job 5: a link opens its screen at launch, while the app runs, and from AppsFlyer's app-open attribution. */
    @Test
    fun deepLinksOpenTheirScreens() {
        StartApp.launchedBefore(app)
        val main = start("photoleap://aiavatars")
        assertEquals(R.id.avatar_root_fragment, destination(main))

        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(
            main, Intent(Intent.ACTION_VIEW, Uri.parse("photoleap://login?requireLogin=false&reason=settings"))
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.loginFragment, destination(main))

        app.appsFlyerUseCase.deeplinkConversionListener.onAppOpenAttribution(mapOf("deep_link_value" to "photoleap://aiavatars"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.avatar_root_fragment, destination(main))
    }

    /**
     * Job 6 up to the navigation it asks for: an image shared to the app opens the editor with it.
     * `featureEditor.EditorFragment` is still out of the build (issue 6), so a plain fragment takes
     * its place in the nav host. The image is taken only while home is on top (on a first launch
     * home's login offer comes first).
     */
    @Test
    fun sharedImageOpensTheEditor() {
        StartApp.launchedBefore(app)
        val image = Uri.parse("content://media/external/images/media/1")
        val main = Robolectric.buildActivity(MainActivity::class.java, StartApp.intentOf(app, null, image.toString())).create()
        val host = main.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == "com.dravelin.featureEditor.EditorFragment") Fragment() else super.instantiate(classLoader, className)
        }
        main.start().postCreate(null).resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = host.findNavController().currentBackStackEntry!!
        assertEquals(R.id.editor, editor.destination.id)
        assertEquals(image, editor.arguments!!.getParcelable<Uri>("key_uri"))
        assertEquals("SHARE", editor.arguments!!.getString("key_source"))
    }
}
