package com.dravelin.photoleap.analytics.common

/**
 * Holds the id of the project open in the editor, or null while none is open. Analytics reads it
 * through [projectIdListener].
 */
class OpenProjectIdProvider {
    @Volatile
    var openProjectId: String? = null

    val projectIdListener = object : com.dravelin.analytics.delta_manager.OpenProjectIdProvider {
        override fun getOpenProjectId(): String? = openProjectId
    }
}
