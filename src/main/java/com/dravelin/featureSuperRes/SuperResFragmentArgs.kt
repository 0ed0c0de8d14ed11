/*
 * Rebuilds the super res screen's navigation arguments from a Bundle, treating a missing
 * interchangeId key as null.
 */
package com.dravelin.featureSuperRes

import android.os.Bundle
import androidx.navigation.NavArgs

data class SuperResFragmentArgs(
  val interchangeId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SuperResFragmentArgs {
      bundle.setClassLoader(SuperResFragmentArgs::class.java.classLoader)
      val __interchangeId : String?
      if (bundle.containsKey("interchangeId")) {
        __interchangeId = bundle.getString("interchangeId")
      } else {
        __interchangeId = null
      }
      return SuperResFragmentArgs(__interchangeId)
    }
  }
}
