/*
 * Exports a video built from a bundled JSON template. The template is decoded and may be given a
 * custom aspect ratio. Its image slots are filled by copying caller-supplied images into app
 * storage, and any missing bundled assets are unpacked next to them. The result is turned into a
 * timeline. exportMovie drives this path and runs the export on the IO dispatcher while reporting
 * progress, returning the temp file's Uri. saveMovieToGallery can then take that Uri. The metadata
 * provider is cleared at the start of each export and is the same instance the timeline factory
 * reads.
 */
package com.dravelin.libVideo

import android.content.Context
import android.net.Uri
import androidx.core.net.toFile
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.exporter.ExportOptions
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.utils.Resolution
import com.dravelin.libUtil.assets.AssetHandler
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.videoleap.models.userInput.CanvasFormat
import com.dravelin.videoleap.models.userInput.ImageUserInput
import com.dravelin.videoleap.models.userInput.SourceBackedUserInput
import com.dravelin.videoleap.models.userInput.UserInputModel
import com.dravelin.videoleap.models.userInput.serializer.UserInputModelJsonSerializer
import com.dravelin.videoleap.utils.FontRetriever
import com.dravelin.videoleap.utils.MediaMetadataProvider
import com.dravelin.videoleap.video.TimelineFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.nio.file.Paths
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import timber.log.Timber

