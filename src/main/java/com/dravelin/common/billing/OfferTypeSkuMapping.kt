/*
 * Internal immutable pairing of an offer type string with a sku.
 */
package com.dravelin.common.billing

internal data class OfferTypeSkuMapping(val offerType: String, val sku: String)
