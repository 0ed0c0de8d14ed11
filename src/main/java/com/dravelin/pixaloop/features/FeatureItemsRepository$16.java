/*
 * Reports the selected overlay child as the label of the last overlay in the list, the entry the
 * overlay click handler replaces.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

import java.util.List;

class FeatureItemsRepository$16 implements FeatureItem.SelectedChildProvider {
    public FeatureItemsRepository$16() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.SelectedChildProvider
    @NonNull
    public String getSelectedChild(@NonNull SessionState sessionState) {
        List items = sessionState.getOverlayModel().getOverlays();
        // An empty overlay list maps to the none id, the same id the click handler treats as
        // clearing.
        return items.size() > 0 ? ((OverlayItemModel) items.get(items.size() + (-1))).getLabel() : "overlay_name_none";
    }
}
