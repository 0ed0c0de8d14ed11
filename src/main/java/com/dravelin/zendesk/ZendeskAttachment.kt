/*
 * Parcelable pairing of an attachment name with an optional file.
 */
package com.dravelin.zendesk

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ZendeskAttachment(val name: String, val file: File?) : Parcelable
