package com.dravelin.featureColorize

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.export.store.ExportMediaStore
import com.dravelin.export.store.PrepareForBeforeAfterExportUseCase
import com.dravelin.export.store.ShareableMediaFactory
import com.dravelin.export.store.ShareableMediaUseCase
import com.dravelin.export.store.WaterMarkOnBitmapGenerator
import com.dravelin.featureColorize.analytics.ColorizeAnalytics
import com.dravelin.featureColorize.usecase.ColorizeFetchUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libOpenCv.DefaultImgproc
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libVideo.BeforeAfterExporterUseCase
import com.dravelin.libVideo.CachedMediaMetadataProvider
import com.dravelin.libVideo.DefaultPhotoleapExporter
import com.dravelin.libVideo.VideoExporterUseCase
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Colorize (job 33), opened as the editor opens it: the active layer handed over through the
 * bitmap interchange goes to the predict backend's stand-in (model colorization, asynchronous),
 * whose answer (the photo re-coloured) is shown and, on accept, handed back to the editor. Saving
 * from the top bar is for paying users: a free user is sent to the subscription.
 */
@RunWith(RobolectricTestRunner::class)
class ColorizeToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dispatchers = DefaultDispatchers.INSTANCE
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, dispatchers, BuildParams())
    private val interchange = DefaultBitmapInterchange(dispatchers, uuids)
    private val retriever = DefaultBitmapRetriever(app, dispatchers)
    private val resizer = ResizerUseCase(DefaultResizer())
    private val repository = PredictAsyncRepository(
        AiNetworkModule_PredictAsyncApiFactory.providePredictAsyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        files, ServerAnalytics(NoAnalytics, uuids), FeatureIdState(), NetworkResponseService(DefaultNetworkManager(app)),
    )
    private val export = PrepareForBeforeAfterExportUseCase(
        files,
        ExportMediaStore(
            dispatchers,
            BeforeAfterExporterUseCase(VideoExporterUseCase(app, CachedMediaMetadataProvider(app), files,
                DefaultAssetHandler(app), dispatchers, DefaultPhotoleapExporter(app))),
            ShareableMediaFactory(resizer), ShareableMediaUseCase(WaterMarkOnBitmapGenerator(app, DefaultImgproc())),
        ),
        uuids, ShareableMediaFactory(resizer),
    )

    @Test
    fun theLayerComesBackColourizedAndSavingIsForPayingUsers() = runBlocking {
        val photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(60, 60, 60)) }
        val viewModel = ColorizeViewModel(
            dispatchers, ColorizeFetchUseCase(repository, files, retriever, uuids, resizer),
            ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files), export,
            SavedStateHandle(mapOf("interchangeId" to interchange.encodeBitmap(photo), "request_key" to "colorize")),
            photoleapBilling(app), interchange, ColorizeAnalytics(NoAnalytics, uuids, FeatureIdState()),
            RateLimit(app.getSharedPreferences("colorize test", Context.MODE_PRIVATE), 5, 1.hours, "colorize"),
        )
        waitUntil(30_000) { viewModel._state.value is ColorizeViewModel.UIState.ShowResult }
        val result = (viewModel._state.value as ColorizeViewModel.UIState.ShowResult).after
        val pixel = result.bitmap.getPixel(8, 6)
        assertTrue("pixel ${Integer.toHexString(pixel)}", Color.red(pixel) > 180 && Color.blue(pixel) > 180)

        // Accept hands the result back to the editor that opened the screen.
        var action = CoroutineScope(Dispatchers.Unconfined).async { viewModel._actions.receive() }
        viewModel.onAccept()
        assertEquals(ColorizeViewModel.Action.ReturnResult(result.uri), action.await())

        // Saving from the top bar: a free user is sent to the subscription.
        action = CoroutineScope(Dispatchers.Unconfined).async { viewModel._actions.receive() }
        viewModel.onRightTopBarClicked()
        waitUntil { action.isCompleted }
        assertEquals(ColorizeViewModel.Action.GoPro("colorize"), action.await())
    }
}
