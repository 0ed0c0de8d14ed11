package com.dravelin.pixaloop

/**
 * The defaults give editor-only mode with no login required.
 */
data class ApplicationConfig(
    val versionName: String,
    val versionCode: Int,
    val applicationId: String,
    val editorOnlyMode: Boolean = true,

    /**
     * Determines if the user must login to open the app.
     */
    val forceLogin: Boolean = false,

    /**
     * Folder name users saved results will be saved to
     */
    val destFolder: String = "Photoleap",

    /**
     * Shown beside the version name in the library's settings.
     */
    val buildDate: String = "",

    /**
     * When set, losing the user's credentials sends the user back to the embedding app.
     */
    val redirectToClient: Boolean = false
) {
    /**
     * Set for each launch: true when the embedding app hands in media to animate, which the main
     * screen then imports at once.
     */
    @Volatile
    var isSharedImportLaunch: Boolean = false
}
