/*
 * Permanent verification failure whose message embeds the missing product id.
 */
package com.dravelin.common.billing.exceptions

class GMSProductNotFound(
        productId: String
) : BillingVerificationError("Couldn't find product: $productId", ExceptionPermanence.PERMANENT)
