/*
 * Runs an image enhancement screen. On creation it starts an analytics flow, then either decodes
 * an input bitmap passed in through the interchange or asks the UI to open the image picker.
 * loadImage prepares the bitmap on the IO dispatcher and checks the rate limit. getResult then
 * publishes Loading followed by ShowResult or Error into the events state flow. One-shot
 * navigation goes through the actions channel. onAccept reads the last ShowResult, so it only
 * sends a destination after a successful fetch; mode decides whether that result goes to the
 * editor or back to the caller.
 */
package com.dravelin.featureSuperRes

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.FeatureFlowStartedEvent
import com.dravelin.analytics.delta_events.FeatureStartedEvent
import com.dravelin.analytics.delta_events.MessageViewPresentedEvent
import com.dravelin.featureSuperRes.analytics.SuperResAnalytics
import com.dravelin.featureSuperRes.model.ErrorMessage
import com.dravelin.featureSuperRes.usecase.SuperResFetchUseCase
import com.dravelin.libAiNetwork.network.AiNetworkError
import com.dravelin.libAiNetwork.network.NetworkResponse
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libRateLimit.RateLimit
import com.dravelin.libState.ProjectState
import com.dravelin.libUtil.bitmap.BitmapInterchange
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SuperResViewModel @Inject constructor(
    val dispatchers: InjectedDispatchers,
    val fetchUseCase: SuperResFetchUseCase,
    val projectState: ProjectState,
    val analytics: SuperResAnalytics,
    val photoleapBilling: PhotoleapBilling,
    val savedStateHandle: SavedStateHandle,
    bitmapInterchange: BitmapInterchange,
    @Named val rateLimitUseCase: RateLimit,
) : ViewModel() {
    // Id of the view that triggered closing; the home button navigates home instead of closing
    var clickedId = 0
    /**
     * Read lazily from saved state; together with a non-null interchangeId it selects Edit mode.
     */
    val requestKey by lazy { savedStateHandle.get<String>("request_key") }
    private val interchangeId by lazy { savedStateHandle.get<String>("interchangeId") }
    // Opened with an input image and a request key means the result is returned to the caller
    val mode by lazy { if (interchangeId != null && requestKey != null) Mode.Edit else Mode.Create }
    /**
     * Holds only the latest screen state; isIdle and onAccept read its current value rather than
     * collecting it.
     */
    val events = MutableStateFlow<Event>(Event.None)
    /**
     * A default Channel is rendezvous, so each send suspends until the UI receives the action, and
     * each action reaches a single receiver.
     */
    val actions = Channel<Action>()

    init {
        // The flow id must be set before either event below reads it; the next line asserts it is
        // non-null and would throw otherwise.
        analytics.featureIdState.fourthFlowId = analytics.createFlow()
        val featureUsageId = analytics.featureIdState.fourthFlowId!!.uuid.toString()

        analytics.analytics.sendDeltaEvent(
            FeatureStartedEvent(
                "image",
                "enhance",
                featureUsageId,
                null,
                null,
                "homescreen",
                2
            )
        )

        analytics.analytics.sendDeltaEvent(
            FeatureFlowStartedEvent(
                "image",
                "enhance",
                analytics.featureIdState.fourthFlowId?.uuid?.toString() ?: "",
                "homescreen"
            )
        )

        // Decoding happens synchronously during construction. The picker branch is launched
        // because sending on the channel suspends.
        if (interchangeId != null)
            loadImage(bitmap = bitmapInterchange.decodeBitmap(interchangeId!!))
        else viewModelScope.launch { navigateToImagePicker() }
    }

    /**
     * Emits Loading first so the UI can show the input image while the fetch is pending; the same
     * bitmap is carried into every later event as the before image.
     */
    private suspend fun getResult(bitmap: Bitmap) {
        events.emit(Event.Loading(bitmap))
        when (val result = fetchUseCase.fetchSuperRes(bitmap)) {
            is NetworkResponse.Error -> {
                // A lost connection reuses the generic message but swaps in the offline title and
                // body, keeping its button text and click handler.
                if (result.error == AiNetworkError.NoConnection) {
                    val errorMessage = ErrorMessage(
                        title = R.string.try_again_later,
                        body = R.string.high_network_load_description,
                        buttonText = R.string.done,
                        onClick = {}
                    )
                    events.emit(
                        Event.Error(
                            bitmap,
                            errorMessage.copy(
                                title = R.string.offline_mode_active,
                                body = R.string.reconnect_message_body
                            )
                        )
                    )
                } else {
                    events.emit(
                        Event.Error(
                            bitmap,
                            ErrorMessage(
                                title = R.string.try_again_later,
                                body = R.string.high_network_load_description,
                                buttonText = R.string.done,
                                onClick = {}
                            )
                        )
                    )
                }
            }

            is NetworkResponse.Success -> {
                // History is saved only in the success branch, so failed fetches are not recorded
                // here.
                rateLimitUseCase.saveHistory()
                events.emit(Event.ShowResult(bitmap, result.value))
            }
        }
    }

    /**
     * In Create mode the project state is reset; Edit mode leaves it for the caller. The first
     * argument to logFeatureEnded is false here, whereas onAccept passes true.
     */
    fun dismiss(featureEnded: Boolean = false, messageDismissed: Boolean = false) {
        if (mode == Mode.Create)
            projectState.reset()
        analytics.logFeatureEnded(false, featureEnded)
        if (messageDismissed)
            analytics.logMessageViewDismissed(null, "dismissed")
    }

    fun loadImage(
        imagePath: String? = null,
        bitmap: Bitmap? = null
    ) {
        viewModelScope.launch(dispatchers.ioDispatcher) {
            // A supplied bitmap wins and is downscaled. Otherwise imagePath is decoded bounded by
            // MAX_OUTPUT_SIZE. If both are null, or decoding yields null, the coroutine returns
            // without emitting, so events keeps its previous value.
            val bmp =
                bitmap?.let { fetchUseCase.bitmapUseCase.downscaleBitmap(it) }
                    ?: (
                    imagePath ?: return@launch
                    ).let { fetchUseCase.bitmapUseCase.getBitmap((it), MAX_OUTPUT_SIZE) } ?: return@launch

            // When limited, the fetch does not start; the UI gets ShowRateLimit and must call
            // loadImageAfterShowRateLimit to continue. Each presentation gets a fresh messageId.
            if (rateLimitUseCase.isRateLimited(photoleapBilling.premiumStatus is PremiumStatus.Premium)) {
                events.emit(Event.ShowRateLimit(bmp))
                analytics.messageId = analytics.uuidProvider.randomUUID().toString()
                analytics.analytics.sendDeltaEvent(
                    MessageViewPresentedEvent(
                        analytics.messageId,
                        "superres",
                        analytics.featureIdState.fourthFlowId.toString()
                    )
                )
            } else
                getResult(bmp)
        }
    }

    /**
     * Goes straight to getResult without repeating the rate limit check, on viewModelScope's
     * default dispatcher.
     */
    fun loadImageAfterShowRateLimit(bmp: Bitmap) {
        viewModelScope.launch {
            getResult(bmp)
        }
    }

    /**
     * Analytics and project reset run before the navigation action is sent; clickedId set to
     * R.id.home turns the close into GoHome.
     */
    fun close(featureEnded: Boolean) {
        dismiss(featureEnded)
        viewModelScope.launch {
            if (clickedId == R.id.home)
                actions.send(Action.GoHome)
            else
                actions.send(Action.Close)
        }
    }

    /**
     * True while nothing has been loaded yet or a fetch is in progress, and false once a result,
     * error or rate limit screen is showing.
     */
    fun isIdle(): Boolean {
        return events.value is Event.Loading || events.value is Event.None
    }

    sealed interface Event {
        object None : Event
        data class Loading(val before: Bitmap) : Event
        data class ShowResult(val before: Bitmap, val after: SuperResFetchUseCase.Result) : Event
        data class Error(val before: Bitmap?, val errorMessage: ErrorMessage) : Event
        data class ShowRateLimit(val before: Bitmap?) : Event
    }

    enum class Mode {
        Create,
        Edit
    }

    private suspend fun navigateToImagePicker() {
        // The flow id is sent as its toString, or null when no flow exists.
        actions.send(Action.GoToImagePicker(analytics.featureIdState.fourthFlowId?.toString()))
    }

    /**
     * Non-premium users are sent to the paywall with reason "enhance". For premium users the
     * feature end is logged before checking the state, so it is logged even when no ShowResult is
     * present and no action follows.
     */
    fun onAccept() {
        viewModelScope.launch {
            if (photoleapBilling.isPremiumUser()) {
                withContext(dispatchers.ioDispatcher) {
                    analytics.logFeatureEnded(true, false)
                    val res = (events.value as? Event.ShowResult) ?: return@withContext
                    val uri = res.after.uri
                    when (mode) {
                        Mode.Create -> actions.send(Action.GoToEditor(uri))
                        Mode.Edit -> actions.send(Action.ReturnResult(uri))
                    }
                }
            } else {
                actions.send(Action.GoPro("enhance"))
            }
        }
    }

    fun onProClicked() {
        viewModelScope.launch {
            // A distinct reason string marks upgrades started from the rate limit screen.
            actions.send(Action.GoPro("enhance.rate_limit"))
        }
    }

    sealed interface Action {
        data class GoToEditor(val uri: Uri) : Action
        data class GoToImagePicker(val flowId: String?) : Action
        data class ReturnResult(val uri: Uri) : Action
        data class GoPro(val subscriptionReason: String) : Action
        object GoHome : Action
        object Close : Action
    }

    companion object {
        /**
         * Bounds decoding from a file path in loadImage; bitmaps passed in directly go through
         * downscaleBitmap without this value.
         */
        const val MAX_OUTPUT_SIZE = 4096
    }
}
