package com.dravelin.common.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Representation of a purchase update.
 * @param billingResult scheme of billing errors and response
 * @param purchases list of [Purchase] that contains purchase history data such as purchase token
 */
data class PurchaseUpdateResult(val billingResult: BillingResult, val purchases: List<Purchase>?)
