/*
 * Builds the navigation action from the gender screen to the create destination. The companion
 * factory wraps the two Parcelable values and the optional concept id in a data class. Reading its
 * arguments packs them into a Bundle under fixed keys. The action id comes from the generated R
 * class.
 */
package com.dravelin.featureAvatar.ui.gender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable

class AvatarGenderFragmentDirections {
    public data class AvatarPackGenderToCreate(
        public val individual: Parcelable,
        public val packGroup: Parcelable,
        public val conceptId: String?
    ) : NavDirections {
        /**
         * Fixed for every instance, so equal arguments always yield equal, interchangeable
         * directions.
         */
        public override val actionId: Int = R.id.avatar_pack_gender_to_create
    
        /**
         * A custom getter, so every read builds a fresh Bundle from the current property values.
         */
        public override val arguments: Bundle
            get() = Bundle().apply {
                // Both sides of this check are Parcelable itself, so individual is stored with
                // putParcelable under "individual".
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    putParcelable("individual", individual as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    putSerializable("individual", individual as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same check as above, so packGroup is stored with putParcelable under
                // "packGroup".
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    putParcelable("packGroup", packGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    putSerializable("packGroup", packGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(Parcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null conceptId is still written, as a null value under the "conceptId" key.
                putString("conceptId", conceptId)
            }
    }

    public companion object {
        /**
         * Returns the NavDirections interface type, so callers only see the action id and the
         * arguments.
         */
        fun avatarPackGenderToCreate(
            individual: Parcelable,
            packGroup: Parcelable,
            conceptId: String?
        ): NavDirections = AvatarPackGenderToCreate(
                individual, packGroup,conceptId)
    }
}
