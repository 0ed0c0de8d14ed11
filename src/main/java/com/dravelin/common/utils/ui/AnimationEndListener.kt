package com.dravelin.common.utils.ui

import android.view.animation.Animation
import java.util.function.Consumer

/** Wrapper class for interpreting the Java AnimationListener interface as a function. */
class AnimationEndListener(private val onEnd: (Animation) -> Unit) : Animation.AnimationListener {

    /**
     * Lets Java callers pass a Consumer, which is adapted to the Kotlin function.
     */
    constructor(onEnd: Consumer<Animation>) : this({ onEnd.accept(it) })

    override fun onAnimationStart(animation: Animation) {
        // do nothing
    }

    /**
     * Only the end event reaches the callback.
     */
    override fun onAnimationEnd(animation: Animation) {
        onEnd(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
        // do nothing
    }
}
