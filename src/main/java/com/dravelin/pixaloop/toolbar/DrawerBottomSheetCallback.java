/*
 * Relays the bottom sheet's slide and state events to the container's drawer listener, reading it
 * at each event so a listener set after registration still gets them; events are dropped while it
 * is null.
 */
package com.dravelin.pixaloop.toolbar;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

class DrawerBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final ToolbarContainerView container;

    public DrawerBottomSheetCallback(ToolbarContainerView toolbarContainerView) {
        super();
        container = toolbarContainerView;
    }

    // Reports the top position of the bottom sheet
    @Override
    public final void onSlide(@NonNull View view, float slideOffset) {
        ToolbarContainerView.DrawerListener drawerListener = container.drawerListener;
        if (drawerListener != null)
            drawerListener.onSlide(view.getTop());
    }

    @Override
    public final void onStateChanged(@NonNull View view, int newState) {
        // newState passes through unchanged, as a bottom-sheet library state constant.
        ToolbarContainerView.DrawerListener drawerListener = container.drawerListener;
        if (drawerListener != null)
            drawerListener.onStateChanged(newState);
    }
}
