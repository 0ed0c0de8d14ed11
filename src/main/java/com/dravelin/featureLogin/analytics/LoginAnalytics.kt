/*
 * Turns login-flow steps into analytics delta events: process start and end, login-view
 * presentations, and email sub-process start and end. At construction it registers an
 * EmailLoginAnalytics object in the static AnalyticsContainer so that email-login callbacks become
 * events. logProcessStarted draws the processId that later sub-process start and process end
 * events carry; events sent before that call carry the previous id, or EMPTY_ID. All events except
 * the ltId update take their flowId from the shared LoginFlowIdState.
 */
package com.dravelin.featureLogin.analytics

import com.dravelin.analytics.delta_events.LoginLtIdUpdatedEvent
import com.dravelin.analytics.delta_events.LoginProcessEndedEvent
import com.dravelin.analytics.delta_events.LoginProcessStartedEvent
import com.dravelin.analytics.delta_events.LoginSubProcessEndedEvent
import com.dravelin.analytics.delta_events.LoginSubProcessStartedEvent
import com.dravelin.analytics.delta_events.LoginViewPresentedEvent
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.email.AnalyticsContainer
import com.dravelin.auth.email.EmailLoginAnalytics
import com.dravelin.auth.email.LoginScreenName
import com.dravelin.auth.email.Reason
import com.dravelin.auth.email.RequestType
import com.dravelin.photoleap.analytics.Analytics
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class LoginAnalytics @Inject constructor(
    val analytics: Analytics,
    val flowIdState: LoginFlowIdState
) {
    /**
     * Never reassigned in this class.
     */
    private var ltId: UUID = LoginFlowIdState.EMPTY_ID
    private var processId: UUID = LoginFlowIdState.EMPTY_ID

    /** The id of the login screen's latest presentation, which its view events share. */
    var presentationId: UUID = LoginFlowIdState.EMPTY_ID

    /**
     * Ignores its loginFlowId arguments and uses flowIdState.flowId instead, so its events match
     * the flow id of the process events.
     */
    private val emailLoginAnalytics = object : EmailLoginAnalytics {
        override fun logScreenView(loginFlowId: String, loginScreenName: LoginScreenName) {
        }

        // The presentationId argument is sent, not this class's field; lowercasing with Locale.US
        // keeps viewName the same on every device locale.
        override fun logScreenEvent(loginFlowId: String, loginScreenName: LoginScreenName, presentationId: String) {
            analytics.sendDeltaEvent(
                LoginViewPresentedEvent(
                    flowId = flowIdState.flowId.toString(),
                    presentationId = presentationId,
                    presentedOptions = null,
                    viewName = loginScreenName.name.lowercase(Locale.US)
                )
            )
        }

        override fun logScreenAction(loginFlowId: String, buttonName: String, loginScreenName:LoginScreenName) {
        }

        // The sub-process id sent here is what pairs this start event with the end event that
        // logError sends for the same loginSubProcessId.
        override fun logRequest(loginFlowId: String, inputValue: String, requestType: RequestType, loginSubProcessId: String) {
            analytics.sendDeltaEvent(
                LoginSubProcessStartedEvent(
                    actionType = requestType.name.lowercase(Locale.US),
                    flowId = flowIdState.flowId.toString(),
                    inputValue = inputValue,
                    processId = processId.toString(),
                    subProcessId = loginSubProcessId
                )
            )
        }

        override fun logError(loginFlowId: String, reason: Reason, message: String?, loginSubProcessId: String) {
            // Called for both outcomes: only Reason.SUCCESS maps to Success, every other reason
            // maps to Error, and message is sent as error either way.
            val result = if (reason == Reason.SUCCESS) Analytics.Result.Success else Analytics.Result.Error
            analytics.sendDeltaEvent(
                LoginSubProcessEndedEvent(
                    error = message,
                    flowId = flowIdState.flowId.toString(),
                    result = result.value,
                    subProcessId = loginSubProcessId
                )
            )
        }
    }

    init {
        Timber.tag("LoginAnalytics").d("LoginAnalytics init and AnalyticsContainer.setAnalytics")
        // Overwrites whatever the static container held when this instance is built.
        AnalyticsContainer.analytics = emailLoginAnalytics
    }


    fun logProcessEnded(provider: AuthenticationService.Provider, result: Analytics.Result) {
        // UNKNOWN gives null, which orEmpty turns into an empty provider string; GOOGLE gives
        // Google.
        val loginSource = when (provider) {
            AuthenticationService.Provider.GOOGLE -> LoginSource.GOOGLE
            AuthenticationService.Provider.FACEBOOK -> LoginSource.FACEBOOK
            AuthenticationService.Provider.EMAIL -> LoginSource.EMAIL
            AuthenticationService.Provider.UNKNOWN -> null
        }?.displayName.orEmpty()

        analytics.sendDeltaEvent(
            LoginProcessEndedEvent(
                flowId = flowIdState.flowId.toString(),
                processId = processId.toString(),
                provider = loginSource,
                result = result.value
            )
        )
        // Only on success is a second event sent, with the same source string; for example, a
        // FACEBOOK success sends Facebook in both events.
        if (result == Analytics.Result.Success) {
            analytics.sendDeltaEvent(LoginLtIdUpdatedEvent(loginSource))
        }
    }

    fun logProcessStarted(method: String) {
        if (method == "Email") {
            // Re-register the email analytics if the container has none set
            var e: Throwable? = runCatching { AnalyticsContainer.analytics }.exceptionOrNull()
            // Re-registration happens only when reading the container throws; a read that returns
            // any object leaves the registration unchanged.
            if (e != null) {
                Timber.tag("LoginAnalytics").e(e, "Reset AnalyticsContainer.setAnalytics")
                AnalyticsContainer.analytics = emailLoginAnalytics
            }
        }
        // Drawn before the start event so that this event and later sub-process events share it.
        processId = flowIdState.newId()

        analytics.sendDeltaEvent(
            LoginProcessStartedEvent(
                flowId = flowIdState.flowId.toString(),
                loginMethod = method,
                presentationId = presentationId.toString(),
                processId = processId.toString()
            )
        )
    }

    /**
     * displayName is the provider text sent in process-ended and ltId-updated events.
     */
    enum class LoginSource(val displayName: String) {
        GOOGLE("Google"),
        FACEBOOK("Facebook"),
        EMAIL("Email")
    }
}
