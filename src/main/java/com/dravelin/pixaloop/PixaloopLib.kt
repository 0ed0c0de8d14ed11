package com.dravelin.pixaloop

import android.app.Application
import com.dravelin.auth.UserAccessTokenManager
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.pixaloop.analytics.AnalyticsEventManager
import com.dravelin.pixaloop.billing.PremiumStatusProvider
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The animation library as an embedded library: what the embedding app hands in, and whether it
 * was started already.
 */
object PixaloopLib {
    @JvmField
    val initialized = AtomicBoolean(false)

    class Dependencies(
        val application: Application,
        val userCredentialsManagerCoroutines: UserCredentialsManagerCoroutines,
        val userAccessTokenManager: UserAccessTokenManager,
        val secureSharingFileProvider: SecureSharingFileProvider,
        val clientNavigator: ClientNavigator,
        val eventAnalytics: AnalyticsEventManager,
        val installationIdProvider: PixaloopIdsProvider,
        val premiumStatusProvider: PremiumStatusProvider,
    )
}
