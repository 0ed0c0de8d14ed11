/*
 * Parcelable holder, generated by @Parcelize, for the DSR API's base url.
 */
package com.dravelin.auth.fortress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DsrApiConfiguration(val url: String) : Parcelable
