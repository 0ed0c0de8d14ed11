package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.exceptions.BillingException
import com.dravelin.common.billing.exceptions.ExceptionPermanence
import com.dravelin.common.billing.griffin.verification.JwsCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Griffin's list calls answer each page with a JWS (header x-dravelin-signed-response) whose
 * "body" claim is the page as JSON. The pages' JWS strings are kept in [jwsCache] under a cache
 * key; they are verified (signature by a known key id, audience = the user id, expiry) on every
 * read, and only the verified bodies are handed on. Pages signed more than refreshIntervalSeconds
 * ago are fetched again.
 */
internal class JwtLayerManager(val jwsCache: JwsCache, private val moshi: Moshi) {

    private val jwsListAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java))

    suspend fun <T> fetchAll(
        type: Class<T>,
        cacheKey: String,
        audience: String,
        fetchPages: suspend () -> List<ResponseWithJwt<T>>,
    ): List<T> {
        val nowSeconds = System.currentTimeMillis() / 1000
        val cached = jwsCache.loadClaims(cacheKey, audience)
            ?.takeIf { pages -> pages.all { nowSeconds < it.creationTimestamp + refreshIntervalSeconds } }
        val claims = cached ?: run {
            val jwsList = fetchPages().map { it.jwt }
            synchronized(jwsCache) {
                jwsCache.getPreferences().edit().putString(cacheKey, jwsListAdapter.toJson(jwsList)).apply()
            }
            jwsCache.loadClaims(cacheKey, audience) ?: throw BillingException(
                -1, ExceptionPermanence.PERMANENT, "signed response of $cacheKey could not be verified")
        }
        val adapter = moshi.adapter(type)
        return claims.map { adapter.fromJson(it.body)!! }
    }
}
