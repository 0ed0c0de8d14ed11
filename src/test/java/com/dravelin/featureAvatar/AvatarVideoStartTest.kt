package com.dravelin.featureAvatar

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.dravelin.common.video_engine.VideoEngine
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerFragment
import com.dravelin.featureAvatar.ui.avatarPicker.AvatarPickerFragmentDirections
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.standins.StandIns
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.Screen
import com.dravelin.testing.waitUntil
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The sitcom pack's video from the app's start: the user's sitcom pack (one result pack per family role, made
 * earlier on the avatars server) opens from the avatar screen on its bundle screen, which makes
 * the pack's video from the first picture of each role through the video engine; saving puts the
 * video in the photo library.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AvatarVideoStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun aSitcomPackMakesItsVideoAndSavesIt() {
        // The engine keeps the files directory it was first made with; each test has its own
        VideoEngine.instance = null
        StartApp.launchedBefore(app)
        val library = MediaStoreImages.install()
        generateSitcomPack()

        StartApp.launch(app, StartApp.intentOf(app, "photoleap://aiavatars", null))
        // The bundle job's card (the newest first: the same generation listed as an inference, then as the bundle)
        waitUntil { "1" in Screen.texts() }
        Screen.click("1")
        // The bundle screen makes the pack's video as it opens; its page then offers to save it
        val toasts = ShadowToast.shownToastCount()
        waitUntil(60_000) { runCatching { Screen.clickLabelled("videoSave") }.isSuccess }
        // Saved: the screen's toast says so
        waitUntil { ShadowToast.shownToastCount() > toasts }

        val (_, video) = library.photos.single()
        // Nine pictures of 0.4 seconds at 30 frames a second; each frame is one 8-byte sample
        assertEquals(108L * 8, video.length())
    }

    @Test
    fun theBannerOfASitcomPackOpensItsVideoScreen() {
        VideoEngine.instance = null
        StartApp.launchedBefore(app)
        MediaStoreImages.install()
        generateSitcomPack()

        val main = StartApp.launch(app, StartApp.intentOf(app, "photoleap://aiavatars", null)) as FragmentActivity
        val nav = main.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController
        waitUntil { "1" in Screen.texts() }
        Screen.click("1")
        // Once the bundle screen's own video is made, the pack's banner opens the video screen
        waitUntil(60_000) { Screen.bounds("videoSave") != null }
        Screen.clickLabelled("banner")
        waitUntil { nav.currentDestination?.id == R.id.avatarVideoExportFragment }
        // The avatar picker's directions to this screen name one of the picker's actions
        val pack = AvatarPack("concept", AvatarPack.PackType.Standard, "portrait", "Portrait", 1, emptyList())
        val picker = nav.currentDestination!!.parent!!.single { (it as? FragmentNavigator.Destination)?.className == AvatarPickerFragment::class.java.name }
        assertEquals(R.id.avatarVideoExportFragment, picker.getAction(AvatarPickerFragmentDirections.pickerToExport(pack).actionId)?.destinationId)
        // Closed as Android closes it, so the screens' work does not outlive the test in this JVM
        with(InstrumentationRegistry.getInstrumentation()) { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
    }

    /** As the create flow leaves it: a photo made a concept, the sitcom packs generated from it. */
    private fun generateSitcomPack() {
        val http = OkHttpClient()
        val server = StandIns.url("avatars")
        val photo = ByteArrayOutputStream().also { MediaStoreImages.portrait().compress(Bitmap.CompressFormat.PNG, 100, it) }
        val concept = http.newCall(Request.Builder().url("${server}ai-avatars/api/v1/image/concepts").post(
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("photo", "photo.png", photo.toByteArray().toRequestBody("image/png".toMediaType())).build()
        ).build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject["concept_id"].asString }
        val packs = listOf("dad", "aunt", "twin-girls", "big-sister", "little-brother", "little-sister", "uncle", "mom", "big-brother")
            .joinToString(",") { "\"sitcom-$it\"" }
        http.newCall(Request.Builder().url("${server}youniverse/api/v2/generation_jobs")
            .post("""{"concept_id":"$concept","pack_ids":[$packs]}""".toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }
}
