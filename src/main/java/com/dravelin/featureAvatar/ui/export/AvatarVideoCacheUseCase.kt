/*
 * Checks whether a video for the given avatar parameters has already been exported. It looks for
 * "<fileNamePrefix>.mp4" under the file handler's temporary project folder inside the app's files
 * directory and reports either the file's URI or its absence. The lookup runs on the injected IO
 * dispatcher.
 */
package com.dravelin.featureAvatar.ui.export

import android.content.Context
import android.net.Uri
import com.dravelin.featureAvatar.ui.export.video.AvatarVideoParams
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AvatarVideoCacheUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatchers: InjectedDispatchers,
    private val fileHandler: FileHandler
) {
    /**
     * Result of the lookup: Exists carries a file URI built from the found path, and DoesNotExist
     * means no such file is present.
     */
    interface CachedVideo {
        data class Exists(val uri: Uri) : CachedVideo
        object DoesNotExist : CachedVideo
    }

    suspend fun getCachedVideoUri(videoParams: AvatarVideoParams): CachedVideo =
        withContext(dispatchers.ioDispatcher) {
            // Exported movies are looked up in the handler's temporary project folder
            val tmpDir = File(context.filesDir, "tmp_project_files/${fileHandler.projectDirectoryName()}")
            // For example, a SitcomVideo with conceptId "7" is looked up as "sitcomVideo_7.mp4".
            val possibleMovie = File(tmpDir, "${videoParams.fileNamePrefix}.mp4")
            return@withContext when {
                possibleMovie.exists() -> CachedVideo.Exists(Uri.fromFile(possibleMovie))
                else -> CachedVideo.DoesNotExist
            }
        }
}
