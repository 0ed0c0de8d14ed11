/*
 * Carries four untyped arguments and dispatches on type to one of four jobs. Two of them forward
 * the dispatcher's a value, a period id and load data to a listener: one uses androidx.media3
 * classes, the other com.google.android.exoplayer2 classes. One runs the MTML_APP_EVENT_PREDICTION
 * model task on features extracted from a JSON view description and text, records the result and
 * passes on useful labels. One looks up a transport backend through a DefaultScheduler, queues the
 * converted event and reports the outcome to a callback. Each branch casts the arguments to the
 * types it needs, so callers must pass them in that branch's order.
 */
package unnamed

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler

import java.util.Objects

import org.json.JSONObject

class TaskDispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val type: Int
) : Runnable {

    override fun run() {
        when(type) {
            // Type 0 and every type above 2 do the same forwarding, against media3 and exoplayer2
            // classes respectively; third and fourth may be null.
            0 -> {
                (second as MediaSourceEventListener).E(
                    (first as MediaSourceEventListener.EventDispatcher).a,
                    third as MediaSource.MediaPeriodId?,
                    fourth as MediaLoadData?
                )
                return
            }
            1 -> {
                val jsonArray = first as JSONObject
                val embedded = second as String
                val obj = third as ViewOnClickListener
                val str = fourth as String
                // Nothing runs when CrashShieldHandler.b returns true for ViewOnClickListener.
                if (CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    return
                }
                // The inner catch drops any Exception from prediction, so the outer catch only
                // sees other Throwables, which go to CrashShieldHandler.a.
                try {
                    try {
                        val lowerCase = (Utility.m(FacebookSdk.a()) as String).toLowerCase()
                        val features = FeatureExtractor.a(jsonArray, lowerCase)
                        val text = FeatureExtractor.c(embedded, obj.e, lowerCase)
                        // With null features no model runs and nothing is recorded.
                        if (features != null) {
                            // The model receives one row, a single feature vector and a single
                            // text, so predictions[0] is the only result read.
                            val predictions = ModelManager.f(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf<FloatArray?>(features),
                                arrayOf<String?>(text)
                            )
                            if (predictions != null) {
                                val prediction = predictions[0]
                                // The prediction is stored under str whatever its value; only
                                // labels other than "other" reach ViewOnClickListener.f.c together
                                // with the features.
                                PredictionHistoryManager.a(str, prediction)
                                if (prediction != "other") {
                                    ViewOnClickListener.f.c(prediction, embedded, features)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // a failed prediction is ignored
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.a(th, ViewOnClickListener::class.java)
                }
                return
            }
            2 -> {
                val scheduler = first as DefaultScheduler
                val transportContext: TransportContext = second as TransportContext
                val callback: TransportScheduleCallback = third as TransportScheduleCallback
                val event: EventInternal = fourth as EventInternal
                Objects.requireNonNull(scheduler)
                try {
                    // The backend is looked up by transportContext.b(); a null result means none
                    // is registered under that name, and the callback then gets an
                    // IllegalArgumentException carrying the logged message.
                    val backend: TransportBackend? = scheduler.c.a(transportContext.b())
                    if (backend == null) {
                        val format: String = String.format("Transport backend '%s' is not registered", transportContext.b())
                        DefaultScheduler.f.warning(format)
                        callback.a(IllegalArgumentException(format))
                        return
                    }
                    // backend.a(event) runs before queueing, and callback.a(null) follows as soon
                    // as scheduler.e.c returns.
                    scheduler.e.c(MultiplexCallback(scheduler, transportContext, backend.a(event), 0))
                    callback.a(null)
                    return
                } catch (e2: Exception) {
                    DefaultScheduler.f.warning("Error scheduling event " + e2.message)
                    callback.a(e2)
                    return
                }
            }
            else -> {
                (second as com.google.android.exoplayer2.source.MediaSourceEventListener).l(
                    (first as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher).a,
                    third as com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?,
                    fourth as com.google.android.exoplayer2.source.MediaLoadData?
                )
                return
            }
        }
    }
}
