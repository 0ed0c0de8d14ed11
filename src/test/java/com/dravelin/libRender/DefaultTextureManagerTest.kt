package com.dravelin.libRender

import android.graphics.Bitmap
import android.graphics.Color
import androidx.exifinterface.media.ExifInterface
import com.dravelin.libRender.GlTestImages.rgba
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultTextureManagerTest {

    @Test
    fun aPhotoBecomesATextureTurnedUprightByItsExifOrientation() {
        // 8 x 4, red on the left half and blue on the right; EXIF says turn it 90° clockwise.
        val bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888)
        for (x in 0 until 8) for (y in 0 until 4) bitmap.setPixel(x, y, if (x < 4) Color.RED else Color.BLUE)
        val file = File.createTempFile("photo", ".jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ExifInterface(file).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            saveAttributes()
        }

        val textures = GlTestImages.textureManager()
        val texture = runBlocking {
            textures.exportTexture(file, "photo")
            textures.loadTexture("photo").texture
        }

        assertEquals(4, texture.width)
        assertEquals(8, texture.height)
        // Upright, red is on top; the texture holds its rows bottom-up, as GL draws them.
        val pixels = GlTestImages.renderEngine.execute { texture.readMat() }
        val bottom = pixels.rgba(2, 1)
        val top = pixels.rgba(2, 6)
        assertTrue("bottom $bottom", bottom[2] > 200 && bottom[0] < 60)
        assertTrue("top $top", top[0] > 200 && top[2] < 60)
    }

    @Test
    fun aResultPutInAGroupKeepsItsOwnKey() {
        // As the AI tools keep their results: each under its own key, in the tool's group.
        val file = File.createTempFile("result", ".png")
        file.outputStream().use {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val textures = GlTestImages.textureManager()
        val kept = runBlocking {
            textures.exportTexture(file, "result")
            textures.renameTexture("result", "group")
            // The chosen result leaves the group, and the group (now empty) is removed.
            textures.copyTexture("result", "group")
            textures.preloadTexture("group")
            textures.loadTexture("result").texture
        }

        assertEquals(3, kept.width)
    }
}
