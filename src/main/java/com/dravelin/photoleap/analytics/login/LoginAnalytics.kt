/*
 * Forwards login activity to the app's analytics as delta events. At construction it registers an
 * EmailLoginAnalytics callback object with AnalyticsContainer, so the auth SDK's email flow
 * reports through it. startProcess restores that registration if the container has lost it,
 * creates a new process id and logs a start event. endProcess logs the matching end event under
 * the same process id. The process id is shared mutable state, so startProcess must run before the
 * sub-process start callbacks and endProcess. Every event carries the current flowId from
 * FlowIdState.
 */
package com.dravelin.photoleap.analytics.login

import com.dravelin.analytics.delta_events.LoginLtIdUpdatedEvent
import com.dravelin.analytics.delta_events.LoginProcessEndedEvent
import com.dravelin.analytics.delta_events.LoginProcessStartedEvent
import com.dravelin.analytics.delta_events.LoginSubProcessEndedEvent
import com.dravelin.analytics.delta_events.LoginSubProcessStartedEvent
import com.dravelin.analytics.delta_events.LoginViewPresentedEvent
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.email.AnalyticsContainer
import com.dravelin.auth.email.EmailLoginAnalytics
import com.dravelin.auth.email.EmailLoginAnalyticsNotInitialized
import com.dravelin.auth.email.LoginScreenName
import com.dravelin.auth.email.Reason
import com.dravelin.auth.email.RequestType
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.FlowIdState
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

@Singleton
class LoginAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val flowIdState: FlowIdState
) {
    /**
     * Public and assigned from outside; startProcess puts its current value into the start event,
     * which is EMPTY_ID if nothing has assigned it.
     */
    var loginId: UUID = FlowIdState.EMPTY_ID
    /**
     * Replaced on each startProcess and read by endProcess and onLoginSubProcessStarted. Calls
     * made before any startProcess report EMPTY_ID.
     */
    private var processId: UUID = FlowIdState.EMPTY_ID

    /**
     * The label is sent as loginPlatform in the end event and as the argument of
     * LoginLtIdUpdatedEvent.
     */
    private enum class LoginSource(val label: String) {
        GOOGLE("Google"),
        FACEBOOK("Facebook"),
        EMAIL("Email")
    }

    /**
     * Every callback ignores its loginFlowId argument and uses flowIdState.flowId instead. The two
     * screen callbacks log nothing.
     */
    private val emailLoginAnalytics = object : EmailLoginAnalytics {
        override fun onLoginScreenEvent(loginFlowId: String, name: LoginScreenName) {
            // Not reported.
        }

        override fun onLoginScreenSourceEvent(
            loginFlowId: String,
            source: String,
            name: LoginScreenName
        ) {
            // Not reported.
        }

        override fun onLoginViewPresented(
            loginFlowId: String,
            name: LoginScreenName,
            source: String
        ) {
            // Locale.US keeps the lowercasing of the enum name the same whatever the device locale
            // is.
            analytics.logEvent(
                LoginViewPresentedEvent(
                    flowId = flowIdState.flowId.toString(),
                    loginSource = source,
                    loginScreenName = name.name.lowercase(Locale.US)
                )
            )
        }

        override fun onLoginSubProcessStarted(
            loginFlowId: String,
            inputValue: String,
            type: RequestType,
            subProcessName: String
        ) {
            analytics.logEvent(
                LoginSubProcessStartedEvent(
                    loginSubProcessType = type.name.lowercase(Locale.US),
                    flowId = flowIdState.flowId.toString(),
                    inputText = inputValue,
                    loginProcessId = processId.toString(),
                    loginSubProcessName = subProcessName
                )
            )
        }

        override fun onLoginSubProcessEnded(
            loginFlowId: String,
            reason: Reason,
            errorMessage: String?,
            loginSubProcessId: String
        ) {
            // Every Reason other than SUCCESS counts as Error.
            val result = if (reason == Reason.SUCCESS) Analytics.Result.Success
            else Analytics.Result.Error

            analytics.logEvent(
                LoginSubProcessEndedEvent(
                    errorMessage = errorMessage,
                    flowId = flowIdState.flowId.toString(),
                    result = result.value,
                    loginSubProcessId = loginSubProcessId
                )
            )
        }
    }

    init {
        Timber.tag("LoginAnalytics").d("LoginAnalytics init and AnalyticsContainer.setAnalytics")
        // Runs once per instance, and the class is a Singleton.
        AnalyticsContainer.setAnalytics(emailLoginAnalytics) // for Auth SDK.
    }

    fun startProcess(provider: String) {
        // Exact, case-sensitive match, so only "Email" triggers the check that the SDK still holds
        // the callback object.
        if (provider == "Email") {
            // Turns a null AnalyticsContainer.analytics into a failure, so onFailure registers the
            // object again.
            kotlin.runCatching {
                AnalyticsContainer.analytics ?: throw EmailLoginAnalyticsNotInitialized()
            }.onFailure {
                Timber.tag("LoginAnalytics").e(it, "Reset AnalyticsContainer.setAnalytics")
                AnalyticsContainer.setAnalytics(emailLoginAnalytics)
            }
        }

        // The new id is created before logging, so this start event and any later sub-process
        // start and end events share it.
        processId = flowIdState.newId()
        analytics.logEvent(
            LoginProcessStartedEvent(
                flowId = flowIdState.flowId.toString(),
                loginPlatform = provider,
                loginId = loginId.toString(),
                loginProcessId = processId.toString()
            )
        )
    }

    fun endProcess(provider: AuthenticationService.Provider, result: Analytics.Result) {
        // USE_CREATED_ACCOUNT maps to null, so both events below get an empty platform label.
        val providerLabel = provider.toLoginSource()?.label ?: ""
        analytics.logEvent(
            LoginProcessEndedEvent(
                flowId = flowIdState.flowId.toString(),
                loginProcessId = processId.toString(),
                loginPlatform = providerLabel,
                result = result.value
            )
        )

        // Only Success adds the extra event, with the same label used in the end event.
        if (result == Analytics.Result.Success) {
            analytics.logEvent(LoginLtIdUpdatedEvent(providerLabel))
        }
    }

    /**
     * The when is exhaustive with no else branch, so adding a Provider constant stops compilation
     * until it is mapped here.
     */
    private fun AuthenticationService.Provider.toLoginSource(): LoginSource? = when (this) {
        AuthenticationService.Provider.GOOGLE -> LoginSource.GOOGLE
        AuthenticationService.Provider.FACEBOOK -> LoginSource.FACEBOOK
        AuthenticationService.Provider.EMAIL -> LoginSource.EMAIL
        AuthenticationService.Provider.USE_CREATED_ACCOUNT -> null
    }
}
