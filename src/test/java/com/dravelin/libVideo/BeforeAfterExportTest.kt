package com.dravelin.libVideo

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.video_engine.VideoEngine
import com.dravelin.libUtil.assets.DefaultAssetHandler
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.files.DefaultFileHandler
import com.dravelin.libUtil.model.BuildParams
import com.dravelin.pixaloop.ApplicationContextProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BeforeAfterExportTest {

    /** The export's before/after video: two pictures through the classic template and the video engine to an MP4. */
    @Test
    fun beforeAfterMovieIsWrittenThroughTheEngine() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        ApplicationContextProvider.applicationContext = context
        // The engine keeps the files directory it was first made with; each test has its own
        VideoEngine.instance = null
        val pictures = listOf(0xFF2255CC, 0xFFCC5522).mapIndexed { i, color ->
            File(context.cacheDir, "picture$i.png").also { file ->
                Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(color.toInt()) }
                    .compress(Bitmap.CompressFormat.PNG, 100, file.outputStream())
            }.path
        }
        val dispatchers = DefaultDispatchers.INSTANCE
        val exporter = BeforeAfterExporterUseCase(
            VideoExporterUseCase(context, CachedMediaMetadataProvider(context),
                DefaultFileHandler(context, dispatchers, BuildParams()), DefaultAssetHandler(context),
                dispatchers, DefaultPhotoleapExporter(context))
        )
        val progress = mutableListOf<Int>()

        // As export's ExportMediaStore calls it: the picked template, before and after, the shown size, watermark
        val movie = exporter.createBeforeAfterMovie(null, pictures, Size(48, 48), true) { progress += it }
            .getOrThrow()

        // The template's two one-second clips at 30 frames a second; each frame is one 8-byte sample
        assertEquals(60, progress.size)
        assertEquals(60L * 8, File(movie.path!!).length())
    }
}
