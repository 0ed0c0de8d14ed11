/*
 * Builds a DefaultSubscriptionInformationProvider for dependency injection from the billing
 * manager and an auth-state notifier. The notifier is built inline around the credentials manager.
 * The provider gets its logged-in or logged-out signal only through that notifier's flow, which is
 * derived from the stream of stored credentials.
 */
package com.dravelin.photoleap.analytics.di

import com.dravelin.auth.EmptyCredentials
import com.dravelin.auth.FortressCredentials
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.billing.BillingManager
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider.AuthStateNotifier
import com.dravelin.common.billing.analytics.DefaultSubscriptionInformationProvider.AuthStateNotifier.AuthState
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BillingForAnalyticsModule_ProvideDefaultSubscriptionInformationProviderFactory :
    Factory<DefaultSubscriptionInformationProvider> {
  override fun get(): DefaultSubscriptionInformationProvider = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideDefaultSubscriptionInformationProvider(
      instance: BillingForAnalyticsModule,
      credentialsManager: UserCredentialsManagerCoroutines,
      billingManager: BillingManager,
    ): DefaultSubscriptionInformationProvider {
      // Maps the stored credentials to logged-in / logged-out states; missing credentials count as logged out.
      val authStateNotifier = object : AuthStateNotifier {
        // distinctUntilChanged runs before map, so it drops only repeated equal credentials. Two
        // different FortressCredentials in a row still emit LoggedIn twice, and EmptyCredentials
        // followed by null emits LoggedOut twice.
        override fun authState(): Flow<AuthState> =
            credentialsManager.observeCredentials().distinctUntilChanged().map { credentials ->
              when (credentials) {
                EmptyCredentials -> AuthState.LoggedOut
                is FortressCredentials -> AuthState.LoggedIn
                null -> AuthState.LoggedOut
              }
            }
      }
      // The mapped flow does not collect from observeCredentials until the provider collects
      // authState.
      return DefaultSubscriptionInformationProvider(billingManager, authStateNotifier)
    }
  }
}
