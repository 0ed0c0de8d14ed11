/*
 * Connects the sparkles size slider to the session: it captions the current size and builds a new
 * state that takes the slider value as the size.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

class SparklesFeatureTree$5 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    /**
     * Used only to read the size label string.
     */
    public final Context context;

    public SparklesFeatureTree$5(Context context) {
        this.context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    public SessionStepCaption captionFor(EditModel editModel) {
        // Reads the size from the state held by editModel, so the caption reflects whatever was
        // last applied.
        return new AutoValue_SessionStepCaption(this.context.getString(R.string.effects_size) + ": " + EffectsFeatureTree.toPercent(editModel.getSessionState().sparklesModel().size()));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, EditModel editModel) {
        SessionState.Builder newSessionState = editModel.getSessionState().toBuilder();
        newSessionState.sparklesModelBuilder().size(f);
        return newSessionState.build();
    }
}
