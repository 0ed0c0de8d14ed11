/*
 * Function object that passes each network error response it is invoked with to the view model's
 * showNetworkError.
 */
package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse

class SubmitFetchErrorHandlerAlt(private val receiver: AiFilterFeatureViewModel)
    : (NetworkResponse.Error) -> Unit {
            override fun invoke(e: NetworkResponse.Error) { receiver.showNetworkError(e)
}}
