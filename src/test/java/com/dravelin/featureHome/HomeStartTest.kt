package com.dravelin.featureHome

import android.Manifest
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureHome.whatsNew.WhatsNewHandler
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.pixaloop.di.helper.PixaloopAppComponentHolder
import com.dravelin.pixaloop.edit.EditFragment
import com.dravelin.pixaloop.export.ExportFragment
import com.dravelin.pixaloop.imports.ImportActivity
import com.dravelin.pixaloop.imports.view.ImportRootFragment
import com.dravelin.pixaloop.mainActivity.MainActivity
import com.dravelin.pixaloop.R as PixaloopR
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Home from the app's start, and the animation library launched from it: MainActivity's nav host opens the home screen
 * (after the terms were accepted and the login offer was shown once). The home's loading shimmer animates for
 * ever, so frames come only as the test moves the clock on ([frames]).
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class HomeStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Before
    fun seenBefore() {
        StartApp.acceptTerms(app)
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("login_displayed", true).commit()
    }

    private fun consentIntroShown() = app.getSharedPreferences("CONSENT_PREF_NAME", Context.MODE_PRIVATE).edit()
        .putInt("CONSENT_INTRO_SHOWN_PREF_KEY_BIPA", 1).commit()

    private lateinit var activity: FragmentActivity

    private fun start(): NavController {
        ShadowChoreographer.setPaused(true)
        activity = StartApp.launch(app, StartApp.intentOf(app, null, null)) as FragmentActivity
        return activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController.also { frames() }
    }

    /** On a launch after the terms and the login offer, home offers the BIPA consent first. */
    @Test
    fun homeOffersConsentFirst() {
        val nav = start()
        assertEquals(R.id.bipaConsentFragment, nav.currentDestination?.id)
        Screen.click(app.getString(R.string.consent_dialog_reqtut_decline_button))
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
    }

    /** A home tool opens its screen (Motionleap → the image picker). */
    @Test
    fun homeToolOpensItsScreen() {
        consentIntroShown()
        val nav = start()
        Screen.click(app.getString(R.string.pg_motion_leap_tool_name))
        assertEquals(R.id.imagePickerFragment, nav.currentDestination?.id)
    }

    /**
     * The picker's album list (behind its "All photos" header) opens the second
     * album, whose photo is picked; it opens in the animation library: its main screen imports it
     * through the import screen as a stored project and opens the edit screen on it, where it is
     * animated, played, applied and shared.
     */
    @Test
    fun animateEntryOpensThePickedImageInTheLibrary() {
        consentIntroShown()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val image = MediaStoreImages.portrait()
        val photos = MediaStoreImages.install()
        val photo = photos.add("Holiday", image)
        photos.add("Camera", MediaStoreImages.portrait())
        val nav = start()
        Screen.click(app.getString(R.string.pg_motion_leap_tool_name))
        val allPhotos = app.getString(com.dravelin.featureImagePicker.R.string.all_photos)
        waitUntil { frames(); allPhotos in Screen.texts() }
        Screen.click(allPhotos)
        frames()
        assertTrue(Screen.texts().containsAll(listOf("Camera", "Holiday")))
        Screen.click("Holiday")
        frames()
        // The album's first photo (in "All photos" the newer one of the camera album is first)
        Screen.clickLabelled("not_selected_0")
        waitUntil { frames(); shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        val launched = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, launched.component?.className)
        assertEquals(photo, launched.getParcelableExtra<Uri>("shared_uri"))

        val library = Robolectric.buildActivity(MainActivity::class.java, launched).setup().get()
        val import = shadowOf(library).nextStartedActivityForResult
        val importer = Robolectric.buildActivity(ImportActivity::class.java, import.intent).setup().get()
        waitUntil { frames(); importer.isFinishing }
        shadowOf(library).receiveResult(import.intent, shadowOf(importer).resultCode, shadowOf(importer).resultIntent)
        frames()
        val edit = library.supportFragmentManager.findFragmentByTag("editFragment") as EditFragment
        val stored = PixaloopAppComponentHolder.appComponent.projectRepository.allProjects.blockingFirst().single()
        waitUntil { frames(); edit.viewModel.editModelSubject.value != null }
        assertEquals(stored.id, edit.viewModel.editModelSubject.value!!.project.id)
        assertEquals(image.width, PixaloopAppComponentHolder.appComponent.activeRenderer.renderSize.value!!.get().width)

        // Editing: a path drawn and an anchor placed are steps that undo and redo move through.
        // (Robolectric's SurfaceView gets no surface: the test hands the render view one, as a device's window does.)
        val screen = edit.requireView()
        val render = screen.findViewById<SurfaceView>(PixaloopR.id.edit_render_view)
        val holder = shadowOf(render).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder); it.surfaceChanged(holder, 0, render.width, render.height) }
        fun step() = edit.viewModel.editModelSubject.value!!.project.currentStepIndex
        fun tap(view: View) { view.performClick(); frames() }
        fun tap(text: String) = tap(generateSequence(views(screen).first { (it as? TextView)?.text == text }) { it.parent as? View }.first { it.isClickable })
        frames()
        val at = IntArray(2).also { render.getLocationInWindow(it) }
        fun touch(action: Int, x: Float, y: Float) = library.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0))
        tap(app.getString(PixaloopR.string.feature_item_animate))
        tap(app.getString(PixaloopR.string.feature_item_animate_path))
        touch(MotionEvent.ACTION_DOWN, 100f, 100f)
        for (i in 1..5) touch(MotionEvent.ACTION_MOVE, 100f + 10 * i, 100f + 10 * i)
        touch(MotionEvent.ACTION_UP, 150f, 150f)
        frames()
        assertEquals(1, step())
        tap(app.getString(PixaloopR.string.feature_item_animate_anchor))
        touch(MotionEvent.ACTION_DOWN, 120f, 200f)
        touch(MotionEvent.ACTION_UP, 120f, 200f)
        frames()
        assertEquals(2, step())
        tap(screen.findViewById(PixaloopR.id.edit_undo_button))
        waitUntil { frames(); step() == 1 }
        tap(screen.findViewById(PixaloopR.id.edit_redo_button))
        waitUntil { frames(); step() == 2 }

        // Play starts the animation and pause stops it.
        tap(screen.findViewById(PixaloopR.id.edit_play_button))
        assertEquals(true, edit.viewModel.animator.isPlayingLiveData.value)
        tap(screen.findViewById(PixaloopR.id.edit_pause_button))
        assertEquals(false, edit.viewModel.animator.isPlayingLiveData.value)

        // Apply goes on to the import screen; share opens the export screen, where an unpaid user's export is declined.
        tap(screen.findViewById(PixaloopR.id.applyMusicButton))
        val next = Robolectric.buildActivity(ImportActivity::class.java, shadowOf(library).nextStartedActivityForResult.intent).setup().get()
        frames()
        assertTrue(next.supportFragmentManager.findFragmentByTag("importRootFragment") is ImportRootFragment)
        tap(screen.findViewById(PixaloopR.id.shareButton))
        val export = library.supportFragmentManager.findFragmentByTag("exportFragment") as ExportFragment
        tap(export.requireView().findViewById(PixaloopR.id.export_button))
        assertEquals(1, app.getSharedPreferences("exports_counter", 0).getInt("failed_exports_count", 0))
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /** From the second session, unviewed What's New items open on launch and are marked viewed. */
    @Test
    fun whatsNewOpensOnALaterLaunch() {
        consentIntroShown()
        app.getSharedPreferences("app_usage_name", Context.MODE_PRIVATE).edit().putInt("session_count", 2).commit()
        val nav = start()
        assertEquals(R.id.whatsNewFragment, nav.currentDestination?.id)
        assertTrue(Screen.texts().contains(app.getString(R.string.new_carousel_new_avatars_title)))
        val viewed = WhatsNewHandler(com.dravelin.libUtil.prefs.WhatsNewPrefs(app)).prefs.prefs
            .getStringSet(WhatsNewHandler.VIEWED_ITEMS_IDS_KEY, emptySet())!!
        assertTrue(ButtonEntry.Avatars.name in viewed)
    }

    /** The settings drawer's "Open source" shows the bundled licences. */
    @Test
    fun settingsOpenSourceShowsLicences() {
        consentIntroShown()
        val nav = start()
        Screen.click(app.getString(R.string.settings_open_source))
        frames()
        assertEquals(R.id.licensesFragment, nav.currentDestination?.id)
        val licences = app.resources.openRawResource(R.raw.licenses).reader().readText()
        assertTrue(Screen.texts().contains(licences))
    }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
