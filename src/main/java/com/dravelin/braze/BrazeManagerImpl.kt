/*
 * Sets up the Braze SDK for the app and keeps the Braze user profile in step with app data:
 * installation id, experiment token, lt id, email, names, unread feed count and the FCM push
 * token. Nearly all user writes go through updateUser, which waits for the current Braze user on a
 * single-threaded scope. Most writes first compare the value with a copy cached in
 * BrazeUserDataStorage and are skipped when it is unchanged. Incoming Firebase messages are handed
 * to Braze, and the ones Braze claims are reported as PushPresented analytics events. In debug
 * builds, every write asks Braze to flush its data at once.
 */
package com.dravelin.braze

import android.content.Context
import android.os.Bundle
import com.braze.enums.NotificationSubscriptionType
import com.braze.models.push.BrazeNotificationPayload
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.BrazeUser
import com.braze.configuration.BrazeConfig
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.events.FeedUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.IValueCallback
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.dravelin.braze.BrazeAnalyticsEventSender.AnalyticsData
import com.dravelin.braze.BrazeAnalyticsEventSender.LtPushEvent
import com.dravelin.libBraze.BrazeWrapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import unnamed.BrazeInAppMessageLogger
import java.util.concurrent.Executors
import kotlin.coroutines.resume

internal class BrazeManagerImpl(config: BrazeManagerConfig) : BrazeManager {

    /**
     * Push analytics go to the shared sender that BrazeWrapper exposes, not to one owned by this
     * class.
     */
    private val analyticsEventSender: BrazeAnalyticsEventSender = BrazeWrapper.analyticsSender

    // Made on first use, after init has configured Braze: an instance made before configure has no
    // API key and never sets up its user, so the user's attributes were never sent.
    private val braze by lazy { Braze.getInstance(config.app) }

    /**
     * Its shared preferences hold the last value sent to Braze for each cached field, so a
     * repeated update costs no Braze call.
     */
    private val userDataStorage = BrazeUserDataStorage(config.app)

    /**
     * The debug flag turns on verbose Braze logging, in-app message logging and an immediate data
     * flush after each user change.
     */
    private val loggingEnabled = config.isDebug

