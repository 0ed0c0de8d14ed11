/*
 * Gives the selected sky id as the selected child, using "sky_none" when none is set.
 */
package com.dravelin.pixaloop.features;

class FeatureItemsRepository$6 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$6() {}

    @Override
    public String getSelectedChild(final SessionState sessionState) {
        return sessionState.getSkyModel().getSkyId().orElse("sky_none");
    }
}
