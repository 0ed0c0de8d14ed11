package com.dravelin.common.billing.verification

import com.dravelin.common.billing.OfferRepository

/**
 * A purchase verifier that runs locally on the App's code, relying on the application's RSA public key.
 */
class LocalGMSPurchaseVerifier(
    val applicationRsaPublicKey: ByteArray,
    val offerRepository: OfferRepository)
