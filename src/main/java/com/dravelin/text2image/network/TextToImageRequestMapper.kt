package com.dravelin.text2image.network

import com.google.gson.Gson
import javax.inject.Inject

/**
 * Holds the injected Gson that turns the request parameters into JSON.
 */
class TextToImageRequestMapper @Inject constructor(
    val gson: Gson,
)
