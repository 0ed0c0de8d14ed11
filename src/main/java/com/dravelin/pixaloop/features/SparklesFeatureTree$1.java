/*
 * Long-clicking the density item resets the sparkles density to the default stored for the current
 * effect. The handler returns a captioned session step, or nothing when density is already at that
 * default.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class SparklesFeatureTree$1 implements FeatureItem.ItemLongClickedHandler {
    /**
     * Used only to read the density label string for the caption.
     */
    public final Context context;

    public SparklesFeatureTree$1(Context context) {
        this.context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @Nullable
    public Optional<SessionStep> handleLongClick(SessionState sessionState) {
        // A missing or "effects_none" id yields the generic defaults (density 0.5), while an id
        // absent from SparklesModel.defaultModels makes forEffectId throw.
        SparklesModel forEffectId = SparklesModel.forEffectId(sessionState.sparklesModel().effectId().orElse(null));
        float density = forEffectId.density();
        // Exact float comparison; an equal value means no step is returned.
        if (sessionState.sparklesModel().density() == density) {
            return Optional.empty();
        }
        // Copies the whole state so that only density changes, keeping the effect id and other
        // sparkle fields.
        SessionState.Builder newSessionState = sessionState.toBuilder();
        newSessionState.sparklesModelBuilder().density(density);
        // The caption joins the density label, ": " and the percent text of the restored value,
        // e.g. 0.45 for effects_sp01.
        return Optional.of(SessionStep.builder().setSessionState(newSessionState.build()).setCaption(new AutoValue_SessionStepCaption(this.context.getString(R.string.effects_density) + ": " + EffectsFeatureTree.toPercent(density))).build());
    }
}
