/*
 * View-binding holder for a layout made of a ConstraintLayout root, six ComposeView slots and one
 * RenderView. Each view is passed in through the constructor and kept in a public final field.
 * getRoot returns the root so callers can install it as the fragment's view. The class performs no
 * lookup or inflation itself, so whoever builds it must supply the already-inflated views.
 */
package com.dravelin.featureEditor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dravelin.common.render.ltview.RenderView;

public final class FragmentEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView buttonAddImage;

  @NonNull
  public final ComposeView buttonAddImageContainer;

  @NonNull
  public final ComposeView buttonClose;

  @NonNull
  public final ComposeView buttonRestart;

  @NonNull
  public final RenderView renderView;

  @NonNull
  public final ComposeView toolPanelView;

  @NonNull
  public final ComposeView toolPanelViewComposer;

  public FragmentEditorBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView buttonAddImage,
      @NonNull ComposeView buttonAddImageContainer, @NonNull ComposeView buttonClose,
      @NonNull ComposeView buttonRestart, @NonNull RenderView renderView,
      @NonNull ComposeView toolPanelView, @NonNull ComposeView toolPanelViewComposer) {
    this.rootView = rootView;
    this.buttonAddImage = buttonAddImage;
    this.buttonAddImageContainer = buttonAddImageContainer;
    this.buttonClose = buttonClose;
    this.buttonRestart = buttonRestart;
    this.renderView = renderView;
    this.toolPanelView = toolPanelView;
    this.toolPanelViewComposer = toolPanelViewComposer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
