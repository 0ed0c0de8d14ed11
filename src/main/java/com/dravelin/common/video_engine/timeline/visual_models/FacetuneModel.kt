package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.render_types.SizeF

/**
 * Two separate time ranges are kept; the constructor checks neither their order nor that one lies
 * inside the other.
 */
data class FacetuneModel(override val id: String,
                         override val properties: VisualModelProperties,
                         val input: FacetuneInput,
                         val smoothedInputAtlas: LayerResource,
                         val mouthParts: FacetuneMouthParts,
                         val videoSize: SizeF,
                         val retouchModel: FacetuneRetouchModel,
                         val reshapeModel: FacetuneReshapeModel,
                         val mixAndMatchModel: FacetuneMixAndMatchModel,
                         val sourceTimeRange: TimeRange,
                         val playableTimeRange: TimeRange) : VisualModel
