/*
 * Wraps a Frame so it can be passed as a TextureInstruction.
 */
package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.video_engine.frame.Frame

data class GroupInstruction(val frame: Frame) : TextureInstruction
