/*
 * Pairs an id with a suspend check on a Bitmap; the one-argument constructor uses the id
 * "face-verifier".
 */
package com.dravelin.libImageVerification.base

import android.graphics.Bitmap

data class VerifiableOperation(
    val id: String,
    val execute: suspend (Bitmap) -> ImageVerifier.VerificationResult) {

    constructor(execute: suspend (Bitmap) -> ImageVerifier.VerificationResult) : this("face-verifier", execute)
}
