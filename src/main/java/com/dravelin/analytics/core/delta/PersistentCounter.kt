package com.dravelin.analytics.core.delta

import android.content.Context

/**
 * Counters kept in shared preferences, so they survive restarts until the app data is cleared.
 */
internal object PersistentCounter {
    private const val PREFERENCES = "delta_counters"

    fun get(context: Context, key: String): Long =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(key, 0L)

    @Synchronized
    fun increment(context: Context, key: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putLong(key, get(context, key) + 1).apply()
    }

    fun resetCounter(context: Context, key: String) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}
