/*
 * Bottom sheet behavior that accepts nested scrolls only from one chosen child. The caller stores
 * that child in scrollingChildRef, and onStartNestedScroll then rejects scrolls from every other
 * target. With no child set, or once the reference is cleared, it behaves like the base behavior.
 */
package com.dravelin.pixaloop.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet whose scrolling child is set by the caller, so the toolbar drawer scrolls while
 * the sheet is collapsed.
 */
public class BottomSheetWithCollapsedScroll<V extends View> extends BottomSheetBehavior<V> {
  /**
   * Held weakly, so the behavior doesn't keep a detached view alive. Once the view is collected,
   * the filter switches off.
   */
  public WeakReference<View> scrollingChildRef;

  public BottomSheetWithCollapsedScroll() {
    super();
  }

  public BottomSheetWithCollapsedScroll(@NonNull Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
      @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
    View scrollingChild = scrollingChildRef == null ? null : scrollingChildRef.get();
    // A scroll from another view is rejected before the base class is consulted. A scroll from the
    // chosen child still needs the base class to accept it.
    return (scrollingChild == null || target == scrollingChild)
        && super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
  }
}
