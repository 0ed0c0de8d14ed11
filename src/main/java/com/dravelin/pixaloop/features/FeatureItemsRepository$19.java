/*
 * Supplies the element drawer with one id per element in the session and says whether another
 * element may be added.
 */
package com.dravelin.pixaloop.features;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.SwitchFunction;

class FeatureItemsRepository$19 implements FeatureItem.DrawerEditIdsProvider {
    public FeatureItemsRepository$19() {
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DrawerEditIdsProvider
    public boolean canAddElement(@NonNull SessionState sessionState) {
        // Adding is allowed only while fewer than 4 elements exist; at 4 or more it returns false.
        return sessionState.getElementModel().getOverlays().size() < 4;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.DrawerEditIdsProvider
    @NonNull
    public List<String> getEditIds(@NonNull SessionState sessionState) {
        Stream stream;
        stream = sessionState.getElementModel().getOverlays().stream();
        // Each element is mapped through SwitchFunction.overlayItemValueD, and the ids keep the
        // order of the element list.
        return (List) stream.map(SwitchFunction.overlayItemValueD).collect(Collectors.toList());
    }
}
