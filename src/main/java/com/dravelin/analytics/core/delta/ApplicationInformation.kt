package com.dravelin.analytics.core.delta

/**
 * An object that encapsulates data about the application in which the Delta SDK is used.
 *
 * @property appName The name of the application
 * @property sourceIdentifier A string representing the source in which the events were emitted.
 * (e.g. a web server, an external service, etc..). Use `this` if the events were emitted from this
 * SDK
 * @property versionCode A unique identifier of the application version. (e.g. a Git SHA hash, or
 * Android's version code)
 * @property versionName Semantic versioning string version for the application.
 */
data class ApplicationInformation(
    val appName: String = "editor_android",
    val sourceIdentifier: String = "editor",
    val versionCode: String = "157000077",
    val versionName: String = "1.57.0"
)
