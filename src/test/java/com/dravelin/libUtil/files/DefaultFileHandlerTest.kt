/*
 * Checks `DefaultFileHandler` on Robolectric's application context. Temp files sit in a folder
 * named by the project id, and that folder's files go when a different id is set. Saved media take
 * their type from the media type or quality category asked for. `copyFile` overwrites its
 * destination and creates missing folders.
 */
package com.dravelin.libUtil.files

import android.app.Application
import android.graphics.Bitmap
import androidx.core.net.toFile
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libUtil.coroutines.DefaultDispatchers
import com.dravelin.libUtil.model.BuildParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultFileHandlerTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit makes a new test-class instance per test, so each test gets its own handler.
     */
    private val handler: FileHandler = DefaultFileHandler(context, DefaultDispatchers.INSTANCE, BuildParams())

    @Test
    fun tempFilesLiveInTheProjectFolderUntilTheProjectChanges() = runBlocking {
        handler.setProjectId("project-a")
        // The `!!` fails the test if no file is returned.
        val named = handler.getTmpFile("layer", ".png", useSubFolder = false)!!
        named.writeText("pixels")
        // A fixed name gives the same file back; a sub-folder file gets a fresh random name.
        assertEquals(named, handler.getTmpFile("layer", ".png", useSubFolder = false))
        // With `useSubFolder` left at its default, two calls with the same name and suffix give
        // two different files.
        assertNotEquals(handler.getTmpFile("mask", ".png"), handler.getTmpFile("mask", ".png"))
        assertEquals("project-a", named.parentFile!!.name)

        // Setting the current id again keeps the files; only a different id removes them.
        handler.setProjectId("project-a")
        assertTrue(named.exists())
        handler.setProjectId("project-b")
        assertFalse(named.exists())
        assertEquals("project-b", handler.projectDirectoryName())
    }

    @Test
    fun savedMediaTakesItsTypeAndQualityCategory() = runBlocking {
        val bytes = byteArrayOf(1, 2, 3)
        // `toFile` only accepts a file-scheme URI, so this also shows the handler returns one.
        val saved = handler.saveBytes(bytes, FileHandler.MediaType.WEBP).toFile()
        assertArrayEquals(bytes, saved.readBytes())
        assertTrue(saved.name.startsWith("IMG_") && saved.name.endsWith(".webp"))

        // Without a bitmap the editor still gets an (empty) file of the asked type.
        val empty = handler.saveBitmapToTempFile(bitmap = null, mediaType = FileHandler.MediaType.JPG).toFile()
        assertEquals(0L, empty.length())
        assertTrue(empty.name.endsWith(".jpg"))

        // Masks and intermediary layers keep every pixel as PNG; finished images are JPEG.
        val bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // `fromFlags(true, false, false)` selects the category saved as PNG.
        val mask = handler.saveBitmap(bitmap, FileHandler.PhotoQualityCategory.fromFlags(true, false, false))
        assertTrue(mask.toFile().name.endsWith(".png"))
        assertEquals(FileHandler.MediaType.JPG, FileHandler.PhotoQualityCategory.fromFlags(false, false, false).mediaType)
        // The same category as `fromFlags(false, false, false)` saves as PNG once the image has
        // alpha.
        assertEquals(FileHandler.MediaType.PNG, FileHandler.PhotoQualityCategory.of(false, true, imageHasAlpha = true).mediaType)
    }

    @Test
    fun copyFileReplacesTheDestinationAndMakesItsFolder() {
        val source = context.cacheDir.resolve("source.txt").apply { writeText("new") }
        val destination = context.cacheDir.resolve("nested/folder/dest.txt")

        // The nested folders do not exist before this call.
        handler.copyFile(source, destination)
        assertEquals("new", destination.readText())

        source.writeText("v2")
        // The second copy overwrites the existing destination.
        handler.copyFile(source, destination)
        assertEquals("v2", destination.readText())
    }
}
