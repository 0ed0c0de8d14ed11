/*
 * Groups a movie's inputs: temp file name, template asset, image URIs, prefixes and optional
 * canvas size.
 */
package com.dravelin.libVideo

import android.util.Size

data class MovieParams
(
    val tmpMovieFileName: String,
    val templateJsonFileNameInAssets: String,
    val uriToImages: List<String>,
    val imagesPrefix: String = "userAssets",
    val assetsPrefix: String,
    val canvasSize: Size?
)
