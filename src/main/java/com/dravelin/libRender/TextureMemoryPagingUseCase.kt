/*
 * Moves textures out of GPU memory into PNG files in the app's paged-textures directory, and loads
 * them back as new textures. pageOut queues named textures in pages and drains the queue one save
 * at a time, each save in its own coroutine recorded in savingJob. pageIn drops a name from the
 * queue, cancels and waits for any save of it, then decodes the file. mutex guards the queue and
 * savingJob, while saveMutex lets only one caller drain at a time.
 */
package com.dravelin.libRender

import android.app.Application
import com.dravelin.common.render.gpu.Texture
import com.dravelin.libOpenCv.Imgcodecs
import com.dravelin.libOpenCv.Imgproc
import com.dravelin.libOpenCv.OpenCvCore
import com.dravelin.libRender.engine.PLRenderEngine
import com.dravelin.libRender.texture.TextureFactory
import com.dravelin.libRender.texture.TextureWrapper
import com.dravelin.libRender.texture.toSize
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.opencv.core.CvType
import org.opencv.core.Mat
import timber.log.Timber

@Singleton
class TextureMemoryPagingUseCase @Inject internal constructor(
    private val dispatchers: InjectedDispatchers,
    private val renderEngine: PLRenderEngine,
    private val imgCodecs: Imgcodecs,
    private val imgproc: Imgproc,
    private val openCvCore: OpenCvCore,
    private val textureFactory: TextureFactory,
    private val context: Application
) {
    /**
     * Pending page-outs in arrival order, guarded by mutex; pageOut skips names already queued or
     * being saved.
     */
    private val pages = ArrayDeque<Pair<String, TextureWrapper>>()
    private val mutex = Mutex()
    private val saveMutex = Mutex()
    /**
     * Builds a list of the queued names without taking mutex.
     */
    val pageNames get() = pages.map { it.first }
    private val scope = CoroutineScope(dispatchers.defaultDispatcher + SupervisorJob())

    /**
     * Name and job of the save in progress. It is set inside the launched save coroutine and
     * cleared by saveToDisk's finally block or by discardPage.
     */
    private var savingJob: Pair<String, Job>? = null

    lateinit var onTextureSavedToDisk: suspend (String) -> Unit

    private suspend fun saveToDisk(pageName: String, wrapper: TextureWrapper) {

        try {
            val startTime = System.currentTimeMillis()
            yield()
            // A zero handle skips the write, but onTextureSavedToDisk below still runs.
            wrapper.texture.handle().takeIf { it != 0 }?.apply {
                writeImage(
                    wrapper, pageName
                )
            }
            yield()

            onTextureSavedToDisk(pageName)
            Timber.tag("TextureMemoryPaging")
                .d("Save to disk $pageName (${wrapper.size}), took ${System.currentTimeMillis() - startTime}ms")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag("TextureMemoryPaging").e(e)
        } finally {
            savingJob = null
        }
    }

    suspend fun cancelPageOut(name: String) {
        mutex.withLock {
            discardPage(name)
        }
    }

    /**
     * Does not lock mutex itself; cancelPageOut and pageIn call it while holding the lock.
     */
    fun discardPage(name: String) {
        pages.indexOfFirst { pair -> pair.first == name }.takeIf { it >= 0 }?.apply {
            pages.removeAt(this)
        }
        savingJob?.takeIf { pair -> pair.first == name }?.apply {
            second.cancel()
            savingJob = null
        }
    }

    /**
     * Deletes every file in the paging directory on the IO dispatcher, creating the directory
     * first; a null or empty listing does nothing.
     */
    suspend fun clear() {
        val directory = File(context.filesDir, "paged-textures")
        directory.mkdir()
        directory.listFiles()
            ?.takeIf { files ->
                files.isNotEmpty()
            }?.let { files ->
                withContext(dispatchers.ioDispatcher) {
                    files.forEach { it.delete() }
                }
            }
    }

    /**
     * For name "a" this gives paged-textures/a.png under filesDir. The directory is created on
     * each call if missing.
     */
    fun getPageFile(name: String): File {
        val directory = File(context.filesDir, "paged-textures")
        directory.mkdir()
        return File(directory, "$name.png")
    }

    suspend fun pageIn(name: String): TextureWrapper? {
        // The running save's job is taken before discardPage cancels it and clears savingJob, so
        // it can still be joined below.
        val runningSave = mutex.withLock {
            val job = savingJob?.takeIf { it.first == name }?.second
            discardPage(name)
            job
        }
        // Waits for the cancelled save to finish so the file is not read mid-write.
        runningSave?.join()
        val file = getPageFile(name)
        if (!file.exists()) return null
        return withContext(dispatchers.ioDispatcher) {
            val startTime = System.currentTimeMillis()
            // A file that fails to decode makes the !! throw.
            val mat = imgCodecs.read(file)?.apply {
                if (channels() == 4)
                    imgproc.convertColor(this, this, 5)
            }!!

            val texture: Texture = withContext(renderEngine.dispatcher) {
                textureFactory.createTextureFromMat(
                    when {
                        mat.type() == CvType.CV_8UC3 -> Texture.Type.RGB8Unorm
                        mat.type() == CvType.CV_8UC4 -> Texture.Type.RGBA8Unorm
                        else -> error("unsupported type ${mat.type()}")
                    }, mat
                )
            }
            Timber.tag("TextureMemoryPaging")
                .d("Load from disk $name (${texture.width}x${texture.height} ${texture.type}), took ${System.currentTimeMillis() - startTime}ms")
            TextureWrapper(texture, size = texture.toSize())
        }
    }

    suspend fun pageOut(list: List<Pair<String, TextureWrapper>>) {
        val listToPage = mutableListOf<Pair<String, TextureWrapper>>()
        // A name already queued or currently saving is skipped, so it is not written twice.
        mutex.withLock {
            list.forEach { pair ->
                if (!pages.map { t -> t.first }.contains(pair.first) &&
                    savingJob?.first != pair.first
                ) listToPage.add(pair)
            }
            pages.addAll(listToPage)
        }

        // Returns without taking saveMutex when nothing is queued.
        if (pages.isEmpty()) return
        saveMutex.withLock {
            do {
                // A caller that waited on saveMutex may find the queue already drained by the
                // previous holder; removeFirstOrNull then gives null and the loop ends.
                val pair = mutex.withLock { pages.removeFirstOrNull() }
                pair?.let {
                    // Each save runs in the SupervisorJob scope, so a failed save does not cancel
                    // later ones, and join keeps saves one at a time.
                    scope.launch {
                        savingJob = it.first to coroutineContext[Job]!!
                        saveToDisk(it.first, it.second)
                    }.join()
                }
            } while (pages.isNotEmpty())
        }
    }

    private suspend fun writeImage(wrapper: TextureWrapper, name: String) {
        var mat = withContext(renderEngine.dispatcher) { wrapper.texture.readMat() }
        withContext(dispatchers.ioDispatcher) {
            // A 2-channel texture gets an all-zero third channel, so it is written as a 3-channel
            // 8-bit image.
            if (mat.channels() == 2) {
                val separatedChannels = ArrayList<Mat>()
                openCvCore.split(mat, separatedChannels)
                separatedChannels.add(Mat.zeros(separatedChannels[0].size(), separatedChannels[0].type()))
                val tempMat3Channel = Mat(separatedChannels[0].size(), CvType.CV_8UC3)
                openCvCore.merge(separatedChannels, tempMat3Channel)
                mat = tempMat3Channel

            } else if (mat.channels() == 4) {
                imgproc.convertColor(mat, mat, 5)
            }
            imgCodecs.write(mat, getPageFile(name))
        }
    }

    companion object
}
