package com.dravelin.featureAiVanish.usecase

import android.app.Application
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

/**
 * One shared instance, so every holder sees the same errorChannel; members are internal so the
 * error actions in this package can use them.
 */
@Singleton
internal class AiVanishErrorUseCase @Inject constructor(
    internal val networkManager: NetworkManager,
    internal val toolbarLaunchBus: ToolbarLaunchBus,
    internal val aiVanishAnalytics: AiVanishAnalytics,
    internal val featureFlags: FeatureFlags,
    internal val context: Application
) {

    /**
     * Rendezvous channel for error screen events.
     */
    internal val errorChannel = Channel<Unit>()
}
