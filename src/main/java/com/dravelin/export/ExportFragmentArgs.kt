/*
 * Navigation arguments for the export screen, holding one required Parcelable that fromBundle
 * reads back from a Bundle.
 */
package com.dravelin.export

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ExportFragmentArgs(
  val exportBitmapStoreArgs: Parcelable
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ExportFragmentArgs {
      // The class loader is set so the Bundle can unmarshal this app's Parcelable classes.
      bundle.setClassLoader(ExportFragmentArgs::class.java.classLoader)
      val __exportBitmapStoreArgs : Parcelable?
      if (bundle.containsKey("exportBitmapStoreArgs")) {
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java) ||
            Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          __exportBitmapStoreArgs = bundle.get("exportBitmapStoreArgs") as Parcelable?
          if (__exportBitmapStoreArgs == null) {
            throw IllegalArgumentException("Argument \"exportBitmapStoreArgs\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"exportBitmapStoreArgs\" is missing and does not have an android:defaultValue")
      }
      return ExportFragmentArgs(__exportBitmapStoreArgs)
    }
  }
}
