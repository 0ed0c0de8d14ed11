/*
 * Wraps a call's outcome as either a value or an AiNetworkError.
 */
package com.dravelin.libAiNetwork.network

sealed class NetworkResponse<out T> {
    data class Success<T>(val value: T) : NetworkResponse<T>()
    data class Error(val error: AiNetworkError) : NetworkResponse<Nothing>()
}
