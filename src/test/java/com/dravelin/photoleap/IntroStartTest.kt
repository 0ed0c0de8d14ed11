package com.dravelin.photoleap

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dravelin.testing.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The intro with its terms, started as the app starts it. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class IntroStartTest {
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    /**
     * The intro's integrity check stays in force: the native library's stand-in gives no answer,
     * so the intro shows the failure dialog instead of its pages, and OK closes the app.
     */
    @Test
    fun integrityCheckStopsTheIntro() {
        val intro = StartApp.launch(app, Intent(app, IntroActivity::class.java))
        assertTrue(app.getString(R.string.terms_dialog_error_title) in Screen.texts())
        Screen.click(app.getString(R.string.plBtnOk))
        assertTrue(intro.isFinishing)
    }
}
