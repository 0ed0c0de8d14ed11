/*
 * Stores seen preset item ids as one comma-joined SharedPreferences string and reports whether a
 * list holds unseen ones.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject

class UnseenPresetItemsUseCase @Inject constructor(
    private val prefs: SharedPreferences,
) {
    fun hasUnseenItems(items: List<String>): Boolean {
        val seenItems = getSeenItems()
        // False while nothing is stored yet, so nothing counts as unseen then.
        return seenItems.isNotEmpty() && !seenItems.containsAll(items)
    }

    fun markAsSeen(items: List<String>) {
        prefs.edit {
            // Stored a,b plus [b,c] writes a,b,c; ids must not contain commas.
            putString(
                SEEN_PRESET_ITEMS,
                (getSeenItems() + items).distinct().joinToString(",")
            )
        }
    }

    fun getSeenItems(): List<String> {
        return (prefs.getString(SEEN_PRESET_ITEMS, "") ?: "")
            .split(',')
            .filter { it.isNotEmpty() }
    }

    companion object {
        private const val SEEN_PRESET_ITEMS = "SEEN_PRESET_ITEMS"
    }
}
