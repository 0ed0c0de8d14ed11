package com.dravelin.common.video_engine.frame.texture_instructions

import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.timeline.visual_models.MixAndMatchModel
import com.dravelin.common.video_engine.timeline.visual_models.ReshapeModel
import com.dravelin.common.video_engine.timeline.visual_models.RetouchModel

/**
 * used for applying FaceTune on a textured component
 */
data class FacetuneTextureInstruction(
    var videoModelId: String,
    var input: VideoSource,
    var smoothedInputAtlas: VideoSource?,
    var mouthParts: VideoSource?,
    var videoSize: Size,
    var retouchModel: RetouchModel?,
    var reshapeModel: ReshapeModel?,
    var mixAndMatchModel: MixAndMatchModel?,
    var timeUs: Long
) : TextureInstruction
