package com.dravelin.libAiNetwork.network

import com.dravelin.libUtil.network.NetworkManager
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

/**
 * Runs the AI backend's calls: with no connection the call is not made and NoConnection is
 * answered; otherwise the response is mapped to a [NetworkResponse].
 */
class NetworkResponseService(private val networkManager: NetworkManager) {
    suspend fun <T> apiCall(call: suspend () -> Response<T>, callName: String): NetworkResponse<T> {
        if (!networkManager.isConnected()) return NetworkResponse.Error(AiNetworkError.NoConnection)
        return coroutineScope { apiCall(call, callName) }
    }
}
