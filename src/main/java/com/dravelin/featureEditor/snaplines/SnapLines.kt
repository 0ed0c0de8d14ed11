/*
 * Advances one axis's snapping state on each update of a drag, keeping the last snap sticky.
 */
package com.dravelin.featureEditor.snaplines

import com.dravelin.libState.ProjectState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SnapLines @Inject constructor(private val projectState: ProjectState) {

    /** Last snap is sticky. */
    fun nextAxisState(axisState: AxisState, x: Boolean, draggingGesture: Boolean): AxisState {
        // Once activated, an axis stays activated; an inactive axis activates when x is false.
        val activated = axisState.activated || !axisState.activated && !x
        val showLines = draggingGesture && axisState.activated && x
        // The haptic fires only on the update where the lines first appear, not while they stay
        // shown.
        val haptic = showLines && !axisState.showVisualLines

        return AxisState(activated, showLines, haptic)
    }
}
