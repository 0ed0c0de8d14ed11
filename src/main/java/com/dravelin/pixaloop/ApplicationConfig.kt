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
    val destFolder: String = "Photoleap"
)
