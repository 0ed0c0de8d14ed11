/*
 * Runs one action, picked by id, on three untyped arguments: each branch casts first, second and
 * third to the types it expects and calls into a media player event listener, a Room query
 * interceptor, a feed fragment, an SDK helper, a login handler, a Crashlytics, Performance
 * Monitoring or Remote Config helper, or, for any other id, rebuilds the frame painters of a
 * PixaloopRenderer. The casts run only inside run(), so arguments that don't match the id fail
 * with a ClassCastException at run time, not when the object is made. The renderer branch depends
 * on order: it sets the full frame first, builds everything else from it, and requests a render
 * last.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ListView
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.QueryInterceptorDatabase
import com.appboy.events.FeedUpdatedEvent
import com.appboy.ui.AppboyFeedFragment
import com.appboy.ui.AppboyXamarinFormsFeedFragment
import com.appsflyer.internal.AFb1vSDK
import com.appsflyer.internal.AFd1fSDK
import com.appsflyer.internal.AFi1kSDK
import com.appsflyer.internal.AFi1pSDK
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.dravelin.common.render.RenderEngine
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.render.utils.MatUtils
import com.dravelin.pixaloop.edit.MaskPainter
import com.dravelin.pixaloop.features.SessionState
import com.dravelin.pixaloop.nn.SaliencyNNHelper
import com.dravelin.pixaloop.render.FaceMaskProvider
import com.dravelin.pixaloop.render.PixaloopRenderer
import com.dravelin.pixaloop.render.smoke.SmokeMaskProcessor
import com.dravelin.pixaloop.render.util.ParticlesUtil
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import org.opencv.core.Core
import org.opencv.core.Mat

/**
 * Runnable that runs one of several actions, chosen by [id], on up to three arguments.
 */
