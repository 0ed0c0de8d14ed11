/*
 * Drives an image picker that runs in single-select or multi-select mode, with the mode, limits
 * and face-count bounds read from saved-state arguments. Every tap enters through onImageSelected.
 * Single mode validates the asset and its faces, then emits Finish or NavigateToSubscription.
 * Multi mode toggles uris in selectedUris, mirrors them into selectedImages and queues them for
 * verification, and onFinishMultiMode validates the whole set. Results reach the screen through
 * the events shared flow and the state flows for buckets, loading and error dialogs, while init
 * opens an analytics flow id that onCleared closes.
 */
package com.dravelin.featureImagePicker.ui

import android.app.Application
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.ImportFlowEndedEvent
import com.dravelin.analytics.delta_events.ImportFlowStartedEvent
import com.dravelin.analytics.delta_events.ImportStartedEvent
import com.dravelin.analytics.delta_events.ImportViewPresentedEvent
import com.dravelin.common.utils.media.readImageInfo
import com.dravelin.featureImagePicker.data.ImageBucket
import com.dravelin.featureImagePicker.repo.ImageCaptureUseCase
import com.dravelin.featureImagePicker.repo.LocalImageRepository
import com.dravelin.featureImagePicker.usecase.ValidateAssetUseCase
import com.dravelin.featureImagePicker.usecase.ValidateSelectionUseCase
import com.dravelin.featureSubscription.subscription.TrendsModeState
import com.dravelin.libImageVerification.base.CompositeVerifier
import com.dravelin.libImageVerification.base.VerifiableOperation
import com.dravelin.libImageVerification.face.FaceVerifier
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalytics
import com.dravelin.photoleap.analytics.imagepicker.ImportAnalyticsV2
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList

