/*
 * Builds navigation directions from the avatar picker to the export destination, passing an
 * AvatarPack under the key "avatarPack", which the picker's view model also reads from its
 * SavedStateHandle. Callers get a NavDirections from the companion factory, and the private data
 * class builds a fresh Bundle on each read of arguments.
 */
package com.dravelin.featureAvatar.ui.avatarPicker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import java.io.Serializable

class AvatarPickerFragmentDirections private constructor() {
    private data class PickerToExport(
        val avatarPack: AvatarPack
    ) : NavDirections {
        override val actionId: Int = R.id.picker_to_export

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // Parcelable is tested first, so a pack type that implements both interfaces is
                // stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AvatarPack::class.java)) {
                    result.putParcelable("avatarPack", this.avatarPack as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AvatarPack::class.java)) {
                    result.putSerializable("avatarPack", this.avatarPack as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the directions are created.
                    throw UnsupportedOperationException(
                        AvatarPack::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun pickerToExport(
            avatarPack: AvatarPack
        ): NavDirections = PickerToExport(avatarPack)

    }
}
