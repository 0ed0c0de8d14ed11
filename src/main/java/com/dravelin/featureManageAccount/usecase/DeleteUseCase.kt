/*
 * Only groups the credentials manager and the installation id provider that account deletion
 * needs; it has no logic, and callers use its fields directly.
 */
package com.dravelin.featureManageAccount.usecase

import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import javax.inject.Inject

class DeleteUseCase @Inject constructor(
    val credentialsManager: UserCredentialsManagerCoroutines,
    val installationIdProvider: DefaultInstallationIdProvider
)
