/*
 * Mask brush listener for the overlay feature that reports OVERLAY_MASK and applies each stroke as
 * given through the overlay model's withStroke, with no inversion or width scaling.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import android.content.Context;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.StrokeData;

public class OverlayMaskBrushControllerListener implements
        MaskBrushController.MaskBrushControllerListener {

    @Override
    public final boolean isActive(final NavigationState models) {
        // Active only when the overlay item is open and a selection other than overlay_name_none
        // exists; a null selection is ruled out before its id is read.
        return (models.getActiveItem().getId().equals("overlay")
                && models.getSelectedItem() != null
                && !models.getSelectedItem().getId().equals("overlay_name_none"));
    }

    @Override
    public final String getLabel(final Context context) {
        return context.getResources().getString(R.string.mask_brush);
    }

    @Override
    public final MaskBrushController.ActiveMask getActiveMask() {
        return MaskBrushController.ActiveMask.OVERLAY_MASK;
    }

    @Override
    public final SessionState applyStroke(final SessionState state,
                                          final StrokeData stroke) {
        return state.toBuilder()
                .setOverlayModel(state.getOverlayModel().withStroke(stroke))
                .build();
    }
}
