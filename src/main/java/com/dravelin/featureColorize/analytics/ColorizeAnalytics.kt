package com.dravelin.featureColorize.analytics

import com.dravelin.analytics.delta_events.ButtonPressedEvent
import com.dravelin.analytics.delta_events.FeatureEndedEvent
import com.dravelin.analytics.delta_events.FeatureFlowEndedEvent
import com.dravelin.analytics.delta_events.MessageViewDismissedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import com.dravelin.photoleap.analytics.BaseAnalytics
import com.dravelin.photoleap.analytics.FeatureIdState
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ColorizeAnalytics @Inject constructor(
  analytics: Analytics,
  uuidProvider: UUIDProvider,
  private val featureIdState: FeatureIdState
) : BaseAnalytics(analytics, uuidProvider) {

  /**
   * Must be assigned before logMessageViewDismissed runs, or reading it throws
   * UninitializedPropertyAccessException.
   */
  lateinit var messageId: String

  fun logSaveButtonPressed(pressedSaveDestination: String) {
    // If secondFlowId is null, featureSessionId is sent as the text "null".
    analytics.sendDeltaEvent(
      ButtonPressedEvent(
        pressedButtonId = "save",
        uiSection = "top",
        pressMethod = pressedSaveDestination,
        featureSessionId = featureIdState.secondFlowId.toString(),
        featureFlowId = "feature usage",
        rootScreenID = "ai_scenes_main"
      )
    )
  }

  fun logFeatureEnded(success: Boolean, isExitOnMediaImport: Boolean) {
    val secondFlowId = featureIdState.secondFlowId

    // With no second flow, flowTime is 0.0 and the flow UUID is an empty string.
    val flowTime = secondFlowId?.elapsedSeconds ?: 0.0
    val flowUUID = secondFlowId?.uuid?.toString() ?: ""
    // Success wins over a media-import exit; anything else counts as leaving from the result
    // screen.
    val exitState = when {
      success -> "success"
      isExitOnMediaImport -> "exit_on_media_import"
      else -> "exit_on_result_screen"
    }

    analytics.sendDeltaEvent(
      FeatureEndedEvent(
        resultType = "image",
        success = success,
        featureId = "colorize",
        flowTime = flowTime,
        flowTuid = flowUUID,
        exitState = exitState
      )
    )

    analytics.sendDeltaEvent(
      FeatureFlowEndedEvent(
        flowType = "colorize",
        flowTuid = flowUUID,
        exitState = when {
          success -> "success"
          isExitOnMediaImport -> "exit_on_media_import"
          else -> "exit_on_result_screen"
        }
      )
    )
  }

  /**
   * The messageID argument fills origin, while the messageId property fills the messageId field.
   */
  fun logMessageViewDismissed(messageID: String?, reason: String) {
    analytics.sendDeltaEvent(
      MessageViewDismissedEvent(
        origin = messageID,
        messageId = messageId,
        exitState = reason
      )
    )
  }

  companion object
}
