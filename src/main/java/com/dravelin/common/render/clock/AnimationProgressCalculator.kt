package com.dravelin.common.render.clock

/**
 * The state of a looping animation: [progress] in 0..1 of one loop of [duration] milliseconds,
 * and the time of the last frame in nanoseconds (-1 before the first).
 */
class AnimationProgressCalculator(@JvmField var duration: Float) {
    @JvmField var progress = 0f
    @JvmField var lastFrameTime = -1L
}
