/*
 * Holds an injected Gson and an empty companion object, nothing more.
 */
package com.dravelin.text2image.network

import com.google.gson.Gson
import javax.inject.Inject

class ImageToImageRequestMapper @Inject constructor(
    val gson: Gson
) {
    companion object
}
