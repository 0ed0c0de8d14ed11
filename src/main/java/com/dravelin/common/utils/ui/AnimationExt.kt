@file:JvmName("AnimationExt")

package com.dravelin.common.utils.ui

import android.view.animation.Animation

/**
 * Sets a listener on the given [Animation] which runs [onEnd] only for the onEnd event. Other
 * events are ignored.
 */
fun setOnAnimationEndListener(animation: Animation, onEnd: Runnable) {
    // Animation holds a single listener, so this replaces any listener already set.
    animation.setAnimationListener(AnimationEndListener { onEnd.run() })
}
