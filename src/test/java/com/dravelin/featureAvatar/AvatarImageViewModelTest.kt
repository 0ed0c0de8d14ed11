/*
 * Runs the avatar result screen's view model against the avatars server at
 * StandIns.url("avatars"), with real dispatchers, file handling and billing, and checks that
 * saving puts the image in the photo library. The result bitmap is uploaded first, and its address
 * reaches the view model through the SavedStateHandle's "image" entry. A collector reads the view
 * model's actionChannel before init() starts the download, so no action is missed. onSave() runs
 * only after the bitmap has arrived. The test then checks both the one action sent back and the
 * single file the library holds.
 */
package com.dravelin.featureAvatar

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureAvatar.ui.bundle.data.YouniverseExportAnalyticsMapper
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import com.dravelin.featureAvatar.ui.bundleList.ImageItem
import com.dravelin.featureAvatar.ui.showAvatar.AvatarImageViewModel
import com.dravelin.featureAvatar.usecase.AvatarResultSaveUseCase
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.di.CoroutinesModule_ProvidesCoroutineScopeFactory
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.youniverse.AvatarAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarBundleAnalytics
import com.dravelin.photoleap.analytics.youniverse.AvatarExportAnalytics
import com.dravelin.standins.StandIns
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An avatar result opened from its pack (the bundle's bundle_to_image arguments), its view
 * model built as the app's component builds it, is downloaded from the avatars server (its
 * stand-in) and saved to the photo library.
 */
@RunWith(RobolectricTestRunner::class)
class AvatarImageViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theOpenedResultIsSavedToThePhotoLibrary() {
        // 64 × 48 = 3072 identical opaque pixels; the same 64 × 48 size is checked on the saved
        // file at the end.
        val result = Bitmap.createBitmap(IntArray(64 * 48) { 0xff2080c0.toInt() }, 64, 48, Bitmap.Config.ARGB_8888)
        // Uploaded before the view model exists, so the download that init() starts can find it.
        val url = put(result)
        // Its photos list is read only after the save, where exactly one entry is expected.
        val library = MediaStoreImages.install()
        val dispatchers = DefaultDispatchers.INSTANCE
        val uuids = UUIDProviderImpl()
        val avatarAnalytics = AvatarAnalytics(NoAnalytics, uuids)
        val exportAnalytics = AvatarExportAnalytics(NoAnalytics, avatarAnalytics, uuids)
        val files = DefaultFileHandler(app, dispatchers, BuildParams())
        // The "image" entry carries the uploaded address; "avatar_pack" is the pack it is opened
        // from.
        val viewModel = AvatarImageViewModel(
            dispatchers,
            AvatarResultSaveUseCase(dispatchers, DefaultBitmapRetriever(app, dispatchers), files, photoleapBilling(app),
                AvatarBundleAnalytics(NoAnalytics, avatarAnalytics, uuids), exportAnalytics, YouniverseExportAnalyticsMapper()),
            ProjectState(uuids, CoroutinesModule_ProvidesCoroutineScopeFactory.providesCoroutineScope(dispatchers), OpenProjectIdProvider(), files),
            avatarAnalytics, exportAnalytics, YouniverseExportAnalyticsMapper(),
            SavedStateHandle(mapOf("image" to ImageItem("Portrait", url, 0),
                "avatar_pack" to AvatarPack("concept", AvatarPack.PackType.Standard, "portrait", "Portrait", 1, emptyList()))),
            DefaultBitmapInterchange(dispatchers, uuids),
        )
        // The collector appends on whatever thread resumes it, while the test thread reads in
        // waitUntil, so the list must tolerate concurrent access.
        val actions = CopyOnWriteArrayList<AvatarImageViewModel.Action>()
        // Unconfined starts the loop at once on this thread, so it is already waiting on the
        // channel before init(). It ends only if the channel closes.
        CoroutineScope(Dispatchers.Unconfined).launch { for (action in viewModel.actionChannel) actions += action }

        viewModel.init()
        // onSave() needs the downloaded bitmap, so the test waits for it to be set first.
        waitUntil { viewModel.bitmap.value != null }
        viewModel.onSave()
        waitUntil { actions.isNotEmpty() }

        // Exactly one action is expected; a second or different action fails the test.
        assertEquals(listOf<AvatarImageViewModel.Action>(AvatarImageViewModel.Action.ShowSavedInGallery), actions.toList())
        // single() throws if the save wrote no photo or more than one.
        val (album, file) = library.photos.single()
        assertEquals("Pictures/Photoleap", album)
        // Decoding the stored bytes shows a real image was written, not just a library entry.
        val saved = file.inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(64 to 48, saved.width to saved.height)
    }

    /** Puts [bitmap] on the avatars server as a result image; answers its address. */
    private fun put(bitmap: Bitmap): String {
        val id = UUID.randomUUID().toString()
        // PNG is lossless, so the quality argument 100 does not change the bytes.
        val png = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The response is closed only to free the connection; its status is not checked, so a
        // failed upload shows up later as a missing bitmap.
        OkHttpClient().newCall(Request.Builder().url(StandIns.url("avatars") + "files/$id")
            .put(png.toRequestBody("image/png".toMediaType())).build()).execute().close()
        // The read address adds ".png" to the id that was used for the upload path.
        return StandIns.url("avatars") + "files/$id.png"
    }
}
