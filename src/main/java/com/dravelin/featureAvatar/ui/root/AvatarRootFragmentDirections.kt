/*
 * Builds the two navigation actions that start from the avatar root screen. AvatarRootToBundle
 * carries a Parcelable pack and a request key under R.id.avatarRootToBundle, and AvatarRootToIntro
 * carries a source and pack id under R.id.avatarRootToIntro. Each arguments getter builds a new
 * Bundle on every read. The outer class has a private constructor and only groups the actions.
 */
package com.dravelin.featureAvatar.ui.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable

class AvatarRootFragmentDirections private constructor() {
    data class AvatarRootToBundle(val avatarPack: Parcelable, val requestKey: String?) : NavDirections {
        override val actionId: Int = R.id.avatarRootToBundle

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is always assignable from itself, so this branch is the one taken and
                // the pack is stored with putParcelable under avatarPack.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("avatarPack", this.avatarPack)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("avatarPack", this.avatarPack as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The key is request_key, not the property name, and a null request key is still
                // written under it.
                result.putString("request_key", this.requestKey)
                return result
            }
    }

    data class AvatarRootToIntro(val source: String?, val packId: String?) : NavDirections {
        override val actionId: Int = R.id.avatarRootToIntro

        /**
         * The no-argument form leaves both source and pack id null.
         */
        constructor() : this(null, null)

        // Opening with a pack id uses an empty source
        constructor(packId: String?) : this("", packId)

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys are written even when their values are null, so the destination always
                // finds them present.
                result.putString("source", this.source)
                result.putString("packId", this.packId)
                return result
            }
    }

    companion object
}
