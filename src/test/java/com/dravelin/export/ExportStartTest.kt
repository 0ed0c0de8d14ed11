package com.dravelin.export

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dravelin.export.model.SaveShareUiModel
import com.dravelin.featureEditor.EditorFragmentDirections
import com.dravelin.navigation.export.ExportScreenArgs
import com.dravelin.navigation.export.SharableMediaInput
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.waitUntil
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The editor's export from the app's start (its image stored in the export store, the
 * screen opened with its arguments, as `ExportEditorUseCase` and `EditorToExport` do) saves the
 * image to the photo library at once, watermarked for an unpaid user; share hands it to the
 * chooser; removing the watermark asks an unpaid user to subscribe.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class ExportStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun anEditedImageIsSavedWatermarkedAndShared() {
        StartApp.launchedBefore(app)
        // The home's shimmer animates for ever: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        val library = MediaStoreImages.install()
        val activity = StartApp.launch(app, StartApp.intentOf(app, null, null)) as FragmentActivity
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        frames()

        val image = Bitmap.createBitmap(IntArray(400 * 300) { 0xff204060.toInt() }, 400, 300, Bitmap.Config.ARGB_8888)
        val singleton = app.generatedComponent() as SingletonCImpl
        val key = UUID.randomUUID().toString()
        singleton.exportMediaStore.get()
            .putMedia(key, SingletonCImpl.provideShareableMediaFactory(singleton).createSharableBitmap(image, false))
        val args = ExportScreenArgs(key, "editor", null, false, true, listOf(SharableMediaInput.BitmapInput.PlainBitmapInput(key)), null)
        host.navController.navigate(R.id.exportFragment, EditorFragmentDirections.EditorToExport(args).arguments)
        frames()
        val screen = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment as ExportFragment)[ExportViewModel::class.java]
        // Saved (the photo written, its dialog gone) and shown (the gallery's page picked for share).
        waitUntil {
            frames()
            library.photos.isNotEmpty() && screen.saveShareUiState.value == SaveShareUiModel.None && screen.sharableMedia.value != null
        }
        frames()

        val (album, file) = library.photos.single()
        assertEquals("Pictures/Photoleap", album)
        val saved = BitmapFactory.decodeFile(file.path)
        assertEquals(400 to 300, saved.width to saved.height)
        assertTrue(near(0xff204060.toInt(), saved.getPixel(100, 100)))
        // The watermark (white) sits in the bottom-right corner.
        assertTrue(near(Color.WHITE, saved.getPixel(350, 278)))

        Screen.clickLabelled(app.getString(R.string.accessibility_share))
        waitUntil { frames(); shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND to "image/jpeg", send.action to send.type)
        val shared = app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)
            .use { BitmapFactory.decodeStream(it) }
        assertEquals(400 to 300, shared.width to shared.height)

        Screen.clickLabelled("removeWatermarkSwitch")
        waitUntil { frames(); host.navController.currentDestination?.id == R.id.subscription_fragment }
        assertEquals("export.remove_watermark.main_editor", host.navController.currentBackStackEntry?.arguments?.getString("reason"))
    }

    private fun near(expected: Int, actual: Int) =
        listOf(16, 8, 0).all { Math.abs((expected shr it and 0xff) - (actual shr it and 0xff)) < 24 }

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
}
