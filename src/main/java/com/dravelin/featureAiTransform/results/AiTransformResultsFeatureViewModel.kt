/*
 * Runs the results step of the AI transform tool: it turns the input mask into a binary OpenCV
 * Mat, sends it with the input to the network, crops each returned image to the mask and adds the
 * crops to a list that the UI receives through onChangeToolState. Failures become dialogs sent on
 * dialogMessages. Accept and reject tidy up project state and set isFinished. onInitialState must
 * run first, because it fills the lateinit data and starts the first generate, and
 * onChangeToolState must be assigned before any generation finishes.
 */
package com.dravelin.featureAiTransform.results

import android.graphics.Bitmap
import android.net.Uri

import com.dravelin.featureAiTransform.AiTransformUtility
import com.dravelin.featureAiTransform.R
import com.dravelin.featureAiTransform.analytics.AiTransformAnalytics
import com.dravelin.featureAiTransform.props.AiTransformPropsUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformNetworkUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformRateLimitUseCase
import com.dravelin.featureAiTransform.usecases.AiTransformReplaceLayerUseCase
import com.dravelin.featureBrushes.BrushState
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libAiNetwork.model.AiFeatureMultiResult
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libState.ProjectState
import com.dravelin.libUiComponents.data.ActionBar
import com.dravelin.libUtil.extensions.AutoCloseableMatWrapper
import com.dravelin.photoleap.featureToolbar.ToolbarStateManager
import com.dravelin.photoleap.featureToolbar.action.AcceptRejectTrait
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.FeatureViewModel
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.data.AnonToolbarItem
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchEvent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class AiTransformResultsFeatureViewModel @Inject constructor(
    private val aiTransformNetworkUseCase: AiTransformNetworkUseCase,
    private val aiTransformUtility: AiTransformUtility,
    val aiTransformAnalytics: AiTransformAnalytics,
    private val rateLimitUseCase: AiTransformRateLimitUseCase,
    private val photoleapBilling: PhotoleapBilling,
    private val cropResultUseCase: AiTransformCropResultUseCase,
    private val replaceLayerUseCase: AiTransformReplaceLayerUseCase,
    private val propsUseCase: AiTransformPropsUseCase,
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val reportContentUseCase: ReportContentUseCase
) : FeatureViewModel(),
    AcceptRejectTrait,
    OverlayTrait,
    ReportContentTrait {

    var onToolItemChanged: ((ToolbarItem, Boolean) -> Unit)? = null

    /**
     * Receives the whole accumulated results list after each success and again when the retry
     * button is pressed; reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var onChangeToolState: (Any) -> Unit
    lateinit var data: AiTransformInputData
    /**
     * Set to true when a generation coroutine starts, false when the network answers, and true
     * again when the retry button is pressed.
     */
    var isGenerating = false

    /** True until the first results are shown. */
    var isActive = true
    /**
     * Grows across generate calls, because each success appends and never replaces; the
     * non-premium limit check counts these entries.
     */
    var results: List<TransformResult> = emptyList()
        private set

    data class TransformResult(val uri: Uri, val thumbnailBitmap: Bitmap)

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        /**
         * The cast fails with ClassCastException if the selected tool is not an AnonToolbarItem
         * carrying AiTransformInputData.
         */
        data = (initialState.toolSelected as AnonToolbarItem).payload as AiTransformInputData
        generate()
    }

    override fun observeLottieAttributes(): Flow<OverlayTrait.LottieAttributes>? {
        return null
    }

    /**
     * Drops the redo history and the prop layer, then ends the feature.
     */
    override fun reject() {
        projectState.discardRedo()
        propsUseCase.removePropLayer()
        isFinished.value = true
    }

    override fun dialogMessages(): Channel<DialogMessage> {
        return dialogMessages
    }

    fun generate() {
        // Non-premium users are sent to the subscription screen once the results limit is reached
        if (photoleapBilling.premiumStatus is PremiumStatus.NotPremium) {
            // A limit of zero or less turns the check off. With a limit of 4 and 4 stored results,
            // a non-premium user gets the subscription screen and no request is made, while with 3
            // results the request goes ahead even if it returns several images.
            val resultsLimit =
                rateLimitUseCase
                    .featureFlags
                    .getNumber(FeatureFlags.FeatureFlagEntry.AiTransformResultsLimit)
                    .toLong()
            if (resultsLimit > 0 && results.size >= resultsLimit) {
                toolbarLaunchBus.send(ToolbarLaunchEvent.LaunchOpenSubscription("ai_transform.plus"))
                return
            }
        }
        scope.launch {
            isGenerating = true

            // Each generation gets its own process flow id, so the ended events below belong to
            // this attempt.
            aiTransformAnalytics.processFlowId = aiTransformAnalytics.createFlow()
            val bitmap = data.mask
            val mask = Mat()
            val inputMask = Mat()
            // The bitmap is converted to grayscale and then thresholded at 1.0 into mask. The
            // wrapper closes the gray copy once thresholding is done, and mask is released later
            // in each result branch.
            Utils.bitmapToMat(bitmap, inputMask)
            aiTransformUtility.imgproc.convertColor(inputMask, inputMask, Imgproc.COLOR_RGBA2GRAY)
            AutoCloseableMatWrapper(inputMask).use {
                aiTransformUtility.imgproc.threshold(inputMask, mask, 1.0)
            }

            when (val result = aiTransformNetworkUseCase.callAiTransform(data, mask)) {
                is NetworkResponse.Error -> {
                    val error = result.error
                    // The error path never uses the mask, so it is freed before the dialog is
                    // built.
                    mask.release()
                    isGenerating = false
                    aiTransformAnalytics.reportProcessEnded(
                        failedReason = "network_response_error",
                        prompt = getInputText(data)
                    )
                    // HeavyTrafficError and NotLoggedInError are matched by equality,
                    // ProfanityInput by type, and every other error gets the retry dialog.
                    val dialog = when {
                        error == AiNetworkError.HeavyTrafficError -> {
                            RegularDialog(
                                titleRes = R.string.title_busy,
                                messageRes = R.string.message_busy,
                                positiveButtonTextRes = R.string.ok_txt,
                                onPositiveClick = ::onErrorDialogDismiss
                            )
                        }

                        error is AiNetworkError.ProfanityInput -> {
                            RegularDialog(
                                titleRes = R.string.profanity_loss_error,
                                messageRes = R.string.profanity_error_loss,
                                positiveButtonTextRes = R.string.ok_txt,
                                onPositiveClick = ::onErrorDialogDismiss
                            )
                        }

                        error == AiNetworkError.NotLoggedInError -> {
                            RegularDialog(
                                titleRes = R.string.title_failed,
                                messageRes = R.string.pop_up_login_ai_transform_txt,
                                positiveButtonTextRes = R.string.cta_login_txt,
                                onPositiveClick = {}
                            )
                        }

                        else -> {
                            // Retry shows the current results again and calls generate, which
                            // repeats the subscription limit check before a new request.
                            RegularDialog(
                                titleRes = R.string.title_failed,
                                messageRes = R.string.auto_restoration_error_message,
                                positiveButtonTextRes = R.string.error_try_again_txt,
                                onPositiveClick = {
                                    isGenerating = true
                                    onChangeToolState(results)
                                    generate()
                                },
                                negativeButtonTextRes = R.string.ok_txt,
                                onNegativeClick = ::onErrorDialogDismiss
                            )
                        }
                    }
                    // Channel() is a rendezvous channel, so this coroutine waits here until a
                    // collector takes the dialog.
                    dialogMessages.send(dialog)
                }

                is NetworkResponse.Success -> {
                    // finally frees the mask even when cropping or a layer update throws.
                    try {
                        onNetworkSuccess(result, mask)
                    } finally {
                        mask.release()
                    }
                }
            }
        }
    }

    override fun getActionBar(): Flow<ActionBar> = actionBarState
    private val dialogMessages = Channel<DialogMessage>()

    override fun getAcceptVisible(): Flow<Boolean> = isFinished

    /**
     * Stays false until the first success and controls whether the report-content action is shown.
     */
    private val resultsReady = MutableStateFlow(false)
    override fun getReportContentVisible(): Flow<Boolean> = resultsReady

    override fun onReportContent(): () -> Unit = reportContent

    /**
     * Sends ReportContentDialog first, then opens the report flow with the main analytics flow id,
     * or null when there is none.
     */
    private val reportContent: () -> Unit = {
        scope.launch {
            dialogMessages.send(ReportContentDialog)
            reportContentUseCase.showReportDialog(
                aiTransformAnalytics.mainFlowId?.uuid?.toString(),
                "ai_transform"
            )
        }
    }

    private suspend fun onNetworkSuccess(result: NetworkResponse.Success<AiFeatureMultiResult>, mask: Mat) {
        isGenerating = false
        aiTransformAnalytics.reportProcessEnded(
            failedReason = null,
            prompt = getInputText(data)
        )
        val transform: AiFeatureMultiResult? = result.value

        val newResults = mutableListOf<TransformResult>()
        // A null result or null uri list gives no new entries, and a uri whose crop returns null
        // is skipped, so 3 uris with one failed crop add 2 results.
        for (uri in transform?.imageUri ?: emptyList()) {
            val croppedBitmap = cropResultUseCase.getCroppedResult(
                uri,
                mask,
            )
            if (croppedBitmap != null) {
                newResults.add(TransformResult(uri, croppedBitmap))
            }
        }
        // Because results is a var of read-only List type, += builds a new list and assigns it, so
        // a list handed out earlier is not changed.
        results += newResults
        // Switches the snapshot reason and removes the prop layer before the selected layer is
        // rewritten without sub-layers. The !! throws if no layer is selected.
        projectState.switchReason(SnapshotReason.AI_TRANSFORM_RESULTS)
        propsUseCase.removePropLayer()
        val layer = projectState.selectedLayer!!
        projectState.overwriteSelectedLayer(layer.copy(subLayers = listOf()))

        // The full list is sent, not only the new entries, so the UI shows every result generated
        // in this session.
        onChangeToolState(
            results
        )
        resultsReady.value = true
    }

    /**
     * Used by the OK buttons of the error dialogs, which end the feature.
     */
    private fun onErrorDialogDismiss() {
        isFinished.value = true
    }

    /**
     * Resets the brush, applies the AI transform snapshot reason, removes the prop layer, ends the
     * feature and reports the button press for the Results phase.
     */
    private fun accept() {
        brushState.reset()
        projectState.applyAiTransformReason()
        propsUseCase.removePropLayer()

        isFinished.value = true

        aiTransformAnalytics.reportButtonPressed(
            AiTransformAnalytics.Phase.Results
        )
    }

    /**
     * The same flow backs getAcceptVisible, so that flag and the finished state always change
     * together.
     */
    private val isFinished = MutableStateFlow(false)

    val actionBarState = MutableStateFlow(
        ActionBar(
            acceptRejectVisible = true,
            acceptEnabled = true,
            rejectEnabled = true,
            titleRes = R.string.ai_transform_results_title,
            onReject = ::reject,
            onAccept = { accept() }
        )
    )

    /**
     * Each call starts its own coroutine, so the chosen image replaces the layer asynchronously.
     */
    fun updateVisibleLayer(selectedImage: Uri) {
        scope.launch {
            replaceLayerUseCase.updateLayer(selectedImage)
        }
    }

    companion object {
        /**
         * Returns the prop id for Prop input and the prompt text for Prompt input; the analytics
         * calls send this value as the prompt.
         */
        fun getInputText(data: AiTransformInputData): String {
            return when (data) {
                is AiTransformInputData.Prop -> {
                    data.propId
                }

                is AiTransformInputData.Prompt -> {
                    data.prompt
                }
            }
        }
    }
}
