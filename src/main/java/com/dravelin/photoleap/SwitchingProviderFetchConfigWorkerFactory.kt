package com.dravelin.photoleap

import android.content.Context
import androidx.work.WorkerParameters
import com.dravelin.libAiNetwork.di.AiNetworkModule_RemoteConfigApiFactory
import com.dravelin.libRemoteConfig.FetchConfigWorker
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Each create call builds a new FetchConfigWorker on one remote config API, made on first use from
 * the component's OkHttp client, context module and base URL provider: its HTTP cache directory
 * takes one cache at a time (an API per worker let the config works corrupt each other's cache).
 */
internal class SwitchingProviderFetchConfigWorkerFactory(
    val provider: DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : FetchConfigWorker_AssistedFactory {

    // The API gets its context from applicationContextModule, not from the context argument.
    // provideBaseUrlProvider() is called separately for the API and for the worker.
    private val api by lazy {
        AiNetworkModule_RemoteConfigApiFactory.provideRemoteConfigApi(
            provider.singletonCImpl.okHttpClient.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(
                provider.singletonCImpl.applicationContextModule
            ),
            provider.singletonCImpl.provideBaseUrlProvider()
        )
    }

    override fun create(context: Context, parameters: WorkerParameters): FetchConfigWorker {
        return FetchConfigWorker(
            appContext = context,
            workerParams = parameters,
            api = api,
            baseUrlProvider = provider.singletonCImpl.provideBaseUrlProvider(),
            gson = provider.singletonCImpl.gson.get()
        )
    }

}
