/*
 * Reports the selected camera effect as the camera FX model's label, falling back to the
 * camera_fx_none id when no label is present.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

class FeatureItemsRepository$25 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$25() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.SelectedChildProvider
    @NonNull
    public String getSelectedChild(@NonNull SessionState sessionState) {
        return sessionState.getCameraFxModel().getLabel().orElse("camera_fx_none");
    }
}
