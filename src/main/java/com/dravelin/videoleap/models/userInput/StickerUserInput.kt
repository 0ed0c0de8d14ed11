/*
 * Describes one sticker on the timeline as an immutable, serializable value: where it sits, how it
 * turns, scales and fades over time, and which image or video it draws. The nested sealed
 * StickerSource picks the media, and the source and speedMultiplier getters read through it, so an
 * image always reports a speed of 1. Every construction, including each copy(), runs the init
 * check, which calls validate only when keyframes exist, so all time ranges must be changed
 * together in one copy.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.PointF
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.sources.Source
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.types.BlendingMode
import com.dravelin.videoleap.models.userInput.serializer.ImageSourceSerializer
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.serializer.VideoSourceSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import com.dravelin.videoleap.models.userInput.temporal.TemporalPoint
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is written into stored data, so saved projects stay readable across a class
 * rename only while this string stays the same.
 */
@SerialName("StickerUserInput")
@Serializable
data class StickerUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val center: TemporalPoint = TemporalPoint(PointF.of(
        0.5f,
        0.5f
    )),
    val rotation: TemporalFloat = TemporalFloat(0f),
    val scale: TemporalFloat = TemporalFloat(1f),
    val opacity: TemporalFloat = TemporalFloat(1f),
    override val fittingMode: FittingMode = FittingMode.NONE,
    @Contextual
    val stickerSource: StickerSource,
    @SerialName("flipHorizontally")
    val flipTopToBottom: Boolean = false,
    @SerialName("flipVertically")
    val flipLeftToRight: Boolean = false,
    val filter: FilterUserInput = FilterUserInput(),
    val adjustments: AdjustUserInput = AdjustUserInput(),
    val blendingMode: BlendingMode = BlendingMode.NORMAL,
    override val animation: AnimationUserInput = AnimationUserInput(),
    val mask: MaskUserInput = MaskUserInput(),
    val assetHistoryRecords: List<AssetHistoryRecord> = listOf(),
) : SourceBackedUserInput, MixerUserInput, FilterableUserInput, VisualTimelineUserInput,
    SpeedableUserInput, AdjustableUserInput, TransformableUserInput, AnimatableUserInput {

    /**
     * The when is exhaustive over the sealed type, so adding a StickerSource subclass fails to
     * compile here until it is mapped.
     */
    override val source: Source
        get() = when (stickerSource) {
            is StickerSource.Image -> stickerSource.imageSource
            is StickerSource.Video -> stickerSource.videoSource
        }

    val speedMultiplier: Float
        get() = when (stickerSource) {
            is StickerSource.Image -> 1f
            is StickerSource.Video -> stickerSource.speedMultiplier
        }

    init {
        // Without keyframes the time ranges are not checked, so a copy with a new timeRange but
        // old tracks is accepted.
        if (keyframes.hasKeyframes) validate()
        require(stickerSource !is StickerSource.Image || speedMultiplier == 1f)
    }

    // Serialized, but kept out of the constructor, copy(), equals() and toString().
    val chroma: ChromaUserInput = ChromaUserInput.DEFAULT

    /**
     * Computed once per instance from the source's file path; copy() builds a new instance, so a
     * swapped source gets a new id.
     */
    val originId: OriginId = OriginId(source.filePath.relativePath())

    override val objectType: TimelineUserInputObjectType = TimelineUserInputObjectType.STICKER

    /**
     * Each animated track must span exactly the sticker's timeRange; filter, adjustments and mask
     * check through their own methods, and any failed require throws IllegalArgumentException.
     */
    fun validate() {
        require(this.center.timeRange == this.timeRange)
        require(this.rotation.timeRange == this.timeRange)
        require(this.scale.timeRange == this.timeRange)
        require(this.opacity.timeRange == this.timeRange)
        this.filter.validateTimeRange(this.timeRange)
        this.adjustments.validateTimeRange(this.timeRange)
        this.mask.checkTimeRange(this.timeRange)
    }

    @Serializable
    sealed class StickerSource {

        @Serializable
        data class Image(
            @Serializable(with = ImageSourceSerializer::class)
            val imageSource: ImageSource
        ) : StickerSource()

        /**
         * speedMultiplier defaults to 1, and only this case lets StickerUserInput.speedMultiplier
         * report a value other than 1.
         */
        @Serializable
        data class Video(
            @Serializable(with = VideoSourceSerializer::class)
            val videoSource: VideoSource,
            @Serializable(with = TimeRangeSerializer::class)
            val sourceTimeRange: TimeRange,
            val sourceDurationUs: Long,
            val speedMultiplier: Float = 1f
        ) : StickerSource()
    }
}
