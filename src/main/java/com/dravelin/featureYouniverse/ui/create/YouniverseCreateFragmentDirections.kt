/*
 * Defines the navigation actions available from the create screen, one leading to login and one to
 * pack purchase. Each action pairs a fixed action id with a Bundle built anew on every read of
 * `arguments`, with each constructor value written under its snake_case key. The outer class has a
 * private constructor and an empty companion, so it only groups the two action types.
 */
package com.dravelin.featureYouniverse.ui.create

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable

class YouniverseCreateFragmentDirections private constructor() {
    /**
     * The primary constructor is private, so callers must use the secondary one, which fixes
     * `modal` to the string "true". Being a data class, `modal` still takes part in equals and
     * hashCode.
     */
    data class CreateToLogin private constructor(
        val keyRequest: String,
        val modal: String,
        val reason: String,
        val title: String?,
        val loginAnalyticsParams: Parcelable?
    ) : NavDirections {
        // The login screen is always opened as a modal from here.
        constructor(
            keyRequest: String,
            reason: String,
            title: String?,
            loginAnalyticsParams: Parcelable?
        ) : this(keyRequest, "true", reason, title, loginAnalyticsParams)

        override val actionId = R.id.to_login

        override val arguments: Bundle
            get() {
                // A fresh Bundle is made on each access, so changes to a returned Bundle never
                // reach this object.
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                result.putString("modal", this.modal)
                result.putString("reason", this.reason)
                result.putString("title", this.title)
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("login_analytics_params",
                        this.loginAnalyticsParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("login_analytics_params",
                        this.loginAnalyticsParams as Serializable?)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an"
                            + " Enum.")
                }
                return result
            }
    }

    /**
     * `filterProductIds` is an array, so the generated equals compares it by reference: two
     * instances holding equal but separate arrays are not equal.
     */
    data class YouniverseToPackPurchase(
        val keyRequest: String,
        val filterProductIds: Array<String?>?,
        val source: String,
        val avatarMode: String?
    ) : NavDirections {
        override val actionId = R.id.to_pack_purchase

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                // A null array is stored as a null entry under the key.
                result.putStringArray("filter_product_ids", this.filterProductIds)
                result.putString("source", this.source)
                result.putString("avatar_mode", this.avatarMode)
                return result
            }
    }

    public companion object
}
