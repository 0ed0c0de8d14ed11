package com.dravelin.libRateLimit

import android.content.SharedPreferences
import kotlin.time.Duration
import org.json.JSONArray
import timber.log.Timber

/**
 * Generic class to implement rate limiting.
 * Use [isRateLimited] to check if a feature is rate limited.
 * Use saveHistory() to add a record that a feature has been used.
 */
class RateLimit(
    private val preferences: SharedPreferences,
    val limit: Int,
    private val window: Duration,
    private val key: String
) {
    companion object {
        /**
         * Keeps timestamps strictly newer than the cutoff. With a 1h window and nowMs 10,000,000,
         * the cutoff is 6,400,000, and a use at exactly 6,400,000 is dropped.
         */
        fun filterRecent(nowMs: Long, window: Duration, history: List<Long>): List<Long> =
            history.filter { ts ->
                ts > nowMs - window.inWholeMilliseconds
            }
    }

    private fun loadHistory(): List<Long> {
        val json = preferences.getString(key, null) ?: return emptyList()

        // A missing key or an unreadable value gives an empty history, so the count resets instead
        // of failing.
        return try {
            JSONArray(json).let { arr ->
                List(arr.length()) { i -> arr.getLong(i) }
            }
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }

    fun saveHistory() {
        val nowMs = System.currentTimeMillis()
        // Pruning before appending keeps the stored array to uses inside one window plus this one.
        val history = filterRecent(
            nowMs = nowMs,
            window = window,
            history = loadHistory()
        ) + listOf(nowMs)

        val arr = JSONArray()
        history.forEach { time ->
            arr.put(time)
        }

        preferences.edit().putString(key, arr.toString(0)).apply()
    }

    /**
     * Returns true when the uses recorded within the window have reached the limit,
     * unless [unlimitedOverride] is set.
     */
    fun isRateLimited(unlimitedOverride: Boolean): Boolean {
        if (unlimitedOverride) return false

        val nowMs = System.currentTimeMillis()
        val history = loadHistory()

        val recentHistory = filterRecent(nowMs, window, history)
        // With limit 3, three uses in the window mean limited. A limit of 0 or less is always
        // limited.
        return recentHistory.size >= limit
    }
}
