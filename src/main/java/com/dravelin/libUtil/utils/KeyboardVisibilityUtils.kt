package com.dravelin.libUtil.utils

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import unnamed.KeyboardLayoutListener

/**
 * Observes soft keyboard visibility changes of [rootLayout] and notifies the registered listeners.
 */
class KeyboardVisibilityUtils(val rootLayout: View) {
    internal var listeners = arrayListOf<KeyboardVisibilityListener>()

    companion object {
        /**
         * Treats the keyboard as shown when the part of the root view below the visible frame,
         * minus the bottom system bars, is larger than 15% of the root view height.
         */
        @JvmStatic
        fun notifyListeners(keyboardUtils: KeyboardVisibilityUtils) {

            val r = Rect()
            val activityRoot = keyboardUtils.rootLayout

            activityRoot.getWindowVisibleDisplayFrame(r)

            // Height below the visible frame, e.g. root 2000 px with frame bottom 1200 gives 800.
            val heightDiff = activityRoot.rootView.height - (r.bottom)

            // On API 30+ the bottom system-bar inset is read even while the bars are hidden; older
            // versions use the deprecated inset.
            val bottomSystemInsets: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activityRoot.rootWindowInsets?.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())?.bottom
            } else {
                @Suppress("DEPRECATION")
                activityRoot.rootWindowInsets?.systemWindowInsetBottom
            }

            // Example: 800 minus a 100 inset is 700, above 0.15 × 2000 = 300, so shown. Every call
            // notifies all listeners, even if visibility is unchanged.
            if (heightDiff - (bottomSystemInsets ?: 0) > activityRoot.rootView.height * 0.15) {
                keyboardUtils.listeners.forEach { listener ->
                    listener.onKeyboardShown()
                }
            } else {
                keyboardUtils.listeners.forEach { listener ->
                    listener.onKeyboardHidden()
                }
            }
        }
    }

    internal val globalLayoutListener = KeyboardLayoutListener(this)

    init {
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    interface KeyboardVisibilityListener {
        fun onKeyboardShown()
        fun onKeyboardHidden()
    }
}
