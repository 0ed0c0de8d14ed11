/*
 * Builds the navigation action from the bundle list to a single bundle. BundlesToBundle supplies
 * the action id and writes its two arguments into a fresh Bundle. The private constructor keeps
 * the outer class from being instantiated, so it serves only as a namespace.
 */
package com.dravelin.featureYouniverse.ui.bundleList

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseBundlesListFragmentDirections private constructor() {

    data class BundlesToBundle(val avatarPack: Parcelable,
                               val requestKey: String?) : NavDirections {
        /**
         * Returns the generated resource id of the bundlesToBundle action, which navigation
         * resolves to a destination.
         */
        override fun getActionId(): Int = R.id.bundlesToBundle

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is always assignable from itself, so avatarPack is always written with
            // putParcelable under the key avatarPack.
            if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                result.putParcelable("avatarPack", this.avatarPack)
            } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                result.putSerializable("avatarPack", this.avatarPack as Serializable)
            } else {
                throw UnsupportedOperationException(
                        Parcelable::class.java.name + " must implement Parcelable or Serializable or must" +
                                " be an Enum.")
            }
            // The key is request_key, not the property name, and a null requestKey is stored as a
            // null entry.
            result.putString("request_key", this.requestKey)
            return result
        }

    }

    companion object
}
