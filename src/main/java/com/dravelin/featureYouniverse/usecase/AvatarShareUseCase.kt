package com.dravelin.featureYouniverse.usecase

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

class AvatarShareUseCase @Inject constructor(
  @ApplicationContext private val context: Context,
  private val resultSaveUseCase: YouniverseResultSaveUseCase,
  private val dispatchers: InjectedDispatchers,
  private val fileHandler: FileHandler
) {

  private fun launchShareIntent(uri: Uri, type: MimeType, chooserTitle: String? = null) {
    val shareIntent = IntentUtils.createShareIntent(context, uri, type, chooserTitle).apply {
      // Started from the application context, so a new task is required
      flags += Intent.FLAG_ACTIVITY_NEW_TASK
    }
    context.startActivity(shareIntent)
  }

  suspend fun shareImage(filePath: String) {
    // Loads the result, saves it as a shareable file and opens the share sheet for it
    withContext(dispatchers.io()) {
      // Runs on the IO dispatcher. If loading or saving returns a failure Result, it is ignored
      // and no share sheet opens. Only when both succeed is the saved file's Uri shared as JPEG.
      resultSaveUseCase.loadBitmap(filePath)
        .onSuccess { bitmap ->
          resultSaveUseCase.saveBitmap(bitmap)
            .onSuccess {
              launchShareIntent(it, MimeType.IMAGE_JPG)
            }
        }
    }
  }
}
