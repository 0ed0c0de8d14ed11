/*
 * Long-clicking the size item resets the sparkles size to the default stored for the current
 * effect. The handler returns a captioned session step, or nothing when size already equals that
 * default.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class SparklesFeatureTree$2 implements FeatureItem.ItemLongClickedHandler {
    /**
     * Used only to read the size label string for the caption.
     */
    public final Context context;

    public SparklesFeatureTree$2(Context context) {
        this.context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @Nullable
    public Optional<SessionStep> handleLongClick(SessionState sessionState) {
        // A missing or "effects_none" id yields the generic size 0.5, while an id absent from
        // SparklesModel.defaultModels makes forEffectId throw.
        SparklesModel forEffectId = SparklesModel.forEffectId(sessionState.sparklesModel().effectId().orElse(null));
        float size = forEffectId.size();
        // Exact float comparison; an equal value means no step is returned.
        if (sessionState.sparklesModel().size() == size) {
            return Optional.empty();
        }
        // Copies the whole state so that only size changes.
        SessionState.Builder newSessionState = sessionState.toBuilder();
        newSessionState.sparklesModelBuilder().size(size);
        // The caption is the size label, ": " and the percent text of the restored value, e.g.
        // 0.35 for effects_sp02.
        return Optional.of(SessionStep.builder().setSessionState(newSessionState.build()).setCaption(new AutoValue_SessionStepCaption(this.context.getString(R.string.effects_size) + ": " + EffectsFeatureTree.toPercent(size))).build());
    }
}
