/*
 * Turns a UserInputModel into an engine Timeline. makeTimeline first checks that clip time ranges
 * line up with their transitions. It then maps each clip to a visual layer, and makeLayers uses a
 * ClipLayersConstructor to split and pair those layers around transitions before zero-length clip
 * layers are dropped. Processors are mapped by type into further visual layers that come after the
 * clip layers. Audio comes from the clips' video tracks, with fade lengths taken from the
 * transitions between clips, followed by audio and video processors. Every step shares the canvas
 * size computed once at the start.
 */
package com.dravelin.videoleap.video

import com.dravelin.common.render.gpu.Vector2
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.render.utils.toSolidColor
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.timeline.audio_models.AudioSourceModel
import com.dravelin.common.video_engine.timeline.layers.AudioLayer
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.AdjustVisualModel
import com.dravelin.common.video_engine.timeline.visual_models.AnimatedGifModel
import com.dravelin.common.video_engine.timeline.visual_models.ColorAberrationEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.FilmGrainEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.FilterVisualModel
import com.dravelin.common.video_engine.timeline.visual_models.FireEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.GaussianBlurEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.GridEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.KaleidoscopeEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.NeonEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.OffsetEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.PixelateEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.PrismEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ScanEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.ShakeEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.TextEffectModel
import com.dravelin.common.video_engine.timeline.visual_models.TextModel
import com.dravelin.common.video_engine.timeline.visual_models.VideoModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.types.EffectType
import com.dravelin.common.video_engine.types.Font
import com.dravelin.common.video_engine.types.animations.AnimatedSolidColor
import com.dravelin.common.video_engine.types.animations.Combined2Property
import com.dravelin.common.video_engine.types.animations.Combined4Property
import com.dravelin.common.video_engine.types.animations.FixedAnimatedProperty
import com.dravelin.common.video_engine.utils.Resolution
import com.dravelin.common.video_engine.utils.aspectRatio
import com.dravelin.videoleap.models.userInput.AdjustLayerUserInput
import com.dravelin.videoleap.models.userInput.AnimationUserInput
import com.dravelin.videoleap.models.userInput.AudioUserInput
import com.dravelin.videoleap.models.userInput.ClipUserInput
import com.dravelin.videoleap.models.userInput.DefocusEffectUserInput
import com.dravelin.videoleap.models.userInput.FilmGrainEffectUserInput
import com.dravelin.videoleap.models.userInput.FilterLayerUserInput
import com.dravelin.videoleap.models.userInput.ImageUserInput
import com.dravelin.videoleap.models.userInput.KaleidoEffectUserInput
import com.dravelin.videoleap.models.userInput.OffsetEffectUserInput
import com.dravelin.videoleap.models.userInput.PatternEffectUserInput
import com.dravelin.videoleap.models.userInput.PixelateEffectUserInput
import com.dravelin.videoleap.models.userInput.PrismEffectUserInput
import com.dravelin.videoleap.models.userInput.RgbEffectUserInput
import com.dravelin.videoleap.models.userInput.ScanEffectUserInput
import com.dravelin.videoleap.models.userInput.ShakeEffectUserInput
import com.dravelin.videoleap.models.userInput.StickerUserInput
import com.dravelin.videoleap.models.userInput.TextEffectType
import com.dravelin.videoleap.models.userInput.TextUserInput
import com.dravelin.videoleap.models.userInput.UserInputModel
import com.dravelin.videoleap.models.userInput.VideoUserInput
import com.dravelin.videoleap.models.userInput.VisualTimelineUserInput
import com.dravelin.videoleap.utils.FontRetriever
import com.dravelin.videoleap.utils.MediaMetadataProvider

/**
 * Holds the metadata provider, which supplies source sizes for media and stickers, and the font
 * retriever, which resolves text font paths. makeTimeline reads both from the instance passed to
 * it.
 */
