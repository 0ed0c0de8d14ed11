/*
 * Slider value updater for contrast: getCaption formats the contrast stored in the session, and
 * applyValue writes the slider value into a copied session state.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class FeatureItemsRepository$31 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$31(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        Context context = this.val$context;
        // Reads contrast from the edit model's current state, not from the slider value.
        return new AutoValue_SessionStepCaption(context.getString(R.string.adjust_caption_contrast, Integer.valueOf(FeatureItemsRepository.formatValue(editModel.getSessionState().getAdjustModel().getContrast()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float value, @NonNull EditModel editModel) {
        // value is stored unrounded, unlike the exposure and saturation sliders, which round to
        // two decimals first.
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        builder.adjustModelBuilder().setContrast(value);
        return builder.build();
    }
}
