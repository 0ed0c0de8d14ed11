package com.dravelin.common.installationid

/**
 * The id of this installation of the app; it changes when the app is reinstalled.
 */
interface InstallationIdProvider {
    fun getInstallationId(): String
}
