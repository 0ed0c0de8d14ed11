/*
 * Pairs a purchased pack's product and order ids with its OwnedProduct.
 */
package com.dravelin.libBilling

import com.dravelin.common.billing.OwnedProduct

data class OwnedPack(val productId: String, val orderId: String, val ownedProduct: OwnedProduct)
