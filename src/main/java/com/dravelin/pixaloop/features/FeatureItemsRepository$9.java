/*
 * Slider updater for sky intensity. The caption shows the current intensity as a percentage, and
 * applyValue returns a copy of the session state with the intensity set to the slider value
 * unchanged.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

class FeatureItemsRepository$9 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context context;

    public FeatureItemsRepository$9(final Context context) {
        this.context = context;
    }

    @Override
    public SessionStepCaption createCaption(final EditModel editModel) {
        return new AutoValue_SessionStepCaption(this.context.getString(2131887335, new Object[] { FeatureItemsRepository.toPercent(editModel.getSessionState().getSkyModel().getIntensity()) }));
    }

    @Nullable
    @Override
    public SessionState applyValue(final float value, final EditModel editModel) {
        final SessionState.Builder builder = editModel.getSessionState().toBuilder();
        builder.skyModelBuilder().setIntensity(value);
        return builder.build();
    }
}
