/*
 * Runs an AI transform on the input image of a toolbar item, collects the result images it
 * returns, and drives the toolbar's dialogs, loading flag, close signal and action bar.
 * onInitialState must run first: it stores the input payload and calls generate. generate checks a
 * result limit for non-premium users, converts the input bitmap to a Mat and sends it through the
 * network use case. It then either shows an error dialog or crops each returned URI into a
 * thumbnail. Results are appended to results and passed to onChangeToolState. Accepting squashes
 * the project branch into its parent and rejecting pops project state; both reset props and raise
 * closeSignal.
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
import com.dravelin.photoleap.featureToolbar.action.OverlayTrait
import com.dravelin.photoleap.featureToolbar.action.RegularDialog
import com.dravelin.photoleap.featureToolbar.action.ReportContentTrait
import com.dravelin.photoleap.featureToolbar.action.ToolbarItemUseCase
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

class AiTransformResultsToolbarUseCase @Inject constructor(
    private val networkUseCase: AiTransformNetworkUseCase,
    private val utility: AiTransformUtility,
    private val analytics: AiTransformAnalytics,
    private val rateLimitUseCase: AiTransformRateLimitUseCase,
    private val billing: PhotoleapBilling,
    private val cropResultUseCase: AiTransformCropResultUseCase,
    private val replaceLayerUseCase: AiTransformReplaceLayerUseCase,
    private val propsUseCase: AiTransformPropsUseCase,
    private val projectState: ProjectState,
    private val brushState: BrushState,
    private val toolbarLaunchBus: ToolbarLaunchBus,
    private val reportContentUseCase: ReportContentUseCase,
) : ToolbarItemUseCase(), OverlayTrait, AcceptRejectTrait, ReportContentTrait {
    /**
     * Channel() with no capacity is a rendezvous channel, so each send in generate suspends until
     * a collector receives the dialog.
     */
    override val dialogChannel = Channel<DialogMessage>()
    override val lottieAttributes: Flow<OverlayTrait.LottieAttributes>? = null

    private val _loadingState = MutableStateFlow(false)
    override val loadingState: Flow<Boolean> get() = _loadingState

    private val _closeSignal = MutableStateFlow(false)
    /**
     * closeSignal is a StateFlow that only ever goes from false to true, so a second close request
     * emits nothing new.
     */
    override val closeSignal get() = _closeSignal as Flow<Boolean>

    /**
     * Set only in onInitialState; calling generate before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: AiTransformInputData
    private var isGenerating = false

    /**
     * results grows across every generation in this session, and its size is what the non-premium
     * limit is checked against.
     */
    private var results: List<TransformResult> = emptyList()
    private var canGenerate = true

    /**
     * The forward button is the accept path: it clears the brush, squashes the current project
     * branch into its parent, resets props, closes the tool and logs acceptance for the Results
     * phase.
     */
    private val actionBarState = MutableStateFlow(
        ActionBar(
            showBackButton = true,
            showForwardButton = true,
            showUndoRedoButtons = true,
            titleResId = 2131886166,
            onBack = { reject() },
            onForward = {
                brushState.clear()
                val commitReason = SnapshotReason.AI_TRANSFORM
                projectState.squashBranchAndMergeToParent()
                propsUseCase.reset()
                _closeSignal.value = true
                analytics.logAccepted(AiTransformAnalytics.Phase.Results)
            },
        )
    )

    override val actionBar: Flow<ActionBar> get() = actionBarState

    /**
     * The report is keyed by the analytics flow id plus a fixed feature key, so every generation
     * in one flow reports under the same id.
     */
    override val reportContentAction: () -> Unit = {
        reportContentUseCase.reportContent(
            analytics.flowId.toString(),
            "ai_transform",
        )
    }

    override fun onInitialState(initialState: ToolbarStateManager.ToolbarArgs) {
        // Both casts are unchecked; an item that is not an AnonToolbarItem carrying
        // AiTransformInputData throws ClassCastException.
        data = (initialState.item as AnonToolbarItem).payload as AiTransformInputData
        generate()
    }

    /**
     * Rolls project state back with popUntilReason, discarding the result layers, then resets
     * props and closes.
     */
    override fun reject() {
        projectState.popUntilReason()
        propsUseCase.reset()
        _closeSignal.value = true
    }

    private fun onErrorDialogDismiss() {
        _closeSignal.value = true
    }

    /**
     * Both callbacks must be assigned by the host before a generation succeeds or a retry is
     * chosen, because onChangeToolState is invoked there.
     */
    lateinit var onToolbarUpdate: (item: ToolbarItem, replace: Boolean) -> Unit

    lateinit var onChangeToolState: (Any) -> Unit

    private fun generate() {
        val premium = billing.premiumStatus
        if (premium is PremiumStatus.NotPremium) {
            val limit = rateLimitUseCase.featureFlags
                .getValue(FeatureFlags.FeatureFlagEntry.AiTransformResultsLimit)
                .toLong()
            // For example, with a limit of 8 and 8 results already present, the subscription
            // screen opens and nothing is generated. A limit of 0 or less disables the check, and
            // premium users never reach it.
            if (limit > 0 && results.size >= limit) {
                toolbarLaunchBus.events.tryEmit(ToolbarLaunchEvent.LaunchOpenSubscription("ai_transform.plus"))
                return
            }
        }
        // A fresh generationId is created per attempt, so retries are logged as separate
        // generations.
        coroutineScope.launch {
            isGenerating = true
            analytics.generationId = analytics.createId()
            val matInput = Mat().apply {
                Utils.bitmapToMat(data.inputBitmap(), this)
                utility.colorConverter.convert(this, this, 0)
            }

            val matResized = Mat()
            // The wrapper releases matInput once the resize is done, leaving only matResized,
            // which every branch below releases.
            AutoCloseableMatWrapper(matInput).use {
                utility.resizer.resize(matInput, matResized, 1.0 / 1.0)
            }

            // Suspends until the transform request finishes; the response is either an error or a
            // success carrying the result data.
            val networkResponse = networkUseCase.transform(data, matResized)

            when (networkResponse) {
                is NetworkResponse.Error -> {
                    matResized.release()
                    isGenerating = false
                    analytics.logGenerationEnded("network_response_error", getInputId(data))
                    val error = networkResponse.error
                    dialogChannel.send(
                        when {
                            error == AiNetworkError.HeavyTrafficError -> {
                                RegularDialog(
                                    R.string.ai_matting_high_traffic_dialog_title,
                                    R.string.ai_matting_high_traffic_dialog_message,
                                    R.string.ok,
                                    onPositive = ::onErrorDialogDismiss,
                                )
                            }
                            // ProfanityInput is matched by type, while the other errors are
                            // compared by equality.
                            error is AiNetworkError.ProfanityInput -> {
                                RegularDialog(
                                    R.string.profanity_dialog_title,
                                    R.string.profanity_dialog_message,
                                    R.string.ok,
                                    onPositive = ::onErrorDialogDismiss,
                                )
                            }
                            error == AiNetworkError.NotLoggedInError -> {
                                RegularDialog(
                                    R.string.setting_login,
                                    R.string.ai_feature_not_logged_in_error_message,
                                    R.string.continue_,
                                    onPositive = {},
                                )
                            }
                            else -> {
                                // The generic error offers a retry. Its positive action
                                // republishes the current results to the tool state and calls
                                // generate again with the same data, so the limit check applies
                                // again.
                                RegularDialog(
                                    R.string.setting_login,
                                    R.string.ai_matting_generic_error_dialog_message,
                                    R.string.ai_matting_generic_error_dialog_positive_message,
                                    onPositive = {
                                        isGenerating = true
                                        onChangeToolState(results)
                                        generate()
                                    },
                                    cancelTextId = R.string.ok,
                                    onCancel = ::onErrorDialogDismiss,
                                )
                            }
                        }
                    )
                }
                is NetworkResponse.Success -> try {
                    // The finally block releases matResized even if cropping or layer updates
                    // throw.
                    onNetworkSuccess(networkResponse, matResized)
                } finally {
                    matResized.release()
                }
            }
        }
    }

    private suspend fun onNetworkSuccess(
        networkResponse: NetworkResponse.Success<*>, matMask: Mat
    ) {
        isGenerating = false
        analytics.logGenerationEnded(null, getInputId(data))

        // Each URI is cropped against the resized input Mat, and URIs whose crop returns null are
        // dropped. For example, 4 URIs with one failed crop give 3 results. A null result or null
        // resultUris yields an empty list.
        val newResults =
            (networkResponse.data as AiFeatureMultiResult?)?.resultUris?.mapNotNull {
                val bitmap = cropResultUseCase.cropResult(it, matMask)
                if (bitmap != null) TransformResult(it, bitmap) else null
            } ?: emptyList()

        // New results are appended, so earlier results stay selectable.
        results = results + newResults

        // The snapshot reason is switched before the selected layer is overwritten, so the
        // effect-free layer is recorded under the results reason. selectedLayer()!! throws if no
        // layer is selected.
        projectState.switchReason(SnapshotReason.AI_TRANSFORM_RESULTS)
        propsUseCase.reset()
        projectState.overwriteSelectedLayer(projectState.selectedLayer()!!.copy(effects = emptyList()))
        onChangeToolState(results)
        _loadingState.value = true
    }

    /**
     * Each call launches its own coroutine to swap the visible layer for the chosen result URI.
     */
    fun updateVisibleLayer(selectedImage: Uri) {
        coroutineScope.launch {
            replaceLayerUseCase.replaceLayer(selectedImage)
        }
    }

    /**
     * Pairs a result URI with the cropped bitmap shown as its thumbnail.
     */
    data class TransformResult(val uri: Uri, val thumbnailBitmap: Bitmap)

    companion object {
        /**
         * The when is an expression with no else branch, so every subtype of AiTransformInputData
         * needs a branch here.
         */
        private fun getInputId(data: AiTransformInputData) = when (data) {
            is AiTransformInputData.Prop -> data.id
            is AiTransformInputData.Prompt -> data.id
        }
    }
}
