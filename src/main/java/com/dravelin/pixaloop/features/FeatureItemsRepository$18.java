/*
 * Slider value updater for the scale of the last overlay in the session's overlay list: getCaption
 * reads that overlay's scale, and applyValue rebuilds the list with only that overlay rescaled.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelin.pixaloop.R;

import java.util.ArrayList;
import java.util.List;

class FeatureItemsRepository$18 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final Context val$context;

    public FeatureItemsRepository$18(Context context) {
        this.val$context = context;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @NonNull
    public SessionStepCaption getCaption(@NonNull EditModel editModel) {
        List items = editModel.getSessionState().getOverlayModel().getOverlays();
        // Requires at least one overlay: on an empty list get(-1) throws
        // IndexOutOfBoundsException, and applyValue has the same precondition.
        OverlayItemModel overlayItemModel = (OverlayItemModel) items.get(items.size() - 1);
        Context context = this.val$context;
        return new AutoValue_SessionStepCaption(context.getString(R.string.feature_item_overlay_scale_caption, Integer.valueOf(FeatureItemsRepository.formatValue(overlayItemModel.getScale()))));
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.FeatureItemSlider.ValueUpdater
    @Nullable
    public SessionState applyValue(float f, @NonNull EditModel editModel) {
        // Works on a mutable copy, so the session's own overlay list stays unchanged while the new
        // state is built.
        ArrayList arrayList = new ArrayList(editModel.getSessionState().getOverlayModel().getOverlays());
        OverlayItemModel overlayItemModel = (OverlayItemModel) arrayList.get(arrayList.size() - 1);
        arrayList.remove(overlayItemModel);
        // Removing the last overlay and appending its rescaled copy keeps it in last place, where
        // later calls look for it; [A, B] becomes [A, B'] with B' at scale f.
        arrayList.add(overlayItemModel.toBuilder().setScale(f).build());
        SessionState.Builder builder = editModel.getSessionState().toBuilder();
        builder.overlayBuilder().setItems(arrayList);
        return builder.build();
    }
}
