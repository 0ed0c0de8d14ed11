package com.dravelin.common.billing

/**
 * Representation of a purchase history record.
 *
 * @param offerId The id of the purchased offer
 * @param purchaseTime the purchase time in milliseconds from the epoch
 * @param purchaseToken token that uniquely identifies a purchase for a given product.
 */
data class PurchaseHistoryRecord(val offerId: String, val purchaseTime: Long, val purchaseToken: String) {
    /**
     * Replaces the data class default with short labels: PHistoryRecord, id, pTime, pToken.
     */
    override fun toString(): String {
        return "PHistoryRecord(id: $offerId, pTime: $purchaseTime, pToken: $purchaseToken)"
    }
}
