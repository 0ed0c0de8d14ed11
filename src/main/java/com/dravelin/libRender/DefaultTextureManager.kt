/*
 * Keeps GPU textures keyed by string ids, records an estimated byte size and last access time for
 * each, and pages the least recently used ones out to disk when device memory use is high. Every
 * storeTexture call, and every trim-memory callback at UI-hidden level or above, pushes a signal
 * into memoryPressureFlow. The collector started in init measures system memory, picks textures
 * and hands them to memoryPagingUseCase. Once a texture is saved, onTextureSavedToDisk disposes
 * its wrapper on the render dispatcher but keeps its TextureInfo, so getTextureState reports it
 * OnDisk and loadTexture can bring it back through pageIn. The pager skips pinned and retained
 * ids, and removeTexturesInGroup unpins a group's ids after a delay.
 */
package com.dravelin.libRender

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.opengl.GLES20.GL_LINEAR
import androidx.exifinterface.media.ExifInterface
import com.dravelin.common.render.gpu.Matrix4f
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.utils.media.ExifInterfaceUtils
import com.dravelin.common.utils.media.ImageIO
import com.dravelin.common.utils.media.models.ImageException
import com.dravelin.common.utils.media.models.ImageInfo
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureInfo
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.extensions.flipVertically
import com.dravelin.libUtil.sync.SynchronizedArrayMap
import com.dravelin.libUtil.uuid.UUIDProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import timber.log.Timber

