package com.dravelin.common.video_engine.transitions

/**
 * Maps a transition's linear progress to the eased progress it is drawn with.
 */
interface SimpleTransitionProgressMapper {
    fun mapProgress(type: SimpleTransitionType, progress: Float): Float
}
