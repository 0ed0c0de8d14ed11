/*
 * Long-click handler that moves the sky back to the position SkyModel derives from the current sky
 * name, returning a captioned session step or nothing when the sky already sits there.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.collect.BiMap;
import com.dravelin.pixaloop.R;

import java.util.Optional;

class FeatureItemsRepository$12 implements FeatureItem.ItemLongClickedHandler {
    public final Context val$context;

    public FeatureItemsRepository$12(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @NonNull
    public Optional onItemLongClick(@NonNull SessionState sessionState) {
        SkyModel skyModel = sessionState.getSkyModel();
        // With no sky name, null is passed to positionFromName, so the reset target is whatever it
        // returns for null.
        float positionFromName = SkyModel.positionFromName(skyModel.getSkyName().orElse(null));
        // An exact float match means no step is produced.
        if (skyModel.getPosition() == positionFromName) {
            return Optional.empty();
        }
        SessionState.Builder builder = sessionState.toBuilder();
        builder.skyModelBuilder().setPosition(positionFromName);
        BiMap unused = FeatureItemsRepository.MOTION_TYPE_IDS;
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        Context context = this.val$context;
        // The caption maps the position with p*2-1, as the sky position slider's caption does: a
        // position of 0.75 is shown as formatValue(0.5).
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_sky_caption, Integer.valueOf(FeatureItemsRepository.formatValue((positionFromName * 2.0f) - 1.0f)))));
        return Optional.of(builder2.build());
    }
}
