/*
 * Long-click handler that resets sky saturation to 0.5 and wraps the new state in a captioned
 * session step, returning nothing when no change is needed.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class FeatureItemsRepository$14 implements FeatureItem.ItemLongClickedHandler {
    public final Context val$context;

    public FeatureItemsRepository$14(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @NonNull
    public Optional onItemLongClick(@NonNull SessionState sessionState) {
        // 0.5 is the reset target; a saturation already exactly 0.5 gives an empty result, so no
        // step is recorded.
        if (sessionState.getSkyModel().getSaturation() == 0.5f) {
            return Optional.empty();
        }
        SessionState.Builder builder = sessionState.toBuilder();
        builder.skyModelBuilder().setSaturation(0.5f);
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        Context context = this.val$context;
        // The caption uses the constant 0.5 just set, under the same string the sky saturation
        // slider uses.
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_sky_saturation_caption, Integer.valueOf(FeatureItemsRepository.formatValue(0.5f)))));
        return Optional.of(builder2.build());
    }
}
