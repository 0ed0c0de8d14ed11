/*
 * Groups the three navigation actions leaving the bundle screen. Each is a NavDirections that
 * builds its fields into an argument Bundle and compares by value. BundleToEditor sends four
 * optional values under key_uri, key_source, key_open_tool and key_navigation_origin.
 * BundleToImage sends an image and the pack under image and avatar_pack. BundleToVideo sends the
 * pack under avatarPack, the key YouniverseBundleFragmentArgs.fromBundle reads. The first two have
 * fixed action ids, while BundleToVideo's pack is lateinit and its id is a mutable property
 * starting at 0.
 */
package com.dravelin.featureYouniverse.ui.bundle

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import unnamed.ArgChecks
import unnamed.StringUtils

/**
 * Has no state of its own and serves only as a namespace for the nested action classes.
 */
public class YouniverseBundleFragmentDirections {

    /**
     * All four values default to null, so the action can be built with none of them. Nulls are
     * still written into the Bundle under their keys.
     */
    public class BundleToEditor(
        val keyUri: Uri? = null,
        val keySource: String? = null,
        val keyOpenTool: String? = null,
        val keyNavigationOrigin: String? = null
    ) : NavDirections {

        /**
         * Fixed id identifying this action to the navigation controller; it does not depend on the
         * fields.
         */
        override val actionId: Int = 2131361960

        /**
         * A fresh Bundle is built on every read of this property.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Android's Uri implements Parcelable, so keyUri goes in with putParcelable. A
                // null keyUri is stored as a null entry under key_uri.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putParcelable("key_uri", this.keyUri as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    result.putSerializable("key_uri", this.keyUri as Serializable?)
                }
                // putString records the key even when the value is null, so the receiver finds
                // every key present.
                result.putString("key_source", this.keySource)
                result.putString("key_open_tool", this.keyOpenTool)
                result.putString("key_navigation_origin", this.keyNavigationOrigin)
                return result
            }

        override fun toString(): String {
            return StringUtils.appendAndClose(StringUtils.newBuilder("BundleToEditor(keyUri=").append(this.keyUri).append(", keySource=").append(this.keySource)
                .append(", keyOpenTool=").append(this.keyOpenTool).append(", keyNavigationOrigin="), this.keyNavigationOrigin, ')')
        }

        override fun hashCode(): Int {
            val uriHash: Int = this.keyUri?.hashCode() ?: 0
            val sourceHash: Int = this.keySource?.hashCode() ?: 0
            val openToolHash: Int = this.keyOpenTool?.hashCode() ?: 0
            val originHash: Int = this.keyNavigationOrigin?.hashCode() ?: 0
            // Combines the four hashes with multiplier 31, counting null as 0. Example: uriHash 1
            // with the other three null gives 1 * 31 * 31 * 31 = 29791.
            return ((uriHash * 31 + sourceHash) * 31 + openToolHash) * 31 + originHash
        }

        /**
         * Uses the same four fields as hashCode, so equal instances hash alike. The first
         * differing field returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is YouniverseBundleFragmentDirections.BundleToEditor) {
                return false
            } else {
                if (this.keyUri != other.keyUri) {
                    return false
                } else if (this.keySource != other.keySource) {
                    return false
                } else if (this.keyOpenTool != other.keyOpenTool) {
                    return false
                } else {
                    return if (this.keyNavigationOrigin != other.keyNavigationOrigin) false else true
                }
            }
        }
    }

    /**
     * Both values are required non-null Parcelables, so neither entry in the built Bundle can be
     * null.
     */
    public class BundleToImage(val image: Parcelable, val avatarPack: Parcelable) : NavDirections {

        override val actionId: Int = 2131361961

        /**
         * Both values are written with putParcelable. Note the snake_case avatar_pack key here,
         * unlike the avatarPack key used by BundleToVideo.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("image", this.image)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                        throw UnsupportedOperationException(ArgChecks.classNameMessage(Parcelable::class.java, StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."))
                    }
                    result.putSerializable("image", this.image as Serializable)
                }
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("avatar_pack", this.avatarPack)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                        throw UnsupportedOperationException(ArgChecks.classNameMessage(Parcelable::class.java, StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."))
                    }
                    result.putSerializable("avatar_pack", this.avatarPack as Serializable)
                }
                return result
            }

        override fun toString(): String {
            return StringUtils.newBuilder("BundleToImage(image=").append(this.image).append(", avatarPack=").append(this.avatarPack).append(')').toString()
        }

        override fun hashCode(): Int {
            // Example: an image hash of 1 and a pack hash of 2 give 1 * 31 + 2 = 33.
            return this.image.hashCode() * 31 + this.avatarPack.hashCode()
        }

        /**
         * Two instances are equal only when both the image and the pack are equal, which matches
         * the fields hashCode uses.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is YouniverseBundleFragmentDirections.BundleToImage) {
                return false
            } else {
                if (this.image != other.image) {
                    return false
                } else {
                    return if (this.avatarPack != other.avatarPack) false else true
                }
            }
        }
    }

    /**
     * Has no constructor parameters; the pack and the action id are assigned after construction.
     */
    public class BundleToVideo : NavDirections {
        /**
         * Reading this before assignment throws UninitializedPropertyAccessException. arguments,
         * toString, hashCode and equals all read it.
         */
        lateinit var avatarPack: Parcelable

        /**
         * Starts at 0 and can be reassigned, unlike the fixed ids of the other two actions.
         */
        override var actionId: Int = 0

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    // Stored under avatarPack, the same key
                    // YouniverseBundleFragmentArgs.fromBundle reads back.
                    result.putParcelable("avatarPack", this.avatarPack)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                        throw UnsupportedOperationException(ArgChecks.classNameMessage(Parcelable::class.java, StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."))
                    }
                    result.putSerializable("avatarPack", this.avatarPack as Serializable)
                }
                return result
            }

        override fun toString(): String {
            return StringUtils.newBuilder("BundleToVideo(avatarPack=").append(this.avatarPack).append(')').toString()
        }

        override fun hashCode(): Int {
            // Only the pack is used here, and equals likewise ignores actionId, so two instances
            // that differ only by id count as equal.
            return this.avatarPack.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other !is YouniverseBundleFragmentDirections.BundleToVideo) {
                return false
            } else {
                return if (this.avatarPack != other.avatarPack) false else true
            }
        }
    }
}
