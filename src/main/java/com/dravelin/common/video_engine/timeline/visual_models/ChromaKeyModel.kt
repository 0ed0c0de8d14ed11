package com.dravelin.common.video_engine.timeline.visual_models

/**
 * The chroma key of a layer: a colour-distance key or a trained model.
 */
sealed class ChromaKeyModel
