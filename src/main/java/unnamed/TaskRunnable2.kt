/*
 * Runs one of many unrelated tasks chosen by the integer kind, casting the stored target to the
 * type that task needs. Kinds are tested in ascending order, and each handled kind returns at the
 * end of its branch. Kinds 0 to 23, 26 and 28 have their own branches. Every other kind, including
 * 24, 25, 27 and anything negative or above 28, falls through to the last branch, which treats the
 * target as a Context. Several branches wrap SDK calls in CrashShieldHandler checks, and the
 * WorkManager branch settles a future through a chain of checks.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.ListenableWorker
import com.appboy.ui.AppboyFeedFragment
import com.appboy.ui.AppboyXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.DeviceAuthDialog
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.dravelin.common.render.EglImageServer
import com.dravelin.common.render.clock.ChoreographerVSyncPublisher
import com.dravelin.common.render.gpu.GpuContext
import com.dravelin.pixaloop.export.ExportFragment
import com.dravelin.pixaloop.export.ExportViewModel
import com.dravelin.pixaloop.render.PixaloopAnimator
import com.dravelin.pixaloop.util.Storage
import org.json.JSONArray
import org.json.JSONObject

class TaskRunnable2(message: Any, category: Int) : Runnable {

    val target: Any
    val kind: Int

    init {
        target = message
        kind = category
    }

    /**
     * If the target's type does not match its kind, the cast throws ClassCastException before any
     * work is done.
     */
    public override fun run() {
        if (kind == 0) {
            val host = target as androidx.compose.material.ripple.RippleHostView
            run {
                androidx.compose.material.ripple.RippleHostView.a(host)
            }
            return
        }
        if (kind == 1) {
            val carousel = target as androidx.constraintlayout.helper.widget.Carousel
            run {
                // The duration from E is applied first so that N runs with it. N then gets w when
                // D is below q and x otherwise.
                carousel.r.setTransitionDuration(carousel.E)
                if (carousel.D < carousel.q) {
                    carousel.r.N(carousel.w, carousel.E)
                } else {
                    carousel.r.N(carousel.x, carousel.E)
                }
            }
            return
        }
        if (kind == 2) {
            val analyticsCollector = target as androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
            run {
                // One event time is computed and shared by the dispatch and the AnalyticsEventCall
                // callback, so both carry the same value.
                val eventTime = analyticsCollector.r0()
                analyticsCollector.y0(eventTime, 1028, AnalyticsEventCall(eventTime, 5))
                analyticsCollector.g.d()
            }
            return
        }
        if (kind == 3) {
            val invTrack = target as androidx.room.InvalidationTracker
            run {
                // The lock on n is held while the lock on j is taken, and any other code that
                // takes both must keep this order to avoid deadlock.
                synchronized(invTrack.n) {
                    invTrack.h = false
                    val obs = invTrack.j
                    synchronized(obs) {
                        // Every entry of b is reset to false, not only the ones that were set.
                        java.util.Arrays.fill(obs.b, false)
                        obs.d = true
                    }
                    val closeable = invTrack.i
                    // When i is null, nothing is closed and the branch ends normally.
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            return
        }
        if (kind == 4) {
            val runnable = target as androidx.work.CoroutineWorker
            run {
                // f.c(null) runs only when g is already cancelled; otherwise this branch does
                // nothing.
                if (runnable.g.isCancelled()) {
                    runnable.f.c(null)
                }
            }
            return
        }
        if (kind == 5) {
            val worker = target as androidx.work.impl.workers.ConstraintTrackingWorker
            run {
                // A cancelled future stops the branch at once. After that,
                // ConstraintTrackingWorkerKt.a settles the future on the paths logged as having no
                // worker to delegate to, and ConstraintTrackingWorkerKt.b settles it on the paths
                // logged as retries.
                if (worker.i.isCancelled()) {
                    return
                }
                val className = worker.c.b.b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val log = androidx.work.Logger.e()
                // A null or empty class name, such as "", takes the same path.
                if (className == null || className.length == 0) {
                    log.c(androidx.work.impl.workers.ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    val future = worker.i
                    androidx.work.impl.workers.ConstraintTrackingWorkerKt.a(future)
                    return
                }
                // The delegate is created from the class name, and a null result ends the task the
                // same way a missing name does.
                worker.j = worker.c.e.b(worker.b, className, worker.f)
                if (worker.j == null) {
                    log.a(androidx.work.impl.workers.ConstraintTrackingWorkerKt.a, "No worker to delegate to.")
                    val future = worker.i
                    androidx.work.impl.workers.ConstraintTrackingWorkerKt.a(future)
                    return
                }
                // The work spec is looked up by this worker's id string. When none is found, the
                // future is settled through ConstraintTrackingWorkerKt.a without any log line.
                val impl = androidx.work.impl.WorkManagerImpl.c(worker.b)
                val dao = impl.c.B()
                val id = worker.c.a.toString()
                val spec = dao.h(id)
                if (spec == null) {
                    val future = worker.i
                    androidx.work.impl.workers.ConstraintTrackingWorkerKt.a(future)
                    return
                }
                val tracker = androidx.work.impl.constraints.WorkConstraintsTrackerImpl(impl.j, worker)
                tracker.d(kotlin.collections.CollectionsKt.L(spec))
                val workId = worker.c.a.toString()
                // When tracker.c reports the constraints for this id as unmet, a retry is logged
                // and the future is settled through ConstraintTrackingWorkerKt.b.
                if (!tracker.c(workId)) {
                    log.a(androidx.work.impl.workers.ConstraintTrackingWorkerKt.a, "Constraints not met for delegate " + className + ". Requesting retry.")
                    val future = worker.i
                    androidx.work.impl.workers.ConstraintTrackingWorkerKt.b(future)
                    return
                }
                log.a(androidx.work.impl.workers.ConstraintTrackingWorkerKt.a, "Constraints met for delegate " + className)
                try {
                    // worker.j is non-null here because the null case returned above. The
                    // PairTaskRunnable listener, with kind 19, gets both the worker and the
                    // delegate's future and runs on worker.c.c.
                    val innerFuture: com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result?> = worker.j!!.d()
                    innerFuture.addListener(PairTaskRunnable(worker, innerFuture, 19), worker.c.c)
                } catch (throwable: Throwable) {
                    val tag = androidx.work.impl.workers.ConstraintTrackingWorkerKt.a
                    log.b(tag, MiscHelpers.concat3("Delegated worker ", className, " threw exception in startWork."), throwable)
                    // h is read under the lock on g, so the choice between retry and the other
                    // outcome sees a consistent value.
                    synchronized(worker.g) {
                        if (worker.h) {
                            log.a(tag, "Constraints were unmet, Retrying.")
                            val future = worker.i
                            androidx.work.impl.workers.ConstraintTrackingWorkerKt.b(future)
                        } else {
                            val future = worker.i
                            androidx.work.impl.workers.ConstraintTrackingWorkerKt.a(future)
                        }
                    }
                }
            }
            return
        }
        if (kind == 6) {
            val feedFragment = target as com.appboy.ui.AppboyFeedFragment
            run {
                AppboyFeedFragment.t(feedFragment)
            }
            return
        }
        if (kind == 7) {
            val frag = target as com.appboy.ui.AppboyXamarinFormsFeedFragment
            run {
                AppboyXamarinFormsFeedFragment.c(frag)
            }
            return
        }
        if (kind == 8) {
            val view = target as android.view.View
            run {
                InAppMessageImmersiveBaseView.b(view)
            }
            return
        }
        if (kind == 9) {
            val reason = target as FlushReason
            run {
                // When CrashShieldHandler.b returns true, the flush is skipped. Otherwise any
                // Throwable from AppEventQueue.d goes to CrashShieldHandler.a instead of leaving
                // run; kinds 11, 12 and 13 use the same guard.
                val stableFlag = AppEventQueue.a
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        AppEventQueue.d(reason)
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(throwable, AppEventQueue::class.java)
                    }
                }
            }
            return
        }
        if (kind == 10) {
            val subject = target as GraphRequest
            run {
                AppEventsConversionsAPITransformerWebRequests.a(subject)
            }
            return
        }
        if (kind == 11) {
            val suggestEventUrl = target as String
            run {
                val stableFlag = CodelessManager.a
                if (!CrashShieldHandler.b(CodelessManager::class.java)) {
                    try {
                        val requestParameters = Bundle()
                        val context = FacebookSdk.a()
                        val attributionIdentifiers: AttributionIdentifiers? = AttributionIdentifiers.f.b(context)
                        val extinfoParameter = JSONArray()
                        // The extinfo array has a fixed order: the device model, the value from
                        // attributionIdentifiers.a(), the literal "0", then "1" or "0" for
                        // advertiser ID collection, and language_country such as en_US. Missing
                        // values become empty strings so later positions never shift.
                        if (Build.MODEL != null) {
                            extinfoParameter.put(Build.MODEL)
                        } else {
                            extinfoParameter.put("")
                        }
                        if (attributionIdentifiers != null && attributionIdentifiers.a() != null) {
                            extinfoParameter.put(attributionIdentifiers.a())
                        } else {
                            extinfoParameter.put("")
                        }
                        extinfoParameter.put("0")
                        val advertiserIDCollectionEnabled: Boolean = AppEventUtility.c()
                        if (advertiserIDCollectionEnabled) {
                            extinfoParameter.put("1")
                        } else {
                            extinfoParameter.put("0")
                        }
                        val locale: java.util.Locale = Utility.p()
                        extinfoParameter.put(locale.getLanguage() + "_" + locale.getCountry())
                        val extinfo = extinfoParameter.toString()
                        requestParameters.putString("device_session_id", CodelessManager.b())
                        requestParameters.putString("extinfo", extinfo)
                        // The path is the target string followed by /app_indexing_session and is
                        // formatted with Locale.US. A target of "123" gives
                        // "123/app_indexing_session".
                        val publishParamGraphRequest = GraphRequest.j.k(java.lang.String.format(java.util.Locale.US, "%s/app_indexing_session", *(arrayOf<Any>(suggestEventUrl))), requestParameters, null)
                        val response = publishParamGraphRequest.c()
                        val responseJSON: JSONObject? = response.b
                        // The flag becomes true only when the response has a JSON body whose
                        // is_app_indexing_enabled is true; a missing body or key gives false.
                        CodelessManager.g.set(responseJSON != null && responseJSON.optBoolean("is_app_indexing_enabled", false))
                        if (!CodelessManager.g.get()) {
                            CodelessManager.e = null
                        } else {
                            val accessibilityIndexer = CodelessManager.d
                            if (accessibilityIndexer != null) {
                                accessibilityIndexer.c()
                            }
                        }
                        // This line is reached only if nothing above threw, so an exception leaves
                        // h unchanged.
                        CodelessManager.h = false
                    } catch (it: Throwable) {
                        CrashShieldHandler.a(it, CodelessManager::class.java)
                    }
                }
            }
            return
        }
        if (kind == 12) {
            val matcher = target as CodelessMatcher
            run {
                if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                    try {
                        matcher.b()
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(throwable, CodelessMatcher::class.java)
                    }
                }
            }
            return
        }
        if (kind == 13) {
            val observer = target as ViewObserver
            run {
                val stableFlag = ViewObserver.e
                if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                    try {
                        // The inner catch swallows every Exception without reporting it, so only
                        // Throwables that are not Exceptions, such as Errors, reach
                        // CrashShieldHandler.a.
                        try {
                            val rootView = AppEventUtility.b(observer.b.get())
                            val activity = observer.b.get()
                            // Nothing is registered unless both the root view and the activity are
                            // non-null.
                            if (rootView != null && activity != null) {
                                var clickableViews: ArrayList<View> = SuggestedEventViewHierarchy.a(rootView) as ArrayList<View>
                                for (clickableView in clickableViews) {
                                    // skip views holding sensitive user data
                                    if (SensitiveUserDataUtils.b(clickableView)) {
                                        continue
                                    }
                                    val text: String = SuggestedEventViewHierarchy.d(clickableView)

                                    // only non-empty texts of at most 300 characters are reported
                                    if (text.length > 0 && text.length <= 300) {
                                        // A text of exactly 300 characters still passes the check
                                        // above, while 301 characters or an empty text is skipped.
                                        ViewOnClickListener.f.b(clickableView, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldHandler.a(throwable, ViewObserver::class.java)
                    }
                }
            }
            return
        }
        if (kind == 14) {
            val webFallbackDialog = target as FacebookWebFallbackDialog
            run {
                FacebookWebFallbackDialog.g(webFallbackDialog)
            }
            return
        }
        if (kind == 15) {
            val callback = target as FetchedAppGateKeepersManager.Callback
            run {
                val stableFlag = FetchedAppGateKeepersManager.a
                // callback.a() runs on whatever thread runs this Runnable.
                callback.a()
            }
            return
        }
        if (kind == 16) {
            val callback = target as FetchedAppSettingsManager.FetchedAppSettingsCallback
            run {
                val stableFlag = FetchedAppSettingsManager.a
                callback.a()
            }
            return
        }
        if (kind == 17) {
            val cache = target as FileLruCache
            run {
                FileLruCache.a(cache)
            }
            return
        }
        if (kind == 18) {
            val authDialog = target as DeviceAuthDialog
            run {
                val stableFlag = DeviceAuthDialog.C
                authDialog.G()
            }
            return
        }
        if (kind == 19) {
            val initializer = target as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
            run {
                // The initializer's d receives a DispatchingListener of kind 13 that wraps the
                // initializer itself.
                initializer.d.c(DispatchingListener(initializer, 13))
            }
            return
        }
        if (kind == 20) {
            val notifier = target as ForegroundNotifier
            run {
                ForegroundNotifier.a(notifier)
            }
            return
        }
        if (kind == 21) {
            val installations = target as FirebaseInstallations
            run {
                FirebaseInstallations.b(installations)
            }
            return
        }
        if (kind == 22) {
            val server = target as EglImageServer
            run {
                val stableFlag = EglImageServer.b
                GpuContext.a().j()
            }
            return
        }
        if (kind == 23) {
            val publisher = target as ChoreographerVSyncPublisher
            run {
                // Choreographer.getInstance returns the instance for the calling thread's Looper
                // and throws if that thread has none, so this must run on a Looper thread.
                publisher.b = Choreographer.getInstance()
            }
            return
        }
        if (kind == 26) {
            val fragment = target as ExportFragment
            run {
                val viewState = fragment.viewModel.viewState
                // A view state built for LAUNCH_SHARING_INTENT is passed to viewState.m.
                viewState.m(ExportViewModel.ExportViewState.forAction(ExportViewModel.ExportViewState.UiAction.LAUNCH_SHARING_INTENT))
            }
            return
        }
        if (kind == 28) {
            val animator = target as PixaloopAnimator
            run {
                animator.resetIfPaused()
            }
            return
        }
        // Every kind without its own branch lands here, so its target must be a Context. The cache
        // directory is always passed to Storage.h. The first entry from ContextCompat.e is passed
        // only when that array is non-empty, and e is called once for the check and again for the
        // read.
        val context = target as Context
        run {
            val stableFlag = Storage.a
            Storage.h(context.getCacheDir())
            if (ContextCompat.e(context).size > 0) {
                Storage.h(ContextCompat.e(context)[0])
            }
        }
    }
}
