/*
 * Long-click handler that sets adjust exposure back to 0 and returns the new state as a captioned
 * session step, or nothing when the adjust model's brightness is already 0.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dravelin.pixaloop.R;

import java.util.Optional;

class FeatureItemsRepository$28 implements FeatureItem.ItemLongClickedHandler {
    public final Context val$context;

    public FeatureItemsRepository$28(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @NonNull
    public Optional onItemLongClick(@NonNull SessionState sessionState) {
        // Returns empty when brightness is exactly 0.0.
        if (sessionState.getAdjustModel().getBrightness() == 0.0f) {
            return Optional.empty();
        }
        SessionState.Builder builder = sessionState.toBuilder();
        // Only exposure changes; toBuilder carries every other adjust value over.
        builder.adjustModelBuilder().setExposure(0.0f);
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        Context context = this.val$context;
        // The caption shows the constant 0 just applied, under the exposure caption string.
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(context.getString(R.string.adjust_caption_exposure, Integer.valueOf(FeatureItemsRepository.formatValue(0.0f)))));
        return Optional.of(builder2.build());
    }
}
