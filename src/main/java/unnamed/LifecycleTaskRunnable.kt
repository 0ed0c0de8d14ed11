/*
 * Runs one of three deferred jobs, chosen by which constructor built the object. Type 0 passes
 * extra and timestamp to a video renderer event dispatcher. Type 1 updates the shared session in
 * ActivityLifecycleTracker.g for an activity: it creates a session when none exists, replaces it
 * when the gap since its stored b value exceeds a threshold, and otherwise may increment a
 * counter, then writes time into it and calls its a(). Type 3 seeks a VideoReader, resets its
 * decode state and posts a follow-up on the reader's handler.
 */
package unnamed

import android.content.Context
import android.os.ConditionVariable

import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.facebook.FacebookSdk
import com.facebook.appevents.internal.ActivityLifecycleTracker
import com.facebook.appevents.internal.SessionInfo
import com.facebook.appevents.internal.SessionLogger
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.dravelin.pixaloop.video.VideoReader

class LifecycleTaskRunnable : Runnable {

    /**
     * Set only by the constructors, to 1, 3 or 0; run handles 3 in its else branch.
     */
    @JvmField val type: Int
    @JvmField val timestamp: Long
    @JvmField val source: Any?
    @JvmField val extra: Any?

    constructor(timestamp: Long, activityName: String, appContext: Context) {
        type = 1
        this.timestamp = timestamp
        source = activityName
        extra = appContext
    }

    constructor(videoReader: VideoReader, timestamp: Long, conditionVariable: ConditionVariable) {
        type = 3
        source = videoReader
        this.timestamp = timestamp
        extra = conditionVariable
    }

    constructor(source: Any?, extra: Any?, timestamp: Long) {
        type = 0
        this.source = source
        this.extra = extra
        this.timestamp = timestamp
    }

    override fun run() {
        when(type) {
            0 -> {
                // This branch casts source to the dispatcher, so the generic constructor must be
                // given one; extra and timestamp go to b.t unchanged.
                val eventDispatcher = source as VideoRendererEventListener.EventDispatcher
                val output = extra
                val time = timestamp
                eventDispatcher.b.t(output, time)
                return
            }
            1 -> {
                val time = timestamp
                val activityName = source as String
                val context = extra as Context
                val sessionInfo = ActivityLifecycleTracker.g
                val l = sessionInfo?.b
                // With no current session, one is created from time and SessionLogger.b is called
                // for the activity.
                if (ActivityLifecycleTracker.g == null) {
                    ActivityLifecycleTracker.g = SessionInfo(time, null)
                    val appId = ActivityLifecycleTracker.i
                    SessionLogger.b(activityName, appId, context)
                } else if (l != null) {
                    val elapsed = time - l.toLong()
                    val appSettings: FetchedAppSettings? = FetchedAppSettingsManager.b(FacebookSdk.b())
                    // Example with no fetched settings: stored 10000 and time 75000 give a gap of
                    // 65000, above 60 * 1000, so the old session goes to SessionLogger.d and is
                    // replaced; time 12000 gives a gap of 2000, which only passes the 1000 test
                    // and increments d.
                    if (elapsed > (if (appSettings == null) 60 else appSettings.d) * 1000) {
                        val previousSession = ActivityLifecycleTracker.g
                        val appId = ActivityLifecycleTracker.i
                        SessionLogger.d(activityName, previousSession, appId)
                        val newAppId = ActivityLifecycleTracker.i
                        SessionLogger.b(activityName, newAppId, context)
                        val newSessionInfo = SessionInfo(time, null)
                        ActivityLifecycleTracker.g = newSessionInfo
                    } else if (elapsed > 1000L) {
                        val currentSessionInfo = ActivityLifecycleTracker.g
                        if (currentSessionInfo != null) {
                            currentSessionInfo.d++
                        }
                    }
                }
                // Whichever session is current after the branches above gets b set to time before
                // a() is called on it.
                val activeSession = ActivityLifecycleTracker.g
                if (activeSession != null) {
                    activeSession.b = time
                }
                val sessionToSave = ActivityLifecycleTracker.g
                if (sessionToSave != null) {
                    sessionToSave.a()
                }
            }
            else -> {
                val reader = this.source as VideoReader
                val position = timestamp
                val conditionVariable = extra as ConditionVariable
                // Seeks first, then flushes the decoder and clears decodedFrames so that frames
                // decoded before the seek are not kept.
                reader.extractor.seekTo(position, 0)
                reader.decoder.flush()
                reader.decodedFrames.clear()
                reader.seekPending = true
                // This runnable never opens the condition variable; it hands it to the
                // LauncherRunnable posted on the reader's handler.
                reader.handler.post(LauncherRunnable(reader, conditionVariable, 1))
            }
        }
    }
}
