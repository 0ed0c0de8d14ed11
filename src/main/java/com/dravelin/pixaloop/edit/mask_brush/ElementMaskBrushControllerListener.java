/*
 * Mask brush listener for the element feature. It is active when the element item is open and the
 * drawer holds at least one feature item, and it applies each stroke by replacing the element
 * model with the result of its withStroke.
 */
package com.dravelin.pixaloop.edit.mask_brush;

import android.content.Context;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.StrokeData;

public class ElementMaskBrushControllerListener implements
        MaskBrushController.MaskBrushControllerListener {

    @Override
    public final boolean isActive(final NavigationState models) {
        return models.getActiveItem().getId().equals("element")
                && models.getDrawerNavigationState().getFeatureItemIds().size() > 0;
    }

    @Override
    public final String getLabel(final Context context) {
        return context.getResources().getString(R.string.mask_brush);
    }

    @Override
    public final MaskBrushController.ActiveMask getActiveMask() {
        return MaskBrushController.ActiveMask.ELEMENT_MASK;
    }

    @Override
    public final SessionState applyStroke(final SessionState state,
                                          final StrokeData stroke) {
        // The stroke is passed on as given, with no mode inversion or width scaling.
        return state.toBuilder()
                .setElementModel(state.getElementModel().withStroke(stroke))
                .build();
    }
}
