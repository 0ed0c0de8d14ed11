/*
 * Click handler that picks a motion type. The clicked item id is mapped back to a motion type
 * through the inverse of MOTION_TYPE_IDS. That type is set on the animate model and also keys the
 * caption resource in MOTION_TYPE_CAPTIONS. A step is returned on every click, even when the type
 * is already selected.
 */
package com.dravelin.pixaloop.features;

import android.content.Context;
import android.content.res.Resources;

import java.util.Optional;

class FeatureItemsRepository$4 implements FeatureItem.ItemClickedHandler {
    public final Context context;

    public FeatureItemsRepository$4(final Context context) {
        this.context = context;
    }

    @Override
    public Optional<SessionStep> onItemClicked(final String itemId, final SessionState sessionState, final Resources resources) {
        final SessionState.Builder builder = sessionState.toBuilder();
        final AnimateModel.MotionType motionType = FeatureItemsRepository.MOTION_TYPE_IDS.inverse().get(itemId);
        builder.animateModelBuilder().setMotionType(motionType);
        return Optional.of(SessionStep.builder().setSessionState(builder.build()).setSessionStepCaption(new AutoValue_SessionStepCaption(this.context.getString((int) FeatureItemsRepository.MOTION_TYPE_CAPTIONS.get(motionType)))).build());
    }
}
