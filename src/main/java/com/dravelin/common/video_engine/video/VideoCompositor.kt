/*
 * Turns a timeline into rendered frames on an output surface, using one dedicated render thread
 * for all GPU work and a cached thread pool for loading resources. The constructing thread owns
 * the object: every public entry point checks that it is the caller, then hands GPU work to the
 * render thread and blocks on it, while renderRange returns a future instead of blocking.
 * setTimeline hands the timeline to one manager per resource kind. renderRange opens the video
 * readers and resources needed at the requested time, builds a frame description, gathers every
 * texture, typeface and drawable that description names, and then composes and presents it on the
 * render thread. setSurface rebinds the output and rebuilds the layer compositor when the size
 * changes, and dispose releases the managers, the pool, the providers, the compositor and the GPU
 * context in that order.
 */
package com.dravelin.common.video_engine.video

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.airbnb.lottie.LottieDrawable
import com.dravelin.common.render.DisposableResource
import com.dravelin.common.render.gpu.GpuContext
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.NULL_TEXTURE_POINTER
import com.dravelin.common.render.gpu.TexturePointer
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.video_engine.FrameConstructor
import com.dravelin.common.video_engine.VideoEngine
import com.dravelin.common.video_engine.drawers.AnimatedGifDrawable
import com.dravelin.common.video_engine.drawers.DrawerConfigurations
import com.dravelin.common.video_engine.drawers.EmptyFTVRegressedFace
import com.dravelin.common.video_engine.frame.FrameResources
import com.dravelin.common.video_engine.frame.FrameResourcesPointers
import com.dravelin.common.video_engine.frame.FacetuneResources
import com.dravelin.common.video_engine.frame.MixAndMatchTextures
import com.dravelin.common.video_engine.frame.RetouchTextures
import com.dravelin.common.video_engine.frame.texture_instructions.FacetuneTextureInstruction
import com.dravelin.common.video_engine.frame.texture_instructions.TextureInstruction
import com.dravelin.common.video_engine.player.PlaybackOptions
import com.dravelin.common.video_engine.resources.DrawableResourcesManager
import com.dravelin.common.video_engine.resources.FontResourcesManager
import com.dravelin.common.video_engine.resources.GifResourcesManager
import com.dravelin.common.video_engine.resources.ImageResourcesManager
import com.dravelin.common.video_engine.resources.LottieResourcesManager
import com.dravelin.common.video_engine.resources.VideoResourcesManager
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.types.FTVFaceDetectionProvider
import com.dravelin.common.video_engine.types.FTVMixAndMatchTexturesProvider
import com.dravelin.common.video_engine.types.FTVRegressedFaceProvider
import com.dravelin.common.video_engine.types.FTVSoftRegionsAtlasProvider
import com.dravelin.common.video_engine.types.FTVSyntheticSkinTextureProvider
import com.dravelin.common.video_engine.types.VEProblem
import com.dravelin.common.video_engine.utils.BasisChanger
import com.dravelin.common.video_engine.utils.CarelessConsumer
import com.dravelin.common.video_engine.utils.CompletableFutureUtils
import com.dravelin.common.video_engine.utils.LruCacheTypefaceProvider
import com.dravelin.common.video_engine.utils.TextMeasurer
import com.dravelin.common.video_engine.utils.interruptIfWaiting
import org.opencv.core.RotatedRect
import timber.log.Timber
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Construction blocks the calling thread twice on the render thread: once to create the GPU
 * context and once in init to bind a 1x1 offscreen surface. After that, getViewportSize has a
 * LayerCompositor to read from.
 */
