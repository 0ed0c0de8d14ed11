/*
 * Shares avatar results through the system share chooser. Videos are shared straight from a given
 * URI. Images are first downloaded as a bitmap and written to a temporary file on the IO
 * dispatcher, then take the same chooser path. If the download or the file write fails, no chooser
 * opens and no error is returned to the caller.
 */
package com.dravelin.featureAvatar.usecase

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dravelin.common.utils.android.MimeType
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.utils.IntentUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.withContext

class AvatarShareUseCase @Inject constructor (
    @ApplicationContext private val context: Context,
    private val saveUseCase: AvatarResultSaveUseCase,
    private val dispatchers: InjectedDispatchers,
    private val fileHandler: FileHandler
) {

    private fun launchShareIntent(uri: Uri, type : MimeType, title: String?): Unit {
        val intent = with(IntentUtils) { context.createChooserIntent(uri, type, title) }
        // The chooser is started from the application context rather than from an activity, which
        // requires the new-task flag.
        intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun shareVideo(uri: Uri) = launchShareIntent(uri, MimeType.mp4, null)

    suspend fun shareImage(url: String) {
        withContext(dispatchers.ioDispatcher){
            val bitmap = saveUseCase.downloadResourceAsBitmap(url)
            bitmap.onSuccess { bitmap ->
                val uri = saveUseCase.createTempFileToShare(bitmap)
                uri.onSuccess { uri ->
                    launchShareIntent(uri, MimeType.jpeg, null)
                }
            }
        }
    }
}
