/*
 * Long-click handler that resets sky intensity to 1 and returns that change as a captioned session
 * step, or nothing when there is nothing to reset.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class FeatureItemsRepository$10 implements FeatureItem.ItemLongClickedHandler {
    public final Context val$context;

    public FeatureItemsRepository$10(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @NonNull
    public Optional onItemLongClick(@NonNull SessionState sessionState) {
        // Exact float comparison: an intensity already at 1.0 yields an empty result, so the long
        // click records no step.
        if (sessionState.getSkyModel().getIntensity() == 1.0f) {
            return Optional.empty();
        }
        SessionState.Builder builder = sessionState.toBuilder();
        builder.skyModelBuilder().setIntensity(1.0f);
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        Context context = this.val$context;
        // The caption is built from the constant 1.0 just applied, not read back from the new
        // state.
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_sky_intensity_caption, Integer.valueOf(FeatureItemsRepository.formatValue(1.0f)))));
        return Optional.of(builder2.build());
    }
}
