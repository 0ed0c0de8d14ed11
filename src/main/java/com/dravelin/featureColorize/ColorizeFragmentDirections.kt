/*
 * Builds the navigation actions that lead from the colorize screen to the image picker and to
 * export. Each action is a data class with a fixed action id. Each also has an arguments Bundle
 * that it fills under string keys the destination reads. The companion factories fill in defaults
 * and return the actions as NavDirections.
 */
package com.dravelin.featureColorize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class ColorizeFragmentDirections private constructor() {
  data class ColorizeToImagePicker(
    val keyRequest: String,
    val source: String = "colorize",
    val sourceFlowId: String?,
    val skipSubscriptionScreen: Boolean,
    val minFaceCount: Int,
    val maxFaceCount: Int
  ) : NavDirections {
    override val actionId: Int = R.id.colorize_to_image_picker

    /**
     * A new Bundle is built on every read, so changes to it are not kept.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("key_request", this.keyRequest)
        result.putString("source", this.source)
        // A null sourceFlowId is stored as a null value under its key; the key is not left out.
        result.putString("source_flow_id", this.sourceFlowId)
        result.putBoolean("skip_subscription_screen", this.skipSubscriptionScreen)
        result.putInt("min_face_count", this.minFaceCount)
        result.putInt("max_face_count", this.maxFaceCount)
        return result
      }
  }

  data class ColorizeToExport(
    val exportBitmapStoreArgs: Parcelable
  ) : NavDirections {
    override val actionId: Int = R.id.colorize_to_export

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putParcelable("exportBitmapStoreArgs", this.exportBitmapStoreArgs)
        } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putSerializable("exportBitmapStoreArgs", this.exportBitmapStoreArgs as Serializable)
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * With the defaults, the allowed face count runs from 0 to 1000000 and the subscription screen
     * is not skipped.
     */
    public fun colorizeToImagePicker(
      keyRequest: String,
      source: String = "colorize",
      sourceFlowId: String? = null,
      skipSubscriptionScreen: Boolean = false,
      minFaceCount: Int = 0,
      maxFaceCount: Int = 1000000
    ): NavDirections = ColorizeToImagePicker(keyRequest, source, sourceFlowId, skipSubscriptionScreen, minFaceCount, maxFaceCount)

    public fun colorizeToExport(exportBitmapStoreArgs: Parcelable): NavDirections = ColorizeToExport(exportBitmapStoreArgs)
  }
}
