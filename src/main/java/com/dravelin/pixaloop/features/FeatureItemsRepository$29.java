/*
 * Slider value updater for exposure: getCaption formats the adjust model's brightness under the
 * exposure caption, and applyValue stores the slider value as exposure, rounded to two decimals,
 * in a copied session state.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class FeatureItemsRepository$29 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$29(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        Context context = this.val$context;
        // Reads the value from the edit model's current state, not from the slider value.
        return new AutoValue_SessionStepCaption(context.getString(R.string.adjust_caption_exposure, Integer.valueOf(FeatureItemsRepository.formatValue(editModel.getSessionState().getAdjustModel().getBrightness()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, @NonNull EditModel editModel) {
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        // Rounds to hundredths in double math: 0.456 gives Math.round(45.6) = 46, stored as 0.46,
        // and Math.round rounds halves up.
        builder.adjustModelBuilder().setExposure((float) (Math.round(f * 100.0d) / 100.0d));
        return builder.build();
    }
}
