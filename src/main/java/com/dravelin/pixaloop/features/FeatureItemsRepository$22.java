/*
 * Resets the scale of the currently selected element to 1. The element is found by the selection
 * index in the edit model's navigation state. The result is a captioned session step, or nothing
 * when that element already has scale 1.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.common.collect.BiMap;
import com.dravelin.pixaloop.R;

import java.util.Objects;
import java.util.Optional;

class FeatureItemsRepository$22 implements FeatureItem.ItemLongClickedHandler {
    public final Context val$context;
    public final FeatureItemsRepository this$0;

    public FeatureItemsRepository$22(FeatureItemsRepository featureItemsRepository, Context context) {
        this.this$0 = featureItemsRepository;
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemLongClickedHandler
    @NonNull
    public Optional<SessionStep> onItemClick(@NonNull String str, @NonNull EditModel editModel, @NonNull Resources resources) {
        BiMap unused = FeatureItemsRepository.MOTION_TYPE_IDS;
        // Throws NullPointerException if the handler was built without its outer repository.
        Objects.requireNonNull(this.this$0);
        // The selection must carry an index inside the element list, or get throws
        // IndexOutOfBoundsException.
        int intValue = editModel.getNavigationState().getSelection().getIndex().intValue();
        OverlayItemModel overlayItemModel = (OverlayItemModel) editModel.getSessionState().getElementModel().getOverlays().get(intValue);
        // Exact comparison: a scale already equal to 1.0 produces no step.
        if (overlayItemModel.getScale() == 1.0f) {
            return Optional.empty();
        }
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        // withItemAt puts the rescaled copy at the same index, so the other elements keep their
        // positions.
        builder.setElements(editModel.getSessionState().getElementModel().withItemAt(overlayItemModel.toBuilder().setScale(1.0f).build(), intValue));
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        Context context = this.val$context;
        // The caption uses the constant 1.0 just applied.
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_elements_scale_caption, Integer.valueOf(FeatureItemsRepository.formatValue(1.0f)))));
        return Optional.of(builder2.build());
    }
}
