/*
 * Produces a copy of an AudioUserInput that keeps every constructor argument except volume, which
 * is replaced by regular.volume.reset().
 */
package com.dravelin.videoleap.models.userInput

private class AudioUserInputWithVolumeLambda : (AudioUserInput) -> AudioUserInput {
    /**
     * originId and assetHistoryRecords are passed on, so their defaults are not recomputed from
     * source. objectType is derived again from audioOriginSource, so any value assigned to it
     * later is lost. The init check also runs again on the copy.
     */
    override operator fun invoke(regular: AudioUserInput): AudioUserInput =
        AudioUserInput(
            id = regular.id,
            timeRange = regular.timeRange,
            keyframes = regular.keyframes,
            type = regular.type,
            audioOriginSource = regular.audioOriginSource,
            source = regular.source,
            originId = regular.originId,
            title = regular.title,
            sourceTimeRange = regular.sourceTimeRange,
            sourceDurationUs = regular.sourceDurationUs,
            speedMultiplier = regular.speedMultiplier,
            volume = regular.volume.reset(),
            isMuted = regular.isMuted,
            isKeepingPitch = regular.isKeepingPitch,
            fadeInDurationMs = regular.fadeInDurationMs,
            fadeOutDurationMs = regular.fadeOutDurationMs,
            equalizer = regular.equalizer,
            assetHistoryRecords = regular.assetHistoryRecords
        )
}
