/*
 * Slider updater for filter strength. The caption formats the filters model's current strength as
 * a percentage with the caption_speed string. applyValue returns a copy of the session state with
 * the strength set.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;
import com.dravelin.pixaloop.R;

class FeatureItemsRepository$39 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context context;

    public FeatureItemsRepository$39(final Context context) {
        this.context = context;
    }

    @Override
    public SessionStepCaption createCaption(final EditModel editModel) {
        return new AutoValue_SessionStepCaption(this.context.getString(R.string.caption_speed, new Object[] { FeatureItemsRepository.toPercent(editModel.getSessionState().getFiltersModel().getStrength()) }));
    }

    @Nullable
    @Override
    public SessionState applyValue(final float value, final EditModel editModel) {
        final SessionState.Builder builder = editModel.getSessionState().toBuilder();
        // The slider value is stored exactly as given, with no rounding or clamping here.
        builder.filtersModelBuilder().setStrength(value);
        return builder.build();
    }
}
