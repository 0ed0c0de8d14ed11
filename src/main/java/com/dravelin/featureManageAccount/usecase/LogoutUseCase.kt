/*
 * Logs the user out and wraps the logout in a started and an ended analytics event that share a
 * flow id and a login source. The source comes from the current credentials, the credentials
 * manager logs the user out, and then the avatar cache, results and packs are cleared.
 */
package com.dravelin.featureManageAccount.usecase

import com.dravelin.analytics.delta_events.LogoutEndedEvent
import com.dravelin.analytics.delta_events.LogoutStartedEvent
import com.dravelin.auth.AuthenticationService
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.featureAvatar.usecase.AvatarResultUseCase
import com.dravelin.photoleap.analytics.common.FlowId
import com.dravelin.photoleap.analytics.login.LoginAnalyticsV2
import javax.inject.Inject

class LogoutUseCase @Inject constructor(
    val loginAnalytics: LoginAnalyticsV2,
    val avatarResultUseCase: AvatarResultUseCase,
    val credentialsManager: UserCredentialsManagerCoroutines
) {
    suspend fun logout() {
        val credentials = credentialsManager.getCurrentCredentials()
        // Credentials that are not FortressCredentials, and the UNKNOWN provider, both give a null
        // source.
        val loginSource = (credentials as? FortressCredentials)?.provider?.let {
            when (it) {
                AuthenticationService.Provider.UNKNOWN -> null
                AuthenticationService.Provider.GOOGLE -> LoginAnalyticsV2.LoginSource.GOOGLE
                AuthenticationService.Provider.FACEBOOK -> LoginAnalyticsV2.LoginSource.FACEBOOK
                AuthenticationService.Provider.EMAIL -> LoginAnalyticsV2.LoginSource.EMAIL
            }
        }

        // The new id is stored in loginProcessId, so the end event can read it back later.
        val startFlowId = loginAnalytics.uuidProvider.randomUUID()
        loginAnalytics.loginProcessId = startFlowId
        // A null source is sent as an empty display name, and the end event does the same.
        loginAnalytics.analytics.track(LogoutStartedEvent(loginSource?.displayName.orEmpty(), startFlowId))
        credentialsManager.logout()
        // Clearing happens after the credentials manager logs out, so no avatar cache, results or
        // packs are kept once the user is logged out.
        avatarResultUseCase.cache.evictAll()
        avatarResultUseCase.results = emptyMap()
        avatarResultUseCase.packs = emptyMap()
        // Without a started flow, the end event gets a fresh flow id
        val endFlowId = loginAnalytics.loginProcessId ?: FlowId(loginAnalytics.uuidProvider.randomUUID()).id
        loginAnalytics.analytics.track(LogoutEndedEvent(loginSource?.displayName.orEmpty(), endFlowId, "success"))
    }
}
