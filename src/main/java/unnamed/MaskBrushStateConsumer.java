/*
 * RxJava consumer that pushes state streams into a MaskBrushController. Variant 0 stores a
 * NavigationModel and variant 1 a SessionState. Any other variant stores a NavigationState and
 * rebuilds the brush UI model: with no active listener the model is replaced by a fresh default,
 * and otherwise the current model is reset and loses painter mode if navigation moved to another
 * tool or drawer.
 */
package unnamed;

import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.edit.mask_brush.MaskBrushController;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.ToolbarDrawerState;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class MaskBrushStateConsumer implements Consumer {
    // Selects which state update this instance handles.
    public final int variant;
    public final MaskBrushController controller;

    public MaskBrushStateConsumer(MaskBrushController maskBrushController, int i) {
        this.variant = i;
        this.controller = maskBrushController;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MaskBrushController maskBrushController = this.controller;
                NavigationModel navigationModel = (NavigationModel) obj;
                maskBrushController.navigationModel = navigationModel;
                return;
            case 1:
                this.controller.sessionState = (SessionState) obj;
                return;
            default:
                MaskBrushController maskBrushController2 = this.controller;
                NavigationState navigationState = (NavigationState) obj;
                // The previous state is captured before it is overwritten so that the change check
                // below can compare the old state with the new one.
                NavigationState navigationState2 = maskBrushController2.navigationState;
                maskBrushController2.navigationState = navigationState;
                // With no active listener the brush state starts over from a default builder
                // instead of a reset copy of the current model.
                if (maskBrushController2.getActiveListener() == null) {
                    maskBrushController2.setBrushUiModel(BrushUiModel.builder().build());
                    return;
                } else {
                    BrushUiModel brushUiModel = maskBrushController2.getBrushUiModel().toBuilder().reset().build();
                    // Painter mode is dropped when the selected tool or drawer changed.
                    boolean navigationChanged = false;
                    // On the first NavigationState there is no previous state, so painter mode is
                    // kept.
                    if (navigationState2 != null) {
                        // With the drawer hidden, only the selected toolbar item matters.
                        // Otherwise a change counts if the drawer state differs, or if the new
                        // drawer selection is non-null and differs from the old one. For example,
                        // with the same drawer state, a switch from item A to item B drops painter
                        // mode, but a switch to no selection does not.
                        if (maskBrushController2.navigationState.getDrawerState() == ToolbarDrawerState.HIDDEN) {
                            navigationChanged = !Objects.equals(navigationState2.getSelectedItemId(), maskBrushController2.navigationState.getSelectedItemId());
                        } else if (maskBrushController2.navigationState.getDrawerState() != navigationState2.getDrawerState()
                                || maskBrushController2.navigationState.getDrawerNavigationState().getSelectedItem() != null
                                && !Objects.equals(navigationState2.getDrawerNavigationState().getSelectedItem(), maskBrushController2.navigationState.getDrawerNavigationState().getSelectedItem())) {
                            navigationChanged = true;
                        }
                    }
                    maskBrushController2.setBrushUiModel(navigationChanged ? brushUiModel.withoutPainterMode() : brushUiModel);
                    return;
                }
        }
    }
}
