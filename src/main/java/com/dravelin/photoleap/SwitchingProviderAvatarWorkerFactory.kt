/*
 * Builds AvatarWorker instances for WorkManager's assisted injection, taking each dependency from
 * the Hilt singleton component reached through the switching provider. Each create call constructs
 * a new worker. The APIs and the network service come from the component's static provide methods,
 * while the use case and analytics come from its providers' get calls.
 */
package com.dravelin.photoleap

import android.content.Context
import androidx.work.WorkerParameters
import com.dravelin.featureAvatar.polling.AvatarWorker
import com.dravelin.featureAvatar.polling.AvatarWorker_AssistedFactory

internal class SwitchingProviderAvatarWorkerFactory(
    val provider: DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : AvatarWorker_AssistedFactory {

    /**
     * WorkManager's context and parameters pass straight to the worker. Every other argument is
     * resolved from provider.singletonCImpl at the time of this call, not when the factory is
     * built.
     */
    override fun create(context: Context, parameters: WorkerParameters): AvatarWorker {
        return AvatarWorker(
            context = context,
            params = parameters,
            bundlesAvatarApi = DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.provideBundlesAvatarApi(provider.singletonCImpl),
            avatarApi = DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.provideAvatarApi(provider.singletonCImpl),
            runningWorkUseCase = provider.singletonCImpl.runningWorkUseCase.get(),
            analytics = provider.singletonCImpl.serverAnalytics.get(),
            avatarAnalytics = provider.singletonCImpl.avatarAnalytics.get(),
            networkService = DaggerPhotoleapApp_HiltComponents_SingletonC.SingletonCImpl.provideNetworkResponseService(provider.singletonCImpl)
        )
    }

}
