package com.dravelin.common.video_engine.utils

import com.dravelin.common.render.render_types.TimeMappings
import com.dravelin.common.storage.FilePath
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.sources.VideoSource
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.AnimatedGifModel
import com.dravelin.common.video_engine.timeline.visual_models.DrawableResourceModel
import com.dravelin.common.video_engine.timeline.visual_models.FacetuneModel
import com.dravelin.common.video_engine.timeline.visual_models.GroupModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.LottieModel
import com.dravelin.common.video_engine.timeline.visual_models.MaskModel
import com.dravelin.common.video_engine.timeline.visual_models.TextEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.TextModel
import com.dravelin.common.video_engine.timeline.visual_models.VideoModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualLayerContainer
import com.dravelin.common.video_engine.timeline.visual_models.VisualModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.types.Font

/**
 * Wraps this layer in a group layer that carries [mask], so that the layer can have a second mask.
 * @throws IllegalStateException if this layer already wraps a single masked layer in a group.
 */
fun VisualLayer.addAnotherMask(mask: MaskModel): VisualLayer {
    val model = visualModel
    // Rejects the exact shape this function builds: a masked group holding one masked layer. A
    // second call would nest a third mask.
    check(!(this.mask != null && model is GroupModel && model.layers.size == 1 && model.layers[0].mask != null)) {
        "Can't use addAnotherMask more than once."
    }
    // The original layer keeps its own mask inside the group, and the new mask is applied to the
    // group over the same time range.
    return VisualLayer(
        timeRange = timeRange,
        visualModel = GroupModel(
            properties = VisualModelProperties(),
            layers = listOf(this)
        ),
        mask = mask
    )
}

/**
 * Only VideoModel layers yield a resource. Every other model yields nothing, except FacetuneModel,
 * which throws.
 */
fun VisualLayer.layerVideoResources(): Sequence<VideoResource> = when (val model = visualModel) {
    is VideoModel -> {
        val videoClip = VideoClip(model.video, model.sourceTimeRange)
        // The clip uses the source range, while this pairs the model id with the layer's range on
        // the timeline.
        val identifiableTimeRange = IdentifiableTimeRange(visualModel.id, this.timeRange)
        sequenceOf(VideoResource(videoClip, identifiableTimeRange))
    }
    is FacetuneModel -> {
        // Facetune models are not supported here.
        throw IllegalStateException()
    }
    else -> emptySequence()
}


/**
 * Keyed by drawable resource id. Nested layers are included through timelineVisualLayers.
 */
val Timeline.drawableResourcesByIndex: Map<Int, List<DrawableResource>>
    get() = timelineVisualLayers().filter { it.visualModel is DrawableResourceModel }
        .map {
            // The filter above ensures the cast succeeds.
            val model = it.visualModel as DrawableResourceModel
            DrawableResource(model.drawableResId, it.timeRange)
        }.groupBy { it.resourceId }


fun Timeline.computeDurationUs(): Long {
    return (this.visualLayers.asSequence() + this.audioLayers.asSequence())
        .map { it.timeRange.endUs }.maxOrNull() ?: 0
}

/**
 * Converts the [Timeline] to a list of [FontResource] objects and groups them by [Font].
 */
val Timeline.groupedFontResources: Map<Font, List<FontResource>>
    get() = timelineVisualLayers()
        .filter { it.visualModel is TextModel }
        // Cast should be safe.
        .map {
            val model = it.visualModel as TextModel
            FontResource(
                model.font, it.timeRange,
            )
        }
        .groupBy { it.font }

val Timeline.groupedGifResources: Map<FilePath, List<AnimatedGifResource>>
    get() = timelineVisualLayers()
        .filter { it.visualModel is AnimatedGifModel }
        // Cast should be safe.
        .map {
            val model = it.visualModel as AnimatedGifModel
            AnimatedGifResource(
                model.filePath, it.timeRange,
            )
        }
        .groupBy { animatedGifResource: AnimatedGifResource -> animatedGifResource.source }

/**
 * Converts the [Timeline] to a list of [VideoResource] objects and groups them by [VideoSource].
 *
 * Only the layers are used to get the resources, so model properties which are not layers
 * are not taken into account.
 */
val Timeline.groupedVideoResources: Map<VideoSource, List<VideoResource>>
    get() = timelineVisualLayers()
        .flatMap { it.layerVideoResources() }
        .groupBy { it.videoClip.source }


/**
 * Returns the time ranges of all the video resources in the current timeline.
 * The time ranges are returned with their corresponding visual layer ID.
 * Returns an empty list if there are no video resources.
 */
fun Timeline.videoTimeRanges(): List<IdentifiableTimeRange> {
    // The order follows timelineVisualLayers traversal, not time order.
    return timelineVisualLayers()
        .flatMap { it.layerVideoResources() }
        .map { it.timeRangeWithId }
        .toList()
}

/**
 * Maps a timeline time, relative to this layer's timeRange, into the audio source's own time
 * range.
 */
fun AudioLayer.mapAudioTime(timeUs: Long): Long {
    val audioModel: AudioSourceModel = audioModel
    return TimeMappings.mapTime(timeUs, timeRange, audioModel.sourceTimeRange)
}



fun Timeline.groupImageResources(): Map<ImageSource, List<ImageResource>> =
    timelineVisualLayers().flatMap {
        val model = it.visualModel
        val image = if (model is ImageModel) sequenceOf(model.image) else emptySequence()
        val filterImage = it.visualModel.properties.filter?.image
        // A layer can contribute up to two resources: its ImageModel image and its filter image.
        // Each is grouped under its own source.
        return@flatMap image.plus(filterImage?.let(::sequenceOf) ?: emptySequence()).map { image ->
            ImageResource(
                image, it.timeRange
            )
        }
    }.groupBy { it.source }

val Timeline.groupLottieResources: Map<FilePath, List<LottieResource>>
    get() = timelineVisualLayers()
        .filter { it.visualModel is LottieModel }
        .map {
            val model = it.visualModel as LottieModel
            LottieResource(model.filePath, it.timeRange)
        }
        .groupBy { it.source }

/**
 * Depth-first and pre-order. Each top-level layer comes before everything nested in it.
 */
fun Timeline.timelineVisualLayers(): Sequence<VisualLayer> = this.visualLayers.asSequence().flatMap {
    sequenceOf(it) + it.collectNestedLayers()
}

/**
 * Mask layers, including their own nested layers, come before the layers inside the visual model.
 */
fun VisualLayer.collectNestedLayers(): Sequence<VisualLayer> {
    val maskLayers =
        if (mask != null) sequenceOf(mask.visualLayer) + mask.visualLayer
            .collectNestedLayers() else emptySequence()
    return maskLayers + nestedLayersOfModel(visualModel)
}

/**
 * Recurses through containers at any depth. For text effects it descends into the distance-field
 * model, which is not itself a layer.
 */
private fun nestedLayersOfModel(model: VisualModel): Sequence<VisualLayer> = when (model) {
    is VisualLayerContainer -> model.layers.asSequence().flatMap {
        sequenceOf(it) + it.collectNestedLayers()
    }
    is TextEffectModel -> nestedLayersOfModel(model.distanceFieldModel)
    else -> emptySequence()
}
