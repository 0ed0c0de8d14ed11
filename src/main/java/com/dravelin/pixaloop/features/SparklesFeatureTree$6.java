/*
 * Connects the sparkles frequency slider, which works on a 0 to 0.1 scale, to the integer
 * frequency field in both directions.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class SparklesFeatureTree$6 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    /**
     * Used only to read the frequency label string.
     */
    public final Context context;

    public SparklesFeatureTree$6(Context context) {
        this.context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    public SessionStepCaption captionFor(EditModel editModel) {
        // Divides the stored integer by 100 to convert it back to the slider scale before
        // formatting it as a percent.
        return new AutoValue_SessionStepCaption(this.context.getString(R.string.effects_frequency) + ": " + EffectsFeatureTree.toPercent(editModel.getSessionState().sparklesModel().frequency() / 100.0f));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, EditModel editModel) {
        SessionState.Builder newSessionState = editModel.getSessionState().toBuilder();
        // Rounds to the nearest integer, so slider 0.047 gives 4.7 and is stored as 5. The slider
        // maximum 0.1 gives 10, the top of the range SparklesModel.build allows.
        newSessionState.sparklesModelBuilder().frequency(Math.round(f * 100.0f));
        return newSessionState.build();
    }
}
