/*
 * Supplies one installation id per app install, kept as a ULID string in private shared
 * preferences so it persists across sessions. getInstallationId returns the stored value when it
 * passes validation, and generates and stores a new ULID only when it is absent or invalid; id and
 * getFirstInstallationId both delegate to it.
 */
package com.dravelin.analytics.core

import android.annotation.SuppressLint
import android.content.Context
import com.dravelin.common.installationid.InstallationIdProvider
import com.dravelin.common.utils.ULID

/**
 * An [InstallationIdProvider] implementation that stores generated ids permanently so they can be
 * used across multiple sessions.
 */
class InstallationIdProviderImpl(context: Context) : InstallationIdProvider {
    @SuppressLint("SharedPreferencesUsage")
    private val preferences =
        context.getSharedPreferences("InstallationId", Context.MODE_PRIVATE)

    override fun getInstallationId() = preferences.getString(INSTALLATION_ID_KEY, null)
        ?.takeIf { ULID.isValid(it) }
        ?: synchronized(InstallationIdProviderImpl::class.java) {
            // Re-reads inside the class-wide lock so a thread that waited here uses an id another
            // thread just stored instead of making a second one.
            val idString = preferences.getString(INSTALLATION_ID_KEY, null)
            if (ULID.isValid(idString)) {
                idString!!
            } else {
                createAndStoreInstallationId()
            }
        }

    /**
     * On Android the first installation id is the installation id.
     */
    fun getFirstInstallationId() = getInstallationId()

    val id: String get() = getInstallationId()

    private fun createAndStoreInstallationId(): String {
        val idString = ULID.randomULID().toString()
        synchronized(InstallationIdProviderImpl::class.java) {
            preferences.edit().putString(INSTALLATION_ID_KEY, idString).apply()
        }
        return idString
    }

    companion object {
        private const val INSTALLATION_ID_KEY = "installation_id"
    }
}
