/*
 * Interface exposing two lists, filter models and filter items, each declared non-null.
 */
package com.dravelin.libFilter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilterItemsFactory {
    @NotNull
    List<FilterModel> getFilters();
    @NotNull
    List<FilterItem> getFilterItems();
}
