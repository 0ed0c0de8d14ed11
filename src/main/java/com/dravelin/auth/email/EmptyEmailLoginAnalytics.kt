/*
 * Implements EmailLoginAnalytics by writing each callback's arguments to a debug log under one
 * tag, so the login flow can run without an analytics backend. No method keeps state or returns a
 * value; each only formats a message. logRequest receives the raw email from sendCode as
 * inputValue and logs it as given.
 */
package com.dravelin.auth.email

import timber.log.Timber

class EmptyEmailLoginAnalytics : EmailLoginAnalytics {
    override fun logScreenView(loginFlowId: String, loginScreenName: LoginScreenName) {
        Timber.tag("EmptyEmailLoginAnalytics")
            .d(
                "reportLoginScreenDismissed: loginFlowId = $loginFlowId, loginScreenName = $loginScreenName"
            )
    }

    override fun logScreenAction(
        loginFlowId: String,
        buttonName: String,
        loginScreenName: LoginScreenName
    ) {
        Timber.tag("EmptyEmailLoginAnalytics")
            .d(
                "reportLoginButtonPressed: loginFlowId = $loginFlowId, buttonName = $buttonName, " +
                    "loginScreenName = $loginScreenName"
            )
    }

    override fun logScreenEvent(
        loginFlowId: String,
        loginScreenName: LoginScreenName,
        presentationId: String
    ) {
        // viewType is fixed to SCREEN rather than taken from the arguments, so every presented
        // event is logged as a screen.
        val viewType = LoginViewType.SCREEN
        Timber.tag("EmptyEmailLoginAnalytics")
            .d(
                "reportLoginScreenPresented: loginFlowId = $loginFlowId, loginScreenName = $loginScreenName, " +
                    "presentationId = $presentationId, viewType = $viewType"
            )
    }

    override fun logRequest(
        loginFlowId: String,
        inputValue: String,
        requestType: RequestType,
        loginSubProcessId: String
    ) {
        Timber.tag("EmptyEmailLoginAnalytics")
            .d(
                "reportLoginStepStarted: loginFlowId = $loginFlowId, inputValue = $inputValue, " +
                    "requestType = $requestType, loginSubProcessId = $loginSubProcessId"
            )
    }

    /**
     * This receives both outcomes: the view model passes Reason.SUCCESS with a null error, or
     * Reason.FAILURE with the exception message.
     */
    override fun logError(
        loginFlowId: String,
        reason: Reason,
        error: String?,
        loginSubProcessId: String
    ) {
        Timber.tag("EmptyEmailLoginAnalytics")
            .d(
                "reportLoginStepEnded: loginFlowId = $loginFlowId, reason = $reason, " +
                    "error = $error, loginSubProcessId = $loginSubProcessId"
            )
    }
}
