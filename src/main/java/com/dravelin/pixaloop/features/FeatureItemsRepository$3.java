package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class FeatureItemsRepository$3 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$3() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.SelectedChildProvider
    @Nullable
    public String getSelectedChild(@NonNull SessionState sessionState) {
        // Returns null when the motion type has no entry in motionTypeNames, so nothing appears
        // selected.
        return FeatureItemsRepository.motionTypeNames.get(sessionState.getAnimateModel().getMotionType());
    }
}
