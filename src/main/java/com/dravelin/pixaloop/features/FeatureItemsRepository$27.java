/*
 * Shows the adjust dirty dot when the session's adjust model differs in any value from a freshly
 * built default adjust model.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

import java.util.Objects;

class FeatureItemsRepository$27 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$27() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DisplayDirtyDotProvider
    public boolean isDirty(@NonNull SessionState sessionState) {
        AdjustModel adjustModel = sessionState.getAdjustModel();
        // A missing adjust model throws NullPointerException instead of counting as clean.
        Objects.requireNonNull(adjustModel);
        return !adjustModel.equals(AdjustModel.builder().build());
    }
}
