/*
 * Slider value updater for animation speed: getCaption formats the speed stored in the session,
 * and applyValue returns a copied session state whose animate model carries the new speed.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class FeatureItemsRepository$2 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$2(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        Context context = this.val$context;
        // Reads the speed from the edit model's current state, not from the slider value.
        return new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_animate_speed_caption, Integer.valueOf(FeatureItemsRepository.formatValue(editModel.getSessionState().getAnimateModel().getSpeed()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, @NonNull EditModel editModel) {
        // f is written unchanged; speed 0 with no arrows or anchors makes the animate dirty-dot
        // check report clean.
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        builder.animateBuilder().setSpeed(f);
        return builder.build();
    }
}
