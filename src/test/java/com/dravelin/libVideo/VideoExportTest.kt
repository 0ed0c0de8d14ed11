package com.dravelin.libVideo

import android.content.Context
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.dravelin.common.render.SolidColor
import com.dravelin.common.render.render_types.Size
import com.dravelin.common.render.render_types.TimeRange
import com.dravelin.common.storage.FilePath
import com.dravelin.common.storage.StorageType
import com.dravelin.common.video_engine.VideoEngine
import com.dravelin.common.video_engine.exporter.ExportOptions
import com.dravelin.common.video_engine.sources.ImageSource
import com.dravelin.common.video_engine.timeline.Timeline
import com.dravelin.common.video_engine.timeline.layers.VisualLayer
import com.dravelin.common.video_engine.timeline.visual_models.GroupModel
import com.dravelin.common.video_engine.timeline.visual_models.ImageModel
import com.dravelin.common.video_engine.timeline.visual_models.VisualModelProperties
import com.dravelin.common.video_engine.utils.Resolution
import com.dravelin.pixaloop.ApplicationContextProvider
import com.dravelin.videoleap.models.userInput.TransitionType
import com.dravelin.videoleap.models.userInput.TransitionUserInput
import com.dravelin.videoleap.video.ClipLayersConstructor
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoExportTest {

    /** The video export: a one-second timeline of one image, drawn by GL, encoded to an MP4 file. */
    @Test
    fun exportsTimelineThroughTheVideoEngineToItsFile() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The engine reads its shaders through the animation library's context, which the app
        // hands it at start (MotionleapModule)
        ApplicationContextProvider.applicationContext = context
        // The engine keeps the files directory it was first made with; each test has its own
        VideoEngine.instance = null
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFCC2200.toInt()) }
            .compress(Bitmap.CompressFormat.PNG, 100, File(context.filesDir, "photo.png").outputStream())
        val image = ImageModel("photo", VisualModelProperties(),
            ImageSource(FilePath.of("photo.png", StorageType.INTERNAL_STORAGE)), Size.of(64, 64))
        val timeline = Timeline(Size.of(720, 1280), listOf(VisualLayer(TimeRange.between(0, 1_000_000), image)),
            emptyList(), SolidColor(0f, 0f, 0f, 1f))
        val file = File(context.cacheDir, "movie.mp4")

        val progress = DefaultPhotoleapExporter(context)
            .exportVideo(timeline, ExportOptions(prioritizedResolutions = listOf(Resolution._720P)), file)
            .toList()

        // 30 frames a second: progress 0..97 %, no failure (-1); each frame is one 8-byte sample
        assertEquals((0 until 30).map { Math.ceil(it * 100.0 / 30).toInt() }, progress)
        assertEquals(30L * 8, file.length())
    }

    /** A mask transition hides the outgoing clip where its luma asset reveals the incoming clip. */
    @Test
    fun maskTransitionInvertsTheOutgoingClipsMask() {
        fun clip(id: String, startUs: Long) = VisualLayer(TimeRange.between(startUs, 2_000_000),
            ImageModel(id, VisualModelProperties(), ImageSource(FilePath.of("$id.png", StorageType.INTERNAL_STORAGE)), Size.of(64, 64)))
        val constructor = ClipLayersConstructor({ error("unused") }, Size.of(720, 1280))
        constructor.beginTransition(clip("out", 0), TransitionUserInput(TransitionType.INK_1, 500, "ink"))
        constructor.finishTransition(clip("in", 1_500_000))

        val transition = constructor.layers[1].visualModel as GroupModel
        assertEquals(listOf(true, false), transition.layers.map { it.mask!!.invert.valueAtTime(1_500_000) })
    }
}
