package com.dravelin.libUiComponents

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

fun Context.showToast() {
    val view = LayoutInflater.from(this).inflate(R.layout.layout_center_toast, null)
    // Centered with no offset; all content comes from the inflated layout.
    Toast(this).apply {
        this.setGravity(Gravity.CENTER, 0, 0)
        this.view = view
        this.show()
    }
}
