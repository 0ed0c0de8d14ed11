/*
 * Click handler for choosing a filter. Both branches build a fresh filters model from
 * defaultBuilder, so strength goes back to 0.6 on any change. The chosen name's caption is wrapped
 * in the caption_filter string. Clicking the filter that is already active returns no step, except
 * for "filters_none", which always yields one.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;
import android.content.res.Resources;

import com.dravelin.pixaloop.R;
import java.util.Optional;

class FeatureItemsRepository$40 implements FeatureItem.ItemClickedHandler {
    public final Context context;
    /**
     * String resource for this item's display name, used only when a real filter is chosen.
     */
    public final int filterNameResId;

    public FeatureItemsRepository$40(final Context context, final int filterNameResId) {
        this.context = context;
        this.filterNameResId = filterNameResId;
    }

    @Override
    public Optional<SessionStep> onItemClicked(final String itemId, final SessionState sessionState, final Resources resources) {
        SessionState newState;
        String string;
        // Choosing none stores the name "filters_none" explicitly instead of leaving it empty.
        if ("filters_none".equals(itemId)) {
            final FiltersModel.Builder filtersBuilder = FiltersModel.defaultBuilder();
            filtersBuilder.setFilterName(Optional.ofNullable("filters_none"));
            newState = sessionState.toBuilder().setFiltersModel(filtersBuilder.build()).build();
            string = this.context.getString(R.string.filters_none_caption);
        } else {
            // An unset name counts as "filters_none", so clicking the current filter again records
            // nothing.
            if (itemId.equals(sessionState.getFiltersModel().getFilterName().orElse("filters_none"))) {
                return Optional.empty();
            }
            final FiltersModel.Builder filtersBuilder = FiltersModel.defaultBuilder();
            filtersBuilder.setFilterName(Optional.ofNullable(itemId));
            newState = sessionState.toBuilder().setFiltersModel(filtersBuilder.build()).build();
            string = this.context.getString(this.filterNameResId);
        }
        // For example, with filterNameResId naming a filter, the caption is caption_filter filled
        // with that name.
        return Optional.of(SessionStep.builder()
            .setSessionState(newState)
            .setSessionStepCaption(new AutoValue_SessionStepCaption(this.context.getString(R.string.caption_filter, new Object[] { string })))
            .build());
    }
}
