/*
 * Navigation directions out of the export screen; ExportToEditor carries the export_to_editor
 * action id and four optional arguments, all defaulting to null.
 */
package com.dravelin.export

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class ExportFragmentDirections private constructor() {
  data class ExportToEditor(
    val keyUri: Uri? = null,
    val keySource: String? = null,
    val keyOpenTool: String? = null,
    val keyNavigationOrigin: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.export_to_editor

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read; Uri is Parcelable, so key_uri goes in as a
        // Parcelable, and null values are still written under their keys.
        val result = Bundle()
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
}
