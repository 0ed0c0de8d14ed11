/*
 * Describes the navigation action from the intro screen to the consent screen. It packs its four
 * fields into a Bundle under fixed string keys, which the destination must read back under the
 * same names.
 */
package com.dravelin.featureFaceSwitch.intro

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravelin.featureFaceSwitch.R

class FaceSwitchIntroFragmentDirections private constructor() {
  data class FaceSwitchIntroToConsent(
    val keyRequest: String,
    val keySource: String = "faceswap",
    val keySourceFlowId: String?,
    val keyIsModal: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.faceSwitchIntroToConsent

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putBoolean("key_is_modal", this.keyIsModal)
        result.putString("key_source", this.keySource)
        // A null flow id is stored as a null entry under its key rather than being left out.
        result.putString("key_source_flow_id", this.keySourceFlowId)
        return result
      }
  }
}
