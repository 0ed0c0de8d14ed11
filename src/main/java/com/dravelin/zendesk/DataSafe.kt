package com.dravelin.zendesk

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Shows messages for code of the contact form that holds no context of its own: the application
 * context, kept by the form's activity when it opens.
 */
internal object DataSafe {
    lateinit var applicationContext: Context

    fun displayToast(@StringRes resId: Int, duration: Int) {
        Toast.makeText(applicationContext, resId, duration).show()
    }
}
