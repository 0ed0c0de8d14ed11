/*
 * Decodes each Base64 value of a key-id map into an RSA public key once, at construction, so a
 * malformed entry throws immediately.
 */
package com.dravelin.common.billing.griffin.verification

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec

internal class PublicKeyCacheRetriever(keyIdToPem: Map<String, String>) {

    val publicKeys: Map<String, PublicKey> = keyIdToPem.mapValues { entry ->
        val publicKeyDecoded = Base64.decode(entry.value, 0)
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyDecoded))
    }
}
