/*
 * Sends the colorize feature's analytics events through the inherited analytics sender. They are
 * tied to the flow held in the injected FeatureIdState. flowId reads and writes that state's
 * secondFlowId, and logSaveButtonPressed and logFeatureEnded read its uuid. logFeatureEnded also
 * reads its elapsed time. messageId is set from outside and is read only by
 * logMessageViewDismissed.
 */
package com.dravelin.featureColorize.analytics

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import com.dravelin.photoleap.analytics.common.FlowId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorizeAnalytics @Inject constructor(
  analytics: Analytics,
  uuidProvider: UUIDProvider,
  private val featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider) {

  /**
   * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must be
   * set before logMessageViewDismissed runs.
   */
  lateinit var messageId: String

  /** The colorize session's flow; the feature's events are sent under it. */
  var flowId: FlowId?
    get() = featureIdState.secondFlowId
    set(value) {
      // The value lives in the shared FeatureIdState, not in this object.
      featureIdState.secondFlowId = value
    }

  fun logSaveButtonPressed(pressedSaveDestination: String) {
    // If secondFlowId is null, flowId is sent as null.
    analytics.sendDeltaEvent(
      ButtonPressedEvent(
        buttonIdentifier = "save",
        buttonLocation = "top",
        destination = pressedSaveDestination,
        flowId = featureIdState.secondFlowId?.uuid?.toString(),
        flowName = "feature usage",
        screenName = "ai_scenes_main"
      )
    )
  }

  fun logFeatureEnded(success: Boolean, isExitOnMediaImport: Boolean) {
    val secondFlowId = featureIdState.secondFlowId

    // With no flow, the duration is sent as 0.0 and the id as an empty string, not as null.
    val flowTime = secondFlowId?.getElapsedSeconds() ?: 0.0
    val flowUUID = secondFlowId?.uuid?.toString() ?: ""
    // success takes priority. For example, (true, true) gives "success", (false, true) gives
    // "exit_on_media_import" and (false, false) gives "exit_on_result_screen".
    val exitState = when {
      success -> "success"
      isExitOnMediaImport -> "exit_on_media_import"
      else -> "exit_on_result_screen"
    }

    analytics.sendDeltaEvent(
      FeatureEndedEvent(
        assetType = "image",
        didProjectChange = success,
        featureName = "colorize",
        featureUsageDuration = flowTime,
        featureUsageId = flowUUID,
        layerId = null,
        layerType = null,
        reason = exitState,
        subFeatureState = null
      )
    )

    // This event reuses the same flowUUID and exitState as the event above, so the two always
    // agree.
    analytics.sendDeltaEvent(
      FeatureFlowEndedEvent(
        featureName = "colorize",
        featureState = null,
        flowId = flowUUID,
        result = exitState
      )
    )
  }

  /**
   * The messageID parameter is sent as the destination, while the stored messageId property is
   * sent as the presentationId.
   */
  fun logMessageViewDismissed(messageID: String?, reason: String) {
    analytics.sendDeltaEvent(
      MessageViewDismissedEvent(
        destination = messageID,
        presentationId = messageId,
        reason = reason
      )
    )
  }

  companion object
}
