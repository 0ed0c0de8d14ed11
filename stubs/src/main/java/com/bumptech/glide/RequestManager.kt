// Stand-in for Glide's RequestManager (see Glide.kt): starts requests, and clears a view's load.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.dispose

class RequestManager internal constructor(private val context: Context) {
    fun asBitmap(): RequestBuilder<Bitmap> = RequestBuilder(context, Bitmap::class.java)

    fun load(model: Any?): RequestBuilder<Drawable> = RequestBuilder(context, Drawable::class.java).load(model)

    /** Cancels the view's load and empties it. */
    fun clear(view: ImageView) {
        view.dispose()
        view.setImageDrawable(null)
    }
}
