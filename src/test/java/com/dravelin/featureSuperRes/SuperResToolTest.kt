package com.dravelin.featureSuperRes

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureSuperRes.usecase.SuperResFetchUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictAsyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.predict.PredictAsyncRepository
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapUseCase
import com.dravelin.libUtil.bitmap.DefaultBitmapInterchange
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.libUtil.network.DefaultNetworkManager
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.OpenProjectIdProvider
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.photoleapBilling
import com.dravelin.testing.waitUntil
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.async
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Enhance (job 34), opened as the editor opens it: the editor hands its active layer over through
 * the bitmap interchange with its request key, and the screen's view model sends it to the
 * predict backend's stand-in, whose answer is the photo at twice its size. Keeping the result is
 * for premium users: a free user is sent to the subscription. One free enhance an hour here: the
 * next photo gets the rate-limit screen and no request.
 */
@RunWith(RobolectricTestRunner::class)
class SuperResToolTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, DefaultDispatchers.INSTANCE, BuildParams())
    private val interchange = DefaultBitmapInterchange(DefaultDispatchers.INSTANCE, uuids)
    private val retriever = DefaultBitmapRetriever(app, DefaultDispatchers.INSTANCE)
    private val repository = PredictAsyncRepository(
        AiNetworkModule_PredictAsyncApiFactory.providePredictAsyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
        files, ServerAnalytics(NoAnalytics, uuids), FeatureIdState(), NetworkResponseService(DefaultNetworkManager(app)),
    )
    private val rateLimit = RateLimit(app.getSharedPreferences("enhance test", Context.MODE_PRIVATE), 1, 1.hours, "enhance")

    private fun open(photo: Bitmap) = SuperResViewModel(
        DefaultDispatchers.INSTANCE,
        SuperResFetchUseCase(repository, BitmapUseCase(files, retriever, uuids, ResizerUseCase(DefaultResizer())), retriever),
        ProjectState(uuids, CoroutineScope(Dispatchers.Unconfined), OpenProjectIdProvider(), files),
        SuperResAnalytics(NoAnalytics, uuids, FeatureIdState()), photoleapBilling(app),
        SavedStateHandle(mapOf("interchangeId" to interchange.encodeBitmap(photo), "request_key" to "superres")),
        interchange, rateLimit,
    )

    @Test
    fun theLayerComesBackEnhancedAndKeepingItIsForPremiumUsers() = runBlocking {
        val photo = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40, 90, 200)) }
        val viewModel = open(photo)
        assertEquals(SuperResViewModel.Mode.Edit, viewModel.mode)
        waitUntil(30_000) { viewModel.events.value is SuperResViewModel.Event.ShowResult }

        val after = (viewModel.events.value as SuperResViewModel.Event.ShowResult).after.bitmap
        assertEquals(32 to 24, after.width to after.height)
        val pixel = after.getPixel(16, 12)
        assertTrue("pixel ${Integer.toHexString(pixel)}", Color.blue(pixel) > 170 && Color.red(pixel) < 80)

        val action = CoroutineScope(Dispatchers.Unconfined).async { viewModel.actions.receive() }
        viewModel.onAccept()
        waitUntil { action.isCompleted }
        assertEquals(SuperResViewModel.Action.GoPro("enhance"), action.await())

        // The hour's free enhance is used: the next photo gets the rate-limit screen.
        val next = open(photo)
        waitUntil { next.events.value is SuperResViewModel.Event.ShowRateLimit }
    }
}
