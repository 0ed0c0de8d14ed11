/*
 * Reads a JSON list of JWS strings stored in private shared preferences under a caller-given key,
 * and turns each one into GriffinClaims through JwsHandler. The preferences file is opened lazily
 * from the application context on first use. A value that cannot be read as a list yields null but
 * stays stored. A list with any entry that fails verification for the audience is removed, so the
 * next load finds nothing.
 */
package com.dravelin.common.billing.griffin.verification

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber

internal class JwsCache(context: Context, private val jwsHandler: JwsHandler) {

    private val claimsListAdapter: JsonAdapter<List<String>> = Moshi.Builder()
        .build()
        .adapter(Types.newParameterizedType(List::class.java, String::class.java))

    private val sharedPreferencesLazy =
        lazy {
            context.applicationContext.getSharedPreferences(
                "31deaa42-3beb-4389-9e4d-286640e4593e",
                Context.MODE_PRIVATE)
        }

    @Synchronized
    fun loadClaims(cacheKey: String, audience: String): List<GriffinClaims>? {
        val k = getPreferences().getString(cacheKey, null) ?: return null
        val j = try {
            claimsListAdapter.fromJson(k)
        } catch (e: Exception) {
            Timber.tag("\u05d9\u05e7").e(e, "could not deserialize value %s of k %s to List<String>", k, cacheKey)
            null
        }
        return j?.let {
            try {
                // A single bad entry fails the whole list, so no partial result is ever returned.
                it.map { jws -> jwsHandler.parseClaims(jws, audience) }
            } catch (e: Exception) {
                Timber.tag("\u05d9\u05e7").e(e, "j of key %s %s was invalid for a %s. Invalidating cache", cacheKey, it, audience)
                getPreferences().edit().remove(cacheKey).apply()
                null
            }
        }
    }

    fun getPreferences(): SharedPreferences {
        return sharedPreferencesLazy.value
    }

}
