/*
 * Drives an intro walkthrough: a state flow holds the current page, and a one-shot action channel
 * tells the screen where to go. Each onNext call closes the previous view record and logs the page
 * being left. It then moves Enhance to Background to Animate to Next. From Next or Video it
 * reports the flow as completed and asks to go to the app, and Video first records the terms as
 * seen. Construction also starts clearing texture memory in the background.
 */
package com.dravelin.photoleap

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.IntroDismissedEvent
import com.dravelin.analytics.delta_events.IntroFlowEndedEvent
import com.dravelin.analytics.delta_events.IntroViewPresentedEvent
import com.dravelin.featureForceUpdate.ForceUpdateUseCase
import com.dravelin.libRender.TextureMemoryPagingUseCase
import com.dravelin.libUtil.prefs.TAndCPrefs
import com.dravelin.photoleap.analytics.intro.IntroAnalytics
import com.dravelin.photoleap.analytics.intro.IntroAnalyticsV2
import com.dravelin.photoleap.usecase.DeeplinkUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IntroViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val termsPrefs: TAndCPrefs,
    val introAnalyticsV2: IntroAnalyticsV2,
    val introAnalytics: IntroAnalytics,
    val deeplinkUseCase: DeeplinkUseCase,
    val forceUpdateUseCase: ForceUpdateUseCase,
    private val texturePagingUseCase: TextureMemoryPagingUseCase
) : ViewModel() {
    /**
     * One-shot navigation requests for the screen: the back handler sends Finish while the terms
     * still need acceptance, and every other exit shown here sends GoToApp.
     */
    sealed interface UiActions {
        object Finish : UiActions
        object GoToApp : UiActions
    }

    /**
     * Each page carries a pageIndex that onNext and reportDismissed pass to analytics: Video is 0,
     * Enhance 1, Background 2, Animate 3 and Next 4.
     */
    sealed class IntroUiState(val pageIndex: Int) {

        object Video : IntroUiState(0)

        /**
         * Built through the symbol constructor, so it gets pageIndex 4, the fixed image, the done
         * button text and icon, and no title.
         */
        object Next : IntroButtonPageUi(
            symbolRes = R.drawable.intro_img_pic_video_lp,
        )

        object Background : IntroButtonPageUi(
            imageRes = R.drawable.intro_img_background,
            titleRes = R.string.intro_title_create_stunning_videos,
            buttonTextRes = R.string.intro_v2_btn_2,
            buttonIconRes = R.drawable.ic_continue_1px,
            pageIndex = 2
        )

        object Animate : IntroButtonPageUi(
            imageRes = R.drawable.intro_img_animate,
            titleRes = R.string.intro_title_animate_your_images,
            buttonTextRes = R.string.intro_v2_btn_3,
            buttonIconRes = R.drawable.ic_intro_animate,
            pageIndex = 3
        )

        object Enhance : IntroButtonPageUi(
            imageRes = R.drawable.intro_img_enhance,
            titleRes = R.string.intro_title_edit_and_enhance,
            buttonTextRes = R.string.intro_v2_btn_1,
            buttonIconRes = R.drawable.ic_skip_next_1px,
            pageIndex = 1
        )

        /**
         * The full constructor sets every field from its arguments and leaves the symbol null. The
         * symbol constructor fixes the image, button text and icon, drops the title, marks the
         * page symbol-only and sets pageIndex 4.
         */
        sealed class IntroButtonPageUi : IntroUiState {
            val imageRes: Int
            val titleRes: Int?
            val buttonTextRes: Int
            val buttonIconRes: Int
            val symbolRes: Int?
            val isSymbolOnly: Boolean

            constructor(
                imageRes: Int,
                titleRes: Int?,
                buttonTextRes: Int,
                buttonIconRes: Int,
                pageIndex: Int
            ) : super(pageIndex) {
                this.imageRes = imageRes
                isSymbolOnly = false
                symbolRes = null
                this.titleRes = titleRes
                this.buttonTextRes = buttonTextRes
                this.buttonIconRes = buttonIconRes
            }

            constructor(symbolRes: Int?) : super(4) {
                imageRes = R.drawable.intro_img_pic_video_lp
                isSymbolOnly = true
                this.symbolRes = symbolRes
                titleRes = null
                buttonTextRes = R.string.intro_v2_btn_4
                buttonIconRes = R.drawable.ic_intro_done
            }
        }
    }

    /**
     * Starts on Video; it is public and mutable, while uiStateFlow below exposes the same flow
     * read-only.
     */
    val uiState =
        MutableStateFlow<IntroUiState>(IntroUiState.Video)

    val uiStateFlow: StateFlow<IntroUiState> = uiState

    /**
     * A rendezvous channel: send suspends until the screen receives, which is why every sender
     * runs inside a coroutine or a suspend function.
     */
    val uiActionsChannel = Channel<UiActions>()

    val appPrefs: SharedPreferences =
        context.getSharedPreferences(APP_TERMS_PREF_KEY, Context.MODE_PRIVATE)

    init {
        // Reads a tweak flag; the value is not used.
        context.getSharedPreferences("tweaks_flags", Context.MODE_PRIVATE).
            getBoolean(context.getString(R.string.cache_latest_version_settings) , false)
    }

    private val introType = "original"
    val flowVersion = 1

    init {
        // Uses its own scope rather than viewModelScope, so the clear is not cancelled when this
        // view model is cleared.
        CoroutineScope(Job()).launch {
            texturePagingUseCase.clear()
        }
    }

    fun needsTermsAcceptance() : Boolean {
        // True until termsPrefs reports the terms as seen; the back handler uses it to choose
        // between Finish and GoToApp.
        return !termsPrefs.hasSeenTerms()
    }

    fun onNext() {
        // The index is read before the state changes, so both the dismissal and the presented
        // events carry the page being left. For example, on Background both use 2, and then the
        // state becomes Animate.
        val pageIndex = uiState.value.pageIndex
        val pageName = IntroAnalyticsV2.pageName(pageIndex)
        // Closes the previous view record first, so at most one viewId is open at a time.
        if (introAnalytics.viewId != null) {
            introAnalytics.logViewDismissed(pageIndex, pageName)
            introAnalytics.viewId = null
        }

        introAnalytics.viewId = introAnalytics.flowIdState.generateId()
        introAnalytics.analytics.sendDeltaEvent(
            IntroViewPresentedEvent(
                introAnalytics.flowIdState.currentFlowId.toString(),
                introType,
                introAnalytics.viewId.toString(),
                pageIndex.toLong(),
                pageName
            )
        )
        when (uiState.value) {
            is IntroUiState.Enhance -> {
                introAnalyticsV2.logPageTransition(pageIndex, forward = false)
                uiState.value = IntroUiState.Background
            }
            IntroUiState.Animate -> {
                introAnalyticsV2.logPageTransition(pageIndex, forward = false)
                uiState.value = IntroUiState.Next
            }
            IntroUiState.Background -> {
                introAnalyticsV2.logPageTransition(pageIndex, forward = false)
                uiState.value = IntroUiState.Animate
            }
            IntroUiState.Next -> {
                // Reports the flow as ended with reason completed before asking the screen to go
                // to the app.
                viewModelScope.launch {
                    reportDismissed("completed")
                    uiActionsChannel.send(UiActions.GoToApp)
                }
            }
            IntroUiState.Video -> {
                // Mark the terms as seen.
                val seenTerms = termsPrefs.prefs.getStringSet("terms_and_conditions_seen", emptySet()) as Set<String>
                // Copies the returned set because a set read from SharedPreferences must not be
                // modified in place; if 2 is already present, adding it again leaves the set
                // unchanged.
                val mutableTermsSet = seenTerms.toMutableSet()
                mutableTermsSet.add("2")
                val editor = termsPrefs.prefs.edit()
                editor.putStringSet("terms_and_conditions_seen", mutableTermsSet)
                editor.apply()
                viewModelScope.launch {
                    reportDismissed("completed")
                    uiActionsChannel.send(UiActions.GoToApp)
                }
            }
        }
    }

    fun reportDismissed(reason: String) {
        val pageIndex = uiState.value.pageIndex
        val flowId = introAnalyticsV2.flowId
        val flowIdStr: String = flowId?.uuid.toString()
        // With no flowId, the id string becomes the text null and the elapsed seconds fall back to
        // 0.
        val secondsInFlow: Long = flowId?.getElapsedSeconds()?.toLong() ?: 0
        introAnalyticsV2.analytics.sendDeltaEvent(IntroDismissedEvent(flowIdStr, secondsInFlow, pageIndex.toLong(), reason))

        // Closes any open view record with no page index or name before the flow-ended event is
        // sent.
        if (introAnalytics.viewId != null) {
            // view dismissed
            introAnalytics.logViewDismissed(null, null)
        }
        // Sends the flow-ended event with the same reason and the current page index.
        introAnalytics.analytics.sendDeltaEvent(
            IntroFlowEndedEvent(
                introAnalytics.flowIdState.currentFlowId.toString(),
                reason,
                uiState.value.pageIndex.toLong()
            )
        )
    }

    companion object {
        private const val APP_TERMS_PREF_KEY = "APP_TERMS_PREF_KEY"
    }
}
