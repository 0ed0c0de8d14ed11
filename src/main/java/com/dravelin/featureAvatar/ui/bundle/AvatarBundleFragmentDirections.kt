/*
 * Describes three navigation actions as NavDirections: each pairs a fixed action id from R with a
 * Bundle built from its constructor values, which a navigation controller reads when performing
 * the action. BundleToImage carries two required Parcelables, BundleToVideo one, and
 * BundleToEditor four optional values.
 */
package com.dravelin.featureAvatar.ui.bundle

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the nested
 * action types.
 */
public class AvatarBundleFragmentDirections private constructor() {
    public data class BundleToImage(
        @JvmField
        public val image: Parcelable,
        @JvmField
        public val avatarPack: Parcelable,
    ) : NavDirections {
        override public val actionId: Int = R.id.bundle_to_image

        override public val arguments: Bundle
            get() {
                // The getter builds a new Bundle on every read, so changes a caller makes to one
                // result do not show up in the next.
                val result = Bundle()
                // The check compares Parcelable with itself, so it is always true and image is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("image", this.image as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("image", this.image as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    // The pack goes under "avatar_pack" here, whereas BundleToVideo writes
                    // "avatarPack"; a receiver must read the key its own action writes.
                    result.putParcelable("avatar_pack", this.avatarPack as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("avatar_pack", this.avatarPack as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    public data class BundleToVideo(
        @JvmField
        public val avatarPack: Parcelable,
    ) : NavDirections {
        override public val actionId: Int = R.id.bundle_to_video

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // Same constant-true check as above, so the pack is always stored with
                // putParcelable.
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

    /**
     * All four arguments default to null, so BundleToEditor() is valid with no values at all.
     */
    public data class BundleToEditor(
        @JvmField
        public val keyUri: Uri? = null,
        @JvmField
        public val keySource: String? = null,
        @JvmField
        public val keyOpenTool: String? = null,
        @JvmField
        public val keyNavigationOrigin: String? = null,
    ) : NavDirections {
        override public val actionId: Int = R.id.bundle_to_editor

        override public val arguments: Bundle
            get() {
                val result = Bundle()
                // android.net.Uri implements Parcelable, so the first branch runs; a null keyUri
                // is stored as a null entry rather than omitted.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("key_uri", this.keyUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("key_uri", this.keyUri as Serializable?)
                }
                // Null strings are still written, so these keys are always present in the result
                // even when unset.
                result.putString("key_source", this.keySource)
                result.putString("key_open_tool", this.keyOpenTool)
                result.putString("key_navigation_origin",
                        this.keyNavigationOrigin)
                return result
            }
    }

    public companion object
}
