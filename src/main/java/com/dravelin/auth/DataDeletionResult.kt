/*
 * Lists the outcomes of a user-data deletion request: a success that carries a request ID, a
 * success with missing data, and several failure cases.
 */
package com.dravelin.auth

sealed class DataDeletionResult {
    class Success(val requestId: String) : DataDeletionResult() {
        /**
         * Equality and the hash code depend only on requestId, so two results with the same ID
         * compare equal.
         */
        override fun equals(other: Any?): Boolean {
            return other is Success && other.requestId == requestId
        }

        override fun hashCode(): Int {
            return requestId.hashCode()
        }
    }

    object SuccessWithMissingData : DataDeletionResult()
    object FailureInvalidQueryParameters : DataDeletionResult()
    object FailureInvalidAuthorization : DataDeletionResult()
    object FailureInternalServerErrorTryAgain : DataDeletionResult()
    object FailureUnknownReason : DataDeletionResult()
    object FailureCouldntGetResponse : DataDeletionResult()
    object CouldNotGetUserToken : DataDeletionResult()
}
