/*
 * Click handler for the overlay picker that turns the chosen overlay id into a new session step.
 * The none id clears every overlay. Any other id replaces the last overlay and copies the item's
 * premium flag into the overlay model's enabled flag. It returns nothing when that overlay is
 * already last.
 */
package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;

class FeatureItemsRepository$21 implements FeatureItem.ItemClickedHandler {
    /**
     * Outer repository, used to look up the clicked item's premium flag.
     */
    public final FeatureItemsRepository this$0;

    public FeatureItemsRepository$21(FeatureItemsRepository featureItemsRepository) {
        this.this$0 = featureItemsRepository;
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemClickedHandler
    @NonNull
    public Optional<SessionStep> onItemClick(@NonNull String str, @NonNull SessionState sessionState, @NonNull Resources resources) {
        SessionState.Builder builder = sessionState.toBuilder();
        // Clearing always yields a step, even when the list is already empty.
        if ("overlay_name_none".equals(str)) {
            builder.overlayBuilder().setItems(Collections.emptyList());
        } else {
            ArrayList arrayList = new ArrayList(sessionState.getOverlayModel().getOverlays());
            if (arrayList.size() > 0) {
                // Clicking the overlay that is already last is a no-op and records no step.
                if (((OverlayItemModel) arrayList.get(arrayList.size() - 1)).getLabel().equals(str)) {
                    return Optional.empty();
                }
                // [A, B] clicked with C ends as [A, C]; an empty list simply gains C.
                arrayList.remove(arrayList.size() - 1);
            }
            // Looks up str in the repository's items; its premium flag becomes the overlay model's
            // enabled flag.
            boolean z = this.this$0.items.getItem(str).premium;
            // The new overlay replaces the last existing one; earlier overlays are kept.
            arrayList.add(OverlayItemModel.builder().setName(str).build());
            builder.overlayBuilder().setItems(arrayList).setEnabled(z);
            // Pending items are emptied only when the enabled flag changes, for example when a
            // non-premium overlay is swapped for a premium one.
            if (sessionState.getOverlayModel().isEnabled() != z) {
                builder.overlayBuilder().setPendingItems(ImmutableList.of());
            }
        }
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(resources.getString(R.string.feature_item_overlay_caption)));
        return Optional.of(builder2.build());
    }
}
