/*
 * Pairs raw image bytes with an input id string and an optional output id string.
 */
package com.dravelin.libAiNetwork.model

/**
 * Because imageData is a ByteArray, the generated equals and hashCode compare it by reference, not
 * by contents.
 */
data class AiFeatureResult(
    val imageData: ByteArray,
    val inputIds: String,
    val outputIds: String?
)