class VideoCompositor(context: Context, options: PlaybackOptions,
                  private val drawerConfigurations: DrawerConfigurations) :
    VideoProducer, DisposableResource {

    private val playbackOptions = options

    companion object {
        /**
         * Size used by init before any real surface is set. It is passed with a null surface, so
         * configureSurface releases any window surface instead of binding one.
         */
        val DEFAULT_BACK_SURFACE_SIZE: Size = Size.of(1, 1)
        /**
         * Scales y by -1 and leaves x and z unchanged, so any point transformed by it is mirrored
         * vertically, for example (2, 3, 0) becomes (2, -3, 0).
         */
        val flipYMatrix = Matrix4f().apply { scale(1.0f, -1.0f, 1.0f) }
    }

    /**
     * Providers installed by the setFTV... methods; they are created, replaced and disposed only
     * inside render-thread tasks. While one is null, renderRange appends NULL_TEXTURE_POINTER in
     * its place, which makes any frame with retouch textures count as missing and be skipped.
     */
    private var softRegionsAtlasProvider: FTVSoftRegionsAtlasProvider? = null
    private var mixAndMatchTexturesProvider: FTVMixAndMatchTexturesProvider? = null
    private var syntheticSkinTextureProvider: FTVSyntheticSkinTextureProvider? = null

    /**
     * When this is null, or its result equals defaultFaceRect, renderRange treats the frame as
     * having no face and builds no mix-and-match textures.
     */
    private var faceDetectionProvider: FTVFaceDetectionProvider? = null

    /**
     * When this is null, renderRange falls back to EmptyFTVRegressedFace.
     */
    private var regressedFaceProvider: FTVRegressedFaceProvider? = null

    /**
     * Set once by dispose; each public entry point checks it before doing any work.
     */
    private var disposed = false

    private val logTag = "VideoCompositor"

    private var timeline: Timeline? = null

    private var layerCompositor: LayerCompositor? = null

    /**
     * Id of the constructing thread; checkCurrentThread compares every public call against it.
     */
    private val threadId = Thread.currentThread().id

    private val cacheDir = VideoEngine.instance().cacheDir

    /**
     * The thread is started at once, because the Handler on the next line needs its looper.
     */
    private val handlerThread: HandlerThread = HandlerThread("VideoCompositorThread").apply { start() }
    private val handler = Handler(handlerThread.looper)
    /**
     * Each task is posted to one looper, so render tasks run one at a time in the order they were
     * posted. GPU calls are made only through this executor, because the context is current on
     * that thread.
     */
    private val renderExecutor = Executor { handler.post(it) }
    /**
     * Loading pool shared by all resource managers; dispose calls shutdownNow on it, which
     * interrupts any running loads.
     */
    private val resourcesExecutor = Executors.newCachedThreadPool()
    // Made on the render thread, where it stays current for all the GPU work.
    private val gpuContext: GpuContext = CompletableFutureUtils.supplyAsync2(renderExecutor) { GpuContext.create() }.get()

    /**
     * The same provider backs both the font manager and the TextMeasurer, so text is measured and
     * drawn with typefaces from one cache.
     */
    private val typefaceProvider = LruCacheTypefaceProvider(context)

    /**
     * Receives both executors, so it can decode on the pool and upload on the render thread.
     * Problems it reports go to a CarelessConsumer, and the two playback flags control when
     * readers open and what happens when a frame fetch fails.
     */
    private val videoResourcesManager: VideoResourcesManager =
        VideoResourcesManager(context, renderExecutor,
            resourcesExecutor, cacheDir, CarelessConsumer<VEProblem>(), playbackOptions.openVideoReadersOnTime,
            playbackOptions.useLastVideoFrameIfFailFetch
        )
    private val imageResourcesManager: ImageResourcesManager =
        ImageResourcesManager(context, renderExecutor, resourcesExecutor, cacheDir)

    private val fontResourcesManager: FontResourcesManager =
        FontResourcesManager(typefaceProvider, resourcesExecutor)
    private val lottieResourcesManager: LottieResourcesManager =
        LottieResourcesManager(context,
            resourcesExecutor, cacheDir
        )
    private val gifResourcesManager: GifResourcesManager =
        GifResourcesManager(context,
            resourcesExecutor, cacheDir
        )
    private val drawableResourcesManager: DrawableResourcesManager =
        DrawableResourcesManager(context, resourcesExecutor)

    /**
     * An empty RotatedRect used as a sentinel. renderRange compares face rects to it by equality
     * to decide whether a face was found.
     */
    private val defaultFaceRect = RotatedRect()

    private val emptyRegressedFace: EmptyFTVRegressedFace =
        EmptyFTVRegressedFace

    /**
     * The constructor's resources builder is reused across frames, so renderRange clears it before
     * each construct call.
     */
    private val frameConstructor: FrameConstructor = FrameConstructor(
        TextMeasurer(typefaceProvider), playbackOptions.surfaceResizingMode
    )

    /**
     * Runs after all property initializers, so gpuContext and the managers already exist. Until
     * configureSurface creates a LayerCompositor, renderRange would fail in getViewportSize.
     */
    init {
        // Start with an offscreen surface of the default size
        CompletableFutureUtils.runAsync2(renderExecutor) {
            configureSurface(null, DEFAULT_BACK_SURFACE_SIZE)
        }.get()
    }

    /**
     * Pairs a facetune instruction with its future frame list. That list holds what fetchTextures
     * returns, followed by the soft-regions atlas pointer and the synthetic-skin pointer, which
     * renderRange then reads by index.
     */
    data class FacetuneFramesResources(
        val instruction: FacetuneTextureInstruction,
        val futureAllFrames: CompletableFuture<List<VideoResourcesManager.FrameAndTime>>
    )

    /**
     * Must be called on the owning thread. Only fromTimeUs selects the content; toTimeUs becomes
     * the presentation timestamp. A disposed compositor returns a failed future, and a missing
     * timeline returns a future already completed with null. Missing image, font, Lottie, GIF or
     * drawable resources throw from this call directly rather than through the future.
     */
    override fun renderRange(fromTimeUs: Long, toTimeUs: Long): CompletableFuture<Void> {
        checkCurrentThread()

        if (disposed) {
            return CompletableFuture<Void>().apply {
                completeExceptionally(RuntimeException("Compositor is disposed"))
            }
        }

        /**
         * The same tolerance is applied both before and after each requested frame time.
         */
        val seekTolerance = playbackOptions.frameSeekTolerance

        /**
         * A new Matrix4f passed unchanged to construct as the global transform for this frame.
         */
        val globalTransform = Matrix4f()

        val currentTimeline = timeline
            ?: return CompletableFuture.completedFuture(null)

        // Open the readers whose time range (with its margins) covers the frame time and close the others
        videoResourcesManager.managersBySource.values.forEach { manager ->
            manager.checkThread()
            // A range counts as active when fromTimeUs falls inside it, widened by the manager's
            // margins, with the start inclusive and the end exclusive. For example, range
            // 1_000_000..2_000_000 with margins of 500_000 before and 250_000 after is active for
            // 500_000 <= fromTimeUs < 2_250_000.
            val (activeRanges, inactiveRanges) = manager.pendingRanges.partition { (range, _) ->
                range.timeRange.startUs - manager.openMarginBeforeUs <= fromTimeUs &&
                        fromTimeUs < range.timeRange.endUs + manager.openMarginAfterUs
            }
            // Opens the opener of each active range. The resulting list, which holds null for
            // ranges without an opener, is kept so that an opener shared with an active range is
            // not closed below.
            val openedOpeners = activeRanges.map { (range, _) ->
                manager.openResources[range.id]?.apply { openResource() }
            }
            // Closes only the openers of inactive ranges that did not also appear among the active
            // ones.
            inactiveRanges.map { (range, _) -> manager.openResources[range.id] }
                .filter { it !in openedOpeners }
                .forEach { it?.close() }
        }
        /**
         * Every non-video manager is moved to the frame time before the frame is built, so the
         * resources acquired below match this time.
         */
        imageResourcesManager.resourceManagers.values.forEach { it.updateForTimeUs(fromTimeUs) }
        fontResourcesManager.resourceManagers.values.forEach { it.updateForTimeUs(fromTimeUs) }
        lottieResourcesManager.resourceManagers.values.forEach { it.updateForTimeUs(fromTimeUs) }
        gifResourcesManager.resourceManagers.values.forEach { it.updateForTimeUs(fromTimeUs) }
        drawableResourcesManager.resourceManagers.values.forEach { it.updateForTimeUs(fromTimeUs) }

        /**
         * Throws IllegalStateException if no LayerCompositor exists.
         */
        val viewportSize = getViewportSize()
        val builder = frameConstructor.resources
        /**
         * Without these clears, construct would add to the previous frame's sets and resources no
         * longer on screen would still be fetched.
         */
        builder.videoTextures.clear()
        builder.imageTextures.clear()
        builder.animatedGifs.clear()
        builder.fonts.clear()
        builder.lotties.clear()
        builder.facetuneTextures.clear()
        builder.drawableImages.clear()

        /**
         * construct fills frameConstructor.resources as a side effect while it builds the frame.
         * BasisChanger maps the timeline's canvas size onto the viewport using the resizing mode.
         */
        val frame = frameConstructor
            .construct(currentTimeline.visualLayers, fromTimeUs,
                BasisChanger(currentTimeline.canvasSize, viewportSize,
                    frameConstructor.resizingMode), currentTimeline.backgroundColor, globalTransform)


        val textures = frameConstructor.resources
        /**
         * Copying into sets removes duplicate instructions, so each resource is fetched once per
         * frame.
         */
        val frameResources = FrameResources(
            textures.videoTextures.toSet(),
            textures.imageTextures.toSet(),
            textures.animatedGifs.toSet(),
            textures.fonts.toSet(),
            textures.lotties.toSet(),
            textures.facetuneTextures.toSet(),
            textures.drawableImages.toSet()
        )

        /**
         * These are the only asynchronous video fetches; each result is paired with its
         * instruction so the textures can later be keyed by instruction.
         */
        val videoFutures = frameResources.videoTextures.map { instruction ->
            val toleranceBeforeUs = seekTolerance
            val toleranceAfterUs = seekTolerance
            videoResourcesManager.fetchTexture(instruction.videoSource,
                instruction.videoModelId,
                instruction.timeUs,
                toleranceBeforeUs, toleranceAfterUs).thenApply { st: VideoResourcesManager.FrameAndTime ->
                    Pair<TextureInstruction, TexturePointer>(instruction, st.texturePointer)
            }

        }

        /**
         * Unlike video, acquireResource().get() blocks the owning thread until the image is ready,
         * and the result is wrapped in a completed future. A missing manager or a null result
         * throws IllegalStateException straight out of renderRange. The font, Lottie, GIF and
         * drawable blocks below follow the same pattern.
         */
        val imageFutures = frameResources.imageTextures.map {
            val manager = imageResourcesManager.resourceManagers[it.imageSource]
            val texture = manager?.acquireResource()?.get() as TexturePointer?
                ?: throw IllegalStateException("can't find textures")
            CompletableFuture.completedFuture(Pair<TextureInstruction, TexturePointer>(it, texture))
        }

        val fontsFutures = frameResources.fonts.map { font ->
            val manager = fontResourcesManager.resourceManagers[font]
            val typeface = manager?.acquireResource()?.get() as Typeface?
            typeface ?: throw IllegalStateException("can't find typeface")
            CompletableFuture.completedFuture(Pair(font, typeface))
        }

        val lottiesFutures = frameResources.lotties.map {
            val manager = lottieResourcesManager.resourceManagers[it.filePath]
            val drawable = manager?.acquireResource()?.get() as LottieDrawable?
            drawable ?: throw IllegalStateException("can't find drawable")

            CompletableFuture.completedFuture(Pair(it.filePath, drawable))
        }

        val animatedGifFutures = frameResources.animatedGifs.map {
            val manager = gifResourcesManager.resourceManagers[it.filePath]
            val drawable = manager?.acquireResource()?.get() as AnimatedGifDrawable?
                ?: throw IllegalStateException("can't find a drawable for file: ${it.filePath}")

            CompletableFuture.completedFuture(Pair(it.filePath, drawable))
        }

        val drawableImagesFutures = frameResources.drawableImages.map {
            val manager = drawableResourcesManager.resourceManagers[it.drawableResId]
            val drawable = manager?.acquireResource()?.get() as Drawable?
                ?: throw IllegalStateException("can't find a drawable with ID: ${it.drawableResId}")

            CompletableFuture.completedFuture(Pair(it.drawableResId, drawable))
        }

        /**
         * The two provider pointers are read inside a render-thread task, because the providers
         * are created and disposed there. They are appended as FrameAndTime entries with a null
         * time, so if fetchTextures yields three frames, they land at indices 3 and 4.
         */
        val facetuneFutures = frameResources.facetuneInstructions.map { instruction ->
            val allTextures = videoResourcesManager.fetchTextures(instruction, seekTolerance, seekTolerance)
                .thenCombine(CompletableFutureUtils.supplyAsync2(renderExecutor) {
                    listOf(
                        softRegionsAtlasProvider?.softRegionsAtlas() ?: NULL_TEXTURE_POINTER,
                        syntheticSkinTextureProvider?.syntheticSkinTexture() ?: NULL_TEXTURE_POINTER
                    )
                }) { list, pointers -> list + pointers.map {
                    VideoResourcesManager.FrameAndTime(it, null)
                } }
            FacetuneFramesResources(instruction, allTextures)
        }.map { framesResources ->
            framesResources.futureAllFrames.thenApply { allFrames ->
                val faceRect = faceDetectionProvider?.faceRect() ?: defaultFaceRect
                val regressedFace = regressedFaceProvider?.regressedFace() ?: emptyRegressedFace
                // Retouch textures are built only when the instruction has a retouch model, from
                // frame indices 1, 3 and 4.
                val retouchTextures = framesResources.instruction.retouchModel?.let {
                    RetouchTextures(
                        allFrames[1].texturePointer,
                        allFrames[3].texturePointer,
                        allFrames[4].texturePointer
                    )
                }
                // Mix-and-match needs a provider, a model on the instruction and a face rect that
                // differs from the sentinel. Because the check uses equality, a detected rect
                // equal to an empty RotatedRect also counts as no face.
                val mixAndMatchTextures = if (mixAndMatchTexturesProvider == null ||
                    framesResources.instruction.mixAndMatchModel == null || faceRect == defaultFaceRect)
                    null else
                        MixAndMatchTextures(
                            allFrames[1].texturePointer,
                            allFrames[2].texturePointer,
                            mixAndMatchTexturesProvider!!.texturesByPart()
                        )
                val resources = FacetuneResources(
                    allFrames[0].texturePointer,
                    retouchTextures, mixAndMatchTextures, faceRect, regressedFace
                )
                Pair(framesResources.instruction, resources)
            }
        }

        /**
         * Video and image results are merged so that a single map, keyed by instruction, holds
         * every plain texture.
         */
        val allTexturesFuture = CompletableFutureUtils.allOf2(videoFutures + imageFutures)
        val allLottiesFuture = CompletableFutureUtils.allOf2(lottiesFutures)
        val allGifsFuture = CompletableFutureUtils.allOf2(animatedGifFutures)

        val allFontsFuture = CompletableFutureUtils.allOf2(fontsFutures)
        val allFacetuneResourcesFuture = CompletableFutureUtils.allOf2(facetuneFutures)

        val allDrawablesFuture = CompletableFutureUtils.allOf2(drawableImagesFutures)

        /**
         * Waits for every group, so if any fetch fails, the returned future fails and nothing is
         * drawn. The get calls inside cannot block, because every group is already done. On an
         * InterruptedException the maps are empty, which passes the missing checks below, so
         * composition runs with no resources.
         */
        return CompletableFuture.allOf(allTexturesFuture, allLottiesFuture, allGifsFuture,
            allFontsFuture, allFacetuneResourcesFuture, allDrawablesFuture
        ).thenComposeAsync({
                try {
                    val texturesMap = allTexturesFuture.get()
                        .associate { it.first to it.second }
                    val typefacesMap = allFontsFuture.get().associate { it.first to it.second }

                    val lottiesMap = allLottiesFuture.get()
                        .associate { it.first to it.second }
                    val animatedGifsMap = allGifsFuture.get()
                        .associate { it.first to it.second }
                    val facetuneResources = allFacetuneResourcesFuture.get()
                        .associate { Pair<TextureInstruction, FacetuneResources>(it.first, it.second) }
                    val drawableImages = allDrawablesFuture.get()
                        .associate { it.first to it.second }

                    CompletableFuture.completedFuture(FrameResourcesPointers(texturesMap,
                        typefacesMap, lottiesMap, animatedGifsMap, facetuneResources, drawableImages))
                } catch ( e: InterruptedException ) {
                    CompletableFuture.completedFuture(FrameResourcesPointers(
                        mapOf(), mapOf(), mapOf(), mapOf(), mapOf(), mapOf()
                    ))
                }

            }, renderExecutor).thenAcceptAsync(
            { resourcesPointers: FrameResourcesPointers ->
                val missingTextures = resourcesPointers.textures.filter {
                    it.value == NULL_TEXTURE_POINTER
                }.keys
                // A facetune entry counts as missing when its input texture is null, or when any
                // texture of its retouch or mix-and-match set is null. A set that was never built
                // counts as present.
                val missingFacetunes = resourcesPointers.facetuneResources.filter {
                    val retouchSources = it.value.retouchTextures?.run {
                        smoothedImageAtlas == NULL_TEXTURE_POINTER ||
                                softRegionsAtlas == NULL_TEXTURE_POINTER ||
                                syntheticSkin == NULL_TEXTURE_POINTER
                    } ?: false
                    val mixAndMatchTexturesSources = it.value.mixAndMatchTextures?.run {
                        smoothedImageAtlas == NULL_TEXTURE_POINTER ||
                                mouthPartsTexture == NULL_TEXTURE_POINTER
                    } ?: false
                    it.value.inputTexture == NULL_TEXTURE_POINTER
                        || retouchSources || mixAndMatchTexturesSources
                }.keys
                val missingTexturesOrFacetunes = !missingTextures.isEmpty() ||
                        !missingFacetunes.isEmpty()
                // The whole frame is skipped with a warning if anything is missing; the warning
                // lists the affected instruction keys.
                if (missingTexturesOrFacetunes) {
                    Timber.tag(logTag)
                        .w("Frame is skipped, generation of textures for " +
                                "{${missingTextures + missingFacetunes}} failed")
                } else {
                    // The timestamp is converted from microseconds to nanoseconds, so toTimeUs
                    // 33_333 becomes 33_333_000 ns.
                    gpuContext.setPresentationTime(TimeUnit.MICROSECONDS.toNanos(toTimeUs))
                    layerCompositor?.let { compositor ->
                        compositor.drawer.usedInstructions.clear()
                        compositor.composeFrame(frame, resourcesPointers)
                        compositor.drawer.let { it.texturesCache.invalidateAll(it.texturesCache.asMap().keys -
                                it.usedInstructions) }
                        compositor.releaseCloneTextures()
                        // Buffers are swapped only for a valid window surface, so nothing is
                        // swapped on the offscreen surface. A swap failure is rethrown with the
                        // surface state attached, which fails the returned future.
                        val surface = gpuContext.surface
                        if (surface != null && surface.isValid) {
                            try {
                                gpuContext.swapBuffers()
                            } catch(e: Exception) {
                                throw IllegalArgumentException("surface: ${surface}, surfaceIsValid: ${surface.isValid}", e)
                            }
                        }
                    }
                }
            }, renderExecutor
        )
    }

    /**
     * Blocks until the render thread has bound the surface and updated the compositor.
     */
    override fun setSurface(surface: Surface, size: Size) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            configureSurface(surface, size)
        }.get()
    }

    /**
     * require throws IllegalArgumentException when called from any other thread.
     */
    private fun checkCurrentThread() {
        require(Thread.currentThread().id == threadId)
    }

    /**
     * Runs on the render thread. A null or invalid surface releases the window surface; the
     * context is then made current and the real size is read back from EGL.
     */
    private fun configureSurface(surface: Surface?, surfaceRect: Size) {
        if (surface != null && surface.isValid) {
            gpuContext.setSurface(surface)
        } else {
            gpuContext.releaseSurface()
        }

        gpuContext.makeCurrent()
        val realSurfaceRect = Size.of(
            gpuContext.querySurface(EGL14.EGL_WIDTH),
            gpuContext.querySurface(EGL14.EGL_HEIGHT)
        )
        // A mismatch is only logged. The layer compositor is still sized from the requested
        // surfaceRect, not from the EGL size.
        if (realSurfaceRect != surfaceRect) {
            Timber.tag(logTag)
                .w("Mismatch in surface size: reported: ${surfaceRect}, queried by egl: " +
                        "${realSurfaceRect}")
            Timber.tag(logTag)
                .w("Troubles ahead...")
        }

        // Recreate the layer compositor when the viewport size changes
        if (layerCompositor?.viewportSize != surfaceRect) {
            layerCompositor?.dispose()
            // On the first call layerCompositor is null, so the null viewport size differs from
            // surfaceRect and a compositor is created.
            layerCompositor = LayerCompositor(surfaceRect, playbackOptions,
                drawerConfigurations)
        }
    }

    /**
     * Must be called on the thread that created the compositor.
     */
    override fun dispose() {
        checkCurrentThread()
        // A second call returns here, so dispose is idempotent.
        if (disposed) {
            return
        }
        disposed = true

        videoResourcesManager.reset()
        imageResourcesManager.dispose()
        fontResourcesManager.dispose()
        lottieResourcesManager.dispose()
        gifResourcesManager.dispose()
        drawableResourcesManager.dispose()

        // Called after the managers are released, so interrupted loads have nothing left to hand
        // back.
        resourcesExecutor.shutdownNow()

        // If the render thread has already stopped, GPU objects are not released here, because no
        // task could run on it.
        if (!handlerThread.isAlive) {
            return
        }

        handlerThread.interruptIfWaiting()
        // Drops every queued render task, so the futures of frames still waiting on the render
        // thread are not completed by this class.
        handler.removeCallbacksAndMessages(null)

        // Providers, the compositor and the GPU context are released on the render thread before
        // its looper quits, because their GPU objects belong to that thread's context.
        CompletableFutureUtils.runAsync2(renderExecutor) {
            softRegionsAtlasProvider?.dispose()
            syntheticSkinTextureProvider?.dispose()
            regressedFaceProvider?.dispose()

            mixAndMatchTexturesProvider?.dispose()

            layerCompositor?.dispose()
            layerCompositor = null

            gpuContext.release()
        }.get()
        handlerThread.quit()
    }

    /**
     * Reads the size from the current LayerCompositor and throws IllegalStateException if there is
     * none.
     */
    private fun getViewportSize() : Size {
        return layerCompositor?.viewportSize ?: throw IllegalStateException("no viewPort size")
    }

    /**
     * Replaces the provider inside a render-thread task and blocks until it finishes; passing null
     * clears it.
     */
    fun setFTVFaceDetectionProviderFactory(factory : FTVFaceDetectionProvider.Factory?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            faceDetectionProvider = factory?.create()
            factory?.let {
                Timber.tag(logTag).i("FTVRetouch Face Detections Factory created.")
            }
        }.get()
    }

    /**
     * The old provider is disposed before the new one is created, so passing null releases it and
     * turns mix-and-match off. The three setters below work the same way.
     */
    fun setFTVMixAndMatchProviderFactory(factory: FTVMixAndMatchTexturesProvider.Factory?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            mixAndMatchTexturesProvider?.dispose()
            mixAndMatchTexturesProvider = factory?.create()
            factory?.let {
                Timber.tag(logTag).i("FTV Mix And Match Factory created.")
            }
        }.get()
    }

    fun setFTVRegressedFaceProviderFactory(factory: FTVRegressedFaceProvider.Factory?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            regressedFaceProvider?.dispose()
            regressedFaceProvider = factory?.create()
            factory?.let {
                Timber.tag(logTag).i("Regressed Faces Factory created.")
            }
        }.get()
    }

    fun setFTVSoftRegionsAtlasProviderFactory(factory: FTVSoftRegionsAtlasProvider.Factory?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            softRegionsAtlasProvider?.dispose()
            softRegionsAtlasProvider = factory?.create()
        }.get()
    }

    fun setFTVSyntheticSkinTextureProvider(factory: FTVSyntheticSkinTextureProvider.Factory?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        CompletableFutureUtils.runAsync2(renderExecutor) {
            syntheticSkinTextureProvider?.dispose()
            syntheticSkinTextureProvider = factory?.create()
        }.get()
    }

    /**
     * The resource managers are updated on the calling thread, not the render thread.
     */
    fun setTimeline(timeline: Timeline?) {
        checkCurrentThread()
        if (disposed) {
            throw IllegalArgumentException("Compositor is disposed")
        }
        this.timeline = timeline
        if (timeline != null) {
            videoResourcesManager.updateTimeline(timeline)
            imageResourcesManager.updateFromTimeline(timeline)
            fontResourcesManager.updateFromTimeline(timeline)
            lottieResourcesManager.updateFromTimeline(timeline)
            gifResourcesManager.updateFromTimeline(timeline)
            drawableResourcesManager.updateTimeline(timeline)
        } else {
            // A null timeline disposes every per-resource manager, empties each manager map and
            // resets the video readers. renderRange then returns an already completed future until
            // a timeline is set again.
            videoResourcesManager.reset()

            imageResourcesManager.resourceManagers.values.forEach { it.dispose() }
            imageResourcesManager.resourceManagers.clear()
            imageResourcesManager.currentResources = emptyMap()

            fontResourcesManager.resourceManagers.values.forEach { it.dispose() }
            fontResourcesManager.resourceManagers.clear()
            fontResourcesManager.currentResources = emptyMap()

            lottieResourcesManager.resourceManagers.values.forEach { it.dispose() }
            lottieResourcesManager.resourceManagers.clear()
            lottieResourcesManager.currentResources = emptyMap()

            gifResourcesManager.resourceManagers.values.forEach { it.dispose() }
            gifResourcesManager.resourceManagers.clear()
            gifResourcesManager.currentResources = emptyMap()

            drawableResourcesManager.resourceManagers.values.forEach { it.dispose() }
            drawableResourcesManager.resourceManagers.clear()
            drawableResourcesManager.currentResources = emptyMap()
        }
    }
}
