/*
 * Serializes FortressJWKS values with a Moshi adapter built once in init, then writes them all to
 * the given SharedPreferences in a single batched edit.
 */
package com.dravelin.auth.fortress

import android.content.SharedPreferences
import com.dravelin.auth.backendApi.fortress.FortressJWKS
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

// Stores each JWKS key as JSON in shared preferences, keyed by its key id.
class FortressJWKSKeyStorage(val sharedPreferences: SharedPreferences) {

    val jwksAdapter: JsonAdapter<FortressJWKS>

    init {
        val moshi = Moshi.Builder().build()
        jwksAdapter = moshi.adapter(FortressJWKS::class.java)
    }

    fun saveKeys(keys: Collection<FortressJWKS>) {
        val sharedPreferencesEditor = sharedPreferences.edit()
        for (key in keys) {
            val jsonKey = jwksAdapter.toJson(key)
            // If a key id repeats, the last entry written under it wins, and stored keys that are
            // absent from the collection stay in place.
            sharedPreferencesEditor.putString("jwks_key_" + key.keyId, jsonKey)
        }
        // apply updates the in-memory preferences at once and writes them to disk asynchronously,
        // and an empty collection produces an edit with no changes.
        sharedPreferencesEditor.apply()
    }
}
