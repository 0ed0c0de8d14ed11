/*
 * Builds a MediaEncoder that writes a timeline to a file, with a video track, an audio track or
 * both, each pairing a compositor with an encoder. buildMediaEncoder works at one resolution: it
 * sizes the video from that resolution, the canvas aspect ratio and the optional crop, then starts
 * and prepares each track, and disposes the encoder if any step fails.
 * buildMediaEncoderWithFallback calls it for each prioritized resolution in turn and returns the
 * first encoder that builds. If every resolution fails, it rethrows the last failure.
 */
package com.dravelin.common.video_engine.exporter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.utils.RectUtil
import com.dravelin.common.video_engine.audio.AudioCompositor
import com.dravelin.common.video_engine.audio.AudioEncoder
import com.dravelin.common.video_engine.audio.AudioTrack
import com.dravelin.common.video_engine.drawers.DrawerConfigurations
import com.dravelin.common.video_engine.player.PlaybackOptions
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.types.FTVFaceDetectionProvider
import com.dravelin.common.video_engine.types.FTVMixAndMatchTexturesProvider
import com.dravelin.common.video_engine.types.FTVRegressedFaceProvider
import com.dravelin.common.video_engine.types.FTVSoftRegionsAtlasProvider
import com.dravelin.common.video_engine.types.FTVSyntheticSkinTextureProvider
import com.dravelin.common.video_engine.types.ResizingMode
import com.dravelin.common.video_engine.utils.CodecProvider
import com.dravelin.common.video_engine.utils.MediaTrack
import com.dravelin.common.video_engine.utils.Resolution
import com.dravelin.common.video_engine.video.VideoCompositor
import com.dravelin.common.video_engine.video.VideoEncoder
import com.dravelin.common.video_engine.video.VideoEncoderCodecProvider
import com.dravelin.common.video_engine.video.VideoTrack
import java.io.File
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

/**
 * The injected Context is handed to every video and audio compositor built here, and no state
 * carries over between builds except the fixed drawer configurations.
 */
open class Exporter @Inject constructor(private val context: Context) {

    private val drawerConfigurations = DrawerConfigurations.DEFAULT

    /**
     * Tries exactly one resolution: it either returns an encoder whose tracks have all been
     * started and prepared, or throws, and never moves on to another resolution itself.
     */
    fun buildMediaEncoder(timeline: Timeline,
                          options: ExportOptions,
                          softRegionsAtlasProviderFactory: FTVSoftRegionsAtlasProvider.Factory?,
                          syntheticSkinTextureProviderFactory: FTVSyntheticSkinTextureProvider.Factory?,
                          faceDetectionProviderFactory: FTVFaceDetectionProvider.Factory?,
                          regressedFaceProviderFactory: FTVRegressedFaceProvider.Factory?,
                          mixAndMatchTexturesProviderFactory: FTVMixAndMatchTexturesProvider.Factory?,
                          targetFile: File,
                          resolution: Resolution) : MediaEncoder {
        // A stream is included only when it is enabled and the timeline has at least one layer of
        // its kind, so enabled video on a timeline with no visual layers gives an audio-only file.
        val includeVideo = options.enableVideo && timeline.visualLayers.size > 0
        val includeAudio = options.enableAudio && timeline.audioLayers.size > 0
        // This throws at every resolution, so the fallback method ends up rethrowing this same
        // error after trying each entry.
        if (!includeVideo && !includeAudio) {
            throw RuntimeException("Video and audio are both disabled/empty, so there's nothing to export!")
        }

        val tracks = ArrayList<MediaTrack>(2)
        if (includeVideo) {
            // Width over height as a Double, e.g. a 1080x1920 canvas gives 0.5625; a zero height
            // gives Infinity or NaN rather than an exception.
            val timelineRatio = timeline.canvasSize.width.toDouble() / timeline.canvasSize.height.toDouble()
            val resolutionSize = resolution.fitToRatio(timelineRatio)
            val rect = RectF(0f, 0f, resolutionSize.width.toFloat(), resolutionSize.height.toFloat())
            // Without a crop, the full output rect stands in as the crop, so the video size comes
            // from fitting that rect inside itself.
            val cropRect = options.videoCropRect ?: rect
            val paddedRect = RectUtil.fitInside(cropRect, rect)
            // toInt truncates the fitted float size, so a width of 719.6 becomes 719.
            val videoSize = Size.of(paddedRect.width().toInt(), paddedRect.height().toInt())

            val format = options.videoMimeType
            val codecProvider = VideoEncoderCodecProvider(videoSize,
                    format, options.videoBitRate,
                    options.videoFramesPerSecond,
                    options.videoIFrameIntervalSeconds
            )
            val encoder = VideoEncoder(videoSize, options.videoMimeType, codecProvider)

            val playbackOptions = PlaybackOptions(1f, true, ResizingMode.STRETCH, true)
            val compositor = VideoCompositor(context,
                    playbackOptions,
                    drawerConfigurations)
            // The timeline is set before the provider factories; each factory may be null and is
            // passed on as given.
            compositor.setTimeline(timeline)
            compositor.setFTVSoftRegionsAtlasProviderFactory(softRegionsAtlasProviderFactory)
            compositor.setFTVSyntheticSkinTextureProvider(syntheticSkinTextureProviderFactory)
            compositor.setFTVFaceDetectionProviderFactory(faceDetectionProviderFactory)
            compositor.setFTVRegressedFaceProviderFactory(regressedFaceProviderFactory)
            compositor.setFTVMixAndMatchProviderFactory(mixAndMatchTexturesProviderFactory)
            tracks.add(VideoTrack(compositor, encoder))
        }

        if (includeAudio) {
            val audioCompositor = AudioCompositor(context)
            audioCompositor.timeline = timeline
            audioCompositor.resourcesManager.updateTimeline(timeline)
            val audioEncoderCodecProvider = CodecProvider()
            val audioEncoder = AudioEncoder(options.audioMimeType,
                    audioEncoderCodecProvider,
                    options.audioBitRate
            )
            tracks.add(AudioTrack(audioCompositor, audioEncoder))
        }

        // Every attempt writes to the same targetFile path.
        val mediaEncoder = MediaEncoder(targetFile.path, tracks)

        // Track indices follow insertion order: video is 0 when present, and audio is 1, or 0 when
        // there is no video. A failed step releases what this resolution built before it throws.
        try {
            for ((trackIndex, track) in mediaEncoder.tracks.withIndex()) {
                track.start()
                mediaEncoder.prepareTrack(track, trackIndex, false)
            }
        } catch (e: Exception) {
            // Dispose the encoder built for this resolution, then rethrow the original exception
            // unchanged so the fallback loop can catch it and try the next resolution.
            mediaEncoder.dispose()
            throw e
        }

        return mediaEncoder
    }

