/*
 * Hilt-injected singleton that only hands its dependencies to BasePhotoleapBilling and adds no
 * behaviour of its own. The two BillingManager parameters have the same type, so the @Named
 * qualifiers "multiSource" and "local" decide which binding fills each one.
 */
package com.dravelin.libBilling

import android.content.Context
import android.content.SharedPreferences
import com.dravelin.auth.UserCredentialsManagerCoroutines
import com.dravelin.common.billing.BillingManager
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.network.NetworkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * The superclass receives the arguments in a different order from this constructor:
 * sharedPreferences comes before context and coroutineScope goes last. Reordering either list
 * means checking it against the other.
 */
@Singleton
class PhotoleapBilling @Inject constructor(
        @ApplicationContext context: Context,
        @Named("multiSource") multiSourceBillingManager: BillingManager,
        @Named("local") billingManager: BillingManager,
        userCredentialsManager: UserCredentialsManagerCoroutines,
        networkManager: NetworkManager,
        offerConfigurationProvider: OfferConfigurationProvider,
        featureFlags: FeatureFlags,
        coroutineScope: CoroutineScope,
        sharedPreferences: SharedPreferences
) : BasePhotoleapBilling(
        multiSourceBillingManager,
        billingManager,
        userCredentialsManager,
        networkManager,
        offerConfigurationProvider,
        featureFlags,
        sharedPreferences,
        context,
        coroutineScope
)
