/*
 * Collects three video sources (input, smoothed atlas, mouth parts), the video size, retouch,
 * reshape and mix-and-match sub-models, and separate source and playable time ranges into one
 * VisualModel; every field is a constructor value, so data-class equality compares all of them.
 */
package com.dravelin.common.video_engine.timeline.visual_models

import com.dravelin.common.render.render_types.SizeF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.VideoSource

data class FacetuneModel(override val id: String,
                         override val properties: VisualModelProperties,
                         val input: VideoSource,
                         val smoothedInputAtlas: VideoSource,
                         val mouthParts: VideoSource,
                         val videoSize: SizeF,
                         val retouchModel: RetouchModel,
                         val reshapeModel: ReshapeModel,
                         val mixAndMatchModel: MixAndMatchModel,
                         val sourceTimeRange: TimeRange,
                         val playableTimeRange: TimeRange) : VisualModel
