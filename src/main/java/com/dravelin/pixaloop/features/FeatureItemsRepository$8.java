/*
 * Long-click handler that resets the sky intensity to the fixed value 0.25. It records a step with
 * a percentage caption only when the intensity actually changes.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;

import java.util.Optional;

class FeatureItemsRepository$8 implements FeatureItem.ItemLongClickedHandler {
    public final Context context;

    public FeatureItemsRepository$8(final Context context) {
        this.context = context;
    }

    @Override
    public Optional<SessionStep> onItemLongClicked(final SessionState sessionState) {
        // A long click sets the sky intensity back to 0.25.
        if (sessionState.getSkyModel().getIntensity() == 0.25f) {
            return Optional.empty();
        }
        final SessionState.Builder builder = sessionState.toBuilder();
        builder.skyModelBuilder().setIntensity(0.25f);
        // The caption formats the fixed 0.25 through toPercent, not the previous intensity.
        return Optional.of(SessionStep.builder().setSessionState(builder.build()).setSessionStepCaption(new AutoValue_SessionStepCaption(this.context.getString(2131887335, new Object[] { FeatureItemsRepository.toPercent(0.25f) }))).build());
    }
}
