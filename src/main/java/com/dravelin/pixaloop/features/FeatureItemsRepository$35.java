/*
 * Slider updater for the animation speed. The caption shows the animate model's current speed as a
 * percentage through the caption_intensity string, and applyValue returns a copy of the session
 * state with only that speed replaced.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;
import com.dravelin.pixaloop.R;

class FeatureItemsRepository$35 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context context;

    public FeatureItemsRepository$35(final Context context) {
        this.context = context;
    }

    @Override
    public SessionStepCaption createCaption(final EditModel editModel) {
        return new AutoValue_SessionStepCaption(this.context.getString(R.string.caption_intensity, new Object[] { FeatureItemsRepository.toPercent(editModel.getSessionState().getAnimateModel().getSpeed()) }));
    }

    @Nullable
    @Override
    public SessionState applyValue(final float value, final EditModel editModel) {
        final SessionState.Builder builder = editModel.getSessionState().toBuilder();
        // The value is rounded to two decimal places.
        builder.animateModelBuilder().setSpeed((float) (Math.round(value * 100.0) / 100.0));
        return builder.build();
    }
}
