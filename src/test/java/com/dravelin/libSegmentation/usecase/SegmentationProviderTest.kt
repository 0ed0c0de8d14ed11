/*
 * Runs `SegmentationProvider.fetchMaskGroups` on a 40 x 40 photo, with every collaborator built
 * from its real class. These include a predict-sync repository over a plain `OkHttpClient` and the
 * app's base URL provider, a `MaskProvider` and a resizer. The test then reads the background mask
 * back from its URI through a bitmap retriever and checks one pixel inside the subject and one
 * outside.
 */
package com.dravelin.libSegmentation.usecase

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictSyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libOpenCv.DefaultOpenCvCore
import com.dravelin.libOpenCv.DefaultOpenCvUtils
import com.dravelin.libSegmentation.di.SegmentationModule_ProvidesMaskDefinitionFactory
import com.dravelin.libSegmentation.process.MaskProvider
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.testing.NoAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SegmentationProviderTest {

    @Test
    fun thePhotosBackgroundAndSegmentsComeBackAsMasks() {
        System.loadLibrary("opencv_java4")
        val context = ApplicationProvider.getApplicationContext<Application>()
        // One dispatchers instance serves the file handler and both bitmap retrievers.
        val dispatchers = DefaultDispatchers.INSTANCE
        // This one file handler goes to both the repository and the `MaskProvider`.
        val files = DefaultFileHandler(context, dispatchers, BuildParams())
        val api = AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(context))
        val repository = PredictSyncRepository(api, Gson(), files, DefaultOpenCvCore(), DefaultOpenCvUtils(),
            ServerAnalytics(NoAnalytics, UUIDProviderImpl()), FeatureIdState(), NetworkResponseService(DefaultNetworkManager(context)))
        // The mask definition comes from the same Dagger-generated provider method that
        // `MaskProviderTest` uses.
        val masks = MaskProvider(SegmentationModule_ProvidesMaskDefinitionFactory.provideMaskDefinition(context),
            DefaultBitmapRetriever(context, dispatchers), files)
        val provider = SegmentationProvider(repository, masks, ResizerUseCase(DefaultResizer()))
        // A red square (the subject) in the middle of a grey photo.
        val photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply {
            // The whole bitmap is filled grey, then x and y in 10..29 are set red, a 20 x 20
            // square. (20, 20) lies inside it and (2, 2) in the grey border.
            eraseColor(Color.GRAY)
            for (x in 10 until 30) for (y in 10 until 30) setPixel(x, y, Color.RED)
        }

        // `getOrThrow` rethrows a failed `Result`, so a failed fetch stops the test here instead
        // of at a later assertion.
        val groups = runBlocking { provider.fetchMaskGroups(photo) }.getOrThrow()

        // The composed mask gives the background; the segments' mask (with the legends) the groups.
        assertNotNull(groups.people)
        // The background comes back as a URI. The `!!` throws if it is null, and a new retriever
        // loads the bitmap from it.
        val background = runBlocking { DefaultBitmapRetriever(context, dispatchers).retrieveFromUri(groups.background!!) }
        // The background mask is black on the subject and white on the border around it.
        assertEquals(Color.BLACK, background.getPixel(20, 20))
        assertEquals(Color.WHITE, background.getPixel(2, 2))
    }
}
