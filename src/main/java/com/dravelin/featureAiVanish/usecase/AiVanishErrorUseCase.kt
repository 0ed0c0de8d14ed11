package com.dravelin.featureAiVanish.usecase

import android.app.Application
import com.dravelin.featureAiVanish.analytics.AiVanishAnalytics
import com.dravelin.libFeatureFlag.FeatureFlags
import com.dravelin.libUtil.network.NetworkManager
import com.dravelin.photoleap.featureToolbar.launch.ToolbarLaunchBus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import com.dravelin.featureAiVanish.R
import com.dravelin.photoleap.featureToolbar.action.DialogMessage
import com.dravelin.photoleap.featureToolbar.action.RegularDialog

/**
 * The AI vanish tool's error dialogs: the hourly limit reached (with the way to premium), no
 * connection, and a failed request. One shared instance, so the view model showing the dialogs and
 * the use case raising them see the same channel; members are internal so the error actions in
 * this package can use them.
 */
@Singleton
class AiVanishErrorUseCase @Inject constructor(
    internal val networkManager: NetworkManager,
    internal val toolbarLaunchBus: ToolbarLaunchBus,
    internal val aiVanishAnalytics: AiVanishAnalytics,
    internal val featureFlags: FeatureFlags,
    internal val context: Application
) {

    /** The dialogs to show, in order. */
    val errorChannel = Channel<DialogMessage>(Channel.BUFFERED)

    /** The free uses of the hour are spent: the dialog offers premium. */
    suspend fun onRateLimited() {
        errorChannel.send(
            RegularDialog(
                titleRes = R.string.ai_vanish_rate_limit_title,
                messageRes = R.string.ai_vanish_rate_limit_text,
                positiveButtonTextRes = R.string.ai_vanish_rate_limit_go_pro,
                onPositiveClick = RateLimitAcceptAction(this),
                onNegativeClick = RateLimitDismissAction(this)
            )
        )
    }

    /** A request failed: offline the dialog says so, otherwise it says the removal failed. */
    suspend fun onRequestFailed() {
        val dialog = if (!networkManager.isConnected()) {
            RegularDialog(
                titleRes = R.string.no_internet_title,
                messageRes = R.string.no_internet_connection_text,
                positiveButtonTextRes = R.string.ok,
                onPositiveClick = OnApiErrorNoop1,
                onNegativeClick = OnApiErrorNoop2
            )
        } else {
            RegularDialog(
                titleRes = R.string.ai_vanish_error_title,
                messageRes = R.string.ai_vanish_error_text,
                positiveButtonTextRes = R.string.ok,
                onPositiveClick = OnGeneralErrorNoop
            )
        }
        errorChannel.send(dialog)
    }
}