class MultiTaskRunnable(val first: Any?, val second: Any?, val third: Any?,
                val id: Int) : Runnable {
  @Suppress("unchecked_cast")
  override fun run() {
    when(id) {
      0 -> {
        // Both calls go through the dispatcher's b; format and decoderReuseEvaluation may be null
        // and are passed on as given.
        val audioEventDispatcher = first as AudioRendererEventListener.EventDispatcher
        val format = second as Format?
        val decoderReuseEvaluation = third as DecoderReuseEvaluation?
        audioEventDispatcher.b.a()
        audioEventDispatcher.b.onAudioInputFormatChanged(format, decoderReuseEvaluation)
      }
      1 -> {
        // Unlike case 0, the listener arrives as second, and the dispatcher supplies only its a
        // and b values; exception may be null.
        val drmEventDispatcher = first as DrmSessionEventListener.EventDispatcher
        val listener = second as DrmSessionEventListener
        val exception = third as Exception?
        listener.onDrmSessionManagerError(drmEventDispatcher.a, drmEventDispatcher.b, exception)
      }
      2 -> {
        // Same layout as case 1 for media source events: the dispatcher's a and b plus a nullable
        // mediaLoadData go to the listener passed as second.
        val eventDispatcher = first as MediaSourceEventListener.EventDispatcher
        val listener = second as MediaSourceEventListener
        val mediaLoadData = third as MediaLoadData?
        listener.e0(eventDispatcher.a, eventDispatcher.b, mediaLoadData)
      }
      3 -> {
        // Video counterpart of case 0, with the same argument layout and a different preparatory
        // call on the dispatcher's b before onVideoInputFormatChanged.
        val videoEventDispatcher = first as VideoRendererEventListener.EventDispatcher
        val format = second as Format?
        val decoderReuseEvaluation = third as DecoderReuseEvaluation?
        videoEventDispatcher.b.z()
        videoEventDispatcher.b.onVideoInputFormatChanged(format, decoderReuseEvaluation)
      }
      4 -> {
        // second must be a non-null String and third a non-null List; a null for either throws at
        // the cast before any call is made.
        val database = first as QueryInterceptorDatabase
        val sqLiteQuery = second as String
        val arr = third as List<*>
        database.d.a(sqLiteQuery, arr)
      }

      // AppboyFeedFragment.java
      5 -> {
        // Cases 5 to 9 and 16 to 21 each cast all three arguments to nullable types and forward
        // them to one static method of the named class, so nulls reach that method rather than
        // failing here.
        val fragment = first as AppboyFeedFragment?
        val event = second as FeedUpdatedEvent?
        val listView = third as ListView?
        AppboyFeedFragment.s(fragment, event, listView)
      }

      // AppboyXamarinFormsFeedFragment.java
      6 -> {
        val fragment = first as AppboyXamarinFormsFeedFragment?
        val event = second as FeedUpdatedEvent?
        val listView = third as ListView?
        AppboyXamarinFormsFeedFragment.b(fragment, event, listView)
      }

      // AFb1vSDK.java
      7 -> {
        val sdk = first as AFb1vSDK?
        val ctx = second as Context?
        val intent = third as Intent?
        AFb1vSDK.a(sdk, ctx, intent)
      }

      // AFd1fSDK.java
      8 -> {
        val sdk = first as AFd1fSDK?
        val e = second as Throwable?
        val str = third as String?
        AFd1fSDK.b(sdk, e, str)
      }

      // AFi1kSDK.java
      9 -> {
        val sdk = first as AFi1kSDK?
        val request = second as AFi1pSDK?
        val callback = third as Runnable?
        AFi1kSDK.b(sdk, request, callback)
      }

      // CustomTabLoginMethodHandler.java
      10 -> {
        // Bundle is non-nullable here, so a null third throws at the cast.
        val handler = first as CustomTabLoginMethodHandler
        val request = second as LoginClient.Request
        val extra = third as Bundle
        // If either call throws a FacebookException, n is called again with a null bundle and the
        // exception, so n is also reached on the failure path.
        try {
          handler.i(request, extra)
          handler.n(request, extra, null)
        } catch (e: FacebookException) {
          handler.n(request, null, e)
        }
      }

      // NativeAppLoginMethodHandler.java
      11 -> {
        val handler = first as NativeAppLoginMethodHandler
        val request = second as LoginClient.Request
        val result = third as Bundle
        // The FacebookServiceException clause has to stay before the FacebookException clause;
        // otherwise the general clause would catch it and p would get only the message.
        try {
          handler.i(request, result)
          handler.q(request, result)
        } catch (ex: FacebookServiceException) {
          val error = ex.c
          // p receives error.e and error.a() as they are, and error.c turned into text by the
          // string template.
          handler.p(request, error.e, error.a(), "${error.c}")
        } catch (ex: FacebookException) {
          handler.p(request, null, ex.message, null)
        }
      }

      // ExoPlayer 2
      12 -> {
        // This older ExoPlayer path uses only first; second and third are ignored.
        val listener = first as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher
        listener.b.k()
        listener.b.a()
      }

      13 -> {
        // Cases 13 and 14 repeat cases 1 and 2 for the older ExoPlayer types, with the media
        // source listener call named c.
        val dispatcher = first as com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher
        val listener = second as com.google.android.exoplayer2.drm.DrmSessionEventListener
        val exception = third as Exception?
        listener.onDrmSessionManagerError(dispatcher.a, dispatcher.b, exception)
      }

      14 -> {
        val dispatcher = first as com.google.android.exoplayer2.source.MediaSourceEventListener.EventDispatcher
        val listener = second as com.google.android.exoplayer2.source.MediaSourceEventListener
        val mediaLoadData = third as com.google.android.exoplayer2.source.MediaLoadData?
        listener.c(dispatcher.a, dispatcher.b, mediaLoadData)
      }
      // Crashlytics
      16 -> {
        val callable = first as Callable<*>?
        val executor = second as Executor?
        val tcs = third as TaskCompletionSource<*>?
        Utils.e(callable, executor, tcs)
      }

      // Performance Monitoring
      17 -> {
        SessionManager.a(first as SessionManager?, second as Context?, third as PerfSession?)
      }

      18 -> {
        // Cases 18 to 20 differ only in the metric type cast from second and the static method
        // called; each passes the TransportManager and the ApplicationProcessState through.
        TransportManager.f(first as TransportManager?, second as TraceMetric?, third as ApplicationProcessState?)
      }

      19 -> {
        TransportManager.e(first as TransportManager?, second as NetworkRequestMetric?, third as ApplicationProcessState?)
      }

      20 -> {
        TransportManager.a(first as TransportManager?, second as GaugeMetric?, third as ApplicationProcessState?)
      }

      // Remote Config
      21 -> {
        ConfigGetParameterHandler.a(first as BiConsumer<*, *>?, second as String?, third as ConfigContainer?)
      }

      else -> {
        // Any id not matched above lands here, so a wrong id with non-renderer arguments fails at
        // this cast.
        val renderer = first as PixaloopRenderer

        val mat = second as Mat?
        val state = third as SessionState

        // fullFrame is set before the resources and overlay are created, and the overlay is built
        // from the stored fullFrame; mat may be null here, but the smoke step below dereferences
        // fullFrame with !! and throws after the edge and sparkles painters have already been
        // replaced.
        renderer.fullFrame = mat
        renderer.frameResources = renderer.createFrameResources(state, mat)
        renderer.frameOverlay = renderer.createFrameOverlay(state, renderer.fullFrame)

        // without a frame the painter gets no mask
        val edgeMask: Mat? = renderer.fullFrame?.let { rgbaFullFrame ->
          val innerRect = SaliencyNNHelper.computeInnerRect(rgbaFullFrame, (rgbaFullFrame.d() * 0.05).toInt())
          // The finally block runs innerRect.v() even when building the Mat or Core.q throws.
          try {
            // The new Mat is built from the frame's y() and C() values, filled by Core.q, and
            // returned by let as edgeMask.
            Mat(rgbaFullFrame.y(), rgbaFullFrame.C()).also { Core.q(rgbaFullFrame, innerRect, it) }
          } finally {
            innerRect.v()
          }
        }

        // With no frame, edgeMask is null and goes to createMaskPainter as it is, together with
        // the stored edge mask strokes.
        renderer.edgeMaskPainter = renderer.createMaskPainter(state.edgeMaskState().edgeMaskStrokes(), edgeMask, true)

        // Each painter (edge, sparkles, smoke) is assigned to the renderer before its matching
        // update call with a null second argument.
        renderer.updateEdgeMask(state, null)

        // create sparkles rendering chain
        val particleMask = renderer.particlesImage

        // grayImage starts as an empty Mat so the finally block has an object to compare even if
        // toGray throws.
        var grayImage: Mat = Mat()
        val smoothedMask = try {
          grayImage = MatUtils.toGray(particleMask)
          ParticlesUtil.smoothImage(grayImage)
        } finally {
          // If toGray returned the same object as particleMask, v() is skipped so the renderer's
          // particlesImage is left untouched; any other result is a temporary used only to compute
          // smoothedMask.
          if (grayImage !== particleMask) {
            grayImage.v()
          }
        }

        val extraStrokeMasks = LinkedList<FaceMaskProvider.FaceMask>()
        for (mask in extraStrokeMasks) {
          mask.updateFaceMask()
          mask.updateFaceBox()
        }


        // The sparkles painter is built directly from smoothedMask, and its strokes are loaded
        // from the session's sparkles state, with false as the second argument, before the
        // renderer gets it.
        renderer.sparklesMaskPainter = MaskPainter(renderer.painterContext, smoothedMask, renderer.painterConfig, true).apply {
          updateStrokes(state.sparklesState().sparklesStrokes(), false)
        }


        renderer.updateSparkles(state, null)

        // create smoke painter
        val outputMask = Mat()
        // The use block closes outputMask's wrapper when it ends, even on an exception, and its
        // last value, the new painter, is what smokeMaskPainter receives.
        renderer.smokeMaskPainter = AutoCloseableMatWrapper(outputMask).use {
          val processor = renderer.smokeProcessor!!

          // smokeProcessor and fullFrame are both dereferenced with !!, so this step throws if
          // either is null.
          val edgeMaskAlpha = renderer.fullFrame!!

          val refinedMask = Mat()
          AutoCloseableMatWrapper(refinedMask).use {
            // refinedMask is loaded into the processor's maskTexture inside its own use block, so
            // the load finishes before that wrapper is closed.
            SmokeMaskProcessor.refineMask(edgeMaskAlpha, outputMask, refinedMask)
            processor.maskTexture.load(refinedMask)
          }

          renderer.createMaskPainter(state.smokeState().smokeStrokes(), outputMask, true)
        }
        renderer.updateSmoke(state, null)

        // Overlays are turned on only after all three painters and their updates are in place, and
        // the render request comes last so the next frame sees the finished state.
        renderer.areOverlaysEnabled = true

        RenderEngine.getInstance().requestRender(null)
      }
    }
  }
}
