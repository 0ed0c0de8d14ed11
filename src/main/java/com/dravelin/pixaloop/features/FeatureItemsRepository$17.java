/*
 * Shows the overlay feature's dirty dot whenever the session holds at least one overlay, whatever
 * its settings; an empty list counts as clean.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

class FeatureItemsRepository$17 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$17() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DisplayDirtyDotProvider
    public boolean isDirty(@NonNull SessionState sessionState) {
        return sessionState.getOverlayModel().getOverlays().size() > 0;
    }
}
