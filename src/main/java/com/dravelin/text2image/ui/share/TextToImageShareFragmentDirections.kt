/*
 * Describes the navigation action from the share screen to the editor. Callers get it only through
 * shareToEditor, which wraps four optional values that default to null. A new Bundle is built on
 * each read of arguments.
 */
package com.dravelin.text2image.ui.share

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.text2image.R
import java.io.Serializable

class TextToImageShareFragmentDirections private constructor() {
  private data class ShareToEditor(
    @JvmField
    public val keyUri: Uri? = null,
    @JvmField
    public val keySource: String? = null,
    @JvmField
    public val keyOpenTool: String? = null,
    @JvmField
    public val keyNavigationOrigin: String? = null
  ) : NavDirections {
    /**
     * The action is identified by the to_editor resource id, which the navigation graph resolves.
     */
    public override val actionId: Int = R.id.to_editor

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uri is Parcelable, so this branch stores it, and a null keyUri is still written under
        // key_uri rather than omitted.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putParcelable("key_uri", this.keyUri as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          result.putSerializable("key_uri", this.keyUri as Serializable?)
        }
        // Null strings are written too, so the receiving screen finds all four keys present even
        // when their values are null.
        result.putString("key_source", this.keySource)
        result.putString("key_open_tool", this.keyOpenTool)
        result.putString("key_navigation_origin", this.keyNavigationOrigin)
        return result
      }
  }

  public companion object {
    public fun shareToEditor(
      keyUri: Uri? = null,
      keySource: String? = null,
      keyOpenTool: String? = null,
      keyNavigationOrigin: String? = null
    ): NavDirections = ShareToEditor(keyUri, keySource, keyOpenTool, keyNavigationOrigin)
  }
}
