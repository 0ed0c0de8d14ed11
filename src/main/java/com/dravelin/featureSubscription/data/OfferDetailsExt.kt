/*
 * Pairs an offer's price in micros with its currency code for destructuring.
 */
package com.dravelin.featureSubscription.data

import com.dravelin.common.billing.OfferDetails

fun OfferDetails.toPriceAndCurrency() = Pair(priceAmountMicros, priceCurrencyCode)
