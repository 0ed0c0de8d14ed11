/*
 * Holds the four navigation arguments of the BIPA consent screen, compares and hashes them by
 * value, and prints them readably. fromBundle is the way in from a Bundle: it reads each key in
 * turn and throws IllegalArgumentException on the first rule broken, so any instance it returns
 * carries non-null keyRequest and keySource.
 */
package com.dravelin.featureConsent

import android.os.Bundle
import androidx.navigation.NavArgs

class BipaConsentFragmentArgs(
    val keyRequest: String,
    val keySource: String,
    val keySourceFlowId: String?,
    val keyIsModal: Boolean,
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as BipaConsentFragmentArgs

    if (keyRequest != other.keyRequest) return false
    if (keySource != other.keySource) return false
    if (keySourceFlowId != other.keySourceFlowId) return false
    if (keyIsModal != other.keyIsModal) return false

    return true
  }

  override fun hashCode(): Int {
    // Each field is folded in with the multiplier 31, with a null keySourceFlowId counting as 0
    // and keyIsModal as 1 or 0, so objects equal under equals always hash the same.
    var result = keyRequest.hashCode()
    result = 31 * result + keySource.hashCode()
    result = 31 * result + (keySourceFlowId?.hashCode() ?: 0)
    result = 31 * result + (if (keyIsModal) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "BipaConsentFragmentArgs(keyRequest=$keyRequest, keySource=$keySource, keySourceFlowId=$keySourceFlowId, keyIsModal=$keyIsModal)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BipaConsentFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(BipaConsentFragmentArgs::class.java.classLoader)
      val __keyRequest : String?
      if (bundle.containsKey("key_request")) {
        __keyRequest = bundle.getString("key_request")
        // A key that is present but holds null is rejected just like a missing key.
        if (__keyRequest == null) {
          throw IllegalArgumentException("Argument \"key_request\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_request\" is missing and does not have an android:defaultValue")
      }
      val __keyIsModal : Boolean
      if (bundle.containsKey("key_is_modal")) {
        __keyIsModal = bundle.getBoolean("key_is_modal")
      } else {
        // key_is_modal is the only optional argument; without it the screen is treated as not
        // modal.
        __keyIsModal = false
      }
      val __keySource : String?
      if (bundle.containsKey("key_source")) {
        __keySource = bundle.getString("key_source")
        if (__keySource == null) {
          throw IllegalArgumentException("Argument \"key_source\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"key_source\" is missing and does not have an android:defaultValue")
      }
      val __keySourceFlowId : String?
      if (bundle.containsKey("key_source_flow_id")) {
        // key_source_flow_id must be present, but unlike the other strings its value may be null,
        // which passes through unchanged.
        __keySourceFlowId = bundle.getString("key_source_flow_id")
      } else {
        throw IllegalArgumentException("Required argument \"key_source_flow_id\" is missing and does not have an android:defaultValue")
      }
      return BipaConsentFragmentArgs(__keyRequest, __keySource, __keySourceFlowId, __keyIsModal)
    }
  }
}
