/*
 * Holds the in-app and subscription PurchasesResult pair with value equality over both, and builds
 * a log string from each result's response code, debug message and the original JSON of its
 * purchases.
 */
package com.dravelin.common.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult

internal class GMSPurchases(
    val inappPurchases: PurchasesResult,
    val subscriptionPurchases: PurchasesResult) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GMSPurchases) return false

        if (inappPurchases != other.inappPurchases) return false
        if (subscriptionPurchases != other.subscriptionPurchases) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes with the multiplier 31, which matches equals comparing the same two
        // fields.
        var result = inappPurchases.hashCode()
        result = 31 * result + subscriptionPurchases.hashCode()
        return result
    }

    override fun toString(): String {
        val inapp = purchaseResultToString(inappPurchases)
        val subs = purchaseResultToString(subscriptionPurchases)
        return "R'{IA=$inapp},S=$subs}}'"
    }

    private fun purchaseResultToString(purchaseResult: PurchasesResult): String {
        val billingResult = purchaseResult.billingResult
        // A null purchase list is written as "[]"; otherwise each purchase's original JSON is
        // joined with the default comma separator.
        val purchases = purchaseResult.purchasesList
            ?.joinToString(transform = Purchase::getOriginalJson) ?: "[]"
        return "{BR={RC:${billingResult.responseCode},DM:${billingResult.debugMessage}}, P=$purchases}"
    }

}