@Singleton
class DefaultTextureManager
@Inject
constructor(
    private val dispatchers: InjectedDispatchers,
    private val uuidProvider: UUIDProvider,
    private val renderEngine: PLRenderEngine,
    private val memoryPagingUseCase: TextureMemoryPagingUseCase,
    private val featureFlags: FeatureFlags,
    @ApplicationContext context: Context
) : TextureManager {

    // Runs the memory-pressure collector and the evictions launched by evictTexture and
    // removeTexture, so those calls return before their work is done.
    private val scope = CoroutineScope(dispatchers.getDefaultDispatcher())
    // Serializes evictTexture and removeTexture so their state checks and map updates do not
    // interleave.
    private val mutex = Mutex()
    // Holds only textures currently in memory; an entry is removed when the texture is paged out
    // or evicted.
    private val textureWrappers = SynchronizedArrayMap<String, TextureWrapper>()
    // Size estimate and access time per texture; entries outlive paging so on-disk textures can
    // still be found and reported.
    private val textureInfos = SynchronizedArrayMap<String, TextureInfo>()
    // Group id to the texture ids added to it; groups are emptied by removeTexturesInGroup.
    private val textureGroups = SynchronizedArrayMap<String, MutableSet<String>>()
    // Ids the pager must not page out, until evictTexture, removeTexture or clearTextures removes
    // them.
    private val pinnedTextureIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    // Replaced wholesale by retainTextures; these ids are also skipped by the pager.
    private var retainedTextureIds: Set<String> = emptySet()
    // A buffer of one with DROP_OLDEST means tryEmit never fails: while the collector is busy,
    // only the newest signal waits. With no replay, signals sent before the collector subscribes
    // are lost. true means the system asked to trim memory, false means a texture was just stored.
    private val memoryPressureFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
            as ActivityManager
    // Read once at construction, so toggling the flag later has no effect on this instance.
    private val pagingEnabled = featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.PageTexturesEnabled)

    init {
        scope.launch {
            memoryPressureFlow.collect { receivedSignal ->
                if (!pagingEnabled) {
                    return@collect
                }
                // Forced values set both the threshold and the goal to zero, so any memory use
                // counts as over the threshold and the bytes to free equal all used memory, which
                // in practice pages out every texture the pager may touch.
                val useForcedValues =
                    featureFlags.isEnabled(FeatureFlags.FeatureFlagEntry.PageAllTextures) || receivedSignal
                val memoryThresholdProportion = if (useForcedValues) 0.0f else 0.65f
                val goalMemoryProportion = if (useForcedValues) 0.0f else .60f
                // Snapshot of in-memory ids; textureInfos also holds paged-out entries, which the
                // filter below drops.
                val members = textureWrappers.keys()

                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                // Fraction of total memory in use. Example: totalMem 8 GB and availMem 2 GB give
                // 0.75, which exceeds 0.65, so (0.75 - 0.60) × 8 GB = 1.2 GB must be freed.
                val availMemProportion =
                    (memoryInfo.totalMem - memoryInfo.availMem).toFloat() / memoryInfo.totalMem.toFloat()
                val isExceedingMemThreshold = availMemProportion > memoryThresholdProportion
                val memoryNeedsToBeFreed = if (isExceedingMemThreshold) {
                    (((availMemProportion - goalMemoryProportion) *
                            memoryInfo.totalMem.toFloat()).toLong())
                } else {
                    0L
                }
                val stats = MemStats(
                    proportionUsed = availMemProportion,
                    aboveThreshold = isExceedingMemThreshold,
                    bytesNeedFreeing = memoryNeedsToBeFreed
                )
                // Ids named by retainTextures, pinned ids, and the names
                // memoryPagingUseCase.pageNames reports are never chosen.
                val ignoreList =
                    retainedTextureIds + pinnedTextureIds + memoryPagingUseCase.pageNames

                val pagingIds =
                    if (isExceedingMemThreshold) {
                        // Take the least recently accessed textures until enough bytes are collected
                        var collectedBytes = 0L
                        // Oldest accessTime first. takeWhile checks the running total before
                        // adding each size, so the texture that crosses the target is still taken.
                        // Example: needing 100 bytes with sizes 60, 50 and 30 takes the first two
                        // (110 bytes) and stops at the third.
                        textureInfos.map.filterKeys {
                            members.contains(it) && !ignoreList.contains(it)
                        }.entries
                            .sortedBy { it.value.accessTime }
                            .takeWhile { (_, info) ->
                                val enoughCollected = collectedBytes > stats.bytesNeedFreeing
                                collectedBytes += info.estimatedBytes
                                !enoughCollected
                            }
                            .map { it.key }
                    } else {
                        emptyList()
                    }
                // mapNotNull drops ids whose wrapper was removed after the snapshot was taken.
                val pagingTextures = pagingIds
                    .mapNotNull { textureId ->
                        textureWrappers.get(textureId)?.let { textureId to it }
                    }
                memoryPagingUseCase.pageOut(pagingTextures)
            }
        }
        // Runs after the paging use case has written a texture to disk. The wrapper is removed and
        // disposed on the render dispatcher, and yield first lets other work queued there run. The
        // TextureInfo is left in place, so the texture counts as OnDisk as long as its page file
        // exists.
        memoryPagingUseCase.onTextureSavedToDisk = { textureName ->
            withContext(renderEngine.getDispatcher()) {
                yield()
                val wrapper = textureWrappers.remove(textureName)
                val glName = wrapper?.texture?.glName
                Timber.tag(TAG).d("Disposing texture ${textureName} glName:${glName}")
                wrapper?.dispose()
            }
        }
        context.registerComponentCallbacks(object : ComponentCallbacks2 {
            override fun onConfigurationChanged(newConfig: Configuration) {}

            override fun onLowMemory() {}

            override fun onTrimMemory(level: Int) {
                // Only UI-hidden and the higher background levels trigger forced paging; the lower
                // running-level signals are ignored.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    memoryPressureFlow.tryEmit(true)
                }
            }
        })
    }

    companion object {
        const val TAG = "TextureManager"
        /**
         * How long removeTexturesInGroup waits before unpinning a group's textures.
         */
        private val removeDelay: Duration = 5.seconds
    }

    // evictTexture only launches its work, so the paging use case, groups and pins are cleared
    // here before those evictions finish.
    override suspend fun clearTextures() {
        // Remove textures and run cleanup on the GL thread
        textureWrappers.keys().toList().forEach { name -> evictTexture(name) }
        memoryPagingUseCase.clear()
        textureGroups.clear()
        pinnedTextureIds.clear()
    }

    override fun getTextureInfo(uuid: String): TextureInfo {
        // Throws NullPointerException when no info was stored for the id or it has been evicted.
        return textureInfos[uuid]!!
    }

    override fun releaseTexture(textureUuid: String) {
        // Adds the id to the pinned set, which keeps it from being paged out.
        pinnedTextureIds.add(textureUuid)
    }

    /** Removes the texture from memory and disk. */
    override fun evictTexture(textureKey: String) {
        // Runs asynchronously under the mutex. The wrapper is disposed only if the texture is in
        // memory, but the page file, info and pin are removed in every case, leaving the id
        // NotStored.
        scope.launch {
            mutex.withLock {
                if (getTextureState(textureKey) == TextureState.InMemory) {
                    val wrapper = textureWrappers.remove(textureKey)
                    wrapper?.let {
                        // Disposal runs on the render engine's dispatcher.
                        withContext(renderEngine.getDispatcher()) { wrapper.dispose() }
                    }
                    Timber.tag(TAG).d("Removing texture $textureKey")
                }
                val pageFile = memoryPagingUseCase.getPageFile(textureKey)
                pageFile.delete()
                textureInfos.remove(textureKey)
                pinnedTextureIds.remove(textureKey)
            }
        }
    }

    fun removeTexture(uuid: String) {
        scope.launch {
            mutex.withLock {
                // Only unpins the texture; it stays in memory and can then be paged out.
                pinnedTextureIds.remove(uuid)
            }
        }
    }

    override suspend fun loadTexture(uuid: String): TextureWrapper {
        // Refreshing accessTime moves the texture to the back of the pager's least-recently-used
        // order; ids without info are not touched.
        textureInfos[uuid]?.let {
            textureInfos.put(uuid, it.copy(accessTime = System.currentTimeMillis()))
        }
        textureWrappers[uuid]?.let {
            // Asks the paging use case to cancel any pending page-out for this in-memory texture
            // before returning it.
            memoryPagingUseCase.cancelPageOut(uuid)
            return it
        }
        // A texture that is neither in memory nor pageable ends in IllegalStateException from
        // error().
        val loadedWrapper =
            memoryPagingUseCase.pageIn(uuid)
                ?: error("No texture with found with uuid $uuid")
        textureWrappers.put(uuid, loadedWrapper)
        return loadedWrapper
    }

    override fun retainTextures(textureUuids: Set<String>) {
        retainedTextureIds = textureUuids
    }

    fun addTextureToGroup(textureUuid: String, groupUuid: String) {
        // The created set is a plain mutable set held inside the synchronized map.
        textureGroups.getOrPut(groupUuid) { mutableSetOf() }
            ?.add(textureUuid)
    }

    suspend fun removeTexturesInGroup(groupUuid: String) {
        // A copy, so later changes to the group do not affect the ids unpinned below.
        val copies = textureGroups[groupUuid]?.toList()
        copies?.takeIf { it.isNotEmpty() }
            ?.let {
                Timber.tag(TAG).d("Removing group with textures ${it.joinToString(", ")}")
                // coroutineScope waits for the launched child, so this call suspends for at least
                // removeDelay before the group is dropped. A missing or empty group is dropped at
                // once.
                coroutineScope {
                    // The textures are removed after a delay
                    launch {
                        delay(removeDelay)
                        it.forEach { textureId ->
                            removeTexture(textureId)
                        }
                    }
                }
            }

        // Removes only the group entry; the textures themselves remain.
        textureGroups.remove(groupUuid)
    }

    /** Takes the texture [oldKey] out of the group [newKey], so removing the group leaves it. */
    override fun copyTexture(oldKey: String, newKey: String) {
        textureGroups[newKey]?.remove(oldKey)
    }

    /** Adds the texture [oldKey] to the group [newKey]; the texture keeps its key. */
    override fun renameTexture(oldKey: String, newKey: String) = addTextureToGroup(oldKey, newKey)

    /** Removes the textures still in the group [resourcePath] (the results not chosen). */
    override suspend fun preloadTexture(resourcePath: String) = removeTexturesInGroup(resourcePath)

    /** Loads the image [file] (turned upright by its EXIF orientation) as the texture [textureUuid]. */
    override suspend fun exportTexture(file: File, textureUuid: String) {
        val rotatedImage = withContext(dispatchers.getIoDispatcher()) {
            val exifInterface = ExifInterface(file)
            val exifOrientation = ExifInterfaceUtils.getExifOrientation(exifInterface)
            val exif = ExifInterfaceUtils.getExifData(exifInterface)

            // First pass decodes only the bounds (no bitmap is returned) to read the size and MIME
            // type; a non-positive width or height throws ImageException.
            val imageSize =
                FileInputStream(file).use { bufferedImageStream ->
                    BitmapFactory.Options().run {
                        inScaled = false
                        inJustDecodeBounds = true
                        BitmapFactory.decodeStream(bufferedImageStream, null, this)
                        if (outWidth <= 0 || outHeight <= 0) {
                            throw ImageException("Failed reading image size")
                        }

                        ImageInfo(outWidth, outHeight, outMimeType, exifOrientation, exif)
                    }
                }
            val loadedImageWidth = imageSize.width
            val loadedImageHeight = imageSize.height

            // Second pass decodes the full image as premultiplied ARGB_8888 in sRGB; an
            // inSampleSize of 1 means no downscaling while decoding.
            FileInputStream(file).use { bufferedImageStream ->
                val options = BitmapFactory.Options().apply {
                    inScaled = false
                    inJustDecodeBounds = false
                    inPreferredConfig = Bitmap.Config.ARGB_8888
                    inPremultiplied = true

                    if (loadedImageWidth > 0 && loadedImageHeight > 0) {
                        inSampleSize = 1
                    }
                    inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB)
                }
                val loadedBitmap = (BitmapFactory.decodeStream(bufferedImageStream,
                    null, options) ?: throw ImageException("Error loading image")).run {
                    // Convert the image to ARGB_8888
                    if (this.config == Bitmap.Config.ARGB_8888) {
                        this
                    } else {
                        // The decoder may return another config; the copy replaces it and the
                        // original is recycled.
                        this.copy(Bitmap.Config.ARGB_8888, false).also { recycle() }
                    }
                }
                // The second ImageInfo carries the dimensions of the bitmap actually decoded.
                val loadedImage = ImageIO.LoadedImage(
                    loadedBitmap, imageSize, imageSize.withDimensions(loadedBitmap.width,
                        loadedBitmap.height))
                val maxTextureSize = renderEngine.getMaxTextureSize()
                // Images wider or taller than the GPU's maximum texture size are passed to
                // ImageIO.subsample, with maxTextureSize and its square as the limits.
                if (loadedImage.imageInfo.width > maxTextureSize ||
                    loadedImage.imageInfo.height > maxTextureSize
                ) {
                    val scaleFactor = ImageIO.limitedSizeStrategy(maxTextureSize,
                        maxTextureSize.toLong() * maxTextureSize)
                    ImageIO.subsample(loadedImage, scaleFactor)
                }
                loadedImage
            }
        }
        // Prefers the resized info when one was set.
        val imageInfo = rotatedImage.resizedImageInfo ?: rotatedImage.imageInfo

        // Texture creation and filter setup run on the render engine's dispatcher.
        withContext(renderEngine.getDispatcher()) {
            val matrixStack = Matrix()
            // Applies the EXIF orientation first, then flips vertically about half the bitmap
            // height, because GL texture rows start at the bottom.
            matrixStack.preConcat(imageInfo.exifOrientation.toMatrix())
            // Flip the image vertically
            matrixStack.flipVertically(rotatedImage.bitmap.height / 2F)
            val wrapBitmap = Bitmap.createBitmap(
                rotatedImage.bitmap,
                0,
                0,
                rotatedImage.bitmap.width,
                rotatedImage.bitmap.height,
                matrixStack,
                true,
            )
            // Both bitmaps are recycled once the Texture has been built from wrapBitmap.
            val wrapTexture = Texture(wrapBitmap)
            wrapBitmap.recycle()
            rotatedImage.bitmap.recycle()
            // Linear filtering for both minification and magnification.
            wrapTexture.setFilters(
                GL_LINEAR,
                GL_LINEAR
            )
            // Storing also sends a pressure signal, which may page out older textures.
            storeTexture(textureUuid, TextureWrapper(wrapTexture, size = wrapTexture.toSize()))
        }
    }

    override fun hasTexture(uuid: String): Boolean {
        // True for textures in memory or paged out to disk.
        return getTextureState(uuid).available
    }

    /**
     * Stores the texture under a new random UUID and returns that UUID.
     */
    override fun computeTextureKey(texture: Texture, transform: Matrix4f): String {
        val wrapper = TextureWrapper(texture, transform, texture.toSize())
        val key = uuidProvider.randomUUID().toString()
        storeTexture(key, wrapper)

        return key
    }

    // Overwrites any wrapper and info already stored under the same id.
    fun storeTexture(uuid: String, wrapper: TextureWrapper) {
        textureWrappers.put(uuid, wrapper)
        val texture = wrapper.texture
        // Estimated size in bytes
        textureInfos.put(
            uuid,
            TextureInfo(
                wrapper.size,
                (texture.width.toLong() *
                        texture.height *
                        wrapper.texture.type.bytesPerChannel *
                        ((texture.type.cvType shr 3) + 1)),
            )
        )
        // A false signal runs a paging check at the normal thresholds.
        memoryPressureFlow.tryEmit(false)
    }

    fun getTextureState(uuid: String): TextureState {
        // The in-memory check comes first, so a texture with a stale page file still reports
        // InMemory.
        if (textureWrappers[uuid] != null) {
            return TextureState.InMemory
        }
        textureInfos[uuid]?.let { info ->
            val isOnDiskPaged = memoryPagingUseCase.getPageFile(uuid).exists()
            if (isOnDiskPaged) {
                return TextureState.OnDisk(info)
            }
        }
        return TextureState.NotStored
    }

    // available is true for every state except NotStored.
    sealed class TextureState(val available: Boolean) {
        object InMemory : TextureState(true)
        object NotStored : TextureState(false)

        data class OnDisk(val info: TextureInfo) : TextureState(true)
    }

    // Result of one pager pass: the fraction of memory in use, whether it is over the threshold,
    // and how many bytes to free (zero when under it).
    data class MemStats(
        val proportionUsed: Float,
        val aboveThreshold: Boolean,
        val bytesNeedFreeing: Long
    )
}
