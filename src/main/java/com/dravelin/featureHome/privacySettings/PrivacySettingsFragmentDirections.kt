/*
 * Builds the navigation action from privacy settings to the consent screen, with one argument per
 * constructor field; only keyIsModal has no default, so callers must always pass it.
 */
package com.dravelin.featureHome.privacySettings

import android.os.Bundle
import androidx.navigation.NavDirections

class PrivacySettingsFragmentDirections private constructor() {
  data class PrivacySettingsToConsent(
    val keyRequest: String =
        "",
    val keySource: String = "backstage",
    val keySourceFlowId: String? = null,
    val keyIsModal: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.privacySettingsToConsent

    /**
     * A fresh Bundle is built on each read. A null keySourceFlowId is still put under its key as a
     * null string.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("key_request", this.keyRequest)
      result.putBoolean("key_is_modal", this.keyIsModal)
      result.putString("key_source", this.keySource)
      result.putString("key_source_flow_id", this.keySourceFlowId)
      return result
    }
  }

  companion object
}
