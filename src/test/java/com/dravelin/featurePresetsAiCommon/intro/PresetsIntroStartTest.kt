package com.dravelin.featurePresetsAiCommon.intro

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.test.core.app.ApplicationProvider
import com.dravelin.photoleap.PhotoleapApp
import com.dravelin.photoleap.StartApp
import com.dravelin.photoleap.StartRunner
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** Job 28: the AI presets intro, opened by the deep link that home and what's new send. */
@RunWith(StartRunner::class)
@Config(application = PhotoleapApp::class)
class PresetsIntroStartTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<PhotoleapApp>()

    @Test
    fun theAiPresetsLinkOpensTheIntro() {
        StartApp.acceptTerms(app)
        StartApp.launch(app, StartApp.intentOf(app, "photoleap://ai-presets?navigation_origin=homescreen", null))
        compose.onNodeWithTag("IntroPhotoTips").assertExists()
    }
}
