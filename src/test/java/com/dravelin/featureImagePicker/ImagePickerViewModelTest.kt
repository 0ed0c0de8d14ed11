/*
 * Checks the image picker's view model against photos placed in the device's media store. `picker`
 * builds the view model from the same parts the app's component passes in, with the saved-state
 * arguments of a multi-choice pick of up to 20 images and face bounds of 1. The test fills the
 * library first, subscribes to the view model's events, then calls `initMode` and waits for the
 * buckets. After that it finishes a selection twice: once with a photo that must be refused, and
 * once with two photos that are handed on. `dropMlKit` runs around each test so that ML Kit's
 * process-wide context belongs to the current test's app.
 */
package com.dravelin.featureImagePicker

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.repo.LocalImageRepository
import com.dravelin.featureImagePicker.repo.LocalImageSource
import com.dravelin.featureImagePicker.ui.ImagePickerViewModel
import com.dravelin.featureImagePicker.ui.UiErrorDialogState
import com.dravelin.featureImagePicker.usecase.ValidateAssetUseCase
import com.dravelin.featureImagePicker.usecase.ValidateSelectionUseCase
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.libFaceDetection.data.MLKitFaceDetectionRepository
import com.dravelin.libFaceDetection.usecase.FaceDetectionUseCase
import com.dravelin.libImageVerification.face.FaceVerifier
import com.dravelin.libUtil.bitmap.DefaultBitmapRetriever
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.mat.DefaultResizer
import com.dravelin.libUtil.mat.ResizerUseCase
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.photoleap.analytics.FlowIdState
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsMapper
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsV2
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.libUtil.di.BuildParamsModule_ProvidesUserBuildParamsFactory
import com.dravelin.testing.DefaultFlags
import com.dravelin.testing.MediaStoreImages
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.waitUntil
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The picker as the avatar flow opens it (several selfies, one face each, up to 20), its
 * view model built as the app's component builds it, on the device's photo library.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * ML Kit starts once per process (from its manifest provider on a device); each test's app
     * starts it anew, so the one another test's app started is dropped before and after.
     */
    @Before
    @After
    fun dropMlKit() {
        // The one static field of type `MlKitContext` is found by reflection (`single` throws if
        // there are none or several) and nulled. The null receiver in `set` works only because the
        // field is static.
        MlKitContext::class.java.declaredFields.single { it.type == MlKitContext::class.java }
            .apply { isAccessible = true }.set(null, null)
    }

    private fun picker(): ImagePickerViewModel {
        // A repeated `loadLibrary` of the same library in one process does nothing, so later calls
        // to `picker` in the same JVM are harmless.
        System.loadLibrary("opencv_java4")
        // The provider is set up by hand, after `dropMlKit` has cleared the old context, so ML Kit
        // starts against this test's app.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val dispatchers = DefaultDispatchers.INSTANCE
        val uuids = UUIDProviderImpl()
        val flowIdState = FlowIdState(uuids)
        val retriever = DefaultBitmapRetriever(app, dispatchers)
        // `ImageCaptureUseCase` is passed as a lambda, so one is built only when the view model
        // invokes it. The face bounds of 1 and 1 are what make the photo without a face fail
        // below.
        return ImagePickerViewModel(
            dispatchers, LocalImageRepository(dispatchers, LocalImageSource(app)),
            { ImageCaptureUseCase(app, BuildParamsModule_ProvidesUserBuildParamsFactory.provideUserBuildParams()) },
            ValidateSelectionUseCase(retriever, dispatchers), ValidateAssetUseCase(retriever),
            TrendsModeState(DefaultFlags), ImportAnalyticsV2(NoAnalytics, uuids),
            ImportAnalytics(NoAnalytics, flowIdState, ImportAnalyticsMapper()), PermissionAnalytics(NoAnalytics, flowIdState),
            app, FaceVerifier(FaceDetectionUseCase(dispatchers, MLKitFaceDetectionRepository(ResizerUseCase(DefaultResizer())))),
            // avatar_choose_photos_intro_to_image_picker's arguments
            SavedStateHandle(mapOf("min_face_count" to 1, "max_face_count" to 1, "source" to "Individual",
                "multiple_choose" to true, "selection_limit" to 20, "finish_conductor" to "avatar")),
        )
    }

    @Test
    fun twoSelfiesPickedFromTheLibraryAreHandedOnAndAPhotoWithoutAFaceIsRefused() {
        val library = MediaStoreImages.install()
        val first = library.add("Camera", MediaStoreImages.portrait())
        val landscape = library.add("Camera", MediaStoreImages.portrait(face = false))
        val second = library.add("Selfies", MediaStoreImages.portrait())
        val viewModel = picker()
        val events = CopyOnWriteArrayList<ImagePickerViewModel.Event>()
        // The unconfined collector subscribes at once on this thread, before `initMode`. Events
        // may later arrive on other threads while the test reads the list, hence the copy-on-write
        // list.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.events.collect { events += it } }
        viewModel.initMode()

        waitUntil { viewModel.imageBuckets.value != null }
        // All photos (newest first), then the albums by name.
        val buckets = viewModel.imageBuckets.value!!.values.toList()
        // Photos were added in the order `first`, `landscape`, `second`, so the all-photos bucket,
        // newest first, is `second`, `landscape`, `first`. The albums follow by name: Camera,
        // which holds two photos, before Selfies.
        assertEquals(listOf(second, landscape, first), buckets[0].images.map { it.url })
        assertEquals(listOf("Camera", "Selfies"), buckets.drop(1).map { it.bucketName })

        // Only the photo without a face is selected. Finishing shows the error dialog and empties
        // the selection instead of sending an event.
        viewModel.onImageSelected(landscape)
        viewModel.onFinishMultiMode(false)
        waitUntil { viewModel.errorDialogState.value is UiErrorDialogState.Active }
        assertEquals(emptyList<Any>(), viewModel.selectedImages.value)

        // The dialog is reset by hand so that the `InActive` check at the end proves the second
        // finish raised no new error.
        viewModel.errorDialogState.value = UiErrorDialogState.InActive
        viewModel.onImageSelected(first)
        viewModel.onImageSelected(second)
        viewModel.onFinishMultiMode(false)
        waitUntil { events.isNotEmpty() }
        // Exactly one event carries both photos in the order they were selected, not in the
        // all-photos order, where `second` comes first.
        assertEquals(listOf(ImagePickerViewModel.Event.FinishMultiple(listOf(first, second))), events.toList())
        assertTrue(viewModel.errorDialogState.value is UiErrorDialogState.InActive)
    }
}
