/*
 * Shows a toast centred on screen whose content is the inflated centre-toast layout. Every other
 * function here is just another name for that same call.
 */
package com.dravelin.libUiComponents

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

fun Context.showToast() {
    val view = LayoutInflater.from(this).inflate(R.layout.layout_center_toast, null)
    Toast(this).apply {
        this.setGravity(Gravity.CENTER, 0, 0)
        this.view = view
        this.show()
    }
}

// The names the screens use for the saved-to-gallery toast above.
fun showMediaSavedToast(context: Context) = context.showToast()

fun showSavedToGalleryToast(context: Context) = context.showToast()

/**
 * This is needed because Context.showSavedToast below compiles to the same static JVM signature.
 */
@JvmName("showSavedToastOf")
fun showSavedToast(context: Context) = context.showToast()

fun Context.showSavedToast() = showToast()

fun Context.showYouniverseSavedInGalleryToast() = showToast()