    /**
     * There is one thread, so the non-suspending bodies passed to updateUser never run at the same
     * time, and their read-compare-write on preferences does not interleave.
     */
    private val dispatcher: CoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * SupervisorJob keeps one failing launch from cancelling the scope or the other launches in
     * it.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    init {
        // -1 is below every Android log priority, so every message passes; Int.MAX_VALUE is above
        // all of them, so Braze logs nothing.
        val minLogLevel = if (loggingEnabled) {
            -1
        } else {
            Int.MAX_VALUE
        }
        BrazeLogger.logLevel = minLogLevel

        // Braze is configured once with null and then again with the built config below.
        Braze.configure(config.app, null)

        // Braze takes the notification icons by resource entry name, not by id, so the ids are
        // turned into names here.
        val iconDrawableName = config.app.resources.getResourceEntryName(config.smallIconRes)
        val builder = BrazeConfig.Builder()
        builder.setApiKey(config.apiKey.key)
        builder.setCustomEndpoint(config.endpoint.endpoint)
        builder.setSmallNotificationIcon(iconDrawableName)
        // Braze opens push deep links itself, placing deeplinkActivityClass in the back stack.
        builder.setHandlePushDeepLinksAutomatically(true)
        builder.setPushDeepLinkBackStackActivityClass(config.deeplinkActivityClass)
        // A large icon is set only when a resource is given; without one, no large icon is
        // configured.
        config.largeIconRes?.let {
            val largeIconDrawableName =
                config.app.resources.getResourceEntryName(it)
            builder.setLargeNotificationIcon(largeIconDrawableName)
        }

        val brazeConfig = builder.build()
        Braze.configure(config.app, brazeConfig)

        val installationIdProvider = config.installationIdProvider
        // The provider is read once, during construction; a later change of installation id is not
        // picked up.
        val installationId = installationIdProvider()
        // Timber's tag applies only to the next log call, so it is set again before each message.
        Timber.tag("BrazeManager")
        // Only the first 7 characters of the id are logged.
        Timber.i("Got installationId: ${installationId.take(7)}")
        scope.launch {
            updateUser { user ->
                Timber.tag("BrazeManager")
                Timber.i("Updating installationId: ${installationId.take(7)}")
                // The installation id becomes the Braze external user id and is also stored as the
                // custom attribute installation_id.
                braze.changeUser(installationId)
                user.setCustomUserAttribute("installation_id", installationId)
                if (loggingEnabled) {
                    braze.requestImmediateDataFlush()
                }
            }
        }

        val experimentTokenProvider = config.experimentTokenProvider
        // The token is a Float, stored in preferences with putFloat.
        val experimentToken = experimentTokenProvider()
        Timber.tag("BrazeManager")
        Timber.i("Got experiment token: $experimentToken")
        scope.launch {
            updateUser { user ->
                val experimentTokenKey = "experiment_token_key"
                val currentExperimentToken =
                    userDataStorage.sharedPreferences.getFloat(experimentTokenKey, -1.0f)
                if (currentExperimentToken != experimentToken) {
                    Timber.tag("BrazeManager")
                    Timber.i("Updating experiment token: $experimentToken")
                    with(userDataStorage.sharedPreferences.edit()) {
                        putFloat(experimentTokenKey, experimentToken)
                        apply()
                    }
                    user.setCustomUserAttribute("experiment_token", experimentToken)
                    if (loggingEnabled) {
                        braze.requestImmediateDataFlush()
                    }
                }
            }
        }

        // The FCM token is fetched asynchronously and registered only in the success listener; a
        // failed fetch leaves the token unset until onNewToken supplies one.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(object : OnSuccessListener<String> {
            override fun onSuccess(token: String?) {
                updateFcmToken(token!!)
            }
        })


        // Each feed update writes the latest unread card count as a custom attribute, with no
        // cache check.
        braze.subscribeToFeedUpdates(object : IEventSubscriber<FeedUpdatedEvent> {
            override fun trigger(feedUpdatedEvent: FeedUpdatedEvent) {

                val unreadCount = feedUpdatedEvent.unreadCardCount
                scope.launch {
                    updateUser { user ->
                        user.setCustomUserAttribute(
                            AppboyCustomAttribute.UnreadNewsFeedCount,
                            unreadCount
                        )
                    }
                }
            }
        })

        // The in-app message manager is subscribed to in-app events before either registration
        // style below is set up.
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(config.app)

        val iamRegistration: BrazeInAppMessageRegistration = config.iamRegistration
        when (iamRegistration) {
            is BrazeInAppMessageRegistration.Blacklist -> {
                config.app.registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(
                        true,
                        true,
                        iamRegistration.excludedActivities,
                        emptySet()
                    )
                )
            }
            is BrazeInAppMessageRegistration.Whitelist -> {
                // Braze's listener still handles sessions but does not register the in-app
                // manager; the included activities go to BrazeInAppMessagingActivityRegistration
                // as a second lifecycle callback.
                config.app.registerActivityLifecycleCallbacks(
                    BrazeActivityLifecycleCallbackListener(registerInAppMessageManager = false)
                )
                config.app.registerActivityLifecycleCallbacks(
                    BrazeInAppMessagingActivityRegistration(
                        iamRegistration.includedActivities
                    )
                )
            }
        }

        if (loggingEnabled) {
            Braze.getInstance(config.app).subscribeToNewInAppMessages(BrazeInAppMessageLogger.instance)
        }

        // The flow is collected on scope for the manager's lifetime, and each update is handled as
        // it arrives.
        val userDataUpdatesFlow = config.userDataUpdatesProvider.userDataUpdates
        scope.let { coroutineScope ->
            userDataUpdatesFlow.onEach { update ->
                when (update) {
                    is BrazeUserDataUpdatesProvider.UserDataUpdate.UserDetailsUpdate -> {
                        // A details update also carries the lt id, so it goes through the same
                        // cached lt id path as LtIdChange.
                        updateLtId(update.ltId)

                        Timber.tag("BrazeManager")
                        // This message logs the user's full first and last names in plain text.
                        Timber.i("Got new user details for: ${update.lastName}, ${update.firstName}")

                        // The three fields are checked in one user update, each against its own
                        // preference key, and only changed ones reach Braze; each new value is
                        // saved to preferences before it is set on the user.
                        coroutineScope.launch {
                            updateUser { user ->
                                val registeredEmailKey = "registered_email_key"
                                val currentEmail =
                                    userDataStorage.sharedPreferences.getString(registeredEmailKey, "") ?: ""
                                if (currentEmail != update.email) {
                                    Timber.tag("BrazeManager")
                                    // Only the part before "@" is logged, with the domain masked.
                                    Timber.i("Updating email: ${update.email.substringBefore("@")}@xxx.xxx")
                                    with(userDataStorage.sharedPreferences.edit()) {
                                        putString(registeredEmailKey, update.email)
                                        apply()
                                    }
                                    user.setEmail(update.email)
                                }
                                val registeredFirstNameKey = "registered_first_name_key"
                                val currentFirstName =
                                    userDataStorage.sharedPreferences.getString(registeredFirstNameKey, "") ?: ""
                                if (currentFirstName != update.firstName) {
                                    Timber.tag("BrazeManager")
                                    Timber.i("Updating first name: ${update.firstName}")
                                    with(userDataStorage.sharedPreferences.edit()) {
                                        putString(registeredFirstNameKey, update.firstName)
                                        apply()
                                    }
                                    user.setFirstName(update.firstName)
                                }
                                val registeredLastNameKey = "registered_last_name_key"
                                val currentLastName =
                                    userDataStorage.sharedPreferences.getString(registeredLastNameKey, "") ?: ""
                                if (currentLastName != update.lastName) {
                                    Timber.tag("BrazeManager")
                                    Timber.i("Updating last name: ${update.lastName}")
                                    with(userDataStorage.sharedPreferences.edit()) {
                                        putString(registeredLastNameKey, update.lastName)
                                        apply()
                                    }
                                    user.setLastName(update.lastName)
                                }
                            }
                        }
                    }
                    is BrazeUserDataUpdatesProvider.UserDataUpdate.LtIdChange -> {
                        updateLtId(update.ltId)
                    }
                    // The flow can emit null, which is ignored.
                    null -> Unit
                }
            }.launchIn(coroutineScope)
        }
    }

    /**
     * The method returns at once; the compare-and-write runs later on scope, and the log shows
     * only the first 7 characters.
     */
    private fun updateLtId(ltUserId: String) {
        Timber.tag("BrazeManager")
        Timber.i("Got new ltId: ${ltUserId.take(7)}xxxxx")
        scope.launch {
            updateUser { user: BrazeUser ->
                val ltIdKey = "lt_id_key"
                val currentUserId = userDataStorage.sharedPreferences.getString(ltIdKey, "") ?: ""
                if (currentUserId != ltUserId) {
                    Timber.tag("BrazeManager")
                    Timber.i("Updating ltId: ${ltUserId.take(7)}xxxxx")
                    with(userDataStorage.sharedPreferences.edit()) {
                        putString(ltIdKey, ltUserId)
                        apply()
                    }
                    // The id is sent as the custom attribute lt_id, not as the Braze external id.
                    user.setCustomUserAttribute("lt_id", ltUserId)
                }
            }
        }
    }

    /**
     * The token is registered only when a Braze API key is configured, the new token is not empty,
     * and Firebase new-token registration is enabled in the Braze config. For example, with that
     * flag true, shouldPushEvenIfFcmDoesNot is false and the update goes ahead; with it false,
     * nothing happens here.
     */
    override fun onNewToken(context: Context, newToken: String) {
        val configurationProvider = BrazeConfigurationProvider(context)
        val brazeFcmToken = Braze.getConfiguredApiKey(configurationProvider)
        val hasBrazeTokenStored = !brazeFcmToken.isNullOrEmpty()
        val shouldPushEvenIfFcmDoesNot = !configurationProvider
            .isFirebaseMessagingServiceOnNewTokenRegistrationEnabled

        val shouldUpdateToken = hasBrazeTokenStored &&
                !shouldPushEvenIfFcmDoesNot &&
                newToken.isNotEmpty()

        if (shouldUpdateToken) {
            updateFcmToken(newToken)
        }
    }

    override fun getDeviceId(): String {
        // Uses the lazily made instance, so the first call after construction may be the one that
        // creates it.
        return braze.deviceId
    }

    override fun handlePushNotification(
        context: Context,
        message: RemoteMessage
    ): Boolean {
        // Braze shows the notification itself when the message is its own; the result tells the
        // caller whether Braze took the message.
        val isBrazeMessage = BrazeFirebaseMessagingService.handleBrazeRemoteMessage(context, message)

        if (isBrazeMessage) {
            // Each data entry is copied into a Bundle as a string, because
            // BrazeNotificationPayload is built from a Bundle.
            val bundle = Bundle()
            for (entry in message.data.entries) {
                bundle.putString(entry.key, entry.value)
            }
            val payload = BrazeNotificationPayload(
                bundle,
                BrazeNotificationPayload.Companion.getAttachedBrazeExtras(bundle),
                context,
                BrazeConfigurationProvider(context)
            )
            // Only messages Braze claims are reported; for other messages this method just returns
            // false.
            analyticsEventSender.logEvent(LtPushEvent.PushPresented(buildAnalyticsData(payload)))
        }

        return isBrazeMessage
    }

    private fun buildAnalyticsData(payload: BrazeNotificationPayload): AnalyticsData {
        // The big title is used only when the regular title is null.
        val title = payload.titleText ?: payload.bigTitleText
        val message = payload.contentText
        // Every field except deep_link is read from the Braze extras; deep_link comes from the
        // notification extras. A missing key gives null in AnalyticsData.
        val pushName = payload.brazeExtras.getString("notification_name", null)
        val pushId = payload.brazeExtras.getString("notification_id", null)
        val pushAction = payload.brazeExtras.getString("in_flow_link_id", null)
        val pushLink = payload.notificationExtras.getString("deep_link", null)
        val pushCampaignName = payload.brazeExtras.getString("campaign_name", null)
        val pushCampaignId = payload.brazeExtras.getString("campaign_id", null)

        return AnalyticsData(
            title = title,
            message = message,
            notificationName = pushName,
            notificationId = pushId,
            deepLink = pushLink,
            inFlowLinkId = pushAction,
            campaignId = pushCampaignId,
            campaignName = pushCampaignName
        )
    }

    private fun updateFcmToken(token: String) {
        Timber.tag("BrazeManager")
        Timber.i("Updating fcm token: ${token.take(10)}")
        // Setting the property registers the token with Braze for this device.
        braze.registeredPushToken = token
        if (loggingEnabled) {
            braze.requestImmediateDataFlush()
        }
    }

    /**
     * The action is a plain, non-suspending function, so it runs in one go once the user is known;
     * when no user is returned it is skipped and only a log line is written.
     */
    private suspend fun updateUser(updateUserAction: (user: BrazeUser) -> Unit) {
        val user = awaitUser(braze)

        if (user != null) {
            updateUserAction(user)

            if (loggingEnabled) {
                braze.requestImmediateDataFlush()
            }
        } else {
            Timber.tag("BrazeManager")
            Timber.i("Braze user not found")
        }
    }

    // Resumes with the current Braze user, or null when Braze fails to provide one.
    private suspend fun awaitUser(braze: Braze): BrazeUser? =
        suspendCancellableCoroutine<BrazeUser?> { cont ->
            runBlocking {
                // runBlocking only wraps the callback registration; the coroutine stays suspended
                // until one of the two callbacks resumes it.
                braze.getCurrentUser(object : IValueCallback<BrazeUser> {
                    override fun onSuccess(currentUser: BrazeUser) {
                        cont.resume(currentUser)
                    }

                    override fun onError() {
                        cont.resume(null)
                    }
                })
            }
        }

    /**
     * The when has no else branch, so a new PushPermissionStatus constant fails to compile until
     * it is mapped here.
     */
    private fun updatePushPermissionStatus(status: BrazeManager.PushPermissionStatus) {
        scope.launch {
            // Unlike updateUser, this path does not flush in debug builds, and a missing user is
            // dropped without a log line.
            val user = awaitUser(braze)
            if (user != null) {
                val brazeStatus = when (status) {
                    BrazeManager.PushPermissionStatus.ALLOWED -> NotificationSubscriptionType.SUBSCRIBED
                    BrazeManager.PushPermissionStatus.DECLINED -> NotificationSubscriptionType.UNSUBSCRIBED
                }
                user.setPushNotificationSubscriptionType(brazeStatus)
            }
        }
    }
}
