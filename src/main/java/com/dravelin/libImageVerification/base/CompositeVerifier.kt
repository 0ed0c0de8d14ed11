package com.dravelin.libImageVerification.base

import android.graphics.Bitmap

class CompositeVerifier(val verifiers: Set<VerifiableOperation> = mutableSetOf()) {

    sealed interface VerificationResult {
        object Pass : VerificationResult

        data class Fail(val id: String) : VerificationResult

        data class Error(val id: String) : VerificationResult
    }

    /**
     * Iterate over all [verifiers]. If any of them returns [ImageVerifier.VerificationResult.Fail]
     * or [ImageVerifier.VerificationResult.Error] - returns this result. If all return
     * [ImageVerifier.VerificationResult.Pass] - returns [VerificationResult.Pass] indicating that
     * no operation failed.
     *
     * @param bitmap The image to be verified.
     */
    suspend fun verify(bitmap: Bitmap): VerificationResult {
        // Runs verifiers one by one in the set's iteration order and returns at the first Fail or
        // Error, so later verifiers never run and only that verifier's id is reported.
        verifiers.forEach { verifier ->
            when (verifier.execute(bitmap)) {
                ImageVerifier.VerificationResult.Pass.INSTANCE -> {}
                ImageVerifier.VerificationResult.Fail.INSTANCE -> return VerificationResult.Fail(verifier.id)
                ImageVerifier.VerificationResult.Error.INSTANCE -> return VerificationResult.Error(verifier.id)
            }
        }
        // Also the result for an empty set.
        return VerificationResult.Pass
    }
}
