/*
 * Holds the navigation arguments of the AI preset screen and rebuilds them from a Bundle. Only
 * type is required. navigation_origin defaults to "homescreen", and prompt, preset and intensity
 * default to null. The Bundle keys are snake_case where the property names differ.
 */
package com.dravelin.featurePresetsAiCommon.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class AiPresetFragmentArgs(
  val type: String,
  val navigationOrigin: String = "homescreen",
  val prompt: String? = null,
  val preset: String? = null,
  val intensity: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AiPresetFragmentArgs {
      bundle.setClassLoader(AiPresetFragmentArgs::class.java.classLoader)
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        // A key that is present but holds null is rejected like a missing one, only with a
        // different message.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __navigationOrigin : String?
      if (bundle.containsKey("navigation_origin")) {
        // A present but null navigation_origin throws instead of taking the default; only an
        // absent key yields "homescreen".
        __navigationOrigin = bundle.getString("navigation_origin")
        if (__navigationOrigin == null) {
          throw IllegalArgumentException("Argument \"navigation_origin\" is marked as non-null but was passed a null value.")
        }
      } else {
        __navigationOrigin = "homescreen"
      }
      // Optional keys end up null whether they are absent or stored with a null value.
      val __prompt : String?
      if (bundle.containsKey("prompt")) {
        __prompt = bundle.getString("prompt")
      } else {
        __prompt = null
      }
      val __preset : String?
      if (bundle.containsKey("preset")) {
        __preset = bundle.getString("preset")
      } else {
        __preset = null
      }
      val __intensity : String?
      if (bundle.containsKey("intensity")) {
        __intensity = bundle.getString("intensity")
      } else {
        __intensity = null
      }
      return AiPresetFragmentArgs(__type, __navigationOrigin, __prompt, __preset, __intensity)
    }
  }
}
