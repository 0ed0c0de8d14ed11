package com.dravelin.libUiComponents.textPrompt

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dravelin.libUiComponents.R
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartRunner
import com.dravelin.testing.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The text-prompt screen, opened with the intent the AI features build
 * ([TextPromptActivity.createIntent]) and their current prompt, drops an edit past the 170
 * characters it allows and hands the prompt back on Done; an empty prompt is not handed back.
 */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class TextPromptStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun promptIsHandedBack() {
        val intent = TextPromptActivity.createIntent(app, emptyList(), "a lighthouse at dawn", "ai_backgrounds")
        val activity = Robolectric.buildActivity(TextPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Screen.type("x".repeat(171))
        Screen.click(app.getString(R.string.common_done))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("a lighthouse at dawn", shadowOf(activity).resultIntent.getStringExtra(TextPromptActivity.RESULT))
    }

    @Test
    fun anEmptyPromptIsNotHandedBackFromTheKeyboard() {
        val intent = TextPromptActivity.createIntent(app, emptyList(), "", "ai_backgrounds")
        val activity = Robolectric.buildActivity(TextPromptActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        Screen.imeAction()
        assertFalse(activity.isFinishing)
    }
}
