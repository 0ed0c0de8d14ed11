/*
 * Slider value updater for sky saturation: the caption reports the stored saturation, and
 * applyValue writes the raw slider value into a copy of the session state.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class FeatureItemsRepository$15 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$15(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        Context context = this.val$context;
        // Shares its caption string with the saturation long-click reset, so both read alike for
        // equal values.
        return new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_sky_saturation_caption, Integer.valueOf(FeatureItemsRepository.formatValue(editModel.getSessionState().getSkyModel().getSaturation()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, @NonNull EditModel editModel) {
        // f is stored as given, with no rounding, unlike the adjust saturation slider, which
        // rounds to two decimals.
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        builder.skyModelBuilder().setSaturation(f);
        return builder.build();
    }
}
