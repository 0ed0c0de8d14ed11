package com.dravelin.featurePresetsAiCommon.usecase

import com.dravelin.libAiNetwork.network.NetworkResponse

/** Function object that forwards a network error to the view model. */
class SubmitFetchErrorHandler(private val receiver : AiFilterFeatureViewModel)
    : (NetworkResponse.Error) -> Unit {
              /**
               * Every error is forwarded unfiltered, and this handler keeps no state of its own.
               */
              override fun invoke(e: NetworkResponse.Error) { receiver.showNetworkError(e)
}}
