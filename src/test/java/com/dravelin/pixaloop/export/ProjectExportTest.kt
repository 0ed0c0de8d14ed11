/*
 * Exports a freshly stored 64 by 48 project for one second through ProjectExporter and checks the
 * progress it emits and the file it writes, for video, for GIF, and for two failing GIF exports.
 * Each export builds its own database-backed repository and project through storedProject. It
 * collects every progress value the exporter's stream emits with toList and blocks until the
 * stream completes, so an error in the stream surfaces as a thrown RuntimeException.
 */
package com.dravelin.pixaloop.export

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.dravelin.pixaloop.di.DatabaseModule
import com.dravelin.pixaloop.di.DatabaseModule_ProvideAppDatabaseFactory
import com.dravelin.pixaloop.di.DatabaseModule_ProvideProjectDaoFactory
import com.dravelin.pixaloop.di.ProjectsModule
import com.dravelin.pixaloop.di.ProjectsModule_ProvideProjectRepositoryFactory
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.util.MediaType
import com.dravelin.pixaloop.video.ExportModel
import dagger.internal.DoubleCheck
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ProjectSaveFunction

/**
 * The animation library's export: the export screen's exporter (ProjectExporter, as the screen's state
 * observer starts it) renders a stored project frame by frame and encodes it to the chosen file.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectExportTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)

    /**
     * Each call stores a new project from the same bitmap.
     */
    private fun storedProject(): Project {
        val databaseModule = DatabaseModule(context)
        val database = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory(databaseModule))
        val dao = DoubleCheck.provider(DatabaseModule_ProvideProjectDaoFactory(databaseModule, database))
        val repository = ProjectsModule_ProvideProjectRepositoryFactory(ProjectsModule(), database, dao) { context }.get()
        @Suppress("UNCHECKED_CAST")
        return (ProjectSaveFunction(repository, Uri.parse("content://media/external/images/media/5")).apply(photo)
            as Single<Project>).blockingGet()
    }

    /**
     * The model fixes the total duration at one second, which gives the 30 progress values the
     * tests expect.
     */
    private fun export(mediaType: MediaType, file: File): List<Float> {
        val model = ExportModel.defaultBuilder().setProject(storedProject()).setMediaType(mediaType)
            .setTotalDurationNs(TimeUnit.SECONDS.toNanos(1)).build()
        return ProjectExporter().export(context, null, model, photo, file).toList().blockingGet()
    }

    @Test
    fun aProjectExportsToAVideoFrameByFrame() {
        val file = File(context.cacheDir, "export.mp4")

        val progress = export(MediaType.VIDEO, file)

        // One second at 30 fps: progress k/30 for each frame; each frame is one 8-byte sample
        assertEquals((0 until 30).map { it / 30f }, progress)
        // For example, 30 frames of 8 bytes each make a 240-byte file.
        assertEquals(30L * 8, file.length())
    }

    @Test
    fun aGifExportWritesAGifFile() {
        val file = File(context.cacheDir, "export.gif")

        assertEquals(30, export(MediaType.GIF, file).size)

        // The first six bytes of the file must be the GIF89a header.
        assertEquals("GIF89a", String(file.readBytes().copyOfRange(0, 6)))
    }

    @Test
    fun aGifExportWhoseFileCannotBeOpenedFails() {
        // The parent folder does not exist, so the file cannot be opened and the export must fail.
        val file = File(context.cacheDir, "no-such-folder/export.gif")

        assertThrows(RuntimeException::class.java) { export(MediaType.GIF, file) }
    }

    @Test
    fun aGifExportOnAFullDiskFails() {
        // /dev/full opens as a file does and fails each write, as a full disk does.
        assertThrows(RuntimeException::class.java) { export(MediaType.GIF, File("/dev/full")) }
    }
}
