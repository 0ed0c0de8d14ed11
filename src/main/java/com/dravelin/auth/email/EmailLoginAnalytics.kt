package com.dravelin.auth.email

/**
 * Every event carries the flow id, so all events of one sign-in attempt can be grouped. Screen
 * events name the screen through LoginScreenName, and requests and errors carry enum values for
 * their outcome or reason.
 */
interface EmailLoginAnalytics {
    /**
     * Log a LoginScreenView event.
     * [flowId] - identifier for a sign in flow
     * [screen] - screen shown representation name
     */
    fun logScreenView(flowId: String, screen: LoginScreenName)

    /**
     * Log a LoginScreenAction event.
     * [flowId] - identifier for a sign in flow
     * [action] - identifier for the action (UI element)
     * [screen] - screen shown representation name
     */
    fun logScreenAction(flowId: String, action: String, screen: LoginScreenName)

    /**
     * Log a LoginScreenEvent event.
     * [flowId] - identifier for a sign in flow
     * [screen] - screen shown representation name
     * [event] - description of the login screen event
     */
    fun logScreenEvent(flowId: String, screen: LoginScreenName, event: String)

    /**
     * Log a LoginRequest event.
     * [flowId] - identifier for a sign in flow
     * [endpoint] - the representation name of the endpoint called to make the request
     * [type] - value of type enum, wrapper for request result
     * [message] - details about the request and appropriate response (error or success)
     */
    fun logRequest(flowId: String, endpoint: String, type: RequestType, message: String)

    /**
     * Log a LoginError event.
     * [flowId] - identifier for a sign in flow
     * [reason] - value of type enum, a reason why an error has occurred
     * [details] - details about the error
     * [message] - message that describes the error
     */
    fun logError(flowId: String, reason: Reason, details: String?, message: String)
}
