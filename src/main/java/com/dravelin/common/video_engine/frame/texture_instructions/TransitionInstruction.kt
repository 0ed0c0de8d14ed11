package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.video_engine.frame.Frame
import com.dravelin.common.video_engine.transitions.TransitionType

/**
 * Describes a transition from [fromFrame] to [toFrame]
 */
class TransitionInstruction(
    val fromFrame: Frame,
    val toFrame: Frame,
    val type: TransitionType,
    val duration: Float
) : TextureInstruction
