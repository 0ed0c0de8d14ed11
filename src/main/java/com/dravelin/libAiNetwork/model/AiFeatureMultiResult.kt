/*
 * Parcelable holder for a list of image Uris, generated by @Parcelize.
 */
package com.dravelin.libAiNetwork.model

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiFeatureMultiResult(val imageUri: List<Uri>) : Parcelable
