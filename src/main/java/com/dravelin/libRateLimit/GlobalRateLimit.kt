/*
 * Enforces a per-hour ceiling by keeping a JSON array of millisecond timestamps under one
 * preferences key. saveHistory prunes entries older than an hour and appends the current time,
 * while isRateLimited counts the same pruned list against limit; both read through loadHistory and
 * filterWithinLastHour, so stale entries leave storage only when saveHistory runs.
 */
package com.dravelin.libRateLimit

import android.content.SharedPreferences
import org.json.JSONArray
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Client-side rate limit that persists the timestamps recorded during the
 * last hour in [SharedPreferences].
 */
open class GlobalRateLimit(
    private val preferences: SharedPreferences,
    private val limit: Int,
) {
    fun loadHistory(): List<Long> {
        // An absent key means no recorded events.
        val historyJson = preferences.getString(GLOBAL_RATE_LIMIT_KEY, null) ?: return emptyList()
        return try {
            val jsonArray = JSONArray(historyJson)
            (0 until jsonArray.length()).map { index -> jsonArray.getLong(index) }
        } catch (error: Exception) {
            // Malformed JSON or a non-numeric entry is logged and treated as an empty history.
            Timber.d(error)
            emptyList()
        }
    }

    fun saveHistory() {
        val now = System.currentTimeMillis()
        val withinLastHour = filterWithinLastHour(now, loadHistory())
        val updatedHistory = (withinLastHour + now)

        val jsonArray = JSONArray().apply {
            updatedHistory.forEach { timestamp ->
                put(timestamp)
            }
        }
        // apply() writes to disk asynchronously, but later reads through the same preferences
        // object see the new value.
        preferences.edit()
            .putString(GLOBAL_RATE_LIMIT_KEY, jsonArray.toString(0))
            .apply()
    }

    fun isRateLimited(bypass: Boolean): Boolean {
        if (bypass) return false
        val now = System.currentTimeMillis()
        val withinLastHour = filterWithinLastHour(now, loadHistory())
        // With limit 3 and three timestamps in the last hour, this returns true; with two, false.
        return withinLastHour.size >= limit
    }

    companion object {
        private const val GLOBAL_RATE_LIMIT_KEY = "global_rate_limit_key"

        fun filterWithinLastHour(now: Long, history: List<Long>): List<Long> {
            val cutoff = now - HOUR_IN_MILLIS
            // The comparison is strict, so a timestamp exactly one hour old no longer counts.
            return history.filter { timestamp -> timestamp > cutoff }
        }

        private val HOUR_IN_MILLIS: Long = TimeUnit.HOURS.toMillis(1L)
    }
}
