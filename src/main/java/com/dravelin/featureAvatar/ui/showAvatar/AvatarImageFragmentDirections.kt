/*
 * Describes the two navigation actions that leave the avatar image screen. Each is a NavDirections
 * that pairs an action id with an argument Bundle. ImageToEditor packs an optional Uri and three
 * optional strings, and ImageToSuperres packs one optional interchange id. Every argument defaults
 * to null.
 */
package com.dravelin.featureAvatar.ui.showAvatar

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable

class AvatarImageFragmentDirections private constructor() {
  data class ImageToEditor(
    val keyUri: Uri? = null,
    val keySource: String? = null,
    val keyOpenTool: String? = null,
    val keyNavigationOrigin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.transition_image_to_editor

    /**
     * The getter builds a new Bundle on each read, so changing a returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // android.net.Uri implements Parcelable, so the Uri is written with putParcelable, and a
        // null keyUri is still stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("key_uri", this.keyUri)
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
    override val actionId: Int = R.id.transition_image_to_superres

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("interchangeId", this.interchangeId)
        return result
      }
  }

  companion object
}
