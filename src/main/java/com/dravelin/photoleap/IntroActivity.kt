/*
 * Decides at startup whether to show an integrity-failure dialog, run the intro and terms flow, or
 * close straight away. When the intro runs, showIntro opens a new flow in both analytics helpers
 * and puts a Compose screen on top of the XML layout set in onCreate; that screen's callbacks go
 * to the view model. Back presses move the view model's page state backwards. Navigation requests
 * sent through the view model's action channel close the activity while it is started.
 */
package com.dravelin.photoleap

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.IntroFlowStartedEvent
import com.dravelin.analytics.delta_events.IntroPresentedEvent
import com.dravelin.libStyle.AppTheme
import com.dravelin.libUtil.cpp.CppUtils
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class IntroActivity : Hilt_IntroActivity() {

    private val viewModel by viewModels<IntroViewModel>()

    private fun showIntro() {
        // Start a new intro flow and report it to both analytics pipelines
        val introAnalytics = viewModel.introAnalytics
        // A new id is stored before the start event is built, because that event reads
        // currentFlowId.
        introAnalytics.flowIdState.currentFlowId = introAnalytics.flowIdState.generateId()
        introAnalytics.analytics.sendDeltaEvent(
            IntroFlowStartedEvent(introAnalytics.flowIdState.currentFlowId.toString(), viewModel.flowVersion.toLong())
        )
        val introAnalyticsV2 = viewModel.introAnalyticsV2
        val flowId = introAnalyticsV2.createFlow()
        // The flow id is kept on introAnalyticsV2, so later calls on it, such as
        // logPageTransition, can use it.
        introAnalyticsV2.flowId = flowId
        introAnalyticsV2.analytics.sendDeltaEvent(IntroPresentedEvent(flowId.uuid.toString(), 1))
        // The terms flag is written as soon as the intro is shown, so on a later launch
        // needsTermsAcceptance decides whether the intro appears again.
        viewModel.appPrefs.edit().putBoolean("APP_TERMS_VALUE", true).apply()

        setContent {
            AppTheme {
                Intro(
                    uiState = viewModel.uiStateFlow.collectAsState(),
                    onNext = viewModel::onNext,
                    onClose = { viewModel.viewModelScope.launch { viewModel.onCloseGoToApp() } },
                    onTerms = {
                        with(IntentUtils) {
                            this@IntroActivity.openLinkInActivity(
                            "https://static.app.example/legal/terms-of-use.html"
                        ) }
                    },
                    onAiTerms = {
                        with(IntentUtils) {
                            this@IntroActivity.openLinkInActivity(
                            "https://static.app.example/legal/ai-terms-of-use.html#bookmark144"
                        ) }
                    },
                    onPrivacyPolicy = {
                        with(IntentUtils) {
                            this@IntroActivity.openLinkInActivity(
                            "https://static.app.example/legal/privacy-policy.html"
                        ) }
                    },
                    onAccept = { viewModel.onNext() },
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.navigationBarColor = getColor(R.color.dialogBackground)
        window.statusBarColor = getColor(R.color.dialogBackground)
        // The XML layout is set first; each setContent call below replaces it with Compose
        // content.
        setContentView(R.layout.activity_intro)

        // Integrity check through the native library
        if (runCatching { CppUtils.glLog("canvas.fsh") }.getOrNull() == null) {
            viewModel.introAnalyticsV2.analytics.trackEvent(
                "app_integrity_failure",
                mapOf("package_name" to (packageName ?: ""))
            )
            setContent {
                // Dismissing the dialog calls finishAffinity, which finishes this activity and the
                // activities below it in the same task.
                IntegrityFailureDialog(onDismiss = ::finishAffinity)
            }
        } else if (!viewModel.appPrefs.getBoolean("APP_TERMS_VALUE", false)) {//Terms have not been accepted yet
            showIntro()
        } else {
            if (viewModel.needsTermsAcceptance()) {
                showIntro()
            } else {
                // With terms accepted and no new acceptance needed, the activity closes without
                // showing anything.
                finish()
            }
        }

        // The callback is registered on every branch above, including the integrity dialog.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back walks the pages in reverse. From Next it goes to Animate, then Background,
                // then Enhance. On Enhance it reports a dismissal and leaves for the app. Video
                // hands the decision to the view model.
                when (viewModel.uiState.value) {
                    is IntroViewModel.IntroUiState.Enhance -> {
                        viewModel.reportDismissed("dismissed")
                        viewModel.viewModelScope.launch { viewModel.onBackGoToApp() }
                    }

                    IntroViewModel.IntroUiState.Animate -> {
                        // The page index is logged before the state is replaced, so the log
                        // records the page being left.
                        viewModel.introAnalyticsV2.logPageTransition(viewModel.uiState.value.pageIndex, true)
                        viewModel.uiState.value = IntroViewModel.IntroUiState.Background
                    }

                    IntroViewModel.IntroUiState.Background -> {
                        viewModel.introAnalyticsV2.logPageTransition(viewModel.uiState.value.pageIndex, true)
                        viewModel.uiState.value = IntroViewModel.IntroUiState.Enhance
                    }

                    IntroViewModel.IntroUiState.Next -> {
                        viewModel.introAnalyticsV2.logPageTransition(viewModel.uiState.value.pageIndex, true)
                        viewModel.uiState.value = IntroViewModel.IntroUiState.Animate
                    }

                    IntroViewModel.IntroUiState.Video -> {
                        viewModel.viewModelScope.launch { viewModel.onBackDismissOrFinish() }
                    }
                }
            }
        })

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // receiveAsFlow hands each action to a single collector, and repeatOnLifecycle
                // restarts collection every time the activity returns to STARTED.
                viewModel.uiActionsChannel.receiveAsFlow().collect { uiActions ->
                    when (uiActions) {
                        is IntroViewModel.UiActions.GoToApp -> finish()
                        is IntroViewModel.UiActions.Finish -> finishAffinity()
                    }
                }
            }
        }
    }
}
