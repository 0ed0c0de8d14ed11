/*
 * Models one audio layer of the timeline as a serializable data class: where it sits (timeRange),
 * which slice of the source it plays (sourceTimeRange), and how it plays through speed, volume,
 * pitch, fades and equalizer. Some defaults come from other arguments, with originId taken from
 * the source's file path and assetHistoryRecords from createImportRecords(source). Construction
 * checks volume against keyframes, then derives objectType from the origin.
 */
package com.dravelin.videoleap.models.userInput

import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.video_engine.sources.AudioSource
import com.dravelin.videoleap.audio.storyblocks.StoryblocksContentType
import com.dravelin.videoleap.models.userInput.serializer.AudioSourceSerializer
import com.dravelin.videoleap.models.userInput.serializer.TimeRangeSerializer
import com.dravelin.videoleap.models.userInput.temporal.TemporalFloat
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps encoded data tied to this type even if the Kotlin class is renamed
 * or moved.
 */
@SerialName("AudioUserInput")
@Serializable
data class AudioUserInput(
    override val id: String,
    @Serializable(with = TimeRangeSerializer::class)
    override val timeRange: TimeRange,
    val keyframes: KeyframesUserInput = KeyframesUserInput(),
    val audioOriginSource: AudioOriginSource = AudioOriginSource.UserMusic,
    @SerialName("audioLayerType")
    val type: AudioLayerType,

    @Serializable(with = AudioSourceSerializer::class)
    override val source: AudioSource,

    val originId: OriginId = OriginId(source.filePath.path),
    val title: String? = null,
    @Serializable(with = TimeRangeSerializer::class)
    val sourceTimeRange: TimeRange,
    val sourceDurationUs: Long,
    val speedMultiplier: Float = 1f,
    val volume: TemporalFloat = TemporalFloat(1f),
    val isMuted: Boolean = false,
    val isKeepingPitch: Boolean = false,
    val fadeInDurationMs: Long = 0,
    val fadeOutDurationMs: Long = 0,
    val equalizer: EqualizerUserInput? = null,
    val assetHistoryRecords: List<AssetHistoryRecord> = createImportRecords(source)
) : SpeedableUserInput, SourceBackedUserInput {

    init {
        // When keyframes exist, volume must span exactly the layer's timeRange, or require throws
        // IllegalArgumentException; without keyframes any volume range passes.
        require(!(keyframes.hasKeyframes && volume.timeRange != timeRange))
    }

    // Derived from the origin unless given explicitly; not part of equality.
    override var objectType: TimelineUserInputObjectType =
        when (audioOriginSource) {
            is AudioOriginSource.Videoleap -> TimelineUserInputObjectType.SOUND_EFFECT
            is AudioOriginSource.Storyblocks -> if (audioOriginSource.type == StoryblocksContentType.MUSIC) {
                // Storyblocks audio counts as music only for the MUSIC content type; every other
                // content type becomes a sound effect.
                TimelineUserInputObjectType.MUSIC
            } else {
                TimelineUserInputObjectType.SOUND_EFFECT
            }
            is AudioOriginSource.Epidemic -> TimelineUserInputObjectType.MUSIC
            is AudioOriginSource.UserMusic -> TimelineUserInputObjectType.MUSIC
            is AudioOriginSource.VideoUnlinked -> TimelineUserInputObjectType.MUSIC
            is AudioOriginSource.VoiceOver -> TimelineUserInputObjectType.MUSIC
        }
}
