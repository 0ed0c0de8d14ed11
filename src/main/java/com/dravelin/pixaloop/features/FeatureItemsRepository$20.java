/*
 * Shows the elements feature's dirty dot whenever the element list is non-empty; an empty list
 * counts as clean, whatever the element settings.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

class FeatureItemsRepository$20 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$20() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DisplayDirtyDotProvider
    public boolean isDirty(@NonNull SessionState sessionState) {
        return sessionState.getElementModel().getOverlays().size() > 0;
    }
}
