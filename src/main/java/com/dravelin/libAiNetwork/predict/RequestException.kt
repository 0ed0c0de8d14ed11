/*
 * Exception wrapping a NetworkResponse.Error, so a failed result can be thrown and read back.
 */
package com.dravelin.libAiNetwork.predict

import com.dravelin.libAiNetwork.network.NetworkResponse
import timber.log.Timber

class RequestException(val aiNetworkResponse: NetworkResponse.Error) : Exception() {
    init {
        Timber.w("")
    }
}
