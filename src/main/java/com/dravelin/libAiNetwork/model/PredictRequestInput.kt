/*
 * Carries one string that Gson writes under the JSON key input.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

class PredictRequestInput(@SerializedName("input") private val input: String)
