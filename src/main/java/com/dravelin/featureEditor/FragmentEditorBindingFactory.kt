/*
 * Builds the editor fragment's binding from an inflated root by looking up nine child views by id,
 * in a fixed order. The order is action bar, bottom dialogs, dialogs, banner frame, container,
 * overlay, render view, toolbar traits and toolbar. Before each lookup, id is set to the view
 * being searched for, so the first null result leaves id naming that view. The factory then throws
 * a NullPointerException that carries its resource name. The root and seven of the views go into
 * the binding.
 */
package com.dravelin.featureEditor

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.featureEditor.databinding.FragmentEditorBinding

internal object FragmentEditorBindingFactory : (View) -> FragmentEditorBinding {
  override fun invoke(p1: View): FragmentEditorBinding {
    // Id of the view currently looked up, reported if it is missing
    var id = R.id.editor_action_bar
    val view1 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_action_bar)
    if (view1 != null) {
      id = R.id.editor_bottom_dialogs
      val view2 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_bottom_dialogs)
      if (view2 != null) {
        id = R.id.editor_dialogs
        val view3 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_dialogs)
        if (view3 != null) {
          id = R.id.editor_banner_frame
          // The banner frame and container are only checked for presence and are not passed to the
          // binding.
          if (ViewBindings.findChildViewById<FrameLayout>(p1, R.id.editor_banner_frame) != null) {
            id = R.id.editor_container
            if (ViewBindings.findChildViewById<FrameLayout>(p1, R.id.editor_container) != null) {
              id = R.id.editor_overlay
              val view4 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_overlay)
              if (view4 != null) {
                id = R.id.editor_render_view
                val view5 = ViewBindings.findChildViewById<RenderView>(p1, R.id.editor_render_view)
                if (view5 != null) {
                  id = R.id.editor_toolbar_traits
                  val view6 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_toolbar_traits)
                  if (view6 != null) {
                    id = R.id.editor_toolbar
                    val view7 = ViewBindings.findChildViewById<ComposeView>(p1, R.id.editor_toolbar)
                    if (view7 != null) {
                      // The root must be a ConstraintLayout, or this cast throws.
                      return FragmentEditorBinding(
                        p1 as ConstraintLayout,
                        view1,
                        view2,
                        view3,
                        view4,
                        view5,
                        view6,
                        view7
                      )
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only after a failed lookup. If the overlay is missing, for example, id is still
    // R.id.editor_overlay.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
