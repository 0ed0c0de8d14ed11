/*
 * Reads the app's package name, install and update times, and installer package once, at
 * construction, into mutable properties. Each lookup has its own try block, so a failed timestamp
 * lookup doesn't stop the installer lookup, and any property whose lookup throws stays null.
 */
package com.dravelin.analytics.core.delta

import android.content.Context
import android.content.pm.PackageManager
import timber.log.Timber

/**
 * Provides package information for the running application.
 */
internal class PackageInformationProvider(appContext: Context) {
    companion object {
        private const val LOG_TAG = "PackageInformationProvider"
    }

    var packageName: String? = null
    var firstInstallTime: Long? = null
    var lastUpdateTime: Long? = null
    var installerPackageName: String? = null

    init {
        val packageManager = appContext.packageManager
        packageName = appContext.packageName
        try {
            // Flag 0 asks for no optional PackageInfo fields; only the two timestamps are read.
            val info = packageManager.getPackageInfo(packageName!!, 0)
            firstInstallTime = info.firstInstallTime
            lastUpdateTime = info.lastUpdateTime
        } catch (exception: PackageManager.NameNotFoundException) {
            Timber.tag(LOG_TAG).e(exception, "Unknown package: $packageName")
        }
        try {
            installerPackageName = packageManager.getInstallerPackageName(packageName!!)
        } catch (exception: Exception) {
            Timber.tag(LOG_TAG)
            Timber.e(exception)
        }
    }
}
