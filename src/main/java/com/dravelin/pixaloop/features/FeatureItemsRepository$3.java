package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class FeatureItemsRepository$3 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$3() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.SelectedChildProvider
    @Nullable
    public String getSelectedChild(@NonNull SessionState sessionState) {
        // Returns null when the motion type has no entry in MOTION_TYPE_IDS, so nothing appears
        // selected.
        return FeatureItemsRepository.MOTION_TYPE_IDS.get(sessionState.getAnimateModel().getMotionType());
    }
}
