/*
 * Keeps a string-to-string map as one JSON string in a private SharedPreferences file, opened from
 * the application context so the cache does not hold the caller's Context. readCacheMap parses
 * that string and falls back to an empty map if the stored value is of the wrong type or is bad
 * JSON. saveCacheMap writes the whole map back asynchronously. getCachedValue reads one key and
 * falls back to a separate preference entry when the map lacks that key.
 */
package com.dravelin.common.billing.verification

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import timber.log.Timber

/**
 * Built once per process at file level and shared by every cache instance.
 */
private val stringMapAdapter: JsonAdapter<Map<String, String>> = run {
  val moshi = Moshi.Builder().build()
  moshi.adapter(Types.newParameterizedType(
    MutableMap::class.java,
    String::class.java,
    String::class.java
  ))
}

internal class ValidatricksVerificationCache(context: Context) {

  private val appContext: Context = context.applicationContext

  /**
   * Only this lookup is synchronized. Callers that pair readCacheMap with saveCacheMap must order
   * those calls themselves.
   */
  @Synchronized
  fun getCachedValue(key: String): String? {
    val cache = readCacheMap()
    return cache[key] ?: getPreferences().getString("E7804563F53F234FEC1BEAF7166C7E8FF52ED219", null)
  }

  fun getPreferences(): SharedPreferences {
    val prefs = appContext.getSharedPreferences(
      "f19882db15b742ababb27481608c093002c22424",
      Context.MODE_PRIVATE
    )
    return prefs
  }

  fun readCacheMap(): MutableMap<String, String> {
    val prefs = getPreferences()
    val mapJson = try {
      prefs.getString("8f20e0d4-64a0-45da-b7f3-fbed72f32974", "{}")
    } catch (e: ClassCastException) {
      Timber.tag("\ua002")
      Timber.e(e, "Unable to cast %s to String.", "8f20e0d4-64a0-45da-b7f3-fbed72f32974")
      null
    }
    val cachedObj = try {
      stringMapAdapter.fromJson(mapJson ?: "{}") ?: mutableMapOf()
    } catch (e: IOException) {
      Timber.tag("\ua002")
      Timber.e(e, "Unable to cast string to map.")
      mutableMapOf()
    }
    // Returns a copy that the caller may change; the stored JSON stays the same until saveCacheMap
    // is called.
    return cachedObj.toMutableMap()
  }

  fun saveCacheMap(map: Map<String, String>) {
    val prefs = getPreferences()
    val json = stringMapAdapter.toJson(map)
    prefs.edit().putString("8f20e0d4-64a0-45da-b7f3-fbed72f32974", json).apply()
  }

}
