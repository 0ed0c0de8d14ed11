/*
 * Parcelable image reference pairing a numeric id with its content Uri.
 */
package com.dravelin.featureImagePicker.data

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Image(val id :Long, val url:Uri):Parcelable {
}
