package com.dravelin.common.video_engine.frame

/**
 * How the blender keys out a colour of the front texture: by colour distance or by a trained
 * model.
 */
sealed class ChromaKeyInstruction
