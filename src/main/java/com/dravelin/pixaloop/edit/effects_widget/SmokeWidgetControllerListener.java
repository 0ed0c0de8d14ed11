/*
 * Adapts the smoke effect to the shared effects widget by deciding when the widget applies, moving
 * the smoke center on drag, scaling opacity by an intensity factor and exposing both for drawing.
 * Each edit reads the SmokeModel from the given SessionState, rebuilds it through its builder and
 * returns a new SessionState carrying it.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.ScrollMotionData;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SmokeModel;

public class SmokeWidgetControllerListener implements EffectsWidgetController.WidgetControllerListener {
    @Override
    public String getTitle(Context context) {
        return context.getResources().getString(R.string.element_smoke);
    }

    @Override
    public boolean isApplicable(NavigationState navigationState) {
        // A missing selected id becomes the empty string, so the contains check below is never
        // given null.
        String selectedItemId = "";
        if (navigationState.getSelectedItemId() != null) {
            selectedItemId = navigationState.getSelectedItemId();
        }
        String activeItemId = navigationState.getActiveItem().getId();
        // The widget applies when either the drawer selection or the active toolbar item is a
        // smoke effect id.
        return FeatureItemIDs.smokeEffectIds.contains(selectedItemId) ||
                FeatureItemIDs.smokeEffectIds.contains(activeItemId);
    }

    @Override
    public SessionState applyDrag(SessionState currentState, ScrollMotionData scroll, RectF effectsRect) {
        SmokeModel model = currentState.getSmokeModel();
        // The center stays in normalized [0, 1] coordinates, because the scroll is turned into a
        // fraction of the effects rectangle and clamped.
        PointF point = WidgetUtils.offsetPointClamped(model.center(), scroll, effectsRect);
        model = model.toBuilder().center(point).build();
        return currentState.toBuilder().setSmokeModel(model).build();
    }

    @Override
    public EffectsWidgetUIInfo createUiInfo(SessionState currentState) {
        PointF position = currentState.getSmokeModel().center();
        float spread = currentState.getSmokeModel().opacity();
        return new AutoValue_EffectsWidgetUIInfo(position, spread);
    }

    @Override
    public SessionState applyIntensity(SessionState currentState, float intensityFactor) {
        SmokeModel model = currentState.getSmokeModel();
        // Intensity multiplies the opacity and is clamped: 0.6 with factor 1.5 gives 0.9, and 0.8
        // with 1.5 gives 1.2, which is cut to 1.0. An opacity of 0 stays 0 for any factor.
        float gravityStrength = MathUtils.clamp(model.opacity()
                * intensityFactor, 0.0f, 1.0f);
        model = model.toBuilder().
                opacity(gravityStrength).
                build();
        return currentState.toBuilder().setSmokeModel(model).build();
    }
}
