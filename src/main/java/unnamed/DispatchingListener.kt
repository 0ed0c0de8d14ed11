/*
 * Routes callbacks from many Android, media, task, RxJava and SDK listener interfaces through one
 * class, so a single object built from a target and an integer kind can be registered wherever any
 * of these interfaces is expected. Each overridden method switches on kind where it has several
 * cases, casts target to the type that branch needs, and forwards the callback argument to a
 * method of that target or to a static helper that takes it. Kind values are read per method, not
 * globally: 5 picks the media3 FLAC path in timeUsToTargetTime but a plain function call in
 * accept, and every unmatched kind falls to that method's else branch. The pairing of kind and
 * target must therefore match the interface the listener is registered under, because a mismatched
 * target fails its cast with ClassCastException when the callback fires. No state is kept between
 * calls beyond the two constructor values.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Display
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Predicate
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata

import com.appboy.models.cards.ICardListener
import com.appboy.ui.feed.view.BaseFeedCardView
import com.braze.support.BrazeLogger
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.decoder.OutputBuffer
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder
import com.google.android.exoplayer2.text.SubtitleOutputBuffer
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.RateLimitProto
import com.google.firebase.inappmessaging.internal.RateLimiterClient
import com.google.firebase.inappmessaging.internal.TestDeviceHelper
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inappmessaging.internal.injection.modules.TransportClientModule
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.dravelin.auth.google.GoogleAuthActivity
import com.dravelin.braze.BrazeManagerImpl
import com.dravelin.common.render.ltview.NavigationModel
import com.dravelin.featureAvatar.ui.createJob.AvatarCreateFragment
import com.dravelin.featureEditor.EditorFragment
import com.dravelin.featureImagePicker.ui.GoogleImagePicker
import com.dravelin.featureImagePicker.ui.ImagePickerFragment
import com.dravelin.featureRemote.main.RemoteFeatureFragment
import com.dravelin.featureSubscription.subscription.FreeTrialFragment
import com.dravelin.featureSubscription.subscription.SubscriptionFragment
import com.dravelin.libFirebaseNotifications.handlers.FirebaseNotificationsTokenHandler
import com.dravelin.photoleap.analytics.permission.PermissionAnalytics
import com.dravelin.pixaloop.edit.effects_widget.EffectsWidgetController
import com.dravelin.pixaloop.export.CropController
import com.dravelin.pixaloop.export.ExportFragment
import com.dravelin.pixaloop.imports.view.ImportViewModel
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryDataSource
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanDataSource
import com.dravelin.pixaloop.mainActivity.MainActivityViewModel

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.io.File
import java.util.concurrent.CountDownLatch

import timber.log.Timber

/**
 * Shared listener for many callback interfaces: [kind] selects the behaviour of each callback and
 * [target] is the object that callback acts on.
 */
