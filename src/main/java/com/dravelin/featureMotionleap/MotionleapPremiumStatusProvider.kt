/*
 * Adapts the billing library's premium status to the PremiumStatus enum that PremiumStatusProvider
 * expects, turning coroutine results into RxJava types.
 */
package com.dravelin.featureMotionleap

import com.dravelin.libBilling.PhotoleapBilling
import com.dravelin.pixaloop.billing.PremiumStatus
import com.dravelin.pixaloop.billing.PremiumStatusProvider
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import com.dravelin.libBilling.PremiumStatus as BillingPremiumStatus

class MotionleapPremiumStatusProvider @Inject constructor(
    private val photoleapBilling: PhotoleapBilling,
) : PremiumStatusProvider {

    /**
     * Each subscriber to the returned Observable collects premiumStatusFlow on its own, and each
     * emitted value is mapped to PREMIUM or NOT_PREMIUM.
     */
    override fun getPremiumStatus(): Observable<PremiumStatus> {
        val photoleapBillingPremiumStatus = photoleapBilling.premiumStatusFlow
        // Map the PhotoleapBilling premium status to the PremiumStatus enum; freemium counts as not premium
        return photoleapBillingPremiumStatus
            .map { value ->
                when (value) {
                    BillingPremiumStatus.NotPremium -> PremiumStatus.NOT_PREMIUM
                    is BillingPremiumStatus.Premium -> PremiumStatus.PREMIUM
                    BillingPremiumStatus.Freemium -> PremiumStatus.NOT_PREMIUM
                }
            }
            .asObservable()
    }

    override fun refreshPremiumStatus(): Single<PremiumStatus> {
        return rxSingle {
            // A failed isPremium result counts as not premium, so the Single emits NOT_PREMIUM
            // instead of an error. The check runs again on every subscription.
            if (photoleapBilling.isPremium().getOrDefault(false)) PremiumStatus.PREMIUM else PremiumStatus.NOT_PREMIUM
        }
    }

    override fun dispose() {
    }
}
