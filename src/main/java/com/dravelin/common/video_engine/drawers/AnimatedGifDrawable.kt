/*
 * Decodes the image stream once into an android.graphics.Movie at construction and records the
 * movie's width and height as a Size.
 */
package com.dravelin.common.video_engine.drawers

import android.graphics.Movie
import com.dravelin.common.render.render_types.Size
import java.io.InputStream

class AnimatedGifDrawable(inputStream: InputStream) {

    val movie: Movie
    val size: Size

    init {
        movie = Movie.decodeStream(inputStream)
        movie.duration()

        size = Size.create(movie.width(), movie.height())
    }
}
