/*
 * Mask brush listener for the effects feature that picks the dispersion, smoke or sparkles mask
 * from the selected item. It appends an inverted copy of each stroke to that effect's stroke list.
 * isActive caches the navigation state that getActiveMask reads later, so isActive must run before
 * getActiveMask or applyStroke.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import android.content.Context;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.PainterMode;
import com.dravelin.pixaloop.features.DispersionModel;
import com.dravelin.pixaloop.features.FeatureItemIDs;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SmokeModel;
import com.dravelin.pixaloop.features.SparklesModel;
import com.dravelin.pixaloop.features.StrokeData;

import java.util.LinkedList;
import java.util.List;

public class EffectsMaskBrushControllerListener implements
        MaskBrushController.MaskBrushControllerListener {

    /**
     * Null until isActive is first called; getActiveMask reads it without a null check.
     */
    public NavigationState navigationState;

    @Override
    public final boolean isActive(final NavigationState models) {
        this.navigationState = models;

        // Active only when the effects item is open and a real effect is selected, not the
        // effects_none item.
        return (models.getActiveItem().getId().equals("effects")
                && models.getSelectedItem() != null
                && !models.getSelectedItem().getId().equals("effects_none"));
    }

    @Override
    public final String getLabel(final Context context) {
        return context.getResources().getString(R.string.mask_brush);
    }

    @Override
    public final MaskBrushController.ActiveMask getActiveMask() {
        // Dispersion ids are checked before smoke ids, so an id in both sets maps to dispersion,
        // and an id in neither set falls through to sparkles.
        if (FeatureItemIDs.effectItemIds.contains(navigationState.getSelectedItemId())) {
            return MaskBrushController.ActiveMask.DISPERSION_EFFECT_MASK;
        }
        if (FeatureItemIDs.smokeEffectIds.contains(navigationState.getSelectedItemId())) {
            return MaskBrushController.ActiveMask.SMOKE_EFFECT_MASK;
        }
        return MaskBrushController.ActiveMask.SPARKLES_EFFECT_MASK;
    }

    @Override
    public final SessionState applyStroke(final SessionState state,
                                          final StrokeData stroke) {
        // The stroke's mode is inverted: PAINT becomes ERASE and any other mode becomes PAINT.
        final PainterMode opposedPainterMode =
                (stroke.getPainterMode() == PainterMode.PAINT) ? PainterMode.ERASE : PainterMode.PAINT;
        final StrokeData opposedStroke = stroke.toBuilder()
                .setPainterMode(opposedPainterMode)
                .build();

        if (getActiveMask() == MaskBrushController.ActiveMask.DISPERSION_EFFECT_MASK) {
            SessionState.Builder builder = state.toBuilder();
            DispersionModel dispersionModel = state.getDispersionModel();
            // The strokes are copied into a new list, so the new stroke is not appended to the
            // current model's list.
            List<StrokeData> newStrokes = new LinkedList<>(dispersionModel.getStrokes());
            newStrokes.add(opposedStroke);
            return builder.setDispersionModel(dispersionModel.toBuilder().setStrokes(newStrokes).build()).build();
        }

        if (getActiveMask() == MaskBrushController.ActiveMask.SMOKE_EFFECT_MASK) {
            SessionState.Builder builder = state.toBuilder();
            SmokeModel smokeModel = state.getSmokeModel();
            List<StrokeData> newStrokes = new LinkedList<>(smokeModel.strokes());
            newStrokes.add(opposedStroke);
            return builder.setSmokeModel(smokeModel.toBuilder().strokes(newStrokes).build()).build();
        }
        // Only sparkles strokes are rescaled by their new mode: a PAINT stroke of width 10 becomes
        // ERASE with width 6, and an ERASE stroke of width 10 becomes PAINT with width 50.
        final float strengthModifier = (opposedStroke.getPainterMode() == PainterMode.ERASE ? 0.6F : 5.0F);

        final StrokeData modifiedStroke = opposedStroke.toBuilder()
                .setWidth(opposedStroke.getWidth() * strengthModifier)
                .build();

        SessionState.Builder builder = state.toBuilder();
        SparklesModel sparklesModel = state.getSparklesModel();
        List<StrokeData> newStrokes = new LinkedList<>(sparklesModel.strokes());
        newStrokes.add(modifiedStroke);
        return builder.setSparklesModel(sparklesModel.toBuilder().strokes(newStrokes).build()).build();

    }

}
