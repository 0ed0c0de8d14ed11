package com.dravelin.featureEditor

import android.view.View
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.featureEditor.databinding.FragmentEditorBinding

/**
 * An arity-1 reference to FragmentEditorBinding.bind, usable wherever a (View) ->
 * FragmentEditorBinding is expected.
 */
internal object FragmentEditorBindingFactory : (View) -> FragmentEditorBinding {
  override fun invoke(p1: View): FragmentEditorBinding {
    // Id of the view currently looked up, reported if it is missing
    var id = 2131361843
    // Views are looked up in this fixed order, and the first one missing decides the reported
    // name.
    val view1 = ViewBindings.findChildViewById<ComposeView>(p1, 2131361843)
    if (view1 != null) {
      id = 2131361876
      val view2 = ViewBindings.findChildViewById<ComposeView>(p1, 2131361876)
      if (view2 != null) {
        id = 2131361974
        val view3 = ViewBindings.findChildViewById<ComposeView>(p1, 2131361974)
        if (view3 != null) {
          id = 2131362165
          // Both FrameLayouts are only checked for presence and are not passed to the binding.
          if (ViewBindings.findChildViewById<FrameLayout>(p1, 2131362165) != null) {
            id = 2131362252
            if (ViewBindings.findChildViewById<FrameLayout>(p1, 2131362252) != null) {
              id = 2131362695
              val view4 = ViewBindings.findChildViewById<ComposeView>(p1, 2131362695)
              if (view4 != null) {
                id = 2131362773
                val view5 = ViewBindings.findChildViewById<RenderView>(p1, 2131362773)
                if (view5 != null) {
                  id = 2131363012
                  val view6 = ViewBindings.findChildViewById<ComposeView>(p1, 2131363012)
                  if (view6 != null) {
                    id = 2131363013
                    val view7 = ViewBindings.findChildViewById<ComposeView>(p1, 2131363013)
                    if (view7 != null) {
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
    // Only reached when a lookup returns null; id still holds that view's id.
    val resourceName = p1.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
