/*
 * Bundles the ten callbacks a preset screen passes around: category and filter selection, close,
 * apply, search, retry, page changes, history actions, dismiss, and a supplier for the trending
 * list. The constructor takes wildcard-typed Kotlin functions and stores them under exact types.
 * Callers can therefore pass broader lambdas while readers of the fields see one fixed signature.
 */
package com.dravelin.featurePresetsAiCommon.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import com.dravelin.featurePresetsAiCommon.model.HistoryAction;
import com.dravelin.libUiComponents.filters.AiFilterGridItem;
import com.dravelin.libUiComponents.textPrompt.TrendingItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PresetCallbacks {

    @NotNull public final Function1<AiCategory, Unit> onCategorySelected;

    @NotNull public final Function1<AiFilterGridItem, Unit> onFilterSelected;

    @NotNull public final Function0<Unit> onClose;

    @NotNull public final Function0<Unit> onApply;

    @NotNull public final Function0<Unit> onSearch;

    @NotNull public final Function0<Unit> onRetry;

    /**
     * Receives the page index boxed as Integer, since the generic function type needs an object
     * parameter.
     */
    @NotNull public final Function1<Integer, Unit> onPageChanged;

    /**
     * Holds a function that yields the trending items, not the items themselves.
     */
    @NotNull public final Function0<List<TrendingItem>> trendingItemsProvider;

    @NotNull public final Function1<HistoryAction, Unit> onHistoryAction;

    @NotNull public final Function0<Unit> onDismiss;

    public PresetCallbacks(
            @NotNull Function1<? super AiCategory, Unit> onCategorySelected,
            @NotNull Function1<? super AiFilterGridItem, Unit> onFilterSelected,
            @NotNull Function0<Unit> onClose,
            @NotNull Function0<Unit> onApply,
            @NotNull Function0<Unit> onSearch,
            @NotNull Function0<Unit> onRetry,
            @NotNull Function1<? super Integer, Unit> onPageChanged,
            @NotNull Function0<? extends List<TrendingItem>> trendingItemsProvider,
            @NotNull Function1<? super HistoryAction, Unit> onHistoryAction,
            @NotNull Function0<Unit> onDismiss) {
        // These casts are unchecked but hold for calls: a function that accepts any supertype of
        // AiCategory also accepts an AiCategory.
        this.onCategorySelected = (Function1<AiCategory, Unit>) onCategorySelected;
        this.onFilterSelected = (Function1<AiFilterGridItem, Unit>) onFilterSelected;
        this.onClose = onClose;
        this.onApply = onApply;
        this.onSearch = onSearch;
        this.onRetry = onRetry;
        this.onPageChanged = (Function1<Integer, Unit>) onPageChanged;
        // Going through raw Function0 lets a supplier of any List<TrendingItem> subtype be stored
        // as one returning List<TrendingItem>, which is how its result is read.
        this.trendingItemsProvider = (Function0<List<TrendingItem>>) (Function0) trendingItemsProvider;
        this.onHistoryAction = (Function1<HistoryAction, Unit>) onHistoryAction;
        this.onDismiss = onDismiss;
    }
}
