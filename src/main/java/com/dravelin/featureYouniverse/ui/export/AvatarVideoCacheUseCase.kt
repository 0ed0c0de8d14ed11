/*
 * Checks whether an avatar video has already been exported to disk, and returns its file Uri if
 * so. The lookup runs on a dispatcher from the injected set. The path is built from the app's
 * files directory, a "tmp_project_files" folder, the value the file handler returns, and the
 * params' output name with ".mp4" added.
 */
package com.dravelin.featureYouniverse.ui.export

import android.content.Context
import android.net.Uri
import com.dravelin.featureYouniverse.ui.export.video.AvatarVideoParams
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

    sealed interface CachedVideo {
        object DoesNotExist : CachedVideo
        data class Exists(val uri: Uri) : CachedVideo
    }

    suspend fun getCachedVideoUri(params: AvatarVideoParams): CachedVideo =
        withContext(dispatchers.b()) {

            val dir = File(context.filesDir, "tmp_project_files/${fileHandler.a()}")
            // The file name comes only from outputName, so every DnDVideo maps to the same
            // "dndMovie_.mp4" whatever its type.
            val file = File(dir, "${params.outputName}.mp4")

            // Only the file's existence is checked here, not its size or contents.
            if (file.exists()) {
                CachedVideo.Exists(Uri.fromFile(file))
            } else {
                CachedVideo.DoesNotExist
            }
        }
}
