/*
 * Enforces an hourly cap on an action by storing a JSON array of millisecond timestamps in
 * SharedPreferences. saveHistory records one use, and isRateLimited counts the uses within the
 * last hour; both read through loadHistory and the shared filterRecent window.
 */
package com.dravelin.libUtil.rateLimit

import android.content.SharedPreferences
import org.json.JSONArray
import timber.log.Timber
import java.util.concurrent.TimeUnit

open class GlobalRateLimit(
    private val preferences: SharedPreferences,
    private val limit: Int
) {

    companion object {
        // Keeps only the timestamps from the last hour.
        internal fun filterRecent(now: Long, history: List<Long>): List<Long> {
            // The cutoff is strict: with now = 10,000,000, a timestamp of exactly 6,400,000 is
            // dropped, so an entry ages out at the one-hour mark.
            val oneHourAgo = now - TimeUnit.HOURS.toMillis(1)
            return history.filter { it > oneHourAgo }
        }
    }

    fun saveHistory() {
        val current = System.currentTimeMillis()
        val fromHistory = loadHistory()

        // Pruning before appending keeps the stored array to the last hour's entries plus the new
        // one.
        val newHistory = filterRecent(current, fromHistory) + current
        val json = JSONArray().apply {
            newHistory.forEach { put(it) }
        }.toString(0)

        preferences.edit().putString(KEY, json).apply()
    }

    fun isRateLimited(userHasActivePremium: Boolean): Boolean {
        if (userHasActivePremium) {
            return false
        }

        val now = System.currentTimeMillis()
        // With limit = 3, three saves in the past hour block the next use, and a limit of zero or
        // less blocks every non-premium call.
        return filterRecent(now, loadHistory()).size >= limit
    }

    private fun loadHistory(): List<Long> {
        val fromPreferences = preferences.getString(KEY, null) ?: return emptyList()
        return try {
            val fromJson = JSONArray(fromPreferences)
            (0 until fromJson.length()).map { fromJson.getLong(it) }
        } catch (e: Exception) {
            Timber.d(e)
            emptyList()
        }
    }
}
// SharedPreferences key
private const val KEY = "global_rate_limit_key"
