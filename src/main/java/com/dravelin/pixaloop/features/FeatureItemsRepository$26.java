/*
 * Shows the camera effect dirty dot exactly when the camera FX model has a label; an absent label,
 * reported as the none id, counts as clean.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

class FeatureItemsRepository$26 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$26() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DisplayDirtyDotProvider
    public boolean isDirty(@NonNull SessionState sessionState) {
        return sessionState.getCameraFxModel().getLabel().isPresent();
    }
}
