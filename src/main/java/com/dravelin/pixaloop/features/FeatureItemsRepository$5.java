/*
 * Click handler for choosing a sky. Clicking the current sky returns no step, with an unset id
 * counting as "sky_none". Otherwise the sky model gets the new id, or none for "sky_none", plus an
 * overlay item when the sky is not in SKIES_WITHOUT_OVERLAY. It also gets settings looked up by
 * the raw item id.
 */
package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import java.util.Objects;
import java.util.Optional;

class FeatureItemsRepository$5 implements FeatureItem.ItemClickedHandler {
    public FeatureItemsRepository$5() {}

    @Override
    public Optional<SessionStep> onItemClicked(final String itemId, final SessionState sessionState, final Resources resources) {
        if (itemId.equals(sessionState.getSkyModel().getSkyId().orElse("sky_none"))) {
            return Optional.empty();
        }
        // "sky_none" turns into an empty Optional, so the else branch below clears the sky id.
        final Optional<String> skyId = Optional.ofNullable(itemId.equals("sky_none") ? null : itemId);
        final SkyModel skyModel = sessionState.getSkyModel();
        // Throws NullPointerException if the session has no sky model.
        Objects.requireNonNull(skyModel);
        SkyModel withSkyId;
        if (skyId.isPresent() && !skyId.get().equals("sky_none")) {
            final SkyModel.Builder skyBuilder = skyModel.toBuilder();
            // Skies in this set get no overlay item.
            if (SkyModel.SKIES_WITHOUT_OVERLAY.contains(skyId.get())) {
                skyBuilder.setOverlayItem(null);
            } else {
                // The overlay item's id is the same as the sky id.
                final OverlayItemModel.Builder overlayBuilder = OverlayItemModel.builder();
                overlayBuilder.setItemId(skyId.get());
                skyBuilder.setOverlayItem(overlayBuilder.build());
            }
            withSkyId = skyBuilder.setSkyId(skyId.get()).build();
        } else {
            withSkyId = skyModel.toBuilder().setSkyId(null).build();
        }
        // Settings are chosen from itemId itself, so "sky_none" is also passed to settingsFor.
        final SkyModel newSkyModel = withSkyId.toBuilder().setSettings(SkyModel.settingsFor(itemId)).build();
        // The caption text comes from the Resources argument rather than from a stored Context.
        return Optional.of(SessionStep.builder()
            .setSessionState(sessionState.toBuilder().setSkyModel(newSkyModel).build())
            .setSessionStepCaption(new AutoValue_SessionStepCaption(resources.getString(2131887753)))
            .build());
    }
}
