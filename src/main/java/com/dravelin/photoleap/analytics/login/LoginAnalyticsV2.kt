/*
 * Tracks the login screen: button presses, its dismissal, and the start and end of each sign-in
 * attempt with a provider. A caller-set loginFlowId ties these events together. Whenever
 * loginFlowId is null, each method makes a fresh random id, so those events share no flow.
 * logStepStarted creates loginProcessId and logStepEnded reports it, so a step should start before
 * it ends.
 */
package com.dravelin.photoleap.analytics.login

import com.dravelin.analytics.delta_events.LoginButtonPressedEvent
import com.dravelin.analytics.delta_events.LoginScreenDismissedEvent
import com.dravelin.analytics.delta_events.LoginStepEndedEvent
import com.dravelin.analytics.delta_events.LoginStepStartedEvent
import com.dravelin.auth.AuthenticationService
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.common.FlowId
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginAnalyticsV2 @Inject constructor(
    val analytics: Analytics,
    val uuidProvider: UUIDProvider
) {

    /**
     * Assigned by callers; all four log methods read its id, and logScreenDismissed also reads its
     * elapsed time.
     */
    var loginFlowId: FlowId? = null
    /**
     * Replaced on every logStepStarted; if logStepEnded runs first, a random id is sent instead.
     */
    var loginProcessId: UUID? = null
    var stepId: UUID? = null

    fun logButtonPressed(buttonName: CharSequence) {
        val flowId = loginFlowId?.id?.toString() ?: FlowId(uuidProvider.randomUUID()).id.toString()
        analytics.sendDeltaEvent(LoginButtonPressedEvent(buttonName, flowId))
    }

    fun logScreenDismissed(reason: CharSequence) {
        // Elapsed time is cut to whole seconds, so 2.9 becomes 2; with no flow it is sent as 0.
        val secondsFromBegining = loginFlowId?.getElapsedSeconds()?.toLong()
        val flowId = loginFlowId?.id?.toString() ?: FlowId(uuidProvider.randomUUID()).id.toString()
        analytics.sendDeltaEvent(
            LoginScreenDismissedEvent(
                flowId, secondsFromBegining ?: 0L, reason
            )
        )
    }

    fun logStepEnded(error: String?, result: String?, provider: AuthenticationService.Provider) {
        val flowId = loginFlowId?.id?.toString() ?: FlowId(uuidProvider.randomUUID()).id.toString()
        val processId = loginProcessId?.toString() ?: FlowId(uuidProvider.randomUUID()).id.toString()
        // A null result is sent as an empty string, while a null error passes through unchanged.
        analytics.sendDeltaEvent(LoginStepEndedEvent(error, flowId, processId, result.orEmpty()))
    }

    fun logStepStarted(loginProvider: LoginSource) {
        // Set before the send so that this event and the next logStepEnded carry the same process
        // id.
        loginProcessId = uuidProvider.randomUUID()

        val flowId = loginFlowId?.id?.toString() ?: FlowId(uuidProvider.randomUUID()).id.toString()
        analytics.sendDeltaEvent(
            LoginStepStartedEvent(
                flowId, loginProvider.displayName,
                loginProcessId!!.toString()
            )
        )
    }

    /**
     * displayName is the provider label sent in step-started events.
     */
    enum class LoginSource(val displayName: String) {
        GOOGLE("Google"), FACEBOOK("Facebook"),
        EMAIL("Email")
    }
}
