/*
 * Lets the effects widget edit the dispersion model of a session: drags move its center, scaling
 * changes its randomness, and the widget shows that center and randomness. Each change returns a
 * new SessionState built through the models' builders with one field replaced.
 */
package com.dravelin.pixaloop.edit.effects_widget;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.ScrollMotionData;
import com.dravelin.pixaloop.features.DispersionModel;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;

/**
 * An implementation of {@link EffectsWidgetController.WidgetControllerListener} for manipulating
 * the disperion effect.
 */
public class DispersionWidgetControllerListener
    implements EffectsWidgetController.WidgetControllerListener {

  @Override
  public final boolean isApplicable(NavigationState navigationState) {
    // A missing selected id becomes the empty string before the lookup; the listener applies when
    // either the selected or the active item is an effect item.
    String selectedId =
        navigationState.getSelectedItemId() != null ? navigationState.getSelectedItemId() : "";
    String activeId = navigationState.getActiveItem().getId();
    return FeatureItemIDs.effectItemIds.contains(selectedId) ||
        FeatureItemIDs.effectItemIds.contains(activeId);
  }

  @Override
  public final SessionState applyDrag(SessionState sessionState, ScrollMotionData drag, RectF bounds) {
    DispersionModel model = sessionState.getDispersionModel();
    PointF center = model.getCenter();
    center = WidgetUtils.offsetPointClamped(center, drag, bounds);
    DispersionModel newModel = model.toBuilder()
        .setCenter(center)
        .build();
    return sessionState.toBuilder().setDispersionModel(newModel).build();
  }

  @Override
  public final EffectsWidgetUIInfo createUiInfo(SessionState sessionState) {
    PointF center = sessionState.getDispersionModel().getCenter();
    float randomness = sessionState.getDispersionModel().getRandomness();
    // Randomness serves as the widget spread, which the controller clamps and turns into the
    // circle radius.
    return new AutoValue_EffectsWidgetUIInfo(center, randomness);
  }

  @Override
  public final SessionState applyIntensity(SessionState sessionState, float intensityRatio) {
    DispersionModel model = sessionState.getDispersionModel();
    float randomness = model.getRandomness();
    // Scaling is multiplicative and clamped to [0, 1]. For example, 0.6 with ratio 1.5 gives 0.9,
    // and with ratio 2 gives 1.2, which is clamped to 1.0; a randomness of 0 stays 0 for any
    // ratio.
    randomness = randomness * intensityRatio;
    randomness = MathUtils.clamp(randomness, 0.0f, 1.0f);

    DispersionModel newModel = model.toBuilder()
        .setRandomness(randomness)
        .build();
    return sessionState.toBuilder().setDispersionModel(newModel).build();
  }

  @Override
  public final String getTitle(Context context) {
    return context.getResources().getString(R.string.dispersion_widget_title);
  }
}
