/*
 * Builds the AI stickers screen's view model from real use cases that all share one
 * RemoteFeatureState, and drives it the way its screens do. The test reads events from the view
 * model's event channel one at a time, records each prerequisite in the same preferences its
 * screen would, and then calls onPrerequisiteContinue. After the last prerequisite it polls the
 * shared state's UI model until results arrive, then checks the toolbar groups and the result
 * pixels. A separate test checks that the app's Hilt component gives each view model its own state
 * instance.
 */
package com.dravelin.featureRemote

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureConsent.Consent
import com.dravelin.featureConsent.ConsentPrefs
import com.dravelin.featureRemote.analytics.RemoteFeatureAnalytics
import com.dravelin.featureRemote.data.EditorComponent
import com.dravelin.featureRemote.data.RemoteFeatureEvent
import com.dravelin.featureRemote.data.RemoteFeatureName
import com.dravelin.featureRemote.data.ThumbnailType
import com.dravelin.featureRemote.data.UiModel
import com.dravelin.featureRemote.info.RemoteFeaturePrerequisitePrefs
import com.dravelin.featureRemote.main.BitmapToUriUseCase
import com.dravelin.featureRemote.main.RemoteFeaturePrerequisitesUseCase
import com.dravelin.featureRemote.main.RemoteFeatureViewModel
import com.dravelin.featureRemote.network.FetchRemoteFeatureUseCase
import com.dravelin.featureRemote.network.RemoteFeatureNetworkUseCase
import com.dravelin.featureRemote.strategy.DefaultImagePickerStrategyFactory
import com.dravelin.featureRemote.strategy.DefaultPresetStrategyFactory
import com.dravelin.featureRemote.strategy.FaceOnlyPickerStrategy
import com.dravelin.featureRemote.strategy.ImagePresetStrategy
import com.dravelin.featureRemote.strategy.TextualPresetStrategy
import com.dravelin.featureRemote.template.DefaultTemplateProvider
import com.dravelin.featureRemote.usecase.AddToolbarItemUseCase
import com.dravelin.featureRemote.usecase.CustomPromptUseCase
import com.dravelin.featureRemote.usecase.DefaultToolbarItemUseCase
import com.dravelin.featureRemote.usecase.RemoteFeatureManager
import com.dravelin.featureRemote.usecase.SelectedToolbarItemUseCase
import com.dravelin.featureRemote.usecase.UpdateOriginalImageUseCase
import com.dravelin.featureRemote.usecase.UpdateToolbarItemThumbnailUseCase
import com.dravelin.libAiNetwork.di.AiNetworkModule_PredictSyncApiFactory
import com.dravelin.libAiNetwork.network.NetworkResponseService
import com.dravelin.libAiNetwork.util.DefaultBaseUrlProvider
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libImageVerification.face.FaceVerifier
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
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl
import com.dravelin.photoleap.DaggerPhotoleapApp_HiltComponents_SingletonC.ViewModelCImpl
import com.dravelin.photoleap.analytics.server.ServerAnalytics
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.MlKitRule
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.gson.Gson
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.RemoteFeatureRequestMapper
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * AI stickers, opened as its screen opens it (feature_name ai-stickers, a portrait made
 * here handed over through the bitmap interchange) by a user who has not seen the feature: the
 * intro, the BIPA consent and the selfie tips come first, then the stickers' row is built from the
 * template and its default sticker is requested from the predict backend's stand-in (which answers
 * the face photo re-coloured) and shown; a sticker picked in the row replaces it and keeps the
 * result as its thumbnail.
 */
