/*
 * Defines the closed set of failures the AI network layer reports. Each case is a Throwable, so it
 * can be thrown or carried as a value, and a when over it must cover every case listed here.
 */
package com.dravelin.libAiNetwork.network

sealed class AiNetworkError : Throwable() {
    data class ClientError(val errorCode: Int?, val errorMessage: String) : AiNetworkError()
    data class ServerError(val errorCode: Int?, val errorMessage: String) : AiNetworkError()
    data class GenericError(val errorCode: Int? = null) : AiNetworkError()
    data class ProfanityInput(val errorMessage: String) : AiNetworkError()
    data class NotValidInput(val errorMessage: String) : AiNetworkError()
    object ConceptNotFound : AiNetworkError()
    object NSFW : AiNetworkError()
    object NotLoggedInError : AiNetworkError()
    object NoConnection : AiNetworkError()
    object HeavyTrafficError : AiNetworkError()
    object Cancelled : AiNetworkError()
    data class FileError(val throwable: Throwable? = null) : AiNetworkError()
    /**
     * Prediction failures form a nested sealed group, so callers can match PredictError as a whole
     * or pick out one case.
     */
    sealed class PredictError : AiNetworkError() {
        object MaskUrlNotFound : PredictError()
        object MaskLegendUrlNotFound : PredictError()
        data class PredictProcessError(val message1: String) : PredictError()
        data class PredictBackgroundProcessError(val message1: String) : PredictError()
    }
}
