/*
 * Runs one crop session on the shared CropState: onInitialState picks a crop mode from the
 * project, then startCrop turns on the crop interceptor, clears the aspect ratio, marks CROP as
 * the active feature and switches the snapshot reason. In LAYER mode startCrop waits until the
 * selected layer has been focused. Accept applies the crop asynchronously, then squashes the
 * branch into its parent. Reject discards redo instead. Both paths end in onCleared, which
 * restores the CropState defaults and sets the accept-visible flow to true.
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
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject
import timber.log.Timber

/**
 * CropFeatureViewModel consumes the CropState, CropInterceptor and CropAspectRatio.
 * It defines and maintains the CropState and applies the crop to the model.
 */
class CropFeatureViewModel @Inject constructor(
    private val projectState: ProjectState,
    private val cropState: CropState,
    private val cropInterceptor: CropInterceptor,
    private val cropMarginInterceptor: CropMarginInterceptor,
    private val activeFeature: ActiveFeature,
    private val aspectRatioUseCase: CropAspectRatioUseCase,
    private val applyUseCase: CropApplyUseCase,
    private val loadingUseCase: LoadingUseCase,
    private val focusUseCase: LayerFocusUseCase,
    private val analytics: EditorAnalytics
) : FeatureViewModel(), AcceptRejectTrait {

    private val actionBarState = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            onReject = ::reject,
            onAccept = {
                // Applies the crop and leaves the feature once it is done.
                if (!isProcessing) {
                    // The flag is set before the asynchronous apply starts and cleared only in its
                    // callback, so a second tap while cropping only logs a warning.
                    isProcessing = true
                    // The key is the view model itself, so the loading flag raised here is the
                    // same one lowered in the callback.
                    loadingUseCase.setIsLoadingForKey(this, true)
                    analytics.endFeature("crop", null, Analytics.Result.Success, null)
                    applyUseCase.applyCrop {
                        isProcessing = false
                        loadingUseCase.setIsLoadingForKey(this, false)
                        // The merge runs after the crop has been applied and before onCleared pops
                        // the project state.
                        projectState.squashBranchAndMergeToParent()
                        onCleared()
                    }
                } else {
                    Timber.w("Accept clicked whilst crop already processing")
                }
            },
            acceptDrawable = R.drawable.ic_check
        )
    )

    var cropUseCaseData: CropUseCaseData? = null

    private var isProcessing: Boolean = false

    private fun startCrop() {
        cropInterceptor.enabled = true
        // Zero means no fixed ratio; CropHelper.fitSizeToViewport then uses the content's own
        // width-to-height ratio.
        aspectRatioUseCase.setAspectRatio(0f)
        activeFeature.setFeature(Feature.CROP)
        projectState.switchReason(SnapshotReason.CROP)
    }

    private val acceptingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    override fun getActionBar(): Flow<ActionBar> = actionBarState

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // When cropUseCaseData is null, index 0 is reported.
        analytics.startFeature("crop", cropUseCaseData?.toolbarIndex ?: 0, null, "main_toolbar")
        acceptingState.value = false
        // Branch order matters: a project whose only layer fills the canvas gets
        // CANVAS_SINGLE_LAYER even if that layer is selected, and LAYER is chosen only when a
        // layer is selected.
        cropState.cropMode = when {
            projectState.isSingleFullLayer() -> {
                CropState.CropMode.CANVAS_SINGLE_LAYER
            }
            projectState.getSelectedLayer() == null -> CropState.CropMode.CANVAS
            else -> CropState.CropMode.LAYER
        }
        when (cropState.cropMode) {
            CropState.CropMode.LAYER -> {
                // The mode check above guarantees a selected layer here, so this check should not
                // throw.
                val focusedLayer = checkNotNull(projectState.getSelectedLayer()) {
                    "oh noes, no selected layer"
                }
                // startCrop runs in the focus callback, so crop begins only once the layer is
                // framed with the interceptor's margin.
                focusUseCase.focus(
                    layer = focusedLayer,
                    margin = cropMarginInterceptor.margin
                ) { startCrop() }
            }
            CropState.CropMode.CANVAS -> {
                startCrop()
            }
            CropState.CropMode.CANVAS_SINGLE_LAYER -> {
                startCrop()
            }
        }
    }

    override fun reject() {
        analytics.endFeature("crop", null, Analytics.Result.Cancel, null)
        // Redo history is dropped before onCleared resets state and pops the project state.
        projectState.discardRedo()
        onCleared()
    }

    override fun onCleared() {
        cropInterceptor.enabled = false
        activeFeature.selectDefaultFeature()
        projectState.requestRefresh()

        // set cropState defaults

        cropState.baseQuad = null
        // These defaults are read by CropHelper, so the next session starts at zoom 1 with no
        // centre offset and a free aspect ratio.
        cropState.currentQuad = null
        cropState.aspectRatio = 0f
        cropState.size = Size(0, 0)
        cropState.zoom = 1f
        cropState.centreOffset = Point.zero
        cropState.cropMode = CropState.CropMode.LAYER

        // The accept-visible flow stays false for the whole session and becomes true only here.
        acceptingState.value = true

        projectState.popUntilReason()
    }

    override fun getAcceptVisible(): Flow<Boolean> = acceptingState
}
