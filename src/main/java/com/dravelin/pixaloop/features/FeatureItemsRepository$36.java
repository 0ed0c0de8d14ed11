/*
 * Slider updater for the scale of the overlay item the repository reports as selected. Both
 * methods first look up that item. With no selection, createCaption returns a null caption and
 * applyValue returns no new state.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.Objects;

class FeatureItemsRepository$36 implements FeatureItem.FeatureItemSlider.ValueUpdater {
    public final FeatureItemsRepository repository;
    public final Context context;

    public FeatureItemsRepository$36(final FeatureItemsRepository repository, final Context context) {
        this.repository = repository;
        this.context = context;
    }

    @Override
    public SessionStepCaption createCaption(final EditModel editModel) {
        final OverlayItemModel overlayItem = this.repository.getSelectedOverlayItem(editModel);
        // A null here means no overlay item is selected, so there is no caption to show.
        if (overlayItem == null) {
            return null;
        }
        return new AutoValue_SessionStepCaption(this.context.getString(2131887321, new Object[] { FeatureItemsRepository.toPercent(overlayItem.getScale()) }));
    }

    @Nullable
    @Override
    public SessionState applyValue(final float value, final EditModel editModel) {
        final OverlayItemModel overlayItem = this.repository.getSelectedOverlayItem(editModel);
        if (overlayItem == null) {
            return null;
        }
        final DrawerNavigationState navigationState = editModel.getUiModel().getDrawerNavigationState();
        // Throws NullPointerException if the drawer has no selected index, even though an overlay
        // item was found.
        Objects.requireNonNull(navigationState.getSelectedIndex());
        // Rebuilds the item with the new scale and writes it back at the drawer's selected index,
        // leaving the other session fields as they were.
        return editModel.getSessionState().toBuilder().setOverlaysModel(editModel.getSessionState().getOverlayModel().updateItem(overlayItem.toBuilder().setScale(value).build(), navigationState.getSelectedIndex())).build();
    }
}
