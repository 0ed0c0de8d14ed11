package com.dravelin.auth.email

import android.content.Context

/** Opens the app's support form from the e-mail login screens; the app sets it in [ContactUsContainer]. */
interface ContactUsProvider {
    fun initialize(context: Context)
}
