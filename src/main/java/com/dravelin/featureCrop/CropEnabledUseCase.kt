/*
 * Runs the crop tool session. On start it tracks analytics, picks a crop mode from the layer count
 * and selection, and, in layer mode, waits for a focus animation before enabling crop. Accept
 * starts the crop for the chosen mode, shows loading, and blocks repeat taps until the done
 * callback squashes the branch into its parent. Reject rolls back to the CROP snapshot reason.
 * Both paths end in onCleared, which restores CropState to its defaults.
 */
package com.dravelin.featureCrop

import android.util.Size
import com.dravelin.featureCrop.intercept.CropInterceptor
import com.dravelin.featureCrop.intercept.CropMarginInterceptor
import com.dravelin.libFocus.LayerFocusUseCase
import com.dravelin.libLoading.LoadingUseCase
import com.dravelin.libMaths.Point
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.editor.EditorAnalytics
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import javax.inject.Inject

class CropEnabledUseCase @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropInterceptor: CropInterceptor,
    private val cropMarginInterceptor: CropMarginInterceptor,
    private val activeFeature: ActiveFeature,
    private val cropAspectRatioUseCase: CropAspectRatioUseCase,
    private val cropApplyUseCase: CropApplyUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val layerFocusUseCase: LayerFocusUseCase,
    private val analytics: EditorAnalytics,
) : ToolbarItemUseCase(), AcceptRejectTrait {

    /**
     * Blocks a second accept while a crop is running. It is cleared only by the onDone callback.
     */
    private var isProcessing = false

    /**
     * When it is null, the start event is tracked with id 0.
     */
    var cropData: CropUseCaseData? = null

    override val actionBar = MutableStateFlow(
        ActionBar(
            true,
            true,
            true,
            statusBarTitle = R.string.crop_title,
            customReject = { reject() },
            onAccept = {
                if (!isProcessing) {
                    isProcessing = true
                    // The key is the use case instance, so onDone clears the same loading entry
                    // that was set here.
                    loadingUseCase.setIsLoadingForKey(this, true)
                    analytics.trackFeatureEnded("crop", null, Analytics.Result.Success, null)
                    // The appliers run this when they finish. It merges the crop branch into its
                    // parent and then does the same teardown as reject, minus the rollback.
                    val onDone = {
                        isProcessing = false
                        loadingUseCase.setIsLoadingForKey(this, false)
                        projectState.squashBranchAndMergeToParent()
                        onCleared()
                    }
                    // The applier is chosen from cropApplyUseCase's own cropState, which is meant
                    // to match the mode chosen in onInitialState.
                    when (cropApplyUseCase.cropState.mode) {
                        CropState.CropMode.LAYER ->
                            cropApplyUseCase.layerUseCase.applyCrop(onDone)
                        CropState.CropMode.CANVAS ->
                            cropApplyUseCase.canvasUseCase.applyCrop(onDone)
                        CropState.CropMode.CANVAS_SINGLE_LAYER ->
                            cropApplyUseCase.canvasSingleLayerUseCase.applyCrop(onDone)
                    }
                } else {
                    Timber.w("Accept clicked whilst crop already processing")
                }
            }
        )
    )

    override val acceptEnabled = MutableStateFlow(false)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        analytics.trackFeatureStarted(
            "crop", cropData?.id ?: 0, null, "main_toolbar"
        )

        acceptEnabled.value = false
        // The order of the checks matters. A project with one layer always gets
        // CANVAS_SINGLE_LAYER, even if that layer is selected. With 3 layers and none selected the
        // mode is CANVAS, and with 3 layers and one selected it is LAYER.
        cropState.mode = when {
            projectState.currentLayers.size == 1 -> CropState.CropMode.CANVAS_SINGLE_LAYER
            projectState.selectedLayer() == null -> CropState.CropMode.CANVAS
            else -> CropState.CropMode.LAYER
        }
        if (cropState.mode == CropState.CropMode.LAYER) {
            // LAYER is only chosen when a layer is selected, so this check fails only if the
            // selection changed in between.
            val layer = checkNotNull(projectState.selectedLayer()) { "oh noes, no selected layer" }
            layerFocusUseCase.focusOnLayer(
                layer = layer,
                margin = cropMarginInterceptor.margin,
                onAnimationFinish = {
                    enableCropMode()
                }
            )
        } else {
            enableCropMode()
        }
    }

    override fun onCleared() {
        // Every CropState field goes back to its starting value, including mode back to LAYER, so
        // the next session starts fresh.
        cropInterceptor.enabled = false
        activeFeature.deactivate()
        projectState.resetFocus()
        cropState.initialBounds = null
        cropState.currentBounds = null
        cropState.rotation = 0f
        cropState.originalSize = Size(0, 0)
        cropState.scale = 1f
        cropState.translation = Point.ZERO
        cropState.mode = CropState.CropMode.LAYER
        acceptEnabled.value = true
    }

    private fun enableCropMode() {
        cropInterceptor.enabled = true
        // The aspect ratio is reset to 0f each time a session starts.
        cropAspectRatioUseCase.setAspectRatio(0f)
        activeFeature.activate(Feature.CROP)
        // The snapshot reason is recorded last. popUntilReason in reject() undoes everything back
        // to it.
        projectState.switchReason(SnapshotReason.CROP)
    }

    override fun reject() {
        analytics.trackFeatureEnded("crop", null, Analytics.Result.Cancel, null)
        // Rolls the project back before clearing the state, so the snapshot is restored while crop
        // mode is still set.
        projectState.popUntilReason()
        onCleared()
    }
}
