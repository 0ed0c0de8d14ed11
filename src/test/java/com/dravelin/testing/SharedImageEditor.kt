package com.dravelin.testing

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.featureEditor.EditorViewModel
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The editor as a user reaches it (as LaunchStartTest.sharedImageOpensTheEditor): the app started
 * after an earlier launch with a photo shared to it, once the photo is the selected layer and the
 * canvas has its size; its toolbar's items tapped by their labels.
 */
class SharedImageEditor(photo: Bitmap) {
    val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()
    /** The shared photo's media-store uri. */
    val image: Uri
    val activity: FragmentActivity
    val viewModel: EditorViewModel
    val project get() = viewModel.projectState
    val toolbar get() = viewModel.toolbarUseCase

    init {
        StartApp.launchedBefore(app)
        // Home's shimmer animates for ever: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        image = MediaStoreImages.install().add("Camera", photo)
        activity = StartApp.launch(app, StartApp.intentOf(app, null, image.toString())) as FragmentActivity
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.editor, host.navController.currentDestination!!.id)
        viewModel = ViewModelProvider(host.destinationFragment())[EditorViewModel::class.java]
        until { project.selectedLayer != null && project.viewportSize.width > 1 && project.viewportSize.height > 1 }
        frames()
    }

    fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** Lets frames come until [condition] holds. */
    fun until(condition: () -> Boolean) = waitUntil { frames(); condition() }

    /** Taps the toolbar item labelled [label]. */
    fun tap(@StringRes label: Int) {
        Screen.click(app.getString(label))
        frames()
    }

    /** Closed as Android closes it: the editor's running compositions would outlive the test in this JVM. */
    fun close() = with(InstrumentationRegistry.getInstrumentation()) {
        callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnDestroy(activity)
    }
}
