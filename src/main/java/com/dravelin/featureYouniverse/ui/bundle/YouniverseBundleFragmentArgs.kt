/*
 * Holds the bundle screen's navigation arguments: a required Parcelable pack and an optional
 * request key. fromBundle reads them from an Android Bundle under the keys avatarPack and
 * request_key, and it rejects a missing or null pack. equals and hashCode compare both fields by
 * value.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import unnamed.ArgChecks
import unnamed.StringUtils

class YouniverseBundleFragmentArgs(val avatarPack: Parcelable, val requestKey: String?) : NavArgs {

    override fun toString(): String {
        // The class name, avatarPack and the requestKey label go into the builder. The requestKey
        // value and the closing parenthesis are handed to StringUtils.appendAndClose.
        return StringUtils.appendAndClose(StringUtils.newBuilder("YouniverseBundleFragmentArgs(avatarPack=").append(this.avatarPack).append(", requestKey="), this.requestKey, ')')
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is YouniverseBundleFragmentArgs) {
            return false
        } else {
            if (this.avatarPack != other.avatarPack) {
                return false
            } else {
                return if (this.requestKey != other.requestKey) false else true
            }
        }
    }

    override fun hashCode(): Int {
        // Example: a pack hashing to 2 with a null key gives 2 * 31 + 0 = 62.
        val result: Int = this.avatarPack.hashCode() * 31
        val key: String? = this.requestKey
        return result + (key?.hashCode() ?: 0)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouniverseBundleFragmentArgs {
            // When ArgChecks.hasArgument returns false, parsing stops at once with
            // IllegalArgumentException, because the pack has no default value.
            if (!ArgChecks.hasArgument(bundle, "bundle", YouniverseBundleFragmentArgs::class.java, "avatarPack")) {
                throw IllegalArgumentException("Required argument \"avatarPack\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Parcelable::class.java)
                && !Serializable::class.java.isAssignableFrom(Parcelable::class.java)
            ) {
                throw UnsupportedOperationException(ArgChecks.classNameMessage(Parcelable::class.java, StringBuilder(),
                    " must implement Parcelable or Serializable or must be an Enum."))
            }
            // A key that is present but holds null also throws. A value that is not Parcelable
            // fails the cast with ClassCastException instead.
            val avatarPack: Parcelable = bundle.get("avatarPack") as Parcelable?
                ?: throw IllegalArgumentException("Argument \"avatarPack\" is marked as non-null but was passed a null value.")
            // An absent request_key and a stored null both yield a null requestKey.
            val requestKey: String? = if (bundle.containsKey("request_key")) {
                bundle.getString("request_key")
            } else {
                null
            }
            return YouniverseBundleFragmentArgs(avatarPack, requestKey)
        }
    }
}
