/*
 * Describes the navigation actions that leave the image screen: each nested data class pairs a
 * fixed action id with an arguments Bundle built from its properties.
 */
package com.dravelin.featureYouniverse.ui.showAvatar

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseImageFragmentDirections private constructor() {
  /**
   * All four arguments are optional; a null one is still written, so its key is always present in
   * the Bundle.
   */
  data class ImageToEditor(
    val keyUri: Uri? = null,
    val keySource: String? = null,
    val keyOpenTool: String? = null,
    val keyNavigationOrigin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.image_to_editor

    override val arguments: Bundle
      @Suppress("CHECKRESULT")
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        // Uri implements Parcelable, so key_uri is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("key_uri", this.keyUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("key_uri", this.keyUri as Serializable?)
        }
        result.putString("key_source", this.keySource)
        result.putString("key_open_tool", this.keyOpenTool)
        result.putString("key_navigation_origin", this.keyNavigationOrigin)
        return result
      }
  }

  data class ImageToSuperres(
    val interchangeId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.image_to_superres

    override val arguments: Bundle
      @Suppress("CHECKRESULT")
      get() {
        val result = Bundle()
        // This key stays camel case, unlike the snake_case keys of ImageToEditor, so the receiving
        // screen must read it with this exact spelling.
        result.putString("interchangeId", this.interchangeId)
        return result
      }
  }

  companion object
}
