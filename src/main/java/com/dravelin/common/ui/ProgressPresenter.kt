/*
 * Contract for a progress indicator that can be asked to show or hide and that reports its
 * visibility through a callback.
 */
package com.dravelin.common.ui

public interface ProgressPresenter {
    public interface VisibilityCallback {
        public fun onVisibilityChanged(visible: Boolean): Unit
    }

    public fun hide(): Unit

    public fun isShowRequested(): Boolean

    public fun isVisible(): Boolean

    public fun show(): Unit
}
