package com.dravelin.common.billing.utils

import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

object BillingUtils {
    /**
     * Verifies a Play purchase signature: [signature] must be the SHA1withRSA signature of [data]
     * made with the private half of [publicKey] (X.509-encoded RSA key). Any failure gives false.
     */
    @JvmStatic
    fun vy(publicKey: ByteArray, data: ByteArray, signature: ByteArray): Boolean = try {
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKey))
        Signature.getInstance("SHA1withRSA").run {
            initVerify(key)
            update(data)
            verify(signature)
        }
    } catch (e: Exception) {
        false
    }
}
