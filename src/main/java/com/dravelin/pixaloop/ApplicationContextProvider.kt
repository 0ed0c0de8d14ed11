package com.dravelin.pixaloop

import android.content.Context

/**
 * The application context of the embedding app, set once when the library starts.
 */
object ApplicationContextProvider {
    @JvmStatic
    var applicationContext: Context? = null
}
