/*
 * Appends a query parameter only when its value is non-null.
 */
package com.dravelin.navigation

import android.net.Uri

fun Uri.Builder.appendOptionalQueryParameter(key: String, value: String?): Uri.Builder = apply {
    if (value != null) {
        appendQueryParameter(key, value)
    }
}
