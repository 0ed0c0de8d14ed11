@file:JvmName("OwnedPackKt")

package com.dravelin.libBilling

import com.dravelin.common.billing.OwnedProduct
import com.dravelin.common.billing.OwnedProductSource

/**
 * Returns the first owned product whose id is one of [validGmsPacks], wrapped as an [OwnedPack].
 *
 * @param validGmsPacks a list of all pack product ids.
 * @return the first validly owned pack, or null if there is none.
 */
fun List<OwnedProduct>.findOwnedPack(validGmsPacks: List<String>): OwnedPack? {
    // Matches in list order; an empty list or no matching product id returns null.
    val ownedPack = firstOrNull { ownedProduct -> validGmsPacks.contains(ownedProduct.productId) }
            ?: return null

    // The source is expected to be GMS.
    val gmsSource = ownedPack.source as OwnedProductSource.GMS
    // Any non-GMS source makes the cast above throw ClassCastException instead of returning null.
    return OwnedPack(ownedPack.productId, gmsSource.orderId, ownedPack)
}
