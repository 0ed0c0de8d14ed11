/*
 * Produces a value that jumps between steps: the steps are sorted by time once, and each query
 * binary-searches for the last step at or before that time.
 */
package com.dravelin.common.video_engine.types.animations

class StepwiseAnimatedProperty<T>(
    private val steps: List<Step<T>>
) : AnimatedProperty<T> {
    private val sortedSteps: List<Step<T>> = steps.sortedBy { it.time }

    override fun valueAtTime(time: Long): T {
        if (sortedSteps.isEmpty()) {
            throw NoSuchElementException()
        }
        // When several steps share the queried time, the search may land on any one of them.
        val index = sortedSteps.binarySearchBy(time) { it.time }
        // On a miss the search returns -(insertion point) - 1; use the last step starting before the time.
        val stepIndex = if (index >= 0) index else maxOf(-index - 2, 0)
        return sortedSteps[stepIndex].value
    }

    override fun equals(other: Any?): Boolean {
        if (other !is StepwiseAnimatedProperty<*>) {
            return false
        }
        // Compares the steps in the order given, not in sorted order.
        return steps == other.steps
    }

    override fun hashCode(): Int {
        return steps.hashCode()
    }
}
