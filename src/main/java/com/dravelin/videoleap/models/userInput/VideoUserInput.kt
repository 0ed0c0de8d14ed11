/*
 * Models one video clip on the timeline as serializable data. It holds the clip's identity, its
 * trim range and duration in the source file, animatable center, rotation, scale and opacity, and
 * its audio, color, mask, chroma, blending and transition settings. When keyframes exist, init
 * runs validate(), so a clip with keyframes can only be built if each temporal value agrees with
 * timeRange. Because copy() also goes through the constructor, every copied clip is checked again.
 */
package com.dravelin.videoleap.models.userInput

import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.serializer.VideoSourceSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The value is serialized under the name VideoUserInput. The defaults for originId and
 * assetHistoryRecords are computed from source, which works because source comes earlier in the
 * parameter list. flipTopToBottom and flipLeftToRight are stored under the keys flipHorizontally
 * and flipVertically. Renaming those properties leaves stored data readable, but changing those
 * SerialName values does not.
 */
@Serializable
@SerialName("VideoUserInput")
data class VideoUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val center: TemporalPoint = TemporalPoint(PointF.of(0.5f, 0.5f)),
    val rotation: TemporalFloat = TemporalFloat(0f),
    val scale: TemporalFloat = TemporalFloat(1f),
    val opacity: TemporalFloat = TemporalFloat(1f),
    override val fittingMode: FittingMode = FittingMode.NONE,
    @Serializable(with = VideoSourceSerializer::class)
    override val source: VideoSource,
    val originId: OriginId = OriginId(source.filePath.toReadOnlyString()),
    @Serializable(with = TimeRangeSerializer::class)
    val sourceTimeRange: TimeRange,
    @IntRange
    val sourceDurationUs: Long,
    @FloatRange
    val speedMultiplier: Float = 1f,
    @SerialName("flipHorizontally")
    val flipTopToBottom: Boolean = false,
    @SerialName("flipVertically")
    val flipLeftToRight: Boolean = false,
    val audioTrack: AudioTrackUserInput? = null,
    val filter: FilterUserInput = FilterUserInput(),
    val adjustments: AdjustUserInput = AdjustUserInput(),
    val blendingMode: BlendingMode = BlendingMode.NORMAL,
    override val animation: AnimationUserInput = AnimationUserInput(),
    val mask: MaskUserInput = MaskUserInput(),
    val chroma: ChromaUserInput = ChromaUserInput.DEFAULT,
    override val transition: TransitionUserInput? = null,
    val assetHistoryRecords: List<AssetHistoryRecord> = createImportRecords(source)
) : ClipUserInput, SpeedableUserInput, AdjustableUserInput, TransformableUserInput, AnimatableUserInput {

    // Checks run only when keyframes exist, so clips without keyframes accept temporal values with
    // any time range. Any failed require throws IllegalArgumentException out of the constructor,
    // and out of copy() as well.
    init {
        if (keyframes.hasKeyframes) {
            validate()
        }
    }

    // This is declared in the body rather than the constructor, so data-class equals, hashCode,
    // copy and toString ignore it.
    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.VIDEO

    // Every temporal value must span exactly the clip's time range.
    fun validate() {
        require(center.timeRange == timeRange)
        require(rotation.timeRange == timeRange)
        require(scale.timeRange == timeRange)
        require(opacity.timeRange == timeRange)
        // The audio track is optional. When present, its volume must match as well, and this is
        // the only require here whose message shows both ranges.
        audioTrack?.let { track -> require(track.volume.timeRange == timeRange) { "${track.volume.timeRange} != $timeRange" } }
        // Filter, adjustments and mask check their nested values against the clip range through
        // their own methods.
        filter.validateTimeRange(timeRange)
        adjustments.validateTimeRange(timeRange)
        mask.checkTimeRange(timeRange)
    }

    // Holds the clip's audio settings. trackId has no default, and the fade lengths are in
    // milliseconds, while the clip's source duration is in microseconds.
    @Serializable
    data class AudioTrackUserInput(
        val trackId: Int,
        val volume: TemporalFloat = TemporalFloat(1.0f),
        val isMuted: Boolean = false,
        val isKeepingPitch: Boolean = false,
        @IntRange
        val fadeInDurationMs: Long = 0L,
        @IntRange
        val fadeOutDurationMs: Long = 0L,
        val equalizer: EqualizerUserInput? = null,
    )
}
