/*
 * Builds the navigation action from the picker to the export destination, carrying the avatar pack
 * under the same "avatarPack" key that the argument parser and the view model read.
 */
package com.dravelin.featureYouniverse.ui.avatarPicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseAvatarPickerFragmentDirections private constructor() {
  data class PickerToExport(
    val avatarPack: Parcelable
  ) : NavDirections {
    override val actionId: Int = R.id.picker_to_export

    /**
     * Each read builds a fresh Bundle holding the pack.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putParcelable("avatarPack", this.avatarPack as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
          result.putSerializable("avatarPack", this.avatarPack as Serializable)
        } else {
          throw UnsupportedOperationException(Parcelable::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
