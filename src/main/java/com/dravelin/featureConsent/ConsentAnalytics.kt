/*
 * Sends a privacy-policy interaction analytics event for the privacy_t_and_c popup, with the
 * caller's action as the only varying field.
 */
package com.dravelin.featureConsent

import com.dravelin.analytics.delta_events.GeneralUiItemInteractedEvent
import com.dravelin.libUtil.uuid.UUIDProvider
import com.dravelin.photoleap.analytics.Analytics
import javax.inject.Inject

class ConsentAnalytics @Inject constructor(val analytics: Analytics, uuidProvider: UUIDProvider) {
  /**
   * Created once per instance, so all events sent through this instance share one id;
   * ConsentViewModel also puts it on its dismiss event.
   */
  val uuid = uuidProvider.randomUUID().toString()

  fun trackPrivacyPolicyInteraction(action: String?) {
    analytics.sendDeltaEvent(
      GeneralUiItemInteractedEvent(
        "privacy_policy", "privacy_policy", action, "privacy_t_and_c",
        "popup_interaction",
        uuid, "privacy_t_and_c",
        "bottom",
        "privacy_t_and_c"
      )
    )
  }
}
