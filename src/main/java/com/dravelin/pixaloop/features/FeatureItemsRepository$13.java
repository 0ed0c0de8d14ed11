/*
 * Slider value updater for sky position on a centred scale: applyValue turns a slider value into a
 * stored position and getCaption turns the stored position back, so the two mappings are inverses.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.collect.BiMap;
import com.dravelin.pixaloop.R;

class FeatureItemsRepository$13 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$13(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        // A stored position p is shown as p*2-1, so 0.25 becomes -0.5 and 0.5 becomes 0.
        float position = editModel.getSessionState().getSkyModel().getPosition();
        BiMap unused = FeatureItemsRepository.MOTION_TYPE_IDS;
        Context context = this.val$context;
        return new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_sky_caption, Integer.valueOf(FeatureItemsRepository.formatValue((position * 2.0f) - 1.0f))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, @NonNull EditModel editModel) {
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        BiMap unused = FeatureItemsRepository.MOTION_TYPE_IDS;
        // Inverse of the caption mapping: f = -1 stores 0, f = 0 stores 0.5, and f = 1 stores 1.
        builder.skyModelBuilder().setPosition((f / 2.0f) + 0.5f);
        return builder.build();
    }
}
