/*
 * A ChromaKeyInstruction holding a trained model, unlike the color-distance variant's color and
 * thresholds.
 */
package com.dravelin.common.video_engine.frame

import com.dravelin.common.video_engine.timeline.visual_models.ChromaKeyTrainedModel

class ChromaKeyTrainedModelInstruction(
    val chromaKeyModel: ChromaKeyTrainedModel
) : ChromaKeyInstruction()
