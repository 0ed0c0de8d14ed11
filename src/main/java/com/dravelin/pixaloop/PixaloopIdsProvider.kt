package com.dravelin.pixaloop

/**
 * Gives the library the installation id of the app that embeds it.
 */
fun interface PixaloopIdsProvider {
    fun getInstallationId(): String
}
