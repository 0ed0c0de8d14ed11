/*
 * Resolves an RSA public key by key id, checking stored JWKS entries before fetching the key set
 * from the backend. getPublicKey runs under a mutex, so within one instance lookups and fetches
 * never overlap. A fetch saves the whole set before searching it. The matching entry becomes a
 * PublicKey, and outcomes come back as GetPublicKeyResult values, except errors other than
 * key-spec or algorithm failures, which are rethrown.
 */
package com.dravelin.auth.fortress

import android.util.Base64
import com.dravelin.auth.backendApi.fortress.FortressAPI
import com.dravelin.auth.backendApi.fortress.FortressJWKS
import java.math.BigInteger
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.RSAPublicKeySpec
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

internal class PublicKeyRepo(
    private val fortressApi: FortressAPI,
    private val keyStorage: FortressJWKSKeyStorage
) {
    private val mutex = Mutex()
    private val keyFactory = KeyFactory.getInstance("RSA")

    /**
     * A stored entry whose JSON parses to null also falls through to the fetch; if neither source
     * holds the id, the result is KeyNotFoundError.
     */
    suspend fun getPublicKey(keyId: String): GetPublicKeyResult = mutex.withLock {
        // Stored key first, otherwise refresh all keys from the backend
        val maybePublicKey = keyStorage.sharedPreferences.getString("jwks_key_$keyId", null)
            ?.let { keyStorage.jwksAdapter.fromJson(it) } ?:
            fetchFortressKeys()
                .also { keyStorage.saveKeys(it) }
                .find { it.keyId == keyId }

        maybePublicKey?.toPublicKeyResult() ?:
            GetPublicKeyResult.KeyNotFoundError(keyId)
    }

    /**
     * Any failure of the request yields an empty list, which getPublicKey then reports as
     * KeyNotFoundError.
     */
    private suspend fun fetchFortressKeys(): List<FortressJWKS> =
        try {
            fortressApi.getJwks().keys
        } catch (e: Exception) {
            emptyList()
        }

    private fun FortressJWKS.toPublicKeyResult(): GetPublicKeyResult {
        return runCatching {
            // Signum 1 reads the decoded bytes as an unsigned magnitude, so a leading byte 0x80
            // gives 128 rather than a negative number.
            val modulus = BigInteger(
                    1,
                    Base64.decode(this.keyModulus, Base64.URL_SAFE)
            )
            val exponent = BigInteger(
                    1,
                    Base64.decode(this.keyExponent, Base64.URL_SAFE)
            )
            val publicKey = keyFactory.generatePublic(RSAPublicKeySpec(modulus, exponent))

            GetPublicKeyResult.Success(publicKey)
        }.getOrElse { e ->
            when (e) {
                is InvalidKeySpecException -> {
                    Timber.tag(TAG).d(e)
                    GetPublicKeyResult.InvalidPublicKeyException(
                        "Invalid public key", e)
                }
                is NoSuchAlgorithmException -> {
                    Timber.tag(TAG).d(e)
                    GetPublicKeyResult.InvalidPublicKeyException(
                        "Invalid algorithm to generate public key", e)
                }
                else -> throw e
            }
        }
    }

    sealed class GetPublicKeyResult {
        data class Success(val publicKey: PublicKey): GetPublicKeyResult()
        data class KeyNotFoundError(val keyId: String): GetPublicKeyResult()
        data class InvalidPublicKeyException(
            val message: String,
            val innerException: Exception
        ): GetPublicKeyResult()
    }

    private companion object {
        private const val TAG: String = "PublicKeyRepo"
    }
}
