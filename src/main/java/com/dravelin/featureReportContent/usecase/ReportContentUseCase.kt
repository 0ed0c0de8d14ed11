/*
 * Runs the report-content flow by setting modelState and recording analytics for each step.
 * showReportDialog opens the choice dialog. The two confirm methods move to the success dialog,
 * while other feedback and cancel return to None. Because the class is a singleton, every
 * collector observes one shared state flow.
 */
package com.dravelin.featureReportContent.usecase

import android.content.Context
import com.dravelin.featureReportContent.analytics.ReportContentAnalytics
import com.dravelin.featureReportContent.ui.data.ReportContentModel
import com.dravelin.libUtil.support.ZendeskWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

@Singleton
class ReportContentUseCase @Inject constructor(
    private val zendeskWrapper: ZendeskWrapper,
    private val analytics: ReportContentAnalytics,
    @ApplicationContext private val context: Context
) {
    /**
     * The flow starts at None, so nothing shows until showReportDialog runs. A StateFlow skips a
     * value equal to its current one, so setting None twice emits only once.
     */
    val modelState = MutableStateFlow<ReportContentModel>(ReportContentModel.None.instance)

    fun showReportDialog(sourceFlowId: String?, source: String) {
        modelState.value = ReportContentModel.ReportContentDialog.instance
        // presentMessage creates the presentation id that every later dismissal event in this flow
        // reuses.
        analytics.presentMessage(source = source, sourceFlowId = sourceFlowId)
    }

    fun confirmOffensiveContent() {
        modelState.value = ReportContentModel.SuccessDialog.instance
        analytics.trackMessageDismissed(destination = "confirmation_dialog", reason = "offensive_content")
    }

    fun confirmLowQuality() {
        modelState.value = ReportContentModel.SuccessDialog.instance
        analytics.trackMessageDismissed(destination = "confirmation_dialog", reason = "low_quality")
    }

    fun submitOtherFeedback() {
        // The support wrapper gets the application context, so it does not hold on to an activity.
        zendeskWrapper.initialize(context)
        analytics.trackMessageDismissed(destination = "support_ticket", reason = "other")
        modelState.value = ReportContentModel.None.instance
    }

    fun cancel() {
        // If this runs after a confirm, a second dismissal event is sent with the same
        // presentation id.
        analytics.trackMessageDismissed(destination = "feature", reason = "cancel")
        modelState.value = ReportContentModel.None.instance
    }
}
