/*
 * Packs many unrelated one-shot tasks into one Runnable. It stores two untyped arguments and a
 * kind, and run() casts the arguments to the types that kind's branch expects before performing
 * that task. The secondary constructor swaps its first two parameters before delegating, so both
 * argument orders fill the same fields. Wrong argument types surface as a ClassCastException only
 * when run() executes, not at construction.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.widget.Toast
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.common.base.Preconditions
import com.google.common.base.Supplier
import com.google.common.util.concurrent.Callables
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.dravelin.common.render.RenderEngine
import com.dravelin.common.render.clock.ChoreographerVSyncPublisher
import com.dravelin.common.render.clock.VSyncPublisher
import com.dravelin.common.render.gpu.Texture
import com.dravelin.common.render.ltview.DrawDelegate
import com.dravelin.common.render.ltview.LTView
import com.dravelin.common.render.ltview.RenderView
import com.dravelin.common.render.utils.AutoCloseableMatWrapper
import com.dravelin.common.video_engine.utils.SimpleObserver
import com.dravelin.pixaloop.edit.MaskPainter
import com.dravelin.pixaloop.features.Project
import com.dravelin.pixaloop.nn.SkyNNBinaryModel
import com.dravelin.pixaloop.projects.db.SessionStepEntity
import com.dravelin.pixaloop.projects.repository.ProjectRepository
import com.dravelin.pixaloop.render.PixaloopRenderer
import com.dravelin.pixaloop.settings.SettingsFragment
import com.dravelin.pixaloop.whatsNew.WhatsNewDialog
import com.dravelin.text2image.ui.input.TextToImageInputFragment
import kotlin.jvm.internal.Ref
import org.opencv.core.CvType
import org.opencv.core.Mat
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask

class MultiTaskRunnable2(val firstArg: Any?, val secondArg: Any?,
                         val kind: Int) : Runnable {

  // Takes its two arguments in reverse order.
  constructor(secondArg: Any?, firstArg: Any?, kind: Int, marker: ArgumentOrderMarker?) :
    this(firstArg, secondArg, kind)

  override fun run() {
    when (kind) {
      0 -> {
        val (path, indexer) = this.firstArg as String to this.secondArg as ViewIndexer
        with(indexer) {
          // In kinds 0 to 3, the body is skipped when CrashShieldHandler.b returns true for the
          // class, and any Throwable goes to CrashShieldHandler.a instead of leaving run().
          if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
            try {
              val oldHash = Utility.K(path)
              val accessToken = AccessToken.m.b()

              // Kind 0 calls b only when Utility.K(path) returns null or a value other than d, and
              // it also hands b that previous value. When the two match, nothing else happens.
              if (oldHash == null || oldHash != d) {
                val analysisResult = ViewIndexer.e.a(path, accessToken, FacebookSdk.b())
                this.b(analysisResult, oldHash)
              }
            } catch (e: Throwable) {
              CrashShieldHandler.a(e, ViewIndexer::class.java)
            }
          }
        }
      }
      1 -> {
        val (task, indexer) = this.firstArg as TimerTask to this.secondArg as ViewIndexer
        with(indexer) {
          if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
            try {
              try {
                // Any earlier Timer in c is cancelled before the new one replaces it. Nulling d
                // makes the next kind 0 run pass its check whatever Utility.K returns.
                c?.cancel()
                d = null
                val scheduledExecutor = Timer()
                scheduledExecutor.scheduleAtFixedRate(task,
                  0, 1000L)
                c = scheduledExecutor
              } catch (e: Exception) {
                Log.e(ViewIndexer.f, "Error scheduling indexing job", e)
              }
            } catch (t: Throwable) {
              CrashShieldHandler.a(t, ViewIndexer::class.java)
            }
          }
        }
      }
      2 -> {
        val (wrapper, runnable) = firstArg as InAppPurchaseBillingClientWrapper to secondArg as Runnable
        with(wrapper) {
          if (!CrashShieldHandler.b(
              InAppPurchaseBillingClientWrapper::class.java)) {
            try {
              // A new ArrayList copy of r is passed, so later changes to r don't alter the list
              // that d receives along with runnable.
              d(ArrayList(wrapper.r), runnable)
            } catch (t: Throwable) {
              CrashShieldHandler.a(t,
                InAppPurchaseBillingClientWrapper::class.java)
            }
          }
        }
      }
      3 -> {
        val (applicationId, appEvent) = firstArg as String to secondArg as AppEvent
        with(OnDeviceProcessingManager) {
          if (!CrashShieldHandler.b(
              OnDeviceProcessingManager::class.java)) {
            try {
              // The single event is wrapped in a one-element list and sent as CUSTOM_APP_EVENTS
              // for applicationId. The inner guard handles RemoteServiceWrapper failures, so the
              // outer catch sees only failures around it.
              val appEvents = listOf(appEvent)
              if (!CrashShieldHandler.b(RemoteServiceWrapper::class.java)) {
                try {
                  with(RemoteServiceWrapper) {
                    b(RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                  }
                } catch (t: Throwable) {
                  CrashShieldHandler.a(t, RemoteServiceWrapper::class.java)
                }
              }
            } catch (t: Throwable) {
              CrashShieldHandler.a(t, OnDeviceProcessingManager::class.java)
            }
          }
        }
      }
      4 -> {
        val (service, params) = firstArg as JobInfoSchedulerService to secondArg as JobParameters
        with(service) {
          service.jobFinished(params, false)
        }
      }
      5 -> {
        (secondArg as AudioRendererEventListener.EventDispatcher).b.m()
      }
      6 -> {
        val (networkTypeObserver, networkTypeListener) = firstArg as NetworkTypeObserver to secondArg as NetworkTypeObserver.Listener
        val networkType = with(networkTypeObserver) {
          // c is read while holding the lock on b, and the listener is called after the lock is
          // released, so the callback never runs under that lock.
          synchronized(networkTypeObserver.b) {
            networkTypeObserver.c
          }
        }
        networkTypeListener.a(networkType)
      }
      10 -> {
        val (view, surfaceTexture) = firstArg as SphericalGLSurfaceView to secondArg as SurfaceTexture
        with(view) {
          // The previous texture and surface are kept aside and released only after every listener
          // in b has been handed the new Surface through d. The ?. operator covers h or i being
          // null.
          val oldSurfaceTexture = h
          val oldSurface = i
          val newSurface = Surface(surfaceTexture)
          h = surfaceTexture
          i = newSurface
          for (listener in b) {
            listener.d(newSurface)
          }
          oldSurfaceTexture?.release()
          oldSurface?.release()
        }
      }
      11 -> {
        val (initialThreadName, command) = this.firstArg as Supplier<*> to this.secondArg as Runnable
        val currentThread = Thread.currentThread()
        val currentThreadName = currentThread.name
        // Callables.a is called with the supplier's value, which must be a String. Only if it
        // returns true is it called again, with the thread's earlier name, in finally, which runs
        // even when command throws.
        val changeThreadName = Callables.a(initialThreadName.get() as String, currentThread)

        try {
          command.run()
        } finally {
          if (changeThreadName) {
            Callables.a(currentThreadName, currentThread)
          }
        }
      }
      // Kinds 12 and 13 forward both arguments unchanged to a static helper on the first
      // argument's class.
      12 -> {
        val (manager, context) = firstArg as DeviceCacheManager to secondArg as Context
        DeviceCacheManager.a(manager, context)
      }

      13 ->  {
        val (trace, builder) = firstArg as AppStartTrace to secondArg as TraceMetric.Builder
        AppStartTrace.d(trace, builder)
      }
      14 -> {
        val (engine, surface) = firstArg as RenderEngine to secondArg as Surface
        with(engine) {
          Timber.r("RenderEngine")
          Timber.w("Removing surface")
          // Clears the engine's surface through setSurface(null, 1, 1) only when it still equals
          // the surface being removed. If another surface was set meanwhile, that surface stays.
          if (surface == engine.surfaceState.surface) {
            setSurface(null, 1, 1)
          }
        }
      }
      15 -> {
        val (publisher, cb) = firstArg as ChoreographerVSyncPublisher to secondArg as VSyncPublisher.VSyncCallback?
        with(publisher) {
          // Removing frameCallback before posting it keeps at most one pending post from this
          // branch. A null cb leaves the callback removed and callback set to null.
          choreographer.removeFrameCallback(frameCallback)
          callback = cb
          if (cb != null) {
            choreographer.postFrameCallback(frameCallback)
          }
        }
      }
      16 -> {
        val (ltview, croppedTextureReady) = this.firstArg as LTView to this.secondArg as Texture
        LTView.applyTexture(ltview, croppedTextureReady)
      }
      17 -> {
        val (ltview, drawDelegate) = this.firstArg as LTView to this.secondArg as DrawDelegate
        LTView.applyDrawDelegate(ltview, drawDelegate)
      }
      18 -> {
        val (ltview, drawDelegate) = this.firstArg as RenderView to this.secondArg as RenderView.DrawDelegate
        RenderView.applyDrawDelegate(ltview, drawDelegate)
      }
      19 -> {
        val (observer, objects) = firstArg as SimpleObserver to secondArg as List<*>
        observer.onUpdate(objects)
      }
       21 -> {
         val (objectRef,lambda) = firstArg as Ref.ObjectRef<Any?> to secondArg as Function0<Any?>
         objectRef.element = lambda()
       }
      22 -> {
        // Argument roles are swapped compared with kind 23: here secondArg is the repository and
        // firstArg is the project id.
        val (repository, projectId) = secondArg as ProjectRepository to firstArg as String
        with(repository) {
          dao.run {
            deleteSessionSteps(projectId)
            deleteProjectHistory(projectId)
            deleteProject(projectId)
          }
        }
      }
      23 -> {
        val (repository, project) = firstArg as ProjectRepository to secondArg as Project
        with(repository) {
          dao.run {
            // A session step is inserted from the project's state, id and step index. The current
            // step and the modified time are then set using the same update time.
            insertSessionStep(SessionStepEntity(project.getSessionState(), project.getId(), project.getStepIndex()))
            updateCurrentStep(project.getId(), project.getStepIndex(), project.getUpdateTime())
            updateModifiedTime(project.getId(), project.getUpdateTime())
          }
        }
      }
      24 -> {
        // With a null mask, the painter comes from MaskPainter.createDownsampled on the source
        // texture instead of from a converted refined mask.
        val (renderer, mask) = this.firstArg as PixaloopRenderer to this.secondArg as SkyNNBinaryModel.SkyMask?

        val maskPainter =
          if (mask == null)
            MaskPainter.createDownsampled(renderer.appContext, renderer.sourceTexture)
          else {
            val floatMask = mask.getRefinedMask()
            val byteMask = Mat()
            AutoCloseableMatWrapper(floatMask).use {
              AutoCloseableMatWrapper(byteMask).use {
                floatMask.f(byteMask, CvType.a, 255.0)
                MaskPainter(renderer.appContext, byteMask, renderer.sourceTexture, true)
              }
            }
          }

        renderer.skyMaskPainter = maskPainter
        // skyFraction is read as a Float only when the mask is present. With no mask, skyHorizon
        // is 1.0.
        renderer.skyHorizon = mask?.let {
          Preconditions.s(!it.disposed, "Mask is disposed")
          it.skyFraction.toFloat() } ?: 1.0f

        // Refresh the sky rendering.
        renderer.updateSky(null, renderer.sessionState.getSkyModel())

        // The new painter and horizon are assigned before updateSky and updateStrokes run, and
        // requestRender comes after all of them.
        renderer.skyMaskPainter.updateStrokes(renderer.sessionState.getSkyModel().getStrokes(), false)
        renderer.isSkyVideoEnabled = true
        RenderEngine.getInstance().requestRender(null)

        // Disposal happens last, after the refined mask and skyFraction were read above. It sets
        // disposed, calls v() on grayImage and hands each channel to ResourceDisposer.matReleaser.
        if (mask != null) {
          Preconditions.s(!mask.disposed, "Mask is disposed")
          mask.disposed = true
          mask.grayImage.v()
          mask.channels.forEach(ResourceDisposer.matReleaser)
        }
      }
      25 -> (secondArg as SettingsFragment).run {
        val actionState = firstArg as String
        Toast.makeText(context, actionState, Toast.LENGTH_LONG).show()
      }
      26 -> (firstArg as WhatsNewDialog).run {
        // introStarted is reset before the Runnable in secondArg runs, so that Runnable sees it as
        // false.
        introStarted = false
        (secondArg as Runnable).run()
      }
      else -> (secondArg as TextToImageInputFragment).run {
        // Every kind without its own branch, such as 7 to 9 or 20, lands here. This branch needs
        // secondArg to be a TextToImageInputFragment and firstArg a String, or the casts throw.
        Toast.makeText(context, firstArg as String, Toast.LENGTH_LONG).show()
        }
      }
    }
  }
