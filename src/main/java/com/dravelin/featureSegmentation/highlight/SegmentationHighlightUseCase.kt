/*
 * Runs a one-second highlight by writing the key into the shared state and enabling it, while
 * SegmentationHighlightAnimatorListener receives each animation update; the end clears the state
 * and requests a refresh.
 */
package com.dravelin.featureSegmentation.highlight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.dravelin.libState.ProjectState
import unnamed.SegmentationHighlightAnimatorListener
import javax.inject.Inject

/**
 * Contains actions that relates to triggering matching segmentation highlight effect.
 */
class SegmentationHighlightUseCase @Inject constructor(
        val state: SegmentationHighlightState, val projectState: ProjectState) {

    private var animator: ValueAnimator = ValueAnimator.ofFloat()

    /**
     * Triggers highlight effect by the given segmentation key.
     */
    fun startHighlight(segmentationKey: String) {
        // Cancelling must come before the state writes, because a running animator's end listener
        // also fires on cancel and would disable the new highlight.
        animator.cancel()

        state.category = segmentationKey
        state.enabled = true

        // Values rise from 0 to 0.4, hold, then return to 0 over 1000 ms.
        animator = ValueAnimator.ofFloat(0f, 0.4f, 0.4f, 0.4f, 0f).apply {
            duration = 1000L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    state.enabled = false
                    projectState.requestRefresh()
                }
            })
            addUpdateListener(::SegmentationHighlightAnimatorListener.invoke(this@SegmentationHighlightUseCase))
        }
        animator.start()
    }

}
