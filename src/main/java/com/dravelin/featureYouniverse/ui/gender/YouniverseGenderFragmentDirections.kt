/*
 * Builds the navigation request that leaves the gender screen for the create screen. It packs the
 * chosen individuals, the mode and the optional concept ids into a fresh Bundle under fixed keys,
 * which the destination must read back.
 */
package com.dravelin.featureYouniverse.ui.gender

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseGenderFragmentDirections private constructor() {
    data class YouniverseGenderToCreate(
        val individuals: Array<Parcelable>,
        val mode: Serializable,
        val conceptIds: Array<String>?
    ) : NavDirections {
        override val actionId: Int = R.id.youniverseGenderToCreate

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelableArray("individuals", individuals)
                // Parcelable is not a supertype of Serializable, so this test is false and the
                // next one is always true. The mode is therefore always stored with
                // putSerializable, and the throw is never reached.
                if (Parcelable::class.java.isAssignableFrom(Serializable::class.java)) {
                    putParcelable("mode", mode as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Serializable::class.java)) {
                    putSerializable("mode", mode as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Serializable::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putStringArray("conceptIds", conceptIds)
            }
    }

    companion object
}
