package com.dravelin.featureAiTransform

import android.graphics.Bitmap
import com.dravelin.featureAiTransform.toolbar.ToolItemType
import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.R
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import com.dravelin.testing.SharedImageEditor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * AI transform from the app's start, on a shared grey photo with a red square: AI transform in the
 * editor's toolbar and a stroke over the square paint its mask; accept asks for a prompt, and the
 * object-replacement request goes to the predict backend's stand-in, which fills the masked area
 * with the colour around it. The results row shows the answers, the first is shown on the layer at
 * once, and accept keeps it as the layer's new texture.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class AiTransformToolStartTest {
    /** 64 x 64 grey, with a red square from 28 to 36. */
    private val editor = SharedImageEditor(Bitmap.createBitmap(IntArray(64 * 64) {
        if (it / 64 in 28 until 36 && it % 64 in 28 until 36) 0xffdc1414.toInt() else 0xff808080.toInt()
    }, 64, 64, Bitmap.Config.ARGB_8888))
    private val project = editor.project

    /** Closed even when the test fails: an editor left open would keep this JVM's later start tests busy. */
    @After
    fun close() = editor.close()

    @Test
    fun aStrokesMaskAndAPromptReplaceTheSquareAndAcceptKeepsIt() {
        val original = project.selectedLayer!!.textureUuid
        editor.tap(R.string.ai_transform_title)
        editor.until { project.currentReason == SnapshotReason.AI_TRANSFORM_MASK && project.selectedLayer!!.subLayers.isNotEmpty() }

        // A stroke across the square's middle, on the 320 x 304 canvas that shows the photo 304 x 304:
        // the mask is painted there and not in the corner.
        editor.stroke(120f, 152f, 200f, 152f)
        val mask = project.selectedLayer!!.subLayers.first()
        editor.until { editor.rgba(mask, 0.5f, 0.5f)[3] > 0 }
        assertEquals(0, editor.rgba(mask, 0.05f, 0.05f)[3])

        editor.until { editor.toolbar.actionBarFlow.value?.acceptEnabled == true }
        Screen.clickLabelled("accept")
        // The prompt's box (its hint says "Email").
        editor.until { editor.app.getString(R.string.email_placeholder_hint) in Screen.texts() }
        Screen.type("a grey wall")
        // The arrow is enabled once the typed prompt is composed in, as the user sees it.
        editor.until { runCatching { Screen.clickLabelled("promptSubmit") }.isSuccess }

        // The row: the three answers and "get more"; the first answer is shown at once.
        editor.until { editor.items().count { it.type is ToolItemType.AiTransformResult } == 3 }
        assertEquals(ToolItemType.AiTransformGetMore, editor.items().last().type)
        editor.until { project.selectedLayer!!.textureUuid != original }
        assertEquals(SnapshotReason.AI_TRANSFORM_RESULTS, project.currentReason)

        // Accept keeps the result and goes back to the tool's row, whose accept closes the tool.
        Screen.clickLabelled("accept")
        editor.until { project.currentReason == SnapshotReason.AI_TRANSFORM && editor.items().any { it.type == ToolItemType.AiTransformBrush } }
        editor.accept()
        val kept = project.selectedLayer!!
        assertNotEquals(original, kept.textureUuid)
        // The red square is now the grey around it (up to the JPEG on the way to the backend).
        for ((x, y) in listOf(0.5f to 0.5f, 0.06f to 0.06f)) {
            val rgb = editor.rgba(kept, x, y).take(3)
            assertTrue("($x, $y) $rgb", rgb.all { it in 113..143 })
        }
    }

    @Test
    fun theErasePillTakesAStrokeOffTheMask() {
        editor.tap(R.string.ai_transform_title)
        editor.until { project.currentReason == SnapshotReason.AI_TRANSFORM_MASK && project.selectedLayer!!.subLayers.isNotEmpty() }
        editor.stroke(120f, 152f, 200f, 152f)
        val mask = project.selectedLayer!!.subLayers.first()
        editor.until { editor.rgba(mask, 0.5f, 0.5f)[3] > 0 }

        // The brush's second row: Erase, then the same stroke clears the mask there.
        editor.tap(R.string.ai_transform_brush_erase_tool_title)
        editor.stroke(120f, 152f, 200f, 152f)
        editor.until { editor.rgba(mask, 0.5f, 0.5f)[3] == 0 }
    }
}
