/*
 * Reacts to the edit drawer for the fragment that creates it. A selected item goes straight to the
 * view model. A drawer state change rebuilds the element controller's NavigationState. Each slide
 * resizes the drawer and trims the render viewport. The constructor looks up the renderer
 * container, the drawer and the render view once, and reads the collapsed header height from
 * fragment.toolbarContainer, so the fragment's view and toolbarContainer must both exist when it
 * is built. onStateChanged reads fragment.viewModel.elementController and onSlide reads
 * fragment.toolbarHeight, and the fragment assigns both in onViewCreated.
 */
package com.dravelin.pixaloop.edit;

import android.graphics.RectF;
import android.view.View;

import com.dravelin.common.render.ltview.NavigationModel;
import com.dravelin.common.render.ltview.RenderView;
import com.dravelin.common.utils.math.MathUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.edit.element.ElementController;
import com.dravelin.pixaloop.features.NavigationState;
import com.dravelin.pixaloop.features.ToolbarDrawerState;
import com.dravelin.pixaloop.toolbar.ToolbarContainerView;
import com.dravelin.pixaloop.toolbar.ToolbarItem;

import java.util.AbstractCollection;
import java.util.List;

import timber.log.Timber;

class EditFragment$1 implements ToolbarContainerView.DrawerListener {
  public final EditFragment fragment;
  public View renderer;
  public View drawer;
  public RenderView renderView;
  /**
   * Height of the collapsed drawer headers, read once at construction; onSlide uses it to derive
   * one of its two clamp limits.
   */
  public int drawerHeadersHeight;

  public EditFragment$1(EditFragment fragment) {
    this.fragment = fragment;
    this.renderer = fragment.getView().findViewById(R.id.edit_renderer_container);
    this.drawer = fragment.getView().findViewById(R.id.edit_drawer);
    this.renderView = fragment.getView().findViewById(R.id.edit_render_view);
    this.drawerHeadersHeight = fragment.toolbarContainer.getDrawerCollapsedHeight();
  }

  @Override
  public void onItemSelected(ToolbarItem item) {
    // Every item picked in the drawer is forwarded with the second argument set to true.
    fragment.viewModel.selectToolbarItem(item, true);
  }

  @Override
  public void onStateChanged(int newState) {
    EditViewModel viewModel = fragment.viewModel;
    // While the element controller is inactive, drawer state changes are ignored and no
    // NavigationState is rebuilt or pushed.
    if (!viewModel.elementController.isActive()) {
      return;
    }

    ElementController elementController = viewModel.elementController;
    NavigationState navigationState = elementController.getNavigationState();
    // State 3 only marks the toolbar drawer EXPANDED, and only when the active item is expandable;
    // otherwise the state stays as read and no update follows.
    if (newState == 3) {
      if (navigationState.isActiveItemExpandable()) {
        navigationState =
                navigationState
                        .toBuilder()
                        .setDrawerNavigationState(
                                navigationState
                                        .getDrawerNavigationState()
                                        .withToolbarState(ToolbarDrawerState.EXPANDED))
                        .build();
      }
    } else if (newState == 4) {
      // State 4 collapses the drawer through NavigationState.collapseDrawer.
      navigationState = navigationState.collapseDrawer();
    } else if (newState == 5) {
      // State 5 navigates up using the session state of the controller's edit model, then restores
      // a selected index in the resulting drawer.
      NavigationState navigatedUpState =
              navigationState.navigateUp(elementController.editModel.getSessionState());
      // The previous index is checked against the drawer it is applied to, the navigated-up one.
      List<String> drawerEditFeatureItemIds =
              navigatedUpState.getDrawerNavigationState().getFeatureItemIds();

      Integer newIndex = elementController.previousSelectedIndex;
      boolean isNavigationOutOfSync = elementController.hasSelectionChanged();

      Timber.Forest forest = Timber.Forest;
      forest.tag("ElementController");
      forest.d("verifyPreviousSelectedIndex: index=[%d]", newIndex);
      forest.tag("ElementController");
      forest.d("verifyPreviousSelectedIndex: drawerEditFeatureItemIds=[%s]", drawerEditFeatureItemIds);
      forest.tag("ElementController");
      forest.d("verifyPreviousSelectedIndex: isNavigationOutOfSync=[%b]", isNavigationOutOfSync);

      // A null index counts as in range; otherwise it must be below the item count. With three
      // feature ids an index of 2 passes and 3 fails, and either a failed check or a changed
      // selection drops the index to null.
      boolean isIndexInRange =
              newIndex == null || drawerEditFeatureItemIds.size() > newIndex;
      if (isNavigationOutOfSync || !isIndexInRange) {
        newIndex = null;
        forest.tag("ElementController");
        forest.d(
                "verifyPreviousSelectedIndex: previousSelectedIndex out of sync! previousSelectedIndex=[%d] drawerEditFeatureItemIds=[%s]",
                elementController.previousSelectedIndex,
                drawerEditFeatureItemIds);
      }

      forest.tag("ElementController");
      forest.d("verifyPreviousSelectedIndex: newIndex=[%d]", newIndex);
      // An index already selected in the navigated-up drawer state takes priority over the
      // restored previous index.
      Integer stateIndex = navigatedUpState
              .getDrawerNavigationState()
              .getSelectedIndex();

      navigationState =
              navigatedUpState
                      .withSelectedIndex(stateIndex != null ? stateIndex : newIndex);
    }

    // Any other state number leaves navigationState as read, so it equals the current state and
    // nothing is pushed; in the other branches the same check skips updates that change nothing.
    if (!navigationState.equals(elementController.getNavigationState())) {
      elementController.updateNavigation(navigationState);
    }
  }

  @Override
  public void onSlide(float drawerTop) {
    if (fragment.getView() == null) {
      return;
    }

    if (fragment.isDetached()) {
      return;
    }

    int parentHeight = fragment.getView().getHeight();
    // slideOffset is added back to renderer.getBottom() below, so the value being clamped is
    // drawerTop itself.
    float slideOffset = drawerTop - renderer.getBottom();
    float toolbarTop = parentHeight - fragment.toolbarHeight;
    float collapsedTop = parentHeight - drawerHeadersHeight;
    // The drawer height is the parent height minus the clamped top: with a parent of 2000 and a
    // drawerTop of 1700 that lies between both limits, the height is 300.
    int drawerHeight =
            (int) (parentHeight - MathUtils.clamp(renderer.getBottom() + slideOffset, collapsedTop, toolbarTop));
    drawer.getLayoutParams().height = drawerHeight;
    drawer.requestLayout();

    // Shrink the rendered content by the part of the drawer that extends above the toolbar
    int extensionHeight = drawerHeight - fragment.toolbarHeight;
    // With a toolbar height of 400, a drawer of 500 gives an extension of 100 and lowers
    // viewport.bottom by 100, while a drawer of 300 gives -100 and raises it by 100; zero skips
    // the viewport work entirely.
    if (extensionHeight != 0) {
      NavigationModel currentModel = renderView.getCurrentFrameNavigationModel();
      // Viewports one unit tall or smaller are left as they are, though the drawer resize above
      // has already been applied.
      if (currentModel.getViewport().height() <= 1.0f) {
        return;
      }

      RectF viewport = currentModel.getViewport();
      float bottom = viewport.bottom - (float) extensionHeight;
      NavigationModel model =
              currentModel.setViewport(new RectF(viewport.left, viewport.top, viewport.right, bottom));
      // The trimmed model is queued for the next frame and a render is requested, so the change
      // shows while the drawer slides.
      renderView.setNextFrameNavigationModel(model);
      renderView.requestRender();
    }
  }
}
