/*
 * Function object that takes one NetworkResponse.Error and forwards it to showNetworkError on the
 * bound AiFilterToolbarUseCase. Code that expects such a callback can use it to route errors to
 * that use case.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowNetworkErrorReference(receiver: AiFilterToolbarUseCase?) : FunctionReferenceImpl(1, receiver,
    AiFilterToolbarUseCase::class.java, "showNetworkError", "showNetworkError(Lcom/dravelin/libAiNetwork/network/NetworkResponse\$Error;)V", 0), Function1<NetworkResponse.Error, Unit?> {

    override fun invoke(error: NetworkResponse.Error) {
        (boundReceiver as AiFilterToolbarUseCase).showNetworkError(error)
    }
}
