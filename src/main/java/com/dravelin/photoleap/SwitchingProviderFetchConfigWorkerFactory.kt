package com.dravelin.photoleap

import android.content.Context
import androidx.work.WorkerParameters
import com.dravelin.libAiNetwork.di.AiNetworkModule_RemoteConfigApiFactory
import com.dravelin.libRemoteConfig.FetchConfigWorker
import com.dravelin.libRemoteConfig.FetchConfigWorker_AssistedFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory

/**
 * Each create call builds a new FetchConfigWorker and a new remote config API from the component's
 * OkHttp client, context module and base URL provider.
 */
internal class SwitchingProviderFetchConfigWorkerFactory(
    val provider: DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : FetchConfigWorker_AssistedFactory {

    override fun create(context: Context, parameters: WorkerParameters): FetchConfigWorker {
        // The API gets its context from applicationContextModule, not from the context argument.
        // provideBaseUrlProvider() is called separately for the API and for the worker.
        return FetchConfigWorker(
            appContext = context,
            workerParams = parameters,
            api = AiNetworkModule_RemoteConfigApiFactory.provideRemoteConfigApi(
                provider.singletonCImpl.okHttpClient.get(),
                ApplicationContextModule_ProvideContextFactory.provideContext(
                    provider.singletonCImpl.applicationContextModule
                ),
                provider.singletonCImpl.provideBaseUrlProvider()
            ),
            baseUrlProvider = provider.singletonCImpl.provideBaseUrlProvider(),
            gson = provider.singletonCImpl.gson.get()
        )
    }

}
