package com.dravelin.photoleap.analytics.id

import com.dravelin.analytics.core.InstallationIdProviderImpl

/**
 * The app's installation id provider is the one the analytics core keeps.
 */
typealias DefaultInstallationIdProvider = InstallationIdProviderImpl