    /**
     * Builds a MediaEncoder but will adapt to the prioritized resolutions if the production of the encoder fails.
     */
    @SuppressLint("")
    fun buildMediaEncoderWithFallback(timeline: Timeline,
                                      options: ExportOptions,
                                      softRegionsAtlasProviderFactory: FTVSoftRegionsAtlasProvider.Factory?,
                                      syntheticSkinTextureProviderFactory: FTVSyntheticSkinTextureProvider.Factory?,
                                      faceDetectionProviderFactory: FTVFaceDetectionProvider.Factory?,
                                      regressedFaceProviderFactory: FTVRegressedFaceProvider.Factory?,
                                      mixAndMatchTexturesProviderFactory: FTVMixAndMatchTexturesProvider.Factory?,
                                      targetFile: File) : MediaEncoder {
        // Used here only to describe sizes in the log; buildMediaEncoder derives the same ratio
        // itself.
        val timelineRatio = timeline.canvasSize.width.toDouble() / timeline.canvasSize.height.toDouble()

        // Fitted size of the most recent failed resolution; after several failures the log names
        // only the last one.
        var previousSize: Size? = null
        // This placeholder is thrown only when prioritizedResolutions is empty.
        var latestException = Exception()
        for (resolution in options.prioritizedResolutions) {
            try {
                val mediaEncoder = buildMediaEncoder(timeline,
                        options,
                        softRegionsAtlasProviderFactory,
                        syntheticSkinTextureProviderFactory,
                        faceDetectionProviderFactory,
                        regressedFaceProviderFactory,
                        mixAndMatchTexturesProviderFactory,
                        targetFile,
                        resolution)
                if (previousSize != null) {
                    // A previous resolution failed; log it together with the one that succeeded.
                    Timber.tag("Exporter")
                    // Timber.tag applies to the next log call only, and the message is logged at
                    // debug level wrapped in an Exception; a failure at the first entry and
                    // success at the second logs both fitted sizes.
                    Timber.d(Exception(String.format("Failed to build media encoder for video export in resolution size: %s but succeeded in: %s.", previousSize, resolution.fitToRatio(timelineRatio))))
                }
                return mediaEncoder
            }
            catch (e: Exception) {
                previousSize = resolution.fitToRatio(timelineRatio)
                latestException = e
            }
        }
        // Rethrows the failure of the last resolution tried, not the first.
        throw latestException
    }
}
