/*
 * Handles a click on an edit-toolbar item as an RxJava Action over values captured at
 * construction. A feature item builds a session step from the item's step factory, pushes the
 * updated EditModel to editModelSubject and then updates the navigation state. An element item
 * goes through ElementController only while the controller is active; it either turns on selection
 * mode or adds the clicked element to the overlay as a new session step. When the controller is
 * inactive, an element click does nothing.
 */
package unnamed;

import com.dravelin.pixaloop.edit.EditViewModel;
import com.dravelin.pixaloop.edit.element.ElementController;
import com.dravelin.pixaloop.features.EditModel;
import com.dravelin.pixaloop.features.FeatureItem;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.OverlayItemModel;
import com.dravelin.pixaloop.features.OverlayModel;
import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.features.ToolbarDrawerState;
import com.dravelin.pixaloop.toolbar.ToolbarItem;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import timber.log.Timber;

public final class ToolbarItemClickAction implements Action {
    public final EditViewModel editViewModel;
    /**
     * Chooses the path in run: false for feature items, true for overlay elements.
     */
    public final boolean isElementItem;
    public final ToolbarItem toolbarItem;
    public final EditModel editModel;
    public final FeatureItem featureItem;

    @Override // io.reactivex.functions.Action
    public final void run() {
        EditViewModel editViewModel = this.editViewModel;
        boolean isElementItem = this.isElementItem;
        ToolbarItem toolbarItem = this.toolbarItem;
        EditModel editModel = this.editModel;
        FeatureItem featureItem = this.featureItem;
        if (!isElementItem) {
            Optional optional = featureItem.stepFactory().createStep(featureItem.configuration(), editModel, editViewModel.context.getResources());
            Objects.requireNonNull(optional);
            EditModel.Builder builder;
            if (optional.isPresent()) {
                builder = editModel.withStep((SessionStep) optional.get());
            } else {
                builder = editModel.toBuilder();
                optional = Optional.of(editModel.history().current());
            }
            NavigationState state = editModel.navigationState().withSelectedItem(toolbarItem.getId(), ((SessionStep) optional.get()).getSessionState());
            // The model is emitted already carrying state, and updateNavigationState then receives
            // that same state.
            editViewModel.editModelSubject.onNext(builder.setNavigationState(state).build());
            editViewModel.updateNavigationState(state);
        } else if (editViewModel.elementController.isActive()) {
            ElementController controller = editViewModel.elementController;
            Timber.Forest forest = Timber.Forest;
            forest.tag("ElementController");
            forest.d("onDrawerItemClicked: toolbarItem ID: %s", toolbarItem.getId());
            OverlayItemModel selectedItem = controller.selectedItem();
            // true when nothing is selected or the clicked item is the selected one
            boolean isSameItem = selectedItem == null || selectedItem.itemId().equals(toolbarItem.getId());
            NavigationState state = null;
            // When the clicked item is already selected, or nothing is selected, and the
            // controller cannot add items, nothing changes and state stays null.
            if (!isSameItem || controller.canAddItem()) {
                // With selection mode off, items present and the same item clicked, this only
                // turns selection mode on. No item is added and state stays null.
                if (!controller.inSelectionMode && controller.overlayModel().items().size() > 0 && isSameItem) {
                    controller.setSelectionMode(true);
                    controller.updateNavigation(controller.currentNavigationState());
                } else {
                    Integer selectedIndex = controller.selectedIndex();
                    OverlayModel overlayModel = controller.overlayModel();
                    ArrayList list = new ArrayList<>(overlayModel.items());
                    OverlayItemModel.Builder itemBuilder = OverlayItemModel.builder();
                    itemBuilder.setItemId(toolbarItem.getId());
                    itemBuilder.setParameters(controller.defaultParametersFor(toolbarItem.getId()));
                    OverlayItemModel newItem = itemBuilder.build();
                    OverlayItemModel currentItem = controller.selectedItem();
                    // A different item replaces the selected one. With items [A, B, C], B selected
                    // at index 1 and D clicked, B is removed and D appended, giving [A, C, D] with
                    // D at index 2. When nothing is selected or the same item is clicked, the new
                    // item is only appended.
                    if (currentItem != null && !currentItem.itemId().equals(toolbarItem.getId())) {
                        list.remove(selectedIndex.intValue());
                    }
                    list.add(newItem);
                    // Built from the controller's own editModel history, not from the editModel
                    // captured by this action.
                    SessionState sessionState = controller.editModel.history().current().sessionState();
                    SessionStep.Builder stepBuilder = SessionStep.builder();
                    stepBuilder.setSessionState(sessionState.toBuilder()
                            .setOverlayModel(sessionState.getOverlayModel().toBuilder().setItems(list).build()).build());
                    stepBuilder.setCaption(SessionStepCaption.create(controller.context.getResources().getString(2131887320)));
                    SessionStep step = stepBuilder.build();
                    forest.tag("ElementController");
                    forest.d("createNewNavigationStateItemClicked: newStep: %s", step.toString());
                    // The new item is always last, so lastIndex both selects it in the navigation
                    // state and becomes the controller's selected index; for a one-item overlay it
                    // is 0.
                    List items = step.getSessionState().overlayModel().items().stream()
                            .map(SharedFunctions.OVERLAY_ITEM_MAPPER).collect(Collectors.toList());
                    int lastIndex = items.size() - 1;
                    state = controller.currentNavigationState().withItems(items, lastIndex);
                    controller.setSelectedIndex(lastIndex);
                    ToolbarDrawerState drawerState = controller.currentNavigationState().toolbarState().drawerState();
                    forest.tag("ElementController");
                    forest.a("createNewNavigationStateItemClicked: toolbarNavigationState: %s", drawerState.toString());
                    // Only EXPANDED and COLLAPSED_DRAWER change the state; any other drawer state
                    // keeps the plain withItems result.
                    if (drawerState == ToolbarDrawerState.EXPANDED) {
                        state = state.expanded();
                    } else if (drawerState == ToolbarDrawerState.COLLAPSED_DRAWER) {
                        state = state.collapsedWith(step.getSessionState());
                    }
                    EditModel updatedModel = controller.editModel.withStep(step).setNavigationState(state).build();
                    controller.editModelSubject.onNext(updatedModel);
                }
            }
            // Runs after every element outcome, so it receives null unless a new item was added in
            // this call.
            editViewModel.updateNavigationState(state);
        }
    }

    public ToolbarItemClickAction(EditViewModel editViewModel, boolean z, ToolbarItem toolbarItem, EditModel editModel, FeatureItem featureItem) {
        this.editViewModel = editViewModel;
        this.isElementItem = z;
        this.toolbarItem = toolbarItem;
        this.editModel = editModel;
        this.featureItem = featureItem;
    }
}
