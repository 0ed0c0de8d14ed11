/*
 * Collects the navigation requests that leave the photo intro screen. One goes to the image picker
 * with face-count and selection settings, one goes to style selection with no arguments, and two
 * create requests carry individuals, mode and optional concept ids. The three data classes build a
 * new Bundle on each read of arguments. The companion offers factories only for the image picker
 * and style selection routes. The Bundle keys must match the argument names the destination
 * screens read.
 */
package com.dravelin.featureYouniverse.ui.intro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravelin.featureYouniverse.R
import java.io.Serializable

class YouniverseChoosePhotosIntroFragmentDirections private constructor() {
    data class YouniverseToImagePicker(
        val minFaceCount: Int,
        val maxFaceCount: Int,
        val source: String?,
        val multipleChoose: Boolean,
        val selectionLimit: Int,
        val finishConductor: String?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.youniverseToImagePicker

        override val arguments: Bundle
            get() = Bundle().apply {
                // Keys are snake_case while the constructor parameters are camelCase. The nullable
                // source and finish conductor are stored even when null.
                putInt("min_face_count", minFaceCount)
                putInt("max_face_count", maxFaceCount)
                putBoolean("multiple_choose", multipleChoose)
                putInt("selection_limit", selectionLimit)
                putString("finish_conductor", finishConductor)
                putString("source", source)
            }
    }

    data class YouniverseIntroToCreate(
        val individuals: Array<Parcelable>,
        val mode: Serializable,
        val conceptIds: Array<String>?
    ) : NavDirections {
        override val actionId: Int
            get() = 0

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelableArray("individuals", individuals)
                // Parcelable is not a supertype of Serializable, while Serializable is assignable
                // from itself. So the mode always goes in with putSerializable, and the throw is
                // unreachable.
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

    data class YouniverseImagepickerToCreate(
        val individuals: Array<Parcelable>,
        val mode: Serializable,
        val conceptIds: Array<String>?
    ) : NavDirections {
        override val actionId: Int
            get() = 0

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelableArray("individuals", individuals)
                // Same branch choice as above: the mode always lands under the key "mode" as a
                // Serializable.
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

    companion object {
        /**
         * Parameter order differs from the Bundle order but maps by name: source is third here and
         * written last into the Bundle.
         */
        fun youniverseToImagePicker(
            minFaceCount: Int,
            maxFaceCount: Int,
            source: String?,
            multipleChoose: Boolean,
            selectionLimit: Int,
            finishConductor: String?
        ): NavDirections = YouniverseToImagePicker(minFaceCount, maxFaceCount, source, multipleChoose,
            selectionLimit, finishConductor)

        /**
         * Style selection takes no arguments, so a plain action id is enough.
         */
        fun youniverseToStyleSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.youniverseToStyleSelection)
    }
}
