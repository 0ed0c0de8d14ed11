/*
 * Long-clicking the frequency item resets the integer sparkles frequency to the current effect's
 * default. The handler returns a captioned session step, or nothing when frequency is already that
 * value.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class SparklesFeatureTree$3 implements FeatureItem.ItemLongClickedHandler {
    /**
     * Used only to read the frequency label string for the caption.
     */
    public final Context context;

    public SparklesFeatureTree$3(Context context) {
        this.context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @Nullable
    public Optional<SessionStep> handleLongClick(SessionState sessionState) {
        // A missing or "effects_none" id yields the generic frequency 2, while an unknown id makes
        // forEffectId throw.
        SparklesModel forEffectId = SparklesModel.forEffectId(sessionState.sparklesModel().effectId().orElse(null));
        int frequency = forEffectId.frequency();
        // Integer comparison, so equality is exact.
        if (sessionState.sparklesModel().frequency() == frequency) {
            return Optional.empty();
        }
        // Copies the whole state so that only frequency changes.
        SessionState.Builder newSessionState = sessionState.toBuilder();
        newSessionState.sparklesModelBuilder().frequency(forEffectId.frequency());
        // Frequency is an integer from 0 to 10, so it is divided by 100 before toPercent. The
        // default 2 is shown as toPercent(0.02), the same scale the frequency slider uses.
        return Optional.of(SessionStep.builder().setSessionState(newSessionState.build()).setCaption(new AutoValue_SessionStepCaption(this.context.getString(R.string.effects_frequency) + ": " + EffectsFeatureTree.toPercent(frequency / 100.0f))).build());
    }
}
