/*
 * Builds the avatar pack choices offered for purchase and starts the purchase of one.
 * getYouniversePacks fetches pack offers from billing once and looks up a one-time offer and a
 * subscription offer for each pack size. It maps each size that the AvatarMode defines into an
 * item and returns a one-time list and a subscription list. startPurchase sends a product id to
 * billing and reduces the returned purchases to a Boolean.
 */
package com.dravelin.featureSubscription.packs

import androidx.activity.ComponentActivity
import com.dravelin.featureSubscription.OfferUIModelProvider
import com.dravelin.featureSubscription.data.AvatarMode
import com.dravelin.featureSubscription.data.PackType
import com.dravelin.libBilling.GmsOfferRepository
import com.dravelin.libBilling.PhotoleapBilling
import javax.inject.Inject

class PacksUseCase @Inject constructor(
    val photoleapBilling: PhotoleapBilling,
    private val offerUIModelProvider: OfferUIModelProvider
) {

    /**
     * filterProductIds goes unchanged to every findOfferDetails lookup. A failed Result from
     * getPacksOffers is returned as is, since map only transforms a success.
     */
    suspend fun getYouniversePacks(avatarModel : AvatarMode , filterProductIds: List<String>?): Result<AvatarPacks> {
        val smallReference = GmsOfferRepository.smallPack
        val mediumReference = GmsOfferRepository.mediumPack
        val largeReference = GmsOfferRepository.largePack
        val smallSubsReference = GmsOfferRepository.smallSubsPack
        val mediumSubsReference = GmsOfferRepository.mediumSubsPack
        val largeSubsReference = GmsOfferRepository.largeSubsPack

        return photoleapBilling.getPacksOffers().map { offers ->
            val mapper = offerUIModelProvider.packItemMapper

            val smallPackOffer = offerUIModelProvider.findOfferDetails(offers, smallReference, filterProductIds)
            // getOrDefault with null makes any size missing from the mode's packs null, so no item
            // of that size is built in either list.
            val smallPack = avatarModel.packs.getOrDefault(PackType.Small,null)

            val mediumPackOffer = offerUIModelProvider.findOfferDetails(offers, mediumReference, filterProductIds)
            val mediumPack = avatarModel.packs.getOrDefault(PackType.Medium,null)

            val largePackOffer = offerUIModelProvider.findOfferDetails(offers, largeReference, filterProductIds)
            val largePack = avatarModel.packs.getOrDefault(PackType.Large,null)

            val smallItem = smallPack?.let {
                mapper.createAvatarPackItem(
                    smallPackOffer, smallPack.titleRes, smallPack.subtitleRes, smallPack.avatarCount
                )
            }

            val mediumItem = mediumPack?.let {
                // Only the medium items, one-time and subscription, pass null and then true as
                // extra arguments.
                mapper.createAvatarPackItem(
                    mediumPackOffer, mediumPack.titleRes, mediumPack.subtitleRes, mediumPack.avatarCount,
                    null, true
                )
            }

            val largeItem = largePack?.let {
                mapper.createAvatarPackItem(
                    largePackOffer, largePack.titleRes, largePack.subtitleRes,largePack.avatarCount
                )
            }

            val smallPackSubs = smallPack?.let {
                val smallSubsPackOffer = offerUIModelProvider.findOfferDetails(offers, smallSubsReference, filterProductIds)
                // The small subscription item gets the small one-time offer's priceAmountMicros,
                // or null when that offer was not found. The large subscription item does the same
                // with the large offer, while medium passes null.
                val smallSubsPackDiscountText = smallPackOffer?.priceAmountMicros
                mapper.createAvatarPackItem(
                    smallSubsPackOffer, smallPack.titleRes, smallPack.subtitleRes, smallPack.avatarCount,
                    smallSubsPackDiscountText
                )
            }

            val mediumPackSubs = mediumPack?.let {
                val mediumSubsPackOffer = offerUIModelProvider.findOfferDetails(offers, mediumSubsReference, filterProductIds)
                mapper.createAvatarPackItem(mediumSubsPackOffer,
                    mediumPack.titleRes, mediumPack.subtitleRes,mediumPack.avatarCount, null, true)
            }

            val largePackSubs = largePack?.let {
                val largeSubsPackOffer = offerUIModelProvider.findOfferDetails(offers, largeSubsReference, filterProductIds)
                val largeSubsDiscountText = largePackOffer?.priceAmountMicros
                mapper.createAvatarPackItem(largeSubsPackOffer,
                    largePack.titleRes, largePack.subtitleRes,largePack.avatarCount, largeSubsDiscountText)
            }

            // listOfNotNull drops undefined sizes and keeps the small, medium, large order.
            val packItems = listOfNotNull<AvatarPackItem>(smallItem, mediumItem, largeItem)

            val packItemsSubs = listOfNotNull<AvatarPackItem>(smallPackSubs, mediumPackSubs, largePackSubs)

            // Each list highlights its medium entry, or else its last entry; for a mode with only
            // Small and Large, Large is chosen. With no packs defined the lists are empty, and
            // last() throws NoSuchElementException.
            AvatarPacks(
                premium = AvatarPackItems(packItemsSubs, mediumPackSubs ?: packItemsSubs.last()),
                nonPremium = AvatarPackItems(packItems, mediumItem ?: packItems.last()))
        }
    }

    /**
     * Returns true when billing reports at least one purchase and false for an empty list. A
     * failed Result passes through unchanged.
     */
    suspend fun startPurchase(activity: ComponentActivity, productId: String): Result<Boolean> {
        return photoleapBilling
            .startPurchase(activity, productId)
            .map { purchases -> purchases.isNotEmpty() }
    }
}
