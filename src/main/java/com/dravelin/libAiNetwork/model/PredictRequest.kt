/*
 * Wraps a text input and params of any type into a prediction request body.
 */
package com.dravelin.libAiNetwork.model

import com.google.gson.annotations.SerializedName

class PredictRequest(
    @SerializedName("input_ids") private val inputs: PredictRequestInput,
    @SerializedName("params") private val params: Any
)
