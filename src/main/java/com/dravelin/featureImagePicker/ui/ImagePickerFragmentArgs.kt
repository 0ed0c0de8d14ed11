/*
 * Holds the image picker's navigation arguments and rebuilds them from a Bundle. fromBundle reads
 * each key, throwing when min_face_count, max_face_count or source is absent and filling defaults
 * for the others. equals, hashCode and toString give value semantics over all six fields.
 */
package com.dravelin.featureImagePicker.ui

import android.os.Bundle
import androidx.navigation.NavArgs

class ImagePickerFragmentArgs(
    val minFaceCount: Int,
    val maxFaceCount: Int,
    val source: String?,
    val multipleChoose: Boolean,
    val selectionLimit: Int,
    val finishConductor: String?
) : NavArgs {
    /**
     * Two instances are equal only when all six fields match; nullable strings compare with ==, so
     * two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImagePickerFragmentArgs) return false
        if (minFaceCount != other.minFaceCount) return false
        if (maxFaceCount != other.maxFaceCount) return false
        if (source != other.source) return false
        if (multipleChoose != other.multipleChoose) return false
        if (selectionLimit != other.selectionLimit) return false
        if (finishConductor != other.finishConductor) return false
        return true
    }

    /**
     * Folds the fields in declaration order with the usual 31 multiplier; a null string adds 0 and
     * the boolean adds 1 or 0, e.g. min 1 and max 2 give 31*1+2 = 33 before source is folded in.
     */
    override fun hashCode(): Int {
        var result = minFaceCount
        result = 31 * result + maxFaceCount
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (if (multipleChoose) 1 else 0)
        result = 31 * result + selectionLimit
        result = 31 * result + (finishConductor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImagePickerFragmentArgs(" +
                "minFaceCount=$minFaceCount, " +
                "maxFaceCount=$maxFaceCount, " +
                "source=$source, " +
                "multipleChoose=$multipleChoose, " +
                "selectionLimit=$selectionLimit, " +
                "finishConductor=$finishConductor)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePickerFragmentArgs {
            // Sets the loader before any read so the bundle's contents can be unpacked with this
            // module's classes.
            bundle.setClassLoader(ImagePickerFragmentArgs::class.java.classLoader)
            val __minFaceCount: Int
            // Presence is tested with containsKey because getInt returns 0 for a missing key,
            // which would hide an absent required argument.
            if (bundle.containsKey("min_face_count")) {
                __minFaceCount = bundle.getInt("min_face_count")
            } else {
                throw IllegalArgumentException("Required argument \"min_face_count\" is missing and does not have an android:defaultValue")
            }
            val __maxFaceCount: Int
            if (bundle.containsKey("max_face_count")) {
                __maxFaceCount = bundle.getInt("max_face_count")
            } else {
                throw IllegalArgumentException("Required argument \"max_face_count\" is missing and does not have an android:defaultValue")
            }
            val __multipleChoose: Boolean
            if (bundle.containsKey("multiple_choose")) {
                __multipleChoose = bundle.getBoolean("multiple_choose")
            } else {
                __multipleChoose = true
            }
            val __selectionLimit: Int
            if (bundle.containsKey("selection_limit")) {
                __selectionLimit = bundle.getInt("selection_limit")
            } else {
                __selectionLimit = 20
            }
            val __finishConductor: String?
            if (bundle.containsKey("finish_conductor")) {
                __finishConductor = bundle.getString("finish_conductor")
            } else {
                __finishConductor = null
            }
            // Source is required yet nullable: a key stored with a null value passes the check and
            // yields null.
            val __source: String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in positionally in constructor order, which differs from the read
            // order, so source must stay third.
            return ImagePickerFragmentArgs(__minFaceCount, __maxFaceCount, __source,
                    __multipleChoose, __selectionLimit, __finishConductor)
        }

    }
}
