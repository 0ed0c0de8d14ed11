/*
 * Click handler for the element picker: the none id clears every element, and any other id
 * replaces the whole element list with one new element, wrapped in a captioned session step.
 */
package com.dravelin.pixaloop.features;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.R;

import java.util.Collections;
import java.util.Optional;

class FeatureItemsRepository$23 implements FeatureItem.ItemClickedHandler {
    /**
     * Id that clears the element list, fixed in the constructor.
     */
    public final String noneName;

    public FeatureItemsRepository$23() {
        this.noneName = "element_name_none";
    }

    @Override // com.dravelin.pixaloop.features.FeatureItem.ItemClickedHandler
    @NonNull
    public Optional<SessionStep> onItemClick(@NonNull String str, @NonNull SessionState sessionState, @NonNull Resources resources) {
        SessionState.Builder builder = sessionState.toBuilder();
        // Clearing gives a step even when no elements were present.
        if (this.noneName.equals(str)) {
            builder.elementModelBuilder().setItems(Collections.emptyList());
        } else {
            ImmutableList<OverlayItemModel> items = sessionState.getElementModel().getOverlays();
            // Re-clicking the element that is already last returns empty, so no repeat step is
            // recorded.
            if (items.size() > 0 && items.get(items.size() - 1).getLabel().equals(str)) {
                return Optional.empty();
            }
            // Replaces rather than appends: [A, B] clicked with C ends as [C].
            builder.elementModelBuilder().setItems(Collections.singletonList(OverlayItemModel.builder().setName(str).build()));
        }
        SessionStep.Builder builder2 = SessionStep.builder();
        builder2.setSessionState(builder.build());
        builder2.setSessionStepCaption(new AutoValue_SessionStepCaption(resources.getString(R.string.feature_item_elements_caption)));
        return Optional.of(builder2.build());
    }
}
