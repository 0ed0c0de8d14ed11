/*
 * Gives the selected filter's name as the selected child, using "filters_none" when no name is
 * set.
 */
package com.dravelin.pixaloop.features;

class FeatureItemsRepository$37 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$37() {}

    @Override
    public String getSelectedChild(final SessionState sessionState) {
        return sessionState.getFiltersModel().getFilterName().orElse("filters_none");
    }
}
