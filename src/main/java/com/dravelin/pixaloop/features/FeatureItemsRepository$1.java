/*
 * Decides whether the animate feature shows its dirty dot, by testing the session's animate model
 * against a default-built one and against an empty, motionless setup.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

import java.util.Objects;

class FeatureItemsRepository$1 implements FeatureItem.DisplayDirtyDotProvider {
    public FeatureItemsRepository$1() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DisplayDirtyDotProvider
    public boolean isDirty(@NonNull SessionState sessionState) {
        AnimateModel animateModel = sessionState.getAnimateModel();
        Objects.requireNonNull(animateModel);
        // Clean when the model equals the default, or when speed is exactly 0 with no path arrows,
        // anchors or geometric arrows; speed 0 with one anchor still counts as dirty.
        return (animateModel.equals(AnimateModel.builder().build()) || (animateModel.getSpeed() == 0.0f && animateModel.getPathArrows().isEmpty() && animateModel.getAnchors().isEmpty() && animateModel.getGeometricArrows().isEmpty())) ? false : true;
    }
}
