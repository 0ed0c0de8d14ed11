/*
 * The dirty dot shows only when a filter name is present and is not "filters_none". An absent name
 * counts the same as "filters_none".
 */
package com.dravelin.pixaloop.features;

class FeatureItemsRepository$38 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$38() {}

    @Override
    public boolean shouldDisplayDirtyDot(final SessionState sessionState) {
        final FiltersModel filtersModel = sessionState.getFiltersModel();
        return filtersModel.getFilterName().isPresent() && !filtersModel.getFilterName().get().equals("filters_none");
    }
}
