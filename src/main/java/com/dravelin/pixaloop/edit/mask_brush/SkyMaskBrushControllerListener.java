/*
 * Mask brush listener for the sky feature that reports SKY_MASK and appends each stroke as given
 * to the sky model's list of mask strokes.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SkyModel;
import com.dravelin.pixaloop.features.StrokeData;

import java.util.ArrayList;

public class SkyMaskBrushControllerListener implements MaskBrushController.MaskBrushControllerListener {

    @Override
    public final boolean isActive(final NavigationState models) {
        // Active only when the sky item is open and an item other than sky_none is selected.
        return (models.getActiveItem().getId().equals("sky")
                && models.getSelectedItem() != null
                && !models.getSelectedItem().getId().equals("sky_none"));
    }

    @Override
    public final String getLabel(final Context context) {
        return context.getResources().getString(R.string.mask_brush);
    }

    @Override
    public final MaskBrushController.ActiveMask getActiveMask() {
        return MaskBrushController.ActiveMask.SKY_MASK;
    }

    @Override
    public final SessionState applyStroke(SessionState state, StrokeData stroke) {
        SessionState.Builder builder = state.toBuilder();
        SkyModel skyModel = state.getSkyModel();

        ImmutableList<StrokeData> currentStrokes = skyModel.getMaskStrokes();
        // A null stroke list is treated as empty, so the first stroke yields a list with one
        // element.
        ArrayList<StrokeData> allStrokes = currentStrokes != null ?
                new ArrayList<>(currentStrokes) : new ArrayList<StrokeData>();
        allStrokes.add(stroke);

        // The longer list is copied into a new ImmutableList, which goes into a rebuilt sky model
        // and then a rebuilt session state.
        skyModel = skyModel.toBuilder().setMaskStrokes(ImmutableList.copyOf(allStrokes)).build();
        return builder.setSkyModel(skyModel).build();
    }

}
