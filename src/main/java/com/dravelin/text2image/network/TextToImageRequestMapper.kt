package com.dravelin.text2image.network

import com.google.gson.Gson
import javax.inject.Inject

/**
 * Holds only the injected Gson; no members are declared on it.
 */
class TextToImageRequestMapper @Inject constructor(
    private val gson: Gson,
)
