/*
 * Builds the trending rail shown on the home screen from at most ten items, keeping fixed items in
 * their slots and filling the gaps from a fallback list. randomise reads no fields, so each result
 * depends on its arguments alone.
 */
package com.dravelin.featureHome.trendingRail;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featureHome.TrendingRailUiItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
@Singleton
public final class RandomiseTrendingRailUseCase {
    @NotNull
    public List<TrendingRailUiItem> fallbackItems = EmptyList.INSTANCE;

    @Inject
    public RandomiseTrendingRailUseCase() {
    }

    /**
     * Fills ten slots: fixed items keep their own position, then the empty slots take, in order,
     * the fallback items that are not yet placed.
     */
    public final List<TrendingRailUiItem> randomise(List<TrendingRailUiItem> fallback, List<TrendingRailUiItem> items) {
        // Only the first ten items count; any item past index nine is ignored even when fixed.
        Iterable<TrendingRailUiItem> trendingItems = CollectionsKt.take(items, 10);
        ArrayList<TrendingRailUiItem> randomised = new ArrayList<>(10);

        // Pre-filling with null gives ten slots, so set can place a fixed item at any index from
        // zero to nine.
        for (int slot = 0; slot < 10; ++slot) {
            randomised.add(null);
        }

        int originalIndex = 0;
        for (TrendingRailUiItem item : trendingItems) {
            int nextIndex = originalIndex + 1;
            if (originalIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (item.isFixed()) {
                randomised.set(originalIndex, item);
            }
            originalIndex = nextIndex;
        }

        int fallbackIndex = 0;
        int slotIndex = 0;
        // set replaces an element without changing the list's size, so changing slots inside this
        // for-each does not break the iteration.
        for (TrendingRailUiItem candidate : randomised) {
            int nextSlot = slotIndex + 1;
            if (slotIndex < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // fallbackIndex moves only forward across all slots, so the fallback list is scanned
            // once in total. Example: items [A fixed, B, C fixed], fallback [C, D, E]: slot 1
            // skips C as already placed and takes D, slot 3 takes E.
            if (candidate == null && fallbackIndex < fallback.size()) {
                // skip fallback items that are already in the rail
                for (; fallbackIndex < fallback.size() && randomised.contains(fallback.get(fallbackIndex)); fallbackIndex++) {
                }
                // Once the fallback list is used up, the remaining empty slots stay null.
                if (fallbackIndex < fallback.size()) {
                    randomised.set(slotIndex, fallback.get(fallbackIndex));
                    fallbackIndex++;
                }
            }
            slotIndex = nextSlot;
        }

        // Dropping nulls shifts later items left, so the example gives [A, D, C, E]; with an empty
        // fallback only the fixed items remain.
        return CollectionsKt.take(CollectionsKt.filterNotNull(randomised), 10);
    }

    public static final class Companion {
    }
}
