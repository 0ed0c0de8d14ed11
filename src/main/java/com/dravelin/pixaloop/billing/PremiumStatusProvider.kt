package com.dravelin.pixaloop.billing

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Whether the user is premium, as the embedding app's billing knows it.
 */
interface PremiumStatusProvider {
    fun getPremiumStatus(): Observable<PremiumStatus>

    fun refreshPremiumStatus(): Single<PremiumStatus>

    fun dispose()
}
