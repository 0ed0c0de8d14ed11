/*
 * Feeds RxJava stream values into one ElementController, with the kind saying which stream they
 * come from: an EditModel, a NavigationModel, a BrushUiModel or a Boolean. Each branch writes the
 * value into the controller's fields. The first two branches then call publishUiModel(false) and
 * updateNavigationMode, in that order.
 */
package unnamed;

import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.utils.android.DimenUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.element.ElementController;
import com.dravelin.pixaloop.edit.mask_brush.BrushUiModel;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.util.RectUtil;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ElementControllerConsumer implements Consumer {
    public final int kind;
    public final ElementController elementController;

    public ElementControllerConsumer(ElementController elementController, int i) {
        this.kind = i;
        this.elementController = elementController;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ElementController controller = this.elementController;
                EditModel editModel = (EditModel) obj;
                Objects.requireNonNull(controller);
                NavigationState navigationState = editModel.getNavigationState();
                // Evaluated before editModel is replaced, so it compares the controller's current
                // navigation state with the incoming one. It is true only when the current state
                // is an element state and the new one is not. Element to non-element gives true;
                // element to element gives false.
                boolean leftElementState = controller.isElementState(controller.getNavigationState()) && !controller.isElementState(navigationState);
                controller.editModel = editModel;
                controller.publishUiModel(false);
                controller.updateNavigationMode(leftElementState);
                return;
            }
            case 1: {
                ElementController controller = this.elementController;
                NavigationModel navigationModel = (NavigationModel) obj;
                controller.navigationModel = navigationModel;
                controller.viewBounds = navigationModel.a();
                // containerBounds is viewBounds grown by the brush_range dimension read from
                // resources. It must be computed after viewBounds is assigned, because it is
                // derived from it.
                controller.containerBounds = RectUtil.grow(controller.viewBounds, DimenUtils.getDimension(R.dimen.brush_range, controller.context.getResources()));
                controller.publishUiModel(false);
                controller.updateNavigationMode(false);
                return;
            }
            case 2: {
                ElementController controller = this.elementController;
                BrushUiModel brushUiModel = (BrushUiModel) obj;
                controller.brushUi = brushUiModel;
                // Selection is cleared with selectIndex(null) only when the controller is active
                // and the brush model reports expanded. Otherwise only brushUi changes.
                if (controller.isActive() && brushUiModel.isExpanded()) {
                    controller.selectIndex(null);
                    return;
                }
                return;
            }
            default: {
                ElementController controller = this.elementController;
                Boolean visible = (Boolean) obj;
                Objects.requireNonNull(controller);
                controller.wasVisible = visible;
                return;
            }
        }
    }
}