@Singleton
class VideoExporterUseCase
@Inject
constructor(
    @ApplicationContext private val context: Context,
    private val metadataProvider: MediaMetadataProvider,
    private val fileHandler: FileHandler,
    private val assetHandler: AssetHandler,
    private val dispatchers: InjectedDispatchers,
    private val exporter: PhotoleapExporter,
) {

    // Any failure is returned as Result.failure, while coroutine cancellation still propagates.
    // Progress values reach onProgress in the order the exporter emits them.
    suspend fun exportMovie(
        movieParams: MovieParams,
        onProgress: (Int) -> Unit,
    ): Result<Uri> {
        metadataProvider.clear()
        // A null temp file becomes a failure before any template work starts.
        val destination =
            fileHandler.createTmpFile(movieParams.tmpMovieFileName, ".mp4", false)
                ?: return Result.failure(IllegalStateException("can't create tmp file"))
        return try {
            // Template decoding, image copies and asset unpacking happen here, before the switch
            // to the IO dispatcher.
            val timeline = createTimeline(movieParams)
            withContext(dispatchers.getIoDispatcher()) {
                val exportOptions = ExportOptions(prioritizedResolutions = arrayListOf(Resolution._720P))
                // The file existed when it was created, so its absence here means something
                // removed it in the meantime.
                if (!destination.exists()) {
                    Timber.w(
                        "Destination file $destination was deleted before the export ran. " +
                            "Probably the user exited project and a job was not killed immediately"
                    )
                    throw IllegalStateException("destination file was deleted")
                }
                // Throwing inside onEach stops collection at the first -1, and the catch below
                // turns it into a failure.
                exporter
                    .exportVideo(timeline, exportOptions, destination)
                    .onEach {
                        // A progress value of -1 signals a failed export
                        if (it == -1) {
                            throw IllegalStateException("Error")
                        }
                    }
                    .collect { onProgress(it) }
            }
            Result.success(Uri.fromFile(destination))
        } catch (exc: Exception) {
            // Kotlin's coroutine CancellationException is this same class, so cancellation is
            // rethrown instead of being reported as a failed Result.
            if (exc is CancellationException) {
                throw exc
            }
            return Result.failure(exc)
        }
    }

    // For example, "intro.json" resolves to "video/intro.json" using the platform path separator.
    private fun resolveVideoPath(fileName: String) = Paths.get("video", fileName).toString()

    private fun createTimeline(movieParams: MovieParams): Timeline {
        val templateJson =
            assetHandler.readAsset(resolveVideoPath(movieParams.templateJsonFileNameInAssets))
        var userInput =
            UserInputModelJsonSerializer.json
                .decodeFromString<UserInputModel>(templateJson)

        // With no canvasSize, the template's own canvas format is kept.
        movieParams.canvasSize?.let {
            userInput =
                userInput.copy(
                    canvas =
                        userInput.canvas.copy(
                            format =
                                CanvasFormat.CustomAspectRatio(
                                    width = it.width,
                                    height = it.height
                                )
                        )
                )
        }

        // The index is shared by both loops, so clip images take uriToImages entries first and
        // processor images take the rest. With two distinct clip paths and one processor path,
        // entries 0 and 1 go to clips and entry 2 goes to the processor. toSet means a repeated
        // path consumes only one entry. Too few URIs throws IndexOutOfBoundsException, which
        // exportMovie returns as a failure.
        var index = 0
        val clipsImageFileNames =
            userInput.clips
                .filterIsInstance<ImageUserInput>()
                .map { it.source.filePath }
                .filter { it.relativePath().startsWith(movieParams.imagesPrefix) }
                .toSet()
        clipsImageFileNames.forEach { sharedPreferenceFilePath ->
            val uri = movieParams.uriToImages[index++]
            fileHandler.copyFile(File(uri), File(sharedPreferenceFilePath.absolutePath(context.filesDir)))
        }

        val processorsImageFileNames =
            userInput.processors
                .filterIsInstance<ImageUserInput>()
                .map { it.source.filePath }
                .filter { it.relativePath().startsWith(movieParams.imagesPrefix) }
                .toSet()
        processorsImageFileNames.forEach { sharedPreferenceFilePath ->
            val uri = movieParams.uriToImages.get(index++)
            fileHandler.copyFile(File(uri), File(sharedPreferenceFilePath.absolutePath(context.filesDir)))
        }

        // Processor sources under assetsPrefix are unpacked from assets/video/<relativePath> to
        // filesDir/<relativePath>, but only when that file is missing or empty, so earlier copies
        // are reused.
        userInput.processors
            .filterIsInstance<SourceBackedUserInput>()
            .map { it.source.filePath }
            .filter { it.relativePath().startsWith(movieParams.assetsPrefix) }
            .filter { File(context.filesDir, it.relativePath()).isMissingOrEmpty() }
            .forEach {
                val file = File(context.filesDir, it.relativePath())
                // Creates nested directories so the output stream can open the file.
                file.parentFile?.mkdirs()
                val input = context.assets.open(resolveVideoPath(it.relativePath()))
                input.use { source -> file.outputStream().use { output -> source.copyTo(output) } }
            }

        // Unlike the image loop above, this one covers every clip type.
        userInput.clips
            .map { it.source.filePath }
            .filter { it.relativePath().startsWith(movieParams.assetsPrefix) }
            .filter { File(context.filesDir, it.relativePath()).isMissingOrEmpty() }
            .forEach {
                val file = File(context.filesDir, it.relativePath())
                file.parentFile?.mkdirs()
                val input = context.assets.open(resolveVideoPath(it.relativePath()))
                input.use { source -> file.outputStream().use { output -> source.copyTo(output) } }
            }

        val timelineFactory = TimelineFactory(metadataProvider, NoOpFontRetriever)
        return TimelineFactory.makeTimeline(timelineFactory, userInput)
    }

    // A zero-length file counts as missing, so an empty copy is written again on the next export.
    private fun File.isMissingOrEmpty() = !exists() || length() == 0L

    // Runs on the IO dispatcher. toFile throws for a Uri without the file scheme, and that
    // exception is not caught here. A null gallery Uri becomes a failure.
    suspend fun saveMovieToGallery(uri: Uri): Result<Uri> =
        withContext(dispatchers.getIoDispatcher()) {
            fileHandler
                .saveToGallery(uri.toFile(), FileHandler.MediaType.MP4)
                ?.let { Result.success(it) }
                ?: Result.failure(IllegalStateException("can't save to gallery"))
        }

    companion object

    // Every font id maps to the same internal-storage path.
    object NoOpFontRetriever : FontRetriever {
        override fun getFontPath(fontId: String): FilePath {
            return FilePath.of("test", StorageType.INTERNAL_STORAGE)
        }
    }
}
