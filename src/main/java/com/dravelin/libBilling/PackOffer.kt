/*
 * Ties a store offer to an avatar count, such as 50, 100 or 200.
 */
package com.dravelin.libBilling

import com.dravelin.common.billing.Offer

data class PackOffer(
        val offer: Offer,
        val avatarCount: Int
)