class DispatchingListener(val target: Any, val kind: Int) :
    Predicate<Any?>,
    InputConnectionCompat.OnCommitContentListener,
    FragmentResultListener,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    BinarySearchSeeker.SeekTimestampConverter,
    ICardListener,
    IWebViewClientStateListener,
    FileDownloadTask.Callback,
    LoginClient.OnCompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter,
    OutputBuffer.Owner<OutputBuffer>,
    com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>,
    Function<Any?, Any?>,
    ProgramaticContextualTriggers.Listener,
    FlowableOnSubscribe<Any?>,
    MetricsLoggerClient.EngagementMetricsLoggerInterface,
    SuccessContinuation<Any?, Any?>,
    Consumer<Any?>,
    ActivityResultCallback<Any?>,
    OnCompleteListener<Any?>,
    OnFailureListener,
    OnSuccessListener<Any?> {

    /**
     * Both SeekTimestampConverter interfaces declare this same signature, so one override serves
     * both: kind 5 converts through the media3 FLAC metadata and every other kind through the
     * exoplayer2 one.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return when (kind) {
            5 -> (target as FlacStreamMetadata).f(timeUs)
            else -> (target as com.google.android.exoplayer2.extractor.FlacStreamMetadata).b(timeUs)
        }
    }

    /**
     * The consumed value's type depends on kind, for example a triggered message for 0, a fetch
     * response for 2 and 3, a Boolean for 4, a Throwable for 6 and 11, a list for 9 and a config
     * map for the fallback branch.
     */
    override fun accept(arg: Any?) {
        when (kind) {
            0 -> {
                val self = target as FirebaseInAppMessaging
                FirebaseInAppMessaging.a(self, arg as TriggeredInAppMessage)
            }

            1 -> {
                val self = target as TaskCompletionSource<Any?>
                self.b(arg)
            }

            2 -> {
                val self = target as AnalyticsEventsManager
                self.updateContextualTriggers(arg as FetchEligibleCampaignsResponse)
            }

            3 -> {
                val self = target as TestDeviceHelper
                self.processCampaignFetch(arg as FetchEligibleCampaignsResponse)
            }

            4 -> {
                val self = target as CampaignProto.ThickContent
                InAppMessageStreamManager.u(self, arg as Boolean?)
            }

            5 -> {
                // The value is passed unchanged to a Kotlin function supplied as target; the
                // generic cast is unchecked, so a wrong parameter type only fails inside that
                // function.
                val self = target as Function1<Any?, Unit>
                self(arg)
            }

            6 -> {
                // Here target is the log message and the consumed value is the error, so the same
                // listener shape can report different failures just by changing the string.
                val self = target as String
                val throwable = arg as Throwable
                Timber.r("EditViewModel").e(throwable, self)
            }

            7 -> {
                val self = target as EffectsWidgetController
                EffectsWidgetController.onInputsChanged(self, arg)
            }

            8 -> {
                val cropController = target as CropController
                // The model is assigned before resetCrop runs, so anything resetCrop reads from
                // navigationModel already sees the new value.
                cropController.navigationModel = arg as NavigationModel
                cropController.resetCrop()
            }

            9 -> {
                val self = target as ImportViewModel
                val list = arg as List<*>
                self.albumsLiveData.k(list)
            }

            10 -> {
                val self = target as GalleryDataSource
                // The consumed value is ignored; any emission, whatever it carries, triggers
                // invalidate.
                self.invalidate()
            }

            11 -> {
                val self = target as OceanDataSource
                // An error from the initial load is reported together with the current initial
                // load state and the name of the failing stage.
                self.onLoadError(arg as Throwable, self.initialLoadState, "loadInitial", 1)
            }

            else -> {
                val viewModel = target as MainActivityViewModel
                val config = arg as Map<*, *>
                // appState is reset to initialAppState before the config is handled, so
                // handleConfig receives the reset state from current() rather than whatever state
                // existed before this config arrived.
                viewModel.appState.update(viewModel.initialAppState)
                viewModel.configHandler.handleConfig(config, viewModel.appState.current())
            }
        }
    }

    /**
     * Every kind takes the same path, so kind is ignored here and the argument must always be a
     * rate limit.
     */
    override fun apply(arg: Any?): Any? {
        return when (kind) {
            else -> {
                val self = target as RateLimiterClient
                RateLimiterClient.g(self, arg as RateLimitProto.RateLimit)
            }
        }
    }

    /**
     * Depending on kind the result is an ActivityResult, a permission Boolean, a picker result or
     * a map of permission answers.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val onResult = target as Function1<Any?, Unit>
                val res = result as ActivityResult
                onResult(res)
            }

            1 -> {
                val self = target as GoogleAuthActivity
                val res = result as ActivityResult
                // Builds the sign-in result by hand from the returned intent: no intent gives an
                // account-less result with Status.h, a missing account keeps the status extra when
                // present and falls back to Status.h otherwise, and only a present account yields
                // Status.f.
                val data = res.c
                val signInResult: GoogleSignInResult
                if (data == null) {
                    signInResult = GoogleSignInResult(null, Status.h)
                } else {
                    val signInStatus = data.getParcelableExtra<Status>("googleSignInStatus")
                    val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                    signInResult = if (signInAccount == null) {
                        GoogleSignInResult(null, signInStatus ?: Status.h)
                    } else {
                        GoogleSignInResult(signInAccount, Status.f)
                    }
                }
                val signedInAccount = signInResult.c
                // Tasks.f is used only when A() holds and an account exists; otherwise Tasks.e
                // receives an exception built from the status, so both routes reach onSignInResult
                // through the same try block below.
                val task: Task<GoogleSignInAccount> =
                    if (signInResult.b.A() && signedInAccount != null) {
                        Tasks.f(signedInAccount)
                    } else {
                        Tasks.e(ApiExceptionUtil.a(signInResult.b))
                    }
                // onSignInResult gets either an account with a null second argument, or a null
                // account with a code taken from the caught exception.
                try {
                    self.onSignInResult(task.n(ApiException::class.java), null)
                } catch (e: Exception) {
                    Timber.r("GAA").p(e, "failed to get result from Google sign in")
                    // 13 is used when the failure carries no status code.
                    self.onSignInResult(null, if (e is ApiException) e.b.b else 13)
                }
            }

            2 -> {
                val self = target as AvatarCreateFragment
                // The permission answer may be null and is forwarded without a default.
                val positive = result as Boolean?
                self.viewModel.onPermissionResult(positive)
            }

            3 -> {
                val fragment = target as EditorFragment
                val activityResult = result as ActivityResult
                // The result goes to the callback of whichever toolbar action is selected at this
                // moment; with no selected action, or one without a callback, the result is
                // dropped.
                val value = fragment.viewModel.toolbarModel.selectedAction.value
                if (value != null) {
                    val function = value.activityResultCallback
                    if (function != null) {
                        function(activityResult)
                    }
                }
            }

            4 -> {
                val self = target as GoogleImagePicker
                val googleResult = result as GoogleImagePicker.GooglePhotosResult
                // Any result code other than RESULT_OK, including a user cancel, goes to
                // onCancelled.
                if (googleResult.resultCode == Activity.RESULT_OK) {
                    self.onImagesPicked.invoke(googleResult.data)
                } else {
                    self.onCancelled.invoke()
                }
            }

            5 -> {
                val fragment = target as ImagePickerFragment
                ImagePickerFragment.onPermissionResult(fragment, result as Boolean?)
            }

            6 -> {
                val fragment = target as RemoteFeatureFragment
                val activityResult = result as ActivityResult
                // Results other than RESULT_OK are ignored entirely, leaving the last prompt
                // untouched.
                if (activityResult.b == Activity.RESULT_OK) {
                    val viewModel = fragment.viewModel
                    // A missing intent and a missing extra under RESULT both give an empty prompt,
                    // which is still stored and used.
                    val customPrompt = activityResult.c?.getStringExtra(RESULT) ?: ""
                    // The custom preset id comes from the first preset group; when it is null the
                    // prompt is saved as lastCustomPrompt but no item is applied.
                    val presetID = viewModel.run { remoteFeatureInfo.presetGroups[0].customPreset }
                    viewModel.customPromptUseCase.lastCustomPrompt = customPrompt
                    if (presetID != null)
                        viewModel.applyItem(
                            viewModel.customPromptUseCase.createCustomItem(
                                customPrompt, presetID
                            ), true
                        )
                }
            }

            7 -> {
                // Kinds 7 and 8 log the notification-permission answer in the same two ways and
                // differ only in how the fragment closes; it closes with true whether permission
                // was granted or denied.
                val self = target as FreeTrialFragment
                val arg = result as Boolean
                val viewModel = self.viewModel
                if (arg) {
                    viewModel.analytics.logNotificationPermission("authorized")
                } else {
                    viewModel.analytics.logNotificationPermission("denied")
                }
                viewModel.permissionAnalytics.logPermissionStatus(
                    "notification",
                    if (!arg) PermissionAnalytics.PermissionStatus.Denied else PermissionAnalytics.PermissionStatus.Authorized
                )
                self.finishWithResult(true)
            }

            8 -> {
                val self = target as SubscriptionFragment
                val arg = result as Boolean
                val viewModel = self.viewModel
                if (arg) {
                    viewModel.analytics.logNotificationPermission("authorized")
                } else {
                    viewModel.analytics.logNotificationPermission("denied")
                }
                viewModel.permissionAnalytics.logPermissionStatus(
                    "notification",
                    if (!arg) PermissionAnalytics.PermissionStatus.Denied else PermissionAnalytics.PermissionStatus.Authorized
                )
                self.close2(true)
            }

            else -> {
                val self = target as ExportFragment
                val result = result as Map<*, *>
                // Export stays enabled if the predicate matches at least one value; otherwise,
                // including an empty map since none() is then true, a snackbar is shown and export
                // is disabled.
                when (result.values.none(BooleanPassThroughFunction.INSTANCE)) {
                    true -> {
                        val view = self.requireView()
                        val snackbar = Snackbar.k(
                            view.findViewById(R.id.inner_content),
                            self.getString(R.string.photos_settings)
                        )
                        snackbar.l(ExportClickListener(self, 4))
                        snackbar.m()
                        self.setExportEnabled(false)
                    }

                    false -> {
                        self.setExportEnabled(true)
                    }
                }
            }
        }
    }

    /**
     * Every fragment result, whatever its key, is forwarded to the two-argument function in
     * target; kind is not consulted.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val self = target as Function2<String, Bundle, Unit>
        self(requestKey, result)
    }

    /**
     * The downloaded file is passed, along with the list of task handlers held in target, to the
     * companion helper.
     */
    override fun d(file: File) {
        ModelManager.TaskHandler.Companion.a(target as List<ModelManager.TaskHandler>, file)
    }

    override fun releaseOutputBuffer(buffer: OutputBuffer) {
        val self = target as SimpleSubtitleDecoder
        val arg = buffer as SubtitleOutputBuffer
        // The buffer is stored at index h and h is then advanced while holding the monitor of
        // self.b, so other code synchronized on that object sees the slot and the index change
        // together; e() also runs under the lock.
        synchronized(self.b) {
            arg.e()
            self.f[self.h] = arg
            self.h++
            self.e()
        }
    }

    /**
     * The message view is opened only when both v and a are set, and any exception is logged here
     * rather than thrown back into the web view callback.
     */
    override fun onPageFinished() {
        val self = target as BrazeInAppMessageManager
        try {
            if (self.v != null && self.a != null) {
                BrazeLogger.g(
                    BrazeInAppMessageManager.y,
                    "Page has finished loading. Opening in-app message view wrapper."
                )
                self.v.f(self.a)
            }
        } catch (e: Exception) {
            BrazeLogger.h(
                BrazeInAppMessageManager.y,
                "Failed to open view wrapper in page finished listener",
                e
            )
        }
    }

    /**
     * Kinds 10 and the fallback return null, while 11 and 12 return whatever their store call
     * yields to the guard.
     */
    override fun g(): Any? {
        when (kind) {
            10 -> {
                val self = target as Uploader
                self.i.a()
                return null
            }

            11 -> {
                val self = target as ClientHealthMetricsStore
                return self.h()
            }

            12 -> {
                val self = target as EventStore
                return self.k()
            }

            else -> {
                val self = target as WorkInitializer
                val queue = self.b
                // Each name from the queue is passed to self.c.a with 1; an empty sequence does
                // nothing.
                for (backendName in queue.c0()) {
                    self.c.a(backendName, 1)
                }
                return null
            }
        }
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // Target must be the View the content is committed to; flags and options pass through
        // unchanged.
        val view = target as View
        return InputConnectionCompat.a(view, inputContentInfo, flags, opts)
    }

    /**
     * Kinds 18 and 19 hand the provider to Crashlytics proxies and any other kind to the analytics
     * connector proxy.
     */
    override fun handle(event: Provider<Any?>) {
        when (kind) {
            18 -> {
                val self = target as CrashlyticsNativeComponentDeferredProxy
                CrashlyticsNativeComponentDeferredProxy.a(self, event)
            }

            19 -> {
                val self = target as CrashlyticsRemoteConfigListener
                RemoteConfigDeferredProxy.a(self, event)
            }

            else -> {
                val self = target as ProxyAnalyticsConnector
                ProxyAnalyticsConnector.a(self, event)
            }
        }
    }

    /**
     * Kind 4 updates the media3 helper and any other kind the exoplayer2 one; both branches use
     * the same arithmetic.
     */
    override fun i(display: Display?) {
        when (kind) {
            4 -> {
                val self = target as VideoFrameReleaseHelper
                if (display != null) {
                    // k is one billion divided by the refresh rate, truncated: at 60 Hz that is
                    // 16,666,666, and l becomes 16,666,666 * 80 / 100 = 13,333,332; multiplying
                    // before dividing keeps precision, where dividing first would give 13,333,280.
                    self.k = (1000000000.0 / display.getRefreshRate()).toLong()
                    self.l = (self.k * 80) / 100
                } else {
                    Log.h("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                    // Unset time value.
                    self.k = -9223372036854775807L
                    // Both fields are set together, so they never disagree about whether a refresh
                    // period is known.
                    self.l = -9223372036854775807L
                }
            }

            else -> {
                val self = target as com.google.android.exoplayer2.video.VideoFrameReleaseHelper
                if (display != null) {
                    self.k = (1000000000.0 / display.refreshRate).toLong()
                    self.l = (self.k * 80) / 100
                } else {
                    android.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
                    self.k = -9223372036854775807L
                    self.l = -9223372036854775807L
                }
            }
        }
    }

    override fun onCompleted(outcome: LoginClient.Result) {
        // c is cleared before anything else; only CANCEL maps to RESULT_CANCELED, and every other
        // result code is reported as RESULT_OK with the outcome parcelled in the extras.
        val self = target as LoginFragment
        self.c = null
        val resultCode =
            if (outcome.b === LoginClient.Result.Code.CANCEL) Activity.RESULT_CANCELED else Activity.RESULT_OK
        val resultBundle = Bundle()
        resultBundle.putParcelable("com.facebook.LoginFragment:Result", outcome)
        val result = Intent()
        result.putExtras(resultBundle)
        val activity: Activity? = self.getActivity()
        // If the fragment is not added or has no activity, the result intent is built but never
        // delivered and nothing finishes.
        if (self.isAdded && activity != null) {
            activity.setResult(resultCode, result)
            activity.finish()
        }
    }

    override fun logEvent(note: ByteArray) {
        val self = target as Transport
        // The engagement metrics bytes are handed, with the transport held in target, to the
        // module's static helper.
        TransportClientModule.b(self, note)
    }

    override fun onCardUpdate() {
        val self = target as BaseFeedCardView
        BaseFeedCardView.a(self)
    }

    /**
     * Kinds 0 to 3 and the fallback each read the task differently, and kind 3 never inspects it.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            0 -> {
                val self = target as bo.app.e1
                bo.app.e1.b(self, task)
            }

            1 -> {
                val self = target as GoogleAuthActivity
                // When q() is false the exception from l() is logged if present; q() is then sent
                // as the sign-out outcome in a local broadcast, and the activity finishes in both
                // cases.
                if (!task.q()) task.l()
                    ?.let { Timber.r("GAA").d(it) }
                val signedOut = task.q()
                val intent = Intent()
                intent.setAction("com.dravelin.auth.google_auth_broadcast")
                intent.putExtra("com.dravelin.auth.google_auth_res_action", "SIGN_OUT")
                intent.putExtra("com.dravelin.auth.google_res_sign_out_result", signedOut)
                LocalBroadcastManager.a(self.applicationContext).c(intent)
                self.finish()
            }

            2 -> {
                val self = target as BrazeManagerImpl

                // When q() is false only the exception is logged; otherwise m() is read as the
                // token and a null value becomes an empty string before it is stored.
                if (!task.q()) {
                    Timber.p(task.l(), "Exception while registering FCM token with Braze.")
                } else {
                    self.updateFcmToken(task.m() as String? ?: "")
                }
            }

            3 -> {
                val self = target as Function0<Unit>
                Timber.r("RateUs").a("rate flow ended")
                // The callback runs whatever the outcome of the task.
                self()
            }

            else -> {
                val self = target as FirebaseNotificationsTokenHandler
                // Mirrors kind 2 for a different token consumer: failures are only logged, and a
                // null token is passed on as an empty string.
                if (!task.q()) {
                    Timber.p(task.l(), "Exception while registering FCM token with Firebase.")
                } else {
                    val token = task.m() as String?
                    Timber.r("FirebaseNotificationsTokenHandler")
                        .a("Fetching FCM registration token succeed")
                    self.logNewToken(token ?: "")
                }
            }
        }
    }

    /**
     * Each programmatic trigger id is passed with the flowable emitter held in target to the
     * module's static helper.
     */
    override fun onEventTrigger(triggerId: String) =
        ProgrammaticContextualTriggerFlowableModule.b(target as FlowableEmitter<*>, triggerId)

    /**
     * Kind 0 forwards to a bo.app helper, 1 to the maybe emitter and any other kind to the remote
     * config manager.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            0 -> {
                val self = target as bo.app.t1
                bo.app.l1.d(self, e)
            }

            1 -> InAppMessageStreamManager.t(target as MaybeEmitter<*>, e)
            else -> RemoteConfigManager.b(target as RemoteConfigManager, e)
        }
    }

    /**
     * Uses the same kinds and target types as onFailure, so one instance per kind can be
     * registered for both outcomes of a task.
     */
    override fun onSuccess(value: Any?) {
        when (kind) {
            0 -> {
                val self = target as bo.app.t1
                bo.app.l1.f(self, value as Void?)
            }

            1 -> InAppMessageStreamManager.G(target as MaybeEmitter<Any?>, value)
            else -> RemoteConfigManager.a(target as RemoteConfigManager, value as Boolean?)
        }
    }

    /**
     * Each new subscriber's emitter is passed with the module in target to the module's static
     * helper; kind is not used.
     */
    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.a(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter
        )
    }

    /**
     * Filter for fetched campaign responses; the answer comes entirely from CampaignCacheClient.c
     * with the cache client in target.
     */
    override fun test(arg: Any?): Boolean =
        CampaignCacheClient.c(target as CampaignCacheClient, arg as FetchEligibleCampaignsResponse)

    /**
     * Target is the fetch response and the continued value is the fetched container, which may be
     * null.
     */
    override fun then(task: Any?): Task<Any?> =
        ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, task as ConfigContainer?)

    /**
     * Kinds 20 and 21 route to Crashlytics helpers, the second with a latch as target, and any
     * other kind passes the target task and the completed one to FirebaseRemoteConfig.h.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            20 -> {
                val self = target as SessionReportingCoordinator
                return SessionReportingCoordinator.a(self, task)
            }

            21 -> {
                val self = target as CountDownLatch
                return Utils.c(self, task)
            }

            else -> {
                val self = target as Task<Any?>
                return FirebaseRemoteConfig.h(self, task)
            }
        }
    }

    companion object {
        /**
         * Intent extra key under which the remote feature result carries the custom prompt.
         */
        private const val RESULT = "result"
    }
}
