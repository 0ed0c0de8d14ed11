/*
 * Holds one image clip's settings as a serializable data value: source, time range, temporal
 * transform tracks, flips, filter, adjustments, mask, chroma, blending, animation and optional
 * transition. The defaults for originId and assetHistoryRecords are built from source, so source
 * must stay ahead of them in the parameter list. A clip with keyframes whose center, scale,
 * rotation or opacity range differs from timeRange fails to construct with
 * IllegalArgumentException.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.videoleap.models.userInput.serializer.ImageSourceSerializer
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/* User input describing an image clip. */
@Serializable
@SerialName("ImageUserInput")
data class ImageUserInput(override val id: String,
                          @Serializable(with = TimeRangeSerializer::class)
                          override val timeRange: TimeRange,
                          val keyframes: KeyframesUserInput = KeyframesUserInput(),
                          val center: TemporalPoint =
                                  TemporalPoint(PointF.of(0.5f, 0.5f)),
                          val rotation: TemporalFloat = TemporalFloat(0f),
                          val scale: TemporalFloat = TemporalFloat(1f),
                          val opacity: TemporalFloat = TemporalFloat(1f),
                          override val fittingMode: FittingMode = FittingMode.NONE,
                          @Serializable(with = ImageSourceSerializer::class)
                          override val source: ImageSource,
                          val originId: OriginId = OriginId(source.filePath.asString()),
                          val flipTopToBottom: Boolean = false,
                          val flipLeftToRight: Boolean = false,
                          val filter: FilterUserInput = FilterUserInput(),
                          val adjustments: AdjustUserInput = AdjustUserInput(),
                          val blendingMode: BlendingMode = BlendingMode.NORMAL,
                          override val animation: AnimationUserInput = AnimationUserInput(),
                          val mask: MaskUserInput = MaskUserInput(),
                          val chroma: ChromaUserInput = ChromaUserInput.DEFAULT,
                          override val transition: TransitionUserInput? = null,
                          val assetHistoryRecords: List<AssetHistoryRecord> = createImportRecords(source)) :
        ClipUserInput, TransformableUserInput,
        AdjustableUserInput, AnimatableUserInput {

    // Runs on every construction, including each copy(), so a copy that changes timeRange on a
    // keyframed clip must move every track to that range too.
    init {
        if (keyframes.hasKeyframes) {
            validateTimeRanges()
        }
    }

    // Fixed to IMAGE; because it is a body property and not a parameter, copy() cannot change it.
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.IMAGE

    // Public, so callers can recheck later; each require throws IllegalArgumentException at the
    // first track whose range is not equal to timeRange, and the checks after it are skipped.
    fun validateTimeRanges() {
        require(center.timeRange == timeRange)
        require(scale.timeRange == timeRange)
        require(rotation.timeRange == timeRange)
        require(opacity.timeRange == timeRange)

        // Filter, adjustments and mask are checked by their own methods, reached only after all
        // four track checks pass.
        filter.validateTimeRange(timeRange)
        adjustments.validateTimeRange(timeRange)
        mask.checkTimeRange(timeRange)
    }
}
