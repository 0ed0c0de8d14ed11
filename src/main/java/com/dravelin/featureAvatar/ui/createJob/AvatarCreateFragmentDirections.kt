/*
 * Describes the two navigation actions that leave the avatar create screen, one toward pack
 * purchase and one toward login. Each action pairs a fixed R.id action id with an arguments Bundle
 * built from its properties under fixed key names. Each action also supplies its own equality,
 * hashing and text form. The outer class has a private constructor and an empty companion, so it
 * only groups the two actions.
 */
package com.dravelin.featureAvatar.ui.createJob

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable

public class AvatarCreateFragmentDirections private constructor() {
  public companion object

  /**
   * filterProductIds and avatarMode may be null and are then stored as null values in the Bundle.
   */
  public class AvatarToPackPurchase(
    public val keyRequest: String,
    public val filterProductIds: Array<String>?,
    public val source: String,
    public val avatarMode: String? = null,
  ) : NavDirections {
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AvatarToPackPurchase) {
        return false
      }

      if (this.keyRequest != other.keyRequest) {
        return false
      }
      // Arrays are compared by reference here, so two actions holding different arrays with the
      // same ids are not equal.
      if (this.filterProductIds != other.filterProductIds) {
        return false
      }
      if (this.source != other.source) {
        return false
      }
      if (this.avatarMode != other.avatarMode) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = keyRequest.hashCode()
      // The array hashes by content and a null array adds 0. Equal actions share the same array
      // reference, so their hashes still agree.
      result = 31 * result + (filterProductIds?.contentHashCode() ?: 0)
      result = 31 * result + (source.hashCode())
      result = 31 * result + (avatarMode?.hashCode() ?: 0)
      return result
    }

    public override fun toString(): String {
      // contentToString prints the array's elements, and prints "null" when there is no array.
      return "AvatarToPackPurchase(keyRequest=$keyRequest, filterProductIds=${filterProductIds.contentToString()}, source=$source, avatarMode=$avatarMode)"
    }

    public override val actionId: Int = R.id.avatarToPackPurchase

    /**
     * A new Bundle is built on every read, so changing a returned Bundle does not affect this
     * action or later reads.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("key_request", this.keyRequest)
      result.putStringArray("filter_product_ids", this.filterProductIds)
      result.putString("source", this.source)
      result.putString("avatar_mode", this.avatarMode)
      return result
    }
  }

  public class CreateToLogin(
    public val keyRequest: String,
    public val reason: String,
    public val title: String? = null,
    public val loginAnalyticsParams: Parcelable? = null,
  ) : NavDirections {
    /**
     * requireLogin is fixed to true rather than taken from the constructor. It still takes part in
     * equals, hashCode and the Bundle, under the camelCase key "requireLogin".
     */
    public val requireLogin: Boolean = true

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is CreateToLogin) {
        return false
      }

      if (this.keyRequest != other.keyRequest) {
        return false
      }
      if (this.reason != other.reason) {
        return false
      }
      if (this.title != other.title) {
        return false
      }
      if (this.loginAnalyticsParams != other.loginAnalyticsParams) {
        return false
      }
      if (this.requireLogin != other.requireLogin) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var result = keyRequest.hashCode()
      result = 31 * result + (reason.hashCode())
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (loginAnalyticsParams?.hashCode() ?: 0)
      // The flag adds 1 or 0 to the hash. Since requireLogin is always true, this step always adds
      // 1.
      result = 31 * result + (if (requireLogin) 1 else 0)
      return result
    }

    public override fun toString(): String {
      return "CreateToLogin(keyRequest=$keyRequest, reason=$reason, title=$title, loginAnalyticsParams=$loginAnalyticsParams, requireLogin=$requireLogin)"
    }

    public override val actionId: Int = R.id.createToLogin

    public override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("key_request", this.keyRequest)
      result.putBoolean("requireLogin", this.requireLogin)
      result.putString("reason", this.reason)
      result.putString("title", this.title)
      // With Parcelable as the declared type this branch is always taken, and a null
      // loginAnalyticsParams is stored as a null parcelable.
      if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
        result.putParcelable("login_analytics_params", this.loginAnalyticsParams as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
        result.putSerializable("login_analytics_params", this.loginAnalyticsParams as
            Serializable?)
      } else {
        throw UnsupportedOperationException(Parcelable::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }
}
