/*
 * Slider value updater for adjust saturation: getCaption formats the stored saturation, and
 * applyValue stores the slider value, rounded to two decimals, in a copied session state.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class FeatureItemsRepository$33 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$33(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        Context context = this.val$context;
        // Reads saturation from the edit model's current state, so it shows the rounded value once
        // applied.
        return new AutoValue_SessionStepCaption(context.getString(R.string.adjust_caption_saturation, Integer.valueOf(FeatureItemsRepository.formatValue(editModel.getSessionState().getAdjustModel().getSaturation()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float value, @NonNull EditModel editModel) {
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        // Rounds to hundredths: 0.125 gives Math.round(12.5) = 13, stored as 0.13; -0.333 gives
        // Math.round(-33.3) = -33, stored as -0.33.
        builder.adjustModelBuilder().setSaturation((float) (Math.round(value * 100.0d) / 100.0d));
        return builder.build();
    }
}
