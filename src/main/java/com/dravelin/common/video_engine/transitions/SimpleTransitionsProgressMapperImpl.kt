/*
 * Turns a transition's linear progress into eased progress by picking a timing curve for each
 * transition type and evaluating it at the given point. SimpleTransitionProcessor calls it with
 * progress already clamped to 0..1.
 */
package com.dravelin.common.video_engine.transitions

import com.dravelin.common.video_engine.interpolators.EasingTimingFunction

object SimpleTransitionsProgressMapperImpl : SimpleTransitionProgressMapper {
    override fun mapProgress(type: SimpleTransitionType, progress: Float): Float {
        return when (type) {
            // NONE, DISSOLVE and FADE share the default curve. Paired directions such as
            // SLIDE_LEFT and SLIDE_RIGHT share one set of parameters, so mirrored transitions ease
            // alike.
            SimpleTransitionType.NONE, SimpleTransitionType.DISSOLVE, SimpleTransitionType.FADE -> EasingTimingFunction.createDefault()
            SimpleTransitionType.IRIS_IN -> EasingTimingFunction.create(0.3f, 0.6f)
            SimpleTransitionType.IRIS_OUT -> EasingTimingFunction.create(0.8f, 0.2f)
            SimpleTransitionType.SLIDE_RIGHT -> EasingTimingFunction.create(0.8f, 0.5f)
            SimpleTransitionType.SLIDE_LEFT -> EasingTimingFunction.create(0.8f, 0.5f)
            SimpleTransitionType.SLIDE_UP -> EasingTimingFunction.create(0.7f, 0.6f)
            SimpleTransitionType.SLIDE_DOWN -> EasingTimingFunction.create(0.7f, 0.6f)
            SimpleTransitionType.WIPE_RIGHT -> EasingTimingFunction.create(0.4f, 0.8f)
            SimpleTransitionType.WIPE_LEFT -> EasingTimingFunction.create(0.4f, 0.8f)
            SimpleTransitionType.WIPE_UP -> EasingTimingFunction.create(0.6f, 0.4f)
            SimpleTransitionType.WIPE_DOWN -> EasingTimingFunction.create(0.6f, 0.4f)
        }.getInterpolation(progress)
    }
}
