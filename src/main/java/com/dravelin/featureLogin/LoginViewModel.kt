/*
 * Drives the login screen: on creation it reads navigation arguments from the SavedStateHandle,
 * chooses which login types to offer, logs the flow start and screen presentation to two analytics
 * layers, and publishes the initial UiState. A call to login runs the login use case, moves
 * uiState through Loading to Success or Ready, and reports the outcome as a one-shot LoginEvent.
 * For the "wp" source a successful login first asks billing for the premium status and passes the
 * answer through proDialogChannel. The flow id set in init is reused by onCleared to log the end
 * of the flow.
 */
package com.dravelin.featureLogin

import android.content.Context
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravelin.analytics.delta_events.GeneralViewPresentedEvent
import com.dravelin.analytics.delta_events.LoginFlowEndedEvent
import com.dravelin.analytics.delta_events.LoginFlowStartedEvent
import com.dravelin.analytics.delta_events.LoginScreenPresentedEvent
import com.dravelin.analytics.delta_events.LoginViewPresentedEvent
import com.dravelin.auth.AuthenticationService
import com.dravelin.common.billing.exceptions.BillingException
import com.dravelin.featureLogin.analytics.LoginAnalytics
import com.dravelin.featureLogin.analytics.LoginAnalyticsParams
import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.libBilling.PremiumStatus
import com.dravelin.libUtil.support.ZendeskWrapper
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.common.FlowId
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val billing: PhotoleapBilling,
    private val loginUseCase: LoginUseCase,
    val analytics: LoginAnalytics,
    val analyticsV2: LoginAnalyticsV2,
    private val savedStateHandle: SavedStateHandle,
    val zendeskWrapper: ZendeskWrapper
) : ViewModel() {
    /**
     * One-shot events for the UI. With no replay, an event emitted while nobody collects is lost;
     * the single buffer slot lets tryEmit succeed without suspending, and tryEmit returns false
     * and drops the event if that slot is still full.
     */
    val events = MutableSharedFlow<LoginEvent>(extraBufferCapacity = 1)

    val uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            loginUiState = LoginUiState.Ready.INSTANCE
        )
    )

    // dialogs

    val proDialogChannel = Channel<Boolean>()

    /**
     * Empty string, not null, when the argument is absent.
     */
    val requestKey by lazy {
        savedStateHandle.get<String>("key_request") ?: ""
    }

    /**
     * Falls back from "reason" to "source" to empty; with only source = "wp" the reason logged is
     * "wp".
     */
    private val analyticsReason by lazy {
        savedStateHandle.get<String>("reason") ?: source ?: ""
    }

    private val loginAnalyticsParams by lazy {
        savedStateHandle.get<LoginAnalyticsParams>("login_analytics_params")
    }

    private val loginTitle by lazy {
        savedStateHandle.get<String>("title")
    }

    private val isModal by lazy {
        savedStateHandle.get<Boolean>("requireLogin") ?: false
    }

    /**
     * Every value of the repeated loginService query parameter on the deep link URI, or null when
     * no deep link intent was stored.
     */
    private val loginServices by lazy {
        rawDeeplink?.getQueryParameters("loginService")
    }

    private val source by lazy {
        savedStateHandle.get<String>("source")
    }

    private val deeplinkCreationId by lazy {
        savedStateHandle.get<String>("deepLinkCreationId")
    }

    /**
     * Navigation stores the launching Intent under this key; only its data URI is used.
     */
    private val rawDeeplink by lazy {
        savedStateHandle.get<Intent>(KEY_DEEP_LINK_INTENT)?.data
    }

    init {
        // The flag is read, but its value is not used.
        context.getSharedPreferences("tweaks_flags", Context.MODE_PRIVATE)
            .getBoolean(context.getString(R.string.tweaks_flags_zendesk_test_key), false)

        // Set before any V2 event so the screen-presented event below carries this id.
        analyticsV2.loginFlowId = FlowId(analyticsV2.uuidProvider.randomUUID())

        // A new flow id for this screen; the start event here and the end event in onCleared share
        // it.
        analytics.flowIdState.flowId = analytics.flowIdState.newId()
        analytics.analytics.track(
            LoginFlowStartedEvent(analytics.flowIdState.flowId.toString(), analyticsReason)
        )

        // Without requested login services every type is offered.
        val loginTypes = Type.values().toList().filter {
            // With loginService=google&loginService=email only Google and Email stay; values
            // matching no key can leave the list empty. Order follows the enum, not the query.
            loginServices.isNullOrEmpty() || loginServices?.contains(it.key) ?: false
        }
        val presentedOptions = loginTypes.map { it.loginSource.displayName }

        analyticsV2.stepId = analyticsV2.uuidProvider.randomUUID()
        // Normally the id set above; the fallback creates a fresh id that is not stored back.
        val loginFlowId = analyticsV2.loginFlowId?.id?.toString()
            ?: FlowId(analyticsV2.uuidProvider.randomUUID()).id.toString()
        analyticsV2.analytics.track(
            LoginScreenPresentedEvent(loginFlowId, presentedOptions, analyticsReason)
        )

        // One presentation id shared by both view-presented events below.
        analytics.presentationId = analytics.flowIdState.newId()
        analytics.analytics.track(
            LoginViewPresentedEvent(
                analytics.flowIdState.flowId.toString(),
                analytics.presentationId.toString(),
                presentedOptions.joinToString(","),
                "main_login_screen"
            )
        )

        // Only logged when the caller passed analytics params.
        loginAnalyticsParams?.let { params ->
            analytics.analytics.track(
                GeneralViewPresentedEvent(
                    context = "ai_avatars",
                    flowId = analytics.flowIdState.flowId.toString(),
                    presentationId = analytics.presentationId.toString(),
                    viewName = params.viewName,
                    reason = params.reason,
                    sourceFlowId = null,
                    source = params.source
                )
            )
        }

        // An explicit title wins; otherwise the "wp" source gets the essential-email title and
        // every other source null.
        uiState.value = uiState.value.copy(
            loginTitle = loginTitle ?: if (source == "wp")
                context.getString(com.dravelin.common.utils.R.string.login_onboarding_title_essential_email)
            else null,
            loginTypes = loginTypes,
            isModal = isModal,
            isInteractiveOnboarding = false,
        )
    }

    override fun onCleared() {
        analytics.analytics.track(LoginFlowEndedEvent(analytics.flowIdState.flowId.toString()))
    }

    /**
     * Sends true for Premium and false for any other status or a BillingException. The channel is
     * a rendezvous one, so each send suspends until the UI receives it, and the caller sets
     * Success only afterwards. Any other exception skips the channel and emits Success on events
     * instead.
     */
    private suspend fun expectProDialogs() {
        try {
            when (billing.premiumStatus2().getOrThrow()) {
                is PremiumStatus.Premium -> {
                    proDialogChannel.send(true)
                }
                else -> {
                    proDialogChannel.send(false)
                }
            }
        } catch (ex: BillingException) {
            proDialogChannel.send(false)
        } catch (ex: Exception) {
            events.emit(LoginEvent.Success.INSTANCE)
        }
    }

    /**
     * Runs in viewModelScope, so a pending login stops when the ViewModel is cleared.
     */
    fun login(provider: AuthenticationService.Provider) {
        viewModelScope.launch {
            uiState.value =
                uiState.value.copy(loginUiState = LoginUiState.Loading.INSTANCE)

            val result = loginUseCase.login(provider)
            uiState.value = uiState.value.copy(
                loginUiState = when (result) {
                    is LoginUseCase.Companion.LoginResult.Success -> {
                        analyticsV2.logScreenDismissed("finished_step")
                        analyticsV2.logStepEnded(null, "success", provider)
                        analytics.logProcessEnded(provider, Analytics.Result.Success)
                        // For the "wp" source, check whether pro dialogs need to be shown.
                        if (source == "wp") {
                            expectProDialogs()
                        } else {
                            events.tryEmit(LoginEvent.Success.INSTANCE)
                        }
                        LoginUiState.Success.INSTANCE
                    }
                    is LoginUseCase.Companion.LoginResult.Failed -> {
                        analyticsV2.logStepEnded(result.reason, "failure", provider)
                        analytics.logProcessEnded(provider, Analytics.Result.Failure)
                        events.tryEmit(LoginEvent.Failure.INSTANCE)
                        LoginUiState.Ready.INSTANCE
                    }
                    // Cancellation logs only to the older analytics, emits no event and returns
                    // the screen to Ready.
                    LoginUseCase.Companion.LoginResult.CancelledByUser -> {
                        analytics.logProcessEnded(provider, Analytics.Result.Cancel)
                        LoginUiState.Ready.INSTANCE
                    }
                }
            )
        }
    }

    /** The already-a-subscriber / wrong-account dialog after a paywall login was closed. */
    fun onLoggedInExpectDialogClose() {
        // Completes the "wp" path that expectProDialogs leaves open after the dialog result was
        // sent.
        events.tryEmit(LoginEvent.Success.INSTANCE)
    }

    fun close() {
        events.tryEmit(LoginEvent.Close.INSTANCE)
    }

    companion object {
        private const val KEY_DEEP_LINK_INTENT = "android-support-nav:controller:deepLinkIntent"
    }

    /**
     * Each key must match a loginService deep link value; declaration order sets the order of
     * offered options.
     */
    enum class Type(
        val loginSource: LoginAnalyticsV2.LoginSource,
        val key: String
    ) {
        Facebook(
            loginSource = LoginAnalyticsV2.LoginSource.FACEBOOK,
            key = "facebook"
        ),
        Google(
            loginSource = LoginAnalyticsV2.LoginSource.GOOGLE,
            key = "google"
        ),
        Email(
            loginSource = LoginAnalyticsV2.LoginSource.EMAIL,
            key = "email"
        ),
    }

    /**
     * Defaults offer every login type in Ready state; init replaces title, types and modality from
     * the arguments.
     */
    data class UiState(
        val loginTitle: String? = null,
        val loginTypes: List<Type> = Type.values().toList(),
        val isModal: Boolean = false,
        val isInteractiveOnboarding: Boolean = false,
        val loginUiState: LoginUiState = LoginUiState.Ready.INSTANCE
    )
}
