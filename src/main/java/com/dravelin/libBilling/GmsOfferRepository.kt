/*
 * Holds the fixed catalogue of store offers as companion-object constants and finds them by offer
 * id. Every subscription uses product id "vip" and differs only by offer id and billing period.
 * The in-app packs come in two series of three offers, and both series reuse the same three pack
 * product ids. packOffers pairs each pack with an avatar count, and findOffer searches allOffers,
 * which lists all ten public subscriptions and packs.
 */
package com.dravelin.libBilling

import com.dravelin.common.billing.Offer
import com.dravelin.common.billing.OfferRepository
import java.time.Period
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GmsOfferRepository @Inject constructor() : OfferRepository {
    companion object {
        private val yearlyBaseSubscription = Offer.Subscription(
                offerId = "v2_ph_gp_vip_sub_1y_p0_t0_ip0x.0",
                productId = "vip",
                billingPeriod = Period.ofYears(1)
        )

        val weeklySubscription = Offer.Subscription(
                offerId = "v2_ph_gp_vip_sub_1w_p0_t0_ip0x.0",
                productId = "vip",
                billingPeriod = Period.ofWeeks(1)
        )

        val monthlySubscription = Offer.Subscription(
                offerId = "v2_ph_gp_vip_sub_1m_p0_t0_ip0x.0",
                productId = "vip",
                billingPeriod = Period.ofMonths(1)
        )

        /**
         * Same product id and billing period as yearlySubscription, so only the offer id tells the
         * two apart.
         */
        val yearlyTrialSubscription = Offer.Subscription(
                offerId = "v2_ph_gp_vip_sub_1y_p0_t7_ip0x.0",
                productId = "vip",
                billingPeriod = Period.ofYears(1)
        )

        val yearlySubscription = Offer.Subscription(
                offerId = "v2_ph_gp_vip_sub_1y_p1_t0_ip0x.0",
                productId = "vip",
                billingPeriod = Period.ofYears(1)
        )

        /**
         * IDs of Universe pack products in GMS.
         */
        const val universePackSmallId = "youniverse_pack_small"

        const val universePackMediumId = "youniverse_pack_medium"

        const val universePackLargeId = "youniverse_pack_large"

        val smallPack = Offer.InApp(
                offerId = "v2_ph_gp_you_con_x_p0_t0_ip0x.0",
                productId = universePackSmallId
        )

        val mediumPack = Offer.InApp(
                offerId = "v2_ph_gp_you6nonsubs100_con_x_p0_t0_ip0x.0",
                productId = universePackMediumId
        )

        val largePack = Offer.InApp(
                offerId = "v2_ph_gp_you8nonsubs200_con_x_p0_t0_ip0x.0",
                productId = universePackLargeId
        )

        /**
         * Shares its product id with smallPack, so a product id alone cannot show which of the two
         * series an offer belongs to; the medium and large pairs behave the same way.
         */
        val smallSubsPack = Offer.InApp(
                offerId = "v2_ph_gp_you2subs50_con_x_p0_t0_ip0x.0",
                productId = universePackSmallId
        )

        val mediumSubsPack = Offer.InApp(
                offerId = "v2_ph_gp_you3subs100_con_x_p0_t0_ip0x.0",
                productId = universePackMediumId
        )

        val largeSubsPack = Offer.InApp(
                offerId = "v2_ph_gp_you4subs200_con_x_p0_t0_ip0x.0",
                productId = universePackLargeId
        )

        private val allOffers = listOf(
                weeklySubscription,
                monthlySubscription,
                yearlySubscription,
                yearlyTrialSubscription,
                smallPack,
                mediumPack,
                largePack,
                smallSubsPack,
                mediumSubsPack,
                largeSubsPack
        )

        /**
         * Each size maps to the same count in both series: small 50, medium 100, large 200.
         */
        val packOffers = listOf(
                PackOffer(smallPack, 50),
                PackOffer(mediumPack, 100),
                PackOffer(largePack, 200),
                PackOffer(smallSubsPack, 50),
                PackOffer(mediumSubsPack, 100),
                PackOffer(largeSubsPack, 200)
        )

        /**
         * offers refers to the same list instance as allOffers. inAppOffers copies the Offer.InApp
         * entries into a new ArrayList, keeping allOffers order.
         */
        val offers = allOffers
        val inAppOffers = ArrayList(offers.filter { it is Offer.InApp })

        /**
         * All six pack offers use one of these three product ids.
         */
        val packIds = listOf(
                universePackSmallId,
                universePackMediumId,
                universePackLargeId
        )
    }

    /**
     * Returns null for an unknown id; the listed offer ids are all distinct, so at most one offer
     * can match.
     */
    override fun findOffer(offerId: String): Offer? {
        return allOffers.firstOrNull { it.offerId == offerId }
    }
}