@HiltViewModel
class ImagePickerViewModel @Inject constructor(
    private val dispatchers: InjectedDispatchers,
    private val repository: LocalImageRepository,
    private val imageCaptureUseCase: Lazy<ImageCaptureUseCase>,
    private val validateSelectionUseCase: ValidateSelectionUseCase,
    private val validateAssetUseCase: ValidateAssetUseCase,
    private val trendsModeState: TrendsModeState,
    private val analyticsOld: ImportAnalyticsV2,
    private val analytics: ImportAnalytics,
    private val permissionAnalytics: PermissionAnalytics,
    private val context: Application,
    private val faceVerifier: FaceVerifier,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * One-shot signals for the screen, delivered through events rather than held as state.
     */
    sealed class Event {
        data class Camera(val imageWriteUrl: Uri) : Event()

        /** Finished with a single image, or with none when cancelled. */
        data class Finish(val image: Uri?) : Event()
        data class FinishMultiple(val images: List<Uri>) : Event()

        object OpenAppOsSettings : Event()
        object NavigateToSubscription : Event()
    }

    /**
     * Set just before NavigateToSubscription is emitted, so the screen can hand the uri back later
     * through returnedFromSubscriptionInterrupt.
     */
    var pendingSubscriptionImage: Uri? = null

    /**
     * Stays null until fetchBuckets completes a fetch, and a failed fetch leaves the previous
     * value in place.
     */
    val imageBuckets = MutableStateFlow<Map<String, ImageBucket>?>(null)
    var selectedImages = MutableStateFlow<List<Uri>?>(null)
    val errorDialogState = MutableStateFlow<UiErrorDialogState>(UiErrorDialogState.InActive)
    /**
     * Blocks a second single-mode tap while one is being validated; only the failure paths reset
     * it, so after a success every later tap is ignored.
     */
    private var singleSelectInProgress = false
    val isLoading = MutableStateFlow(false)
    /**
     * Created with no replay and no buffer, so emit suspends until the current collectors take the
     * event, and an event emitted with no collector is lost.
     */
    val events = MutableSharedFlow<Event>()
    private val multipleChooseMode: Boolean =
        savedStateHandle.get<Boolean>("multiple_choose") ?: false
    private val skipSubscriptionScreen: Boolean =
        savedStateHandle.get<Boolean>("skip_subscription_screen") ?: false
    /**
     * A missing limit gives 0, and then no image can ever be added in multi mode because
     * selectedUris.size < 0 is never true.
     */
    val selectionLimit: Int = savedStateHandle.get<Int>("selection_limit") ?: 0
    /**
     * The working list that onImageSelected mutates; selectedImages only ever receives immutable
     * copies of it.
     */
    private val selectedUris = mutableListOf<Uri>()
    /**
     * Set once the user commits a selection; onCleared uses it to decide whether to log a
     * cancelled import.
     */
    private var selectionFinished = false
    private val source: String? = savedStateHandle.get<String>("source")
    private val sourceFlowId: String? = savedStateHandle.get<String>("source_flow_id")
    /**
     * A minimum of 0 leaves face verification out entirely (see init), and a missing maximum
     * becomes Int.MAX_VALUE, which sets no upper bound.
     */
    private var minFaceCount: Int =
        savedStateHandle.get<Int>("min_face_count") ?: 0
    private var maxFaceCount: Int =
        savedStateHandle.get<Int>("max_face_count") ?: Int.MAX_VALUE

    init {
        val flowIdState = analytics.flowIdState
        // The id is generated before the start event is sent so that event carries it;
        // reportImportViewAppeared and onCleared reuse the same id.
        flowIdState.currentFlowId = flowIdState.generateId()
        analytics.source = source
        analytics.analytics.sendDeltaEvent(
            ImportFlowStartedEvent(
                flowIdState.currentFlowId.toString(),
                source,
                sourceFlowId
            )
        )
        // Runs before the screen can set galleryPermissionGranted, so this first call never
        // reports an authorized status.
        fetchBuckets()
        // Multi mode hands on as many valid images as its caller allows.
        if (multipleChooseMode) validateSelectionUseCase.max_selection = selectionLimit
        // The face check joins the composite only when minFaceCount > 0. Otherwise takeIf yields
        // null and setOfNotNull drops it, leaving an empty verifier. For example, min_face_count 2
        // adds one operation with Params(2, maxFaceCount, 4).
        validateSelectionUseCase.compositeVerifier = CompositeVerifier(
            setOfNotNull(
                VerifiableOperation { image ->
                    faceVerifier.verify(
                        image,
                        FaceVerifier.Params(
                            minFaceCount,
                            maxFaceCount,
                            4
                        )
                    )
                }.takeIf {
                    minFaceCount > 0
                }
            )
        )
    }

    /**
     * Set by the screen; it only decides whether fetchBuckets reports an authorized gallery
     * permission.
     */
    var galleryPermissionGranted = false

    /**
     * A cancel with an empty asset id is logged only when no selection was finished. The
     * flow-ended event is sent in every case.
     */
    override fun onCleared() {
        if (!selectionFinished) {
            analytics.logAssetImportEnded(
                assetId = "",
                assetSource = null,
                assetWidth = null,
                assetHeight = null,
                result = Analytics.Result.Cancel,
                assetTitle = null
            )
        }
        analytics.analytics.sendDeltaEvent(
            ImportFlowEndedEvent(analytics.flowIdState.currentFlowId.toString())
        )
    }

    /**
     * Works on the IO dispatcher. If reading the image info throws, width, height and mime stay
     * null and the events are still sent. Each call creates a new old-style flow and sends its
     * start and end events back to back.
     */
    private fun analyticsImport(
        uri: Uri,
        result: Analytics.Result,
        errorType: String?
    ) {
        viewModelScope.launch(dispatchers.ioDispatcher) {

            val imageInfo = try {
                uri.readImageInfo(context)
            } catch (e: Exception) {
                null
            }

            val assetPath = uri.toString()
            // A null source or "main_editor" falls back to "editing_started" as the reported
            // source.
            val trigger = source?.takeIf { it != "main_editor" }

            val flow = analyticsOld.createFlow()
            analyticsOld.flowId = flow
            analyticsOld.analytics.sendDeltaEvent(
                ImportStartedEvent(
                    assetHeight = imageInfo?.height,
                    assetId = analyticsOld.fakeAssetId,
                    assetUrl = assetPath,
                    assetWidth = imageInfo?.width,
                    processId = flow.uuid,
                    source = trigger ?: "editing_started"
                )
            )
            analyticsOld.logImportEnded(
                result,
                height = imageInfo?.height,
                width = imageInfo?.width,
                title = errorType
            )
            analytics.logAssetImportEnded(
                assetId = assetPath,
                assetSource = imageInfo?.mime,
                assetWidth = imageInfo?.width,
                assetHeight = imageInfo?.height,
                result = result,
                assetTitle = errorType
            )
        }
    }

    fun fetchBuckets() {
        if (galleryPermissionGranted) {
            permissionAnalytics.reportPermissionStatusChanged(
                permission = "gallery_access",
                permissionStatus = PermissionAnalytics.PermissionStatus.Authorized
            )
        }
        viewModelScope.launch {
            // Any exception from fetchAll is discarded, which leaves imageBuckets unchanged.
            runCatching {
                imageBuckets.value = repository.fetchAll()
            }
        }
    }

    /**
     * The selection is marked finished before validation runs. As a result, even a failed attempt
     * stops onCleared from logging a cancel.
     */
    fun onFinishMultiMode(clearSelection: Boolean) {
        selectionFinished = true
        isLoading.value = true
        viewModelScope.launch {
            val result = validateSelectionUseCase.validateUserSelection(
                selectedImages.value ?: emptyList()
            )

            when (result) {
                is ValidateSelectionUseCase.ValidationResult.Valid -> {
                    onMultiModeValid(result.images)
                }
                is ValidateSelectionUseCase.ValidationResult.InvalidFaceDetection -> {
                    // clearSelection decides whether a face failure wipes everything or drops only
                    // the rejected uris. For example, [a, b, c] with invalid [b] and
                    // clearSelection false leaves [a, c].
                    if (clearSelection) {
                        selectedUris.clear()
                    } else {
                        selectedUris.removeAll(result.invalid)
                    }
                    selectedImages.value = selectedUris.toImmutableList()
                    showErrorDialog(
                        R.string.picker_face_error_title,
                        R.string.picker_face_error_multi_message
                    )
                }
                // A selection below the minimum is kept as it is unless clearSelection asks for it
                // to be emptied.
                ValidateSelectionUseCase.ValidationResult.InvalidMinSelection -> {
                    if (clearSelection) {
                        selectedUris.clear()
                        selectedImages.value = selectedUris.toImmutableList()
                    }
                    showErrorDialog(
                        R.string.picker_min_selection_title,
                        R.string.picker_min_selection_message
                    )
                }
            }
            // Reached after every branch. In the Valid branch this happens only after the
            // FinishMultiple emit has been taken by the collectors.
            isLoading.value = false
        }
    }

    private suspend fun onMultiModeValid(images: List<Uri>) {
        events.emit(
            Event.FinishMultiple(
                images
            )
        )
        analyticsOld.logImportEnded(Analytics.Result.Success, null, null, null)
        analytics.logAiAvatarUpload(source)
    }

    /**
     * Each dialog shown through here also logs a failed import titled "invalid_asset" and an AI
     * avatar upload with source "error".
     */
    private fun showErrorDialog(@StringRes title: Int, @StringRes description: Int) {
        errorDialogState.value =
            UiErrorDialogState.Active(
                error = MessageError(
                    title = title,
                    message = description,
                    buttonText = R.string.error_dialog_button_got_it
                )
            )
        analyticsOld.logImportEnded(
            Analytics.Result.Failure,
            null,
            null,
            "invalid_asset"
        )
        analytics.logAiAvatarUpload("error")
    }

    /**
     * In multi mode a tap toggles the uri. While loading, the tap changes nothing but
     * selectedImages is still republished. Additions stop at selectionLimit, so with a limit of 3
     * and three images selected, a fourth tap is ignored.
     */
    fun onImageSelected(url: Uri) {
        if (multipleChooseMode) {
            if (!isLoading.value) {
                if (selectedUris.contains(url)) {
                    selectedUris.remove(url)
                    // A deselected image is also dropped from the verification queue, so it is not
                    // checked needlessly.
                    validateSelectionUseCase.verificationQueue.queue.remove(url)
                } else {
                    if (selectedUris.size < selectionLimit) {
                        selectedUris.add(url)
                        // Queue the image for verification unless a result is already cached.
                        val cache = validateSelectionUseCase.verificationQueue
                        if (!cache.results.keys.contains(url)) {
                            cache.queue.offer(url)
                            cache.updates.tryEmit(Unit)
                        }
                    }
                }
            }
            selectedImages.value = selectedUris.toImmutableList()
        } else {
            onSelectSingleMode(url)
        }
    }

    private fun onSelectSingleMode(uri: Uri) {
        if (singleSelectInProgress) {
            return
        }
        singleSelectInProgress = true
        viewModelScope.launch {
            isLoading.value = true
            // Two stages run in order: a general asset check, then the face check through the
            // shared selection validator.
            val isAssetValid = validateAssetUseCase.isAssetValid(uri)
            if (!isAssetValid) {
                analyticsImport(uri, Analytics.Result.Failure, "invalid_asset")

                errorDialogState.emit(
                    UiErrorDialogState.Active(
                        MessageError(
                            title = R.string.error_oops_title,
                            message = R.string.error_oops_message,
                            buttonText = R.string.error_dialog_button_got_it
                        )
                    )
                )
                isLoading.value = false
                singleSelectInProgress = false
                return@launch
            }

            val result = validateSelectionUseCase.validateUserSelection(listOf(uri))
            // Only a face failure rejects the image here; any other result, InvalidMinSelection
            // included, is treated as success.
            if (result is ValidateSelectionUseCase.ValidationResult.InvalidFaceDetection) {
                errorDialogState.value =
                    UiErrorDialogState.Active(
                        error = MessageError(
                            title = R.string.picker_face_error_title,
                            message = R.string.picker_face_error_single_message,
                            buttonText = R.string.error_dialog_button_got_it
                        )
                    )

                isLoading.value = false
                singleSelectInProgress = false
            } else {
                // On success, isLoading and singleSelectInProgress stay true unless the
                // subscription route resets loading.
                analyticsImport(uri, Analytics.Result.Success, null)
                selectionFinished = true
                if (!skipSubscriptionScreen) {
                    // The trends flag is read and cleared in one step, so it triggers the
                    // subscription detour at most once. When skipSubscriptionScreen is true, the
                    // flag is left untouched.
                    val eligibleForTrendsFlow = trendsModeState.trendsModeEnabled
                    trendsModeState.trendsModeEnabled = false
                    if (eligibleForTrendsFlow) {
                        isLoading.value = false
                        pendingSubscriptionImage = uri
                        events.emit(Event.NavigateToSubscription)
                        return@launch
                    }
                }
                events.emit(Event.Finish(uri))
            }
        }
    }

    /**
     * A photo taken with the camera lands at the capture uri; a cancelled capture leaves nothing
     * to select.
     */
    fun takePictureResult(isSuccess: Boolean) {
        // Uses the same captureUri that onCamera handed to the camera, taken from the lazily
        // created use case.
        if (isSuccess) TakePictureResultHandler(this)(imageCaptureUseCase.get().captureUri)
    }

    /**
     * Images picked in Google Photos go through the same selection path as gallery taps.
     */
    fun onSelectMultiMode(images: List<Uri>) {
        // Each uri toggles, so an image that is already selected gets deselected instead of added
        // twice.
        images.forEach { onImageSelected(it) }
    }

    /** The import flows' timers pause while the picker's fragment is stopped. */
    fun registerFragment(fragment: Fragment) {
        analyticsOld.observeLifecycle(fragment)
    }

    fun reportImportViewAppeared() {
        analytics.analytics.sendDeltaEvent(
            ImportViewPresentedEvent(
                analytics.flowIdState.currentFlowId.toString(),
                analytics.flowIdState.generateId().toString()
            )
        )
    }

    fun onShownPermissionRequester() {
        permissionAnalytics.reportPermissionsViewPresented("gallery_access", source ?: "")
    }

    fun initMode() {
        // The validator runs in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            validateSelectionUseCase.startValidator()
        }
    }

    fun onCamera() {
        viewModelScope.launch {
            events.emit(Event.Camera(imageCaptureUseCase.get().captureUri))
        }
    }

    fun onCancel() {
        viewModelScope.launch {
            events.emit(Event.Finish(null))
        }
    }

    fun openAppOsSettings() {
        viewModelScope.launch {
            events.emit(Event.OpenAppOsSettings)
        }
    }

    /**
     * Completes a single-mode selection that was interrupted by the subscription screen, using the
     * uri kept in pendingSubscriptionImage.
     */
    fun returnedFromSubscriptionInterrupt(uri: Uri) {
        viewModelScope.launch {
            events.emit(Event.Finish(uri))
        }
    }
}