@RunWith(RobolectricTestRunner::class)
class AiStickersToolTest {
    /**
     * All the collaborators below are built once for each test instance and share the Robolectric
     * application context.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val dispatchers = DefaultDispatchers.INSTANCE
    private val uuids = UUIDProviderImpl()
    private val files = DefaultFileHandler(app, dispatchers, BuildParams())
    private val resizer = ResizerUseCase(DefaultResizer())
    private val interchange = DefaultBitmapInterchange(dispatchers, uuids)
    /**
     * The same state instance goes to every use case handed to the view model, so the test can
     * read the UI model directly from it.
     */
    private val state = RemoteFeatureState()
    private val analytics = RemoteFeatureAnalytics(NoAnalytics, uuids)
    /**
     * Combines the fetch side (template, face-only picker, image and text presets) with the
     * network side that calls the predict API.
     */
    private val manager = RemoteFeatureManager(
        FetchRemoteFeatureUseCase(
            DefaultTemplateProvider(),
            DefaultImagePickerStrategyFactory(FaceOnlyPickerStrategy(FaceVerifier(FaceDetectionUseCase(dispatchers, MLKitFaceDetectionRepository(resizer))))),
            DefaultPresetStrategyFactory(ImagePresetStrategy(DefaultBaseUrlProvider(app)), TextualPresetStrategy(DefaultBaseUrlProvider(app))),
        ),
        RemoteFeatureNetworkUseCase(
            NetworkResponseService(DefaultNetworkManager(app)), ServerAnalytics(NoAnalytics, uuids),
            AiNetworkModule_PredictSyncApiFactory.providePredictSyncApi(OkHttpClient(), DefaultBaseUrlProvider(app)),
            RemoteFeatureRequestMapper(Gson()), dispatchers,
        ),
    )

    /**
     * ML Kit is set up around each test because the picker strategy checks faces with an ML Kit
     * face detector.
     */
    @get:Rule
    val mlKit = MlKitRule()

