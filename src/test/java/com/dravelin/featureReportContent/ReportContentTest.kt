/*
 * Builds the report-content use case with a real Zendesk wrapper, shows its dialog in a Compose
 * test rule bound to the use case's model state, and clicks the dialog's options. Each click goes
 * to a use case callback, and the test checks both the text on screen and the model state that
 * results. For the "something else" option, it also checks through Robolectric's shadow of the
 * application which activity was started.
 */
package com.dravelin.featureReportContent

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.ui.ReportContentDialog
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.featureReportContent.usecase.ReportContentUseCase
import com.dravelin.libUtil.uuid.UUIDProviderImpl
import com.dravelin.libZendesk.DefaultZendeskWrapper
import com.dravelin.photoleap.analytics.id.DefaultInstallationIdProvider
import com.dravelin.testing.NoAnalytics
import com.dravelin.testing.credentialObjects
import com.dravelin.zendesk.ZendeskContactFormActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Reporting an AI result from its dialog: offensive or low-quality results get the thanks
 * dialog, "something else" opens the support form.
 */
@RunWith(RobolectricTestRunner::class)
class ReportContentTest {
    @get:Rule
    val compose = createComposeRule()
    /**
     * The application context is used for the Zendesk wrapper, for the use case, and for the
     * record of started activities.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The use case as the app builds it, its dialog shown as the result screens show it. */
    private fun reportDialog(): ReportContentUseCase {
        // The credentials come from the shared testing helper, and the installation id comes from
        // the app's own provider.
        val zendesk = DefaultZendeskWrapper(credentialObjects(app).userCredentialsManagerCoroutines, DefaultInstallationIdProvider(app))
        val useCase = ReportContentUseCase(zendesk, ReportContentAnalytics(NoAnalytics, UUIDProviderImpl()), app)
        compose.setContent {
            // collectAsState recomposes the dialog each time the use case changes its model state.
            val model by useCase.modelState.collectAsState()
            // The four callbacks are the use case's handlers, in the order that
            // ReportContentDialog takes them.
            ReportContentDialog(model, useCase::confirmOffensiveContent, useCase::confirmLowQuality,
                useCase::submitOtherFeedback, useCase::cancel)
        }
        // The dialog is only shown after the content is set; the model starts it, and the
        // composition is already watching the state.
        useCase.showReportDialog(null, "text_to_image")
        return useCase
    }

    @Test
    fun offensiveResultIsThankedFor() {
        val useCase = reportDialog()
        compose.onNodeWithText("It is offensive").performClick()
        compose.onNodeWithText("Thanks for telling us").assertExists()
        // The state must be exactly the shared SuccessDialog instance.
        assertEquals(ReportContentModel.SuccessDialog.instance, useCase.modelState.value)
    }

    @Test
    fun somethingElseOpensTheSupportForm() {
        val useCase = reportDialog()
        compose.onNodeWithText("Something else").performClick()
        // Waits for the click and any recomposition to settle before the state and the started
        // activity are checked.
        compose.waitForIdle()
        // The dialog closes, because the model goes back to None.
        assertEquals(ReportContentModel.None.instance, useCase.modelState.value)
        // nextStartedActivity is the next activity that the application started; component may be
        // null, so the safe call turns a missing component into a failed comparison.
        assertEquals(ZendeskContactFormActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