class TimelineFactory(val metadataProvider: MediaMetadataProvider, val fontRetriever: FontRetriever) {
  companion object {
    /**
     * Base resolution that makeTimeline fits to the canvas aspect ratio, giving the canvas size
     * that every layer is built against.
     */
    @JvmField
    val defaultResolution = Resolution._720P
    @JvmField
    val watermarkTimeRange: TimeRange = TimeRange.ofDuration(0L, 3460000L)
    @JvmField
    val watermarkSize: Size = Size.create(770, 155)
    @JvmField
    val watermarkPosition = Vector2(0.5f, 0.75f)
    const val defaultOpacity = 0.5
    const val minOpacity = 0.1

    @JvmField
    val watermarkFilePath: FilePath = FilePath.create("watermark.json", StorageType.APPLICATION_ASSET)

    /**
     * Builds the whole timeline from the user input. The factory argument is only a source of
     * metadata and fonts. require throws IllegalArgumentException when clip ranges and transitions
     * disagree. error throws IllegalStateException for any clip or processor type that has no
     * branch below.
     */
    @JvmStatic
    fun makeTimeline(
        factory: TimelineFactory,
        userInputModel: UserInputModel,
    ): Timeline {
      val canvas = userInputModel.canvas
      // Computed once and passed to every layer builder, mask and position fill, so all layers
      // share one coordinate space.
      val canvasSize = defaultResolution.fitToRatio(canvas.format.aspectRatio)

      // The check calls clips.first(), which throws on an empty list, so an input with no clips
      // skips it.
      if (userInputModel.clips.isNotEmpty()) {
        assertTransitionsLengthAreCorrect(userInputModel.clips)
      }

      // Only video and image clips can become clip layers. Any other ClipUserInput subtype stops
      // the build with an IllegalStateException.
      val clipToVisualLayer: (ClipUserInput) -> VisualLayer = {
        when (it) {
          is VideoUserInput -> it.toVideoVisualLayer(factory.metadataProvider.getSourceSize(it.source), canvasSize)
          is ImageUserInput -> it.toVisualLayer(factory.metadataProvider.getSourceSize(it.source), canvasSize)
          else -> error("illegal clip type")
        }
      }
      // Clip layers are built in clip order. Clips joined by a transition come back split around
      // the overlap, not as one layer per clip.
      val mediaLayers = makeLayers(userInputModel.clips, clipToVisualLayer, canvasSize)

      // Keeps only layers with positive length. A layer from 2_000_000 to 2_000_000 µs is dropped,
      // and so is one whose end comes before its start.
      val countOnlyNonZeroLengthLayers = mediaLayers.filter { it.timeRange.let { it.endUs > it.startUs } }

      // Processors keep their input order, and that order becomes the stacking order after the
      // clip layers. Audio processors are filtered out here and handled further down.
      val visualTimelineLayers = userInputModel.processors.asSequence()
          .filter { it is VisualTimelineUserInput }
          .map {
            // Safe after the filter above. The cast lets the when below match the visual subtypes.
            it as VisualTimelineUserInput
            when (it) {
              is VideoUserInput -> it.toVideoVisualLayer(
                  factory.metadataProvider.getSourceSize(it.source), canvasSize
              )

              is ImageUserInput -> it.toVisualLayer(
                  factory.metadataProvider.getSourceSize(it.source), canvasSize
              )

              is StickerUserInput -> {
                // The sticker's source size is needed twice: by the scale transform, which fits
                // the sticker to the canvas, and by the image, GIF or video model.
                val size = factory.metadataProvider.getSourceSize(it.source)
                // anchorPoint and center both come from the same center property. Scale is wrapped
                // so each scale value is passed through scaleByFittingMode with the source and
                // canvas sizes before use.
                val properties = VisualModelProperties(
                    anchorPoint = it.fillPosition(it.center.animatedProperty, canvasSize.aspectRatio),
                    center = it.fillPosition(it.center.animatedProperty, canvasSize.aspectRatio),
                    scale = TransformAnimatedProperty(it.fillCenter(it.scale.animatedProperty)) { scale ->
                      it.scaleByFittingMode(scale, size, canvasSize)
                    },
                    rotation = it.fillRotation(it.rotation.animatedProperty),
                    opacity = it.applyInputTiming(it.opacity.animatedProperty),
                    blendingMode = FixedAnimatedProperty(it.blendingMode),
                    filter = it.filter.toFilterModel(it.animation, it.timeRange),
                    adjust = it.adjustments.toAdjustModel(),
                    flipLeftToRight = FixedAnimatedProperty(it.flipLeftToRight),
                    flipTopToBottom = FixedAnimatedProperty(it.flipTopToBottom),
                    chromaKey = it.chroma.toChromaKeyModel(),
                )

                // The sticker source decides the model. An image source gives ImageModel. A video
                // source gives AnimatedGifModel when it is a GIF, read from the sticker's file
                // path, and VideoModel otherwise. Both keep the sticker's sourceTimeRange.
                val model: VisualModel = when (val stickerSource = it.stickerSource) {
                  is StickerUserInput.StickerSource.Image -> {
                    ImageModel(
                        id = it.id,
                        properties = properties,
                        image = stickerSource.imageSource,
                        imageSize = size,
                    )
                  }
                  is StickerUserInput.StickerSource.Video -> {
                    if (stickerSource.videoSource.isGif) {
                      AnimatedGifModel(
                          id = it.id,
                          properties = properties,
                          filePath = it.source.filePath,
                          sourceSize = size,
                          sourceTimeRange = stickerSource.sourceTimeRange,
                      )
                    } else {
                      VideoModel(
                          id = it.id,
                          properties = properties,
                          video = stickerSource.videoSource,
                          videoSize = size,
                          sourceTimeRange = stickerSource.sourceTimeRange,
                      )
                    }
                  }
                }
                // The sticker mask gets the sticker's center, rotation, scale and animation, so it
                // can follow the same transform as the sticker itself.
                val mask = it.mask.toMaskModel(
                    it.timelineHash,
                    it.timeRange,
                    canvasSize,
                    it.center.animatedProperty,
                    it.rotation.animatedProperty,
                    it.scale.animatedProperty,
                    it.animation
                )
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = model,
                    mask = mask,
                )
              }

              is TextUserInput -> {
                // The font is resolved by name before the model is built, and the path is wrapped
                // in a Font for the text model.
                val fontPath = factory.fontRetriever.getFontPath(it.fontName)
                // Rotation, scale and opacity each combine the base property with the text's
                // animation and time range through AnimatedPropertyFactory. Stickers use fill and
                // timing helpers for these instead.
                val properties = VisualModelProperties(
                    anchorPoint = it.fillPosition(it.center.animatedProperty, canvasSize.aspectRatio),
                    center = it.fillPosition(it.center.animatedProperty, canvasSize.aspectRatio),
                    rotation = AnimatedPropertyFactory.makeRotationAnimation(
                        it.rotation.animatedProperty, it.animation.toAnimationUserInput(), it.timeRange
                    ),
                    scale = AnimatedPropertyFactory.makeScaleAnimation(
                        it.scale.animatedProperty, it.animation.toAnimationUserInput(), it.timeRange
                    ),
                    opacity = AnimatedPropertyFactory.makeOpacityAnimation(
                        it.opacity.animatedProperty, it.animation.toAnimationUserInput(), it.timeRange
                    ),
                    blendingMode = FixedAnimatedProperty(it.blendingMode),
                )
                // Line spacing is remapped value by value through remapLineSpacing. Width is
                // unbounded, so only explicit line breaks wrap. Stroke and shadow become null when
                // hidden. Otherwise their parts are joined into one property by a transform
                // function.
                val model = TextModel(
                    id = it.id,
                    properties = properties,
                    text = FixedAnimatedProperty(it.text),
                    font = Font(fontPath),
                    fontSize = it.fontSize.animatedProperty,
                    alignment = FixedAnimatedProperty(it.alignment),
                    color = it.color.animatedProperty,
                    glyphSpacing = it.glyphSpacing.animatedProperty,
                    lineSpacing = TransformAnimatedProperty(it.lineSpacing.animatedProperty, ::remapLineSpacing),
                    maximalWidth = FixedAnimatedProperty(Float.MAX_VALUE),
                    stroke = if (it.stroke.isHidden) null else Combined2Property(
                        it.stroke.color.animatedProperty,
                        it.stroke.width.animatedProperty,
                        ::toTextStrokeTransform,
                    ),
                    shadow = if (it.shadow.isHidden) null else Combined4Property(
                        it.shadow.color.animatedProperty,
                        it.shadow.opacity.animatedProperty,
                        it.shadow.softness.animatedProperty,
                        it.shadow.offset.animatedProperty,
                        ::toAnimatedShadowTransform,
                    ),
                    extraPaddingPixels = FixedAnimatedProperty(48f),
                )
                // The text mask gets an empty AnimationUserInput rather than the text's own
                // animation, so the text animation is not passed to the mask.
                val mask = it.mask.toDefaultMaskModel(
                    it.timelineHash,
                    it.timeRange,
                    canvasSize,
                    AnimationUserInput()
                )
                // Declared var because a NEON or FIRE effect replaces it with a wrapping effect
                // layer.
                var textLayer = VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = model,
                    mask = mask,
                )
                // NONE keeps the plain text layer. The other two effects build a distance field
                // from the plain layer and keep its blending mode and mask.
                when (it.effect.type) {
                  TextEffectType.NONE -> { }
                  // The cast requires the text color to be an AnimatedSolidColor. Any other color
                  // type throws ClassCastException here.
                  TextEffectType.NEON -> {
                    textLayer = VisualLayer(
                        it.timeRange,
                        TextEffectModel(
                            distanceFieldModel = textLayer.toDistanceFieldModel(model),
                            effectModel = NeonEffectModel(it.color.animatedProperty as AnimatedSolidColor, model.properties.scale),
                            blendingMode = textLayer.visualModel.properties.blendingMode,
                        ),
                        mask = textLayer.mask,
                    )
                  }
                  // Fire needs the text's center and scale as well as its color, so the effect can
                  // follow the text. Its intensity stays fixed for the whole layer.
                  TextEffectType.FIRE -> {
                    textLayer = VisualLayer(
                        it.timeRange,
                        TextEffectModel(
                            distanceFieldModel = textLayer.toDistanceFieldModel(model),
                            effectModel = FireEffectModel(
                                layerColor = it.color.animatedProperty as AnimatedSolidColor,
                                layerCenter = model.properties.center, layerScale = model.properties.scale,
                                intensity = FixedAnimatedProperty(it.effect.intensity)
                            ),
                            blendingMode = textLayer.visualModel.properties.blendingMode
                        ),
                        mask = textLayer.mask
                    )
                  }
                }
                textLayer
              }

              is FilterLayerUserInput -> {
                val timeRange = it.timeRange
                // The filter layer requires toFilterModel to return a model. If it returns null,
                // the !! throws NullPointerException.
                VisualLayer(
                    timeRange = timeRange,
                    visualModel = FilterVisualModel(it.id, it.filter.toFilterModel(it.animation, timeRange)!!),
                    mask = null,
                )
              }

              is AdjustLayerUserInput -> {
                val timeRange = it.timeRange
                VisualLayer(
                    timeRange = timeRange,
                    visualModel = AdjustVisualModel(it.id, it.adjustments.toAdjustModel()),
                    mask = null,
                )
              }
              is RgbEffectUserInput -> {
                // Intensity passes through applyInputTiming, but vibration is used raw.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = ColorAberrationEffectModel(
                        it.applyInputTiming(it.intensity.animatedProperty),
                        it.vibration.animatedProperty
                    ),
                    mask = null,
                )
              }
              is PixelateEffectUserInput -> {
                // The three input patterns map one to one onto engine pixel types. Center, radius
                // and spread come from the effect's mask, but the layer itself gets no mask.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = PixelateEffectModel(
                        pixelateSize = it.applyInputTiming(it.intensity.animatedProperty),
                        pixelType = when (it.pattern) {
                          PixelateEffectUserInput.Pattern.SQUARE -> PixelateEffectModel.PixelType.SQUARE
                          PixelateEffectUserInput.Pattern.HEX -> PixelateEffectModel.PixelType.HEX
                          PixelateEffectUserInput.Pattern.CUBE -> PixelateEffectModel.PixelType.CUBE
                        },
                        center = it.fillPosition(it.mask.center.animatedProperty, canvasSize.aspectRatio),
                        radius = ProductAnimatedProperty(listOf(it.mask.scale.animatedProperty, it.mask.majorRadius.animatedProperty)),
                        spread = it.mask.spread.animatedProperty,
                    ),
                    mask = null,
                )
              }
              is DefocusEffectUserInput -> {
                // Defocus is the only effect here that gets a real mask, built with the effect's
                // own animation. Its blur model uses default visual properties.
                val mask = it.mask.toDefaultMaskModel(
                    it.timelineHash,
                    it.timeRange,
                    canvasSize,
                    it.animation
                )
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = GaussianBlurEffectModel(
                        properties = VisualModelProperties(),
                        type = FixedAnimatedProperty(EffectType.GAUSSIAN_BLUR),
                        intensity = it.applyInputTiming(it.intensity.animatedProperty)
                    ),
                    mask = mask,
                )
              }
              is PrismEffectUserInput -> {
                // Like pixelate, prism takes its center and radius from the mask settings and
                // leaves the layer unmasked. The radius combines mask scale and major radius.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = PrismEffectModel(
                        center = it.fillPosition(it.mask.center.animatedProperty, canvasSize.aspectRatio),
                        radius = ProductAnimatedProperty(listOf(it.mask.scale.animatedProperty, it.mask.majorRadius.animatedProperty)),
                        shift = it.applyInputTiming(it.intensity.animatedProperty)
                    ),
                    mask = null,
                )
              }
              is PatternEffectUserInput -> {
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = GridEffectModel(
                        gridSize = it.patternScale.animatedProperty,
                        // This version's pattern input has no rotations or flips.
                        numberOfRotations = FixedAnimatedProperty(0),
                        flipLeftToRight = FixedAnimatedProperty(false),
                        flipTopToBottom = FixedAnimatedProperty(false)
                    ),
                    mask = null,
                )
              }
              is KaleidoEffectUserInput -> {
                // Reflections are remapped into the fold count value by value. Rotations and flips
                // are fixed for the layer's whole range.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = KaleidoscopeEffectModel(
                        center = it.fillPosition(it.mask.center.animatedProperty, canvasSize.aspectRatio),
                        numberOfFolds = TransformAnimatedProperty(it.reflections.animatedProperty, ::remapReflections),
                        numberOfRotations = FixedAnimatedProperty(it.numberOfRotations),
                        flipLeftToRight = FixedAnimatedProperty(it.flipLeftToRight),
                        flipTopToBottom = FixedAnimatedProperty(it.flipTopToBottom)
                    ),
                    mask = null,
                )
              }
              is ScanEffectUserInput -> {
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = ScanEffectModel(
                        left = it.leftBoundary.animatedProperty,
                        right = it.rightBoundary.animatedProperty,
                        bottom = it.bottomBoundary.animatedProperty,
                        top = it.topBoundary.animatedProperty
                    ),
                    mask = null,
                )
              }
              is ShakeEffectUserInput -> {
                // The random seed is the input's timelineHash, so the same input gives the same
                // shake on every rebuild.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = ShakeEffectModel(
                        intensity = it.applyInputTiming(it.intensity.animatedProperty),
                        density = FixedAnimatedProperty(it.density),
                        scale = it.applyInputTiming(it.scale.animatedProperty),
                        randomSeed = FixedAnimatedProperty(it.timelineHash),
                    ),
                    mask = null,
                )
              }
              is OffsetEffectUserInput -> {
                // The four input directions map one to one onto engine directions. The gap is
                // scaled by 0.01, so an input of 50 becomes 0.5. The wiggle seed reuses
                // timelineHash, like the shake seed.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = OffsetEffectModel(
                        direction = when (it.direction) {
                          OffsetEffectUserInput.Direction.Up -> OffsetEffectModel.OffsetEffectDirection.Up
                          OffsetEffectUserInput.Direction.Right -> OffsetEffectModel.OffsetEffectDirection.Right
                          OffsetEffectUserInput.Direction.Down -> OffsetEffectModel.OffsetEffectDirection.Down
                          OffsetEffectUserInput.Direction.Left -> OffsetEffectModel.OffsetEffectDirection.Left
                        },
                        speed = it.speed,
                        initialOffset = it.initialOffset,
                        ease = it.ease,
                        gap = it.gap * 0.01f,
                        wiggle = it.wiggle,
                        wiggleSeed = it.timelineHash
                    ),
                    mask = null,
                )
              }

              is FilmGrainEffectUserInput -> {
                // Only noise intensity passes through applyInputTiming. Scale, refine and velocity
                // are used raw.
                VisualLayer(
                    timeRange = it.timeRange,
                    visualModel = FilmGrainEffectModel(
                        intensity = it.applyInputTiming(it.noiseIntensity.animatedProperty),
                        scale = it.noiseScale.animatedProperty,
                        refine = it.noiseRefine.animatedProperty,
                        velocity = it.noiseVelocity.animatedProperty
                    ),
                    mask = null,
                )
              }

              else -> error("unknown visual layer type: ${it::class.simpleName}")
            }
          }.toList()

      // Clip layers are drawn first and processor layers after them, in the order given.
      val allVisualLayers = countOnlyNonZeroLengthLayers + visualTimelineLayers + emptyList()

      // Clips joined by a transition fade their audio out and in over the transition's duration.
      val clipsWithFades =
          if (userInputModel.clips.size < 2) {
            // With fewer than two clips there is no pair to join, so the list is used as it is.
            userInputModel.clips
          } else {
            // Works on a mutable copy, so the input model's clip list is not changed.
            userInputModel.clips.toMutableList().also { clips ->
              for (i in 0..clips.size - 2) {
                // Each adjacent pair is visited once. A null-transition object is skipped just
                // like a missing transition.
                clips[i].transition?.also { transition ->
                  if (!transition.isNullTransition) {
                    // The transition length in milliseconds becomes both the outgoing fade of this
                    // clip and the incoming fade of the next.
                    val fadeDuration = transition.durationMs
                    clips[i] = clips[i].let {
                      if (it is VideoUserInput) {
                        // Only video clips with an audio track get a fade. With no track,
                        // audioTrack?.copy stays null, and image clips are left unchanged.
                        it.copy(audioTrack = it.audioTrack?.copy(
                            fadeOutDurationMs = fadeDuration
                        ))
                      } else {
                        it
                      }
                    }
                    // clips[i + 1] is replaced in the list, so the next pass reads this updated
                    // copy. A middle clip between two 500 ms transitions ends up with both a 500
                    // ms fade-in and a 500 ms fade-out.
                    clips[i + 1] = clips[i + 1].let {
                      if (it is VideoUserInput) {
                        it.copy(audioTrack = it.audioTrack?.copy(
                            fadeInDurationMs = fadeDuration
                        ))
                      } else {
                        it
                      }
                    }
                  }
                }
              }
            }
          }

      // Audio layers come from the faded video clips. Clips whose toAudioLayer returns null add
      // nothing.
      val clipsAudioLayers = clipsWithFades
          .filterIsInstance<VideoUserInput>()
          .mapNotNull { it.toAudioLayer() }
          .toList()

      // Audio processors and video processors both add audio layers. Every other processor type
      // yields null and is skipped.
      val audioLayers = userInputModel.processors.asSequence().mapNotNull {
        if (it is AudioUserInput) {
          val speedRatio = it.speedMultiplier
          // Pitch follows speed unless pitch is kept. At speed 2 the pitch is 2, or 1 when
          // isKeepingPitch is set.
          val pitch = if (it.isKeepingPitch) 1f else speedRatio
          val model = AudioSourceModel(speedRatio, pitch, it.source, it.sourceTimeRange)
          // Muting fixes the volume at 0 and ignores the volume curve and any fades.
          val volumeProperty = if (it.isMuted) {
            FixedAnimatedProperty(0.0F)
          } else {
            AnimatedPropertyFactory.makeVolumeFade(
                it.volume.animatedProperty, it.fadeInDurationMs, it.fadeOutDurationMs, it.timeRange
            )
          }
          AudioLayer(it.timeRange, model, volumeProperty)
        } else if (it is VideoUserInput) {
           // A video processor gives both a visual layer above and its own audio layer here.
           it.toAudioLayer()
        } else {
          null
        }
      }.toList()

      // Clip audio comes before processor audio, and the background color is taken from the canvas
      // background's rgb.
      return Timeline(
          canvasSize = canvasSize,
          visualLayers = allVisualLayers,
          audioLayers = clipsAudioLayers + audioLayers,
          backgroundColor = toSolidColor(userInputModel.canvas.background.rgb)
      )
    }

    /**
     * Checks that consecutive clips meet exactly, or overlap by exactly the first clip's
     * transition. It also checks that a clip between two transitions is long enough for both.
     */
    private fun assertTransitionsLengthAreCorrect(clips: List<ClipUserInput>) {
      // The first clip must start at 0 µs.
      require(clips.first().timeRange.startUs == 0L)
      clips.zipWithNext { first, second ->
        val transition = first.transition
        if (transition == null) {
          require(first.timeRange.endUs == second.timeRange.startUs) {
            "first clip has range ${first.timeRange} and second ${second.timeRange}"
          }
        } else {
          // Milliseconds are converted to µs. If the first clip ends at 5_000_000 with a 500 ms
          // transition, the second clip must start at 4_500_000. A null-transition object still
          // counts its durationMs here.
          val transitionDurationUs = transition.durationMs * 1000
          require(first.timeRange.endUs - transitionDurationUs == second.timeRange.startUs) {
            "first clip has range ${first.timeRange} and second ${second.timeRange}. transition is $transitionDurationUs long."
          }
        }
        val inTransition = first.transition
        if (inTransition != null) {
          val outTransition = second.transition
          if (outTransition != null) {
            val inDurationUs = inTransition.durationMs * 1000
            val outDurationUs = outTransition.durationMs * 1000
            // Both transitions overlap the second clip, so together they must fit inside it. A 500
            // ms incoming and a 700 ms outgoing transition need the second clip to last at least
            // 1_200_000 µs.
            require(inDurationUs + outDurationUs <= second.timeRange.durationUs) {
              ("Clip too short for transitions: \n                |in=$inDurationUs" +
                  "\n                |out=$outDurationUs" +
                  "\n                |clipLength=${second.timeRange.durationUs}").trimMargin()
            }
          }
        }
      }
    }

    /**
     * Turns clips into layers using a ClipLayersConstructor whose pendingLayer and
     * pendingTransition carry a clip's outgoing transition over to the next clip. Each clip is
     * handled by whether it has an incoming transition, an outgoing one, both or neither.
     */
    private fun makeLayers(
        clips: List<ClipUserInput>,
        clipToVisualLayer: (ClipUserInput) -> VisualLayer,
        canvasSize: Size,
    ): List<VisualLayer> {
      // One constructor for the whole list. Its layers list collects the output, and its pending
      // fields are the state shared between loop passes.
      val constructor = ClipLayersConstructor(clipToVisualLayer, canvasSize)
      for (clip in clips) {
        val layer = constructor.clipToVisualLayer(clip)
        // A layer is pending while the previous clip's transition still overlaps the next clip.
        val hasIncomingTransition = constructor.pendingLayer != null
        // A missing transition and a null-transition object both count as no outgoing transition.
        val hasOutgoingTransition = clip.transition?.isNullTransition == false
        when {
          // Plain clip with no transition on either side: the layer goes straight to the output.
          !hasIncomingTransition && !hasOutgoingTransition -> constructor.layers.add(layer)
          // The clip is split where the pending layer ends. The part before that point finishes
          // the transition with the pending layer, and the rest is added as a normal layer.
          hasIncomingTransition && !hasOutgoingTransition -> {
            val (transitionPart, rest) =
                ClipLayersConstructor.splitLayerAt(layer, constructor.pendingLayer!!.timeRange.endUs)
            constructor.finishTransition(transitionPart)
            constructor.layers.add(rest)
          }
          // The layer becomes pending until the next clip arrives to finish the transition.
          !hasIncomingTransition && hasOutgoingTransition -> constructor.beginTransition(layer, clip.transition!!)
          // The clip is split at the end of the incoming overlap. The first part closes the
          // incoming transition, and the rest becomes pending for the outgoing one.
          hasIncomingTransition && hasOutgoingTransition -> {
            val transition = clip.transition!!
            val (transitionPart, rest) =
                ClipLayersConstructor.splitLayerAt(layer, constructor.pendingLayer!!.timeRange.endUs)
            constructor.finishTransition(transitionPart)
            constructor.beginTransition(rest, transition)
          }
        }
      }
      // If the last clip had an outgoing transition, its layer is still pending. It is added as it
      // is, and the pending state is cleared before the list is returned.
      constructor.pendingLayer?.let { constructor.layers.add(it) }
      constructor.pendingLayer = null
      constructor.pendingTransition = null
      return constructor.layers
    }
  }
}