    /** The app's component gives each screen's view model its own state, shared by that view model's use cases only. */
    @Test
    fun eachViewModelHasItsOwnState() {
        // The built component is cast to its implementation so that view model components can be
        // made directly, as Hilt would make one for each screen.
        val component = DaggerPhotoleapApp_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(app)).build() as SingletonCImpl
        val first = ViewModelCImpl(component, SavedStateHandle())
        // This is the state instance that the first view model component gave to its
        // update-original-image use case.
        val firstState = ViewModelCImpl.updateOriginalImageUseCase(first).state
        // Two use cases from the same view model component must hold the very same instance, not
        // just an equal one.
        assertSame(firstState, ViewModelCImpl.defaultToolbarItemUseCase(first).featureState)
        val second = ViewModelCImpl(component, SavedStateHandle())
        // A second view model component made from the same singleton component must get a
        // different state instance.
        assertNotSame(firstState, ViewModelCImpl.updateOriginalImageUseCase(second).state)
    }

    @Test
    fun theDefaultStickerIsMadeFromTheFaceAndAnotherPickedReplacesIt() = runBlocking {
        // Loads the OpenCV native library before anything resizes through it; without this, calls
        // into OpenCV's Java classes fail with UnsatisfiedLinkError.
        System.loadLibrary("opencv_java4")
        val portrait = MediaStoreImages.portrait()
        // The saved state holds what the screen's navigation would pass: the feature name, the
        // origin, and the interchange id under which the encoded portrait can be looked up.
        val viewModel = RemoteFeatureViewModel(
            state, dispatchers, manager, analytics,
            SavedStateHandle(mapOf("feature_name" to "ai-stickers", "navigation_origin" to "deeplink", "interchangeId" to interchange.encodeBitmap(portrait))),
            RemoteFeaturePrerequisitesUseCase(ConsentPrefs(app), manager, interchange, analytics,
                BitmapUseCase(files, DefaultBitmapRetriever(app, dispatchers), uuids, resizer), RemoteFeaturePrerequisitePrefs(app)),
            SelectedToolbarItemUseCase(state), CustomPromptUseCase(app, AddToolbarItemUseCase(state)), UpdateToolbarItemThumbnailUseCase(state),
            UpdateOriginalImageUseCase(state), BitmapToUriUseCase(state, files), DefaultToolbarItemUseCase(state),
        )
        // Waits up to 30 seconds for the next event; if none arrives, withTimeout throws and the
        // test fails instead of hanging.
        suspend fun next() = withTimeout(30_000) { viewModel.eventChannel.receive() }

        // The prerequisites, one screen at a time, each continued as its screen reports back.
        assertEquals(RemoteFeatureEvent.ToIntro(RemoteFeatureName.AI_STICKERS), next())
        // The intro is marked as seen in its preferences before continuing, as the intro screen
        // would record it.
        RemoteFeaturePrerequisitePrefs(app).preferences.edit().putBoolean("HAS_SEEN_INTRO_ai-stickers", true).apply()
        viewModel.onPrerequisiteContinue()
        val consent = next() as RemoteFeatureEvent.ToConsent
        assertEquals(Consent.BIPA, consent.consent)
        // Stores a consent value under the BIPA label, in the consent preferences that the
        // prerequisites use case reads.
        ConsentPrefs(app).preferences.edit().putInt(Consent.BIPA.label, 1).apply()
        viewModel.onPrerequisiteContinue()
        assertEquals(RemoteFeatureEvent.ToSelfiesInfo(RemoteFeatureName.AI_STICKERS), next())
        RemoteFeaturePrerequisitePrefs(app).preferences.edit().putBoolean("KEY_HAS_SEEN_SELFIE_INTRO_ai-stickers", true).apply()
        viewModel.onPrerequisiteContinue()

        // The row: the custom sticker's group, then the template's stickers; the first is made at once.
        fun model() = state.uiModelState.value as? UiModel.RemoteFeatureUIModel
        // Polls for up to 30 seconds until the model has stopped loading and holds a result bitmap
        // that is a different object from the original.
        waitUntil(30_000) { model()?.let { !it.loading && it.resultBitmap !== it.originalBitmap } == true }
        // single() fails unless there is exactly one component, and the cast fails unless that
        // component is the remote toolbar.
        val groups = (model()!!.components.single() as EditorComponent.RemoteToolbar).groups
        assertEquals(listOf("custom"), groups[0].items.map { it.id })
        // The second group holds the template's stickers; there must be exactly 15 of them.
        assertEquals(15, groups[1].items.size)
        // Exactly one sticker is selected at first, and it is the one whose result was made at
        // once.
        assertEquals("AIStickers002", groups[1].items.single { it.isSelected }.id)
        // The first result is kept so that the next wait can tell, by identity, when a new result
        // has replaced it.
        val hero = model()!!.resultBitmap
        // The backend's answer: the face photo re-coloured (up to the JPEG on the way).
        assertColour(0xffe0ac8c.toInt().inv(), hero.getPixel(200, 200))
        // Near the corner the inverse of 0xff707070 gives 143 on each channel.
        assertColour(0xff707070.toInt().inv(), hero.getPixel(20, 20))

        // Another sticker picked in the row is made from the same face and keeps the result as its thumbnail.
        val queen = groups[1].items[1]
        // queen is the second template sticker, taken from the model as it was before this pick.
        viewModel.applyItem(queen, true)
        // The thumbnail is set after the result: wait for both.
        waitUntil(30_000) { model()?.let { m -> !m.loading && m.resultBitmap !== hero &&
            (m.components.single() as EditorComponent.RemoteToolbar).groups[1].items[1].thumbnail is ThumbnailType.BitmapImage } == true }
        // The item is read again from the current model, because queen still holds the values it
        // had before it was picked.
        val item = (model()!!.components.single() as EditorComponent.RemoteToolbar).groups[1].items[1]
        assertTrue(item.isSelected)
        assertTrue(item.thumbnail is ThumbnailType.BitmapImage)
        // The new result is made from the same face, so the same point gives the same expected
        // colour.
        assertColour(0xffe0ac8c.toInt().inv(), model()!!.resultBitmap.getPixel(200, 200))
    }

    /**
     * Compares only red, green and blue, each within 12; for example, an expected red of 31 passes
     * against a found 40 but fails against 44. On failure the message shows the found colour in
     * hex.
     */
    private fun assertColour(expected: Int, found: Int) = assertTrue(
        "${Integer.toHexString(found)}",
        listOf(Color::red, Color::green, Color::blue).all { Math.abs(it(expected) - it(found)) <= 12 },
    )
}
