/*
 * Renders a project frame by frame into a GIF or a video file on a dedicated handler thread, and
 * reports progress as a fraction through an Observable. Subscribing schedules a RendererSetupTask
 * on that thread, handing it the task, the scheduler and the emitter. The task's single-element
 * holders carry the ExportResources (GPU context, encoder and presentation model) and the renderer
 * between setup, runExport and releaseResources. Errors reach the emitter while it is live and are
 * only logged after it has been disposed.
 */
package com.dravelin.pixaloop.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.HandlerThread;

import com.dravelin.common.render.DisposableResource;
import com.dravelin.common.render.gpu.GpuContext;
import com.dravelin.pixaloop.util.MediaType;
import com.dravelin.common.utils.RectUtil;
import com.dravelin.pixaloop.audio.AudioBlender;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.PixaloopRenderer;
import com.dravelin.pixaloop.render.PixaloopRendererParameters;
import com.dravelin.pixaloop.render.PresentationModel;
import com.dravelin.pixaloop.util.AnimationCyclesCalculator;
import com.dravelin.pixaloop.video.ExportModel;
import com.dravelin.pixaloop.video.VideoEncoder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.observable.ObservableCreate;

import java.io.File;
import java.io.IOException;

import timber.log.Timber;

/**
 * Performs the actual export to the final media file. Outputs progress updates. To use it,
 * subscribe to the returned Observable.
 */
public class ProjectExporter {
  /**
   * Thread where all rendering operations of the export take place.
   */
  public HandlerThread handlerThread;

  /**
   * A new HandlerThread is never alive, so the thread always starts here. Each exporter owns one
   * thread, whose looper export needs.
   */
  public ProjectExporter() {
    handlerThread = new HandlerThread("ProjectExporter");
    if (!handlerThread.isAlive()) {
      handlerThread.start();
    }
  }

  /**
   * Exports Pixaloop project to the designated media type and emits the processing progress.
   */
  public final Observable<Float> export(
      Context context,
      RemoteAssetsManager remoteAssetsManager,
      ExportModel exportModel,
      Bitmap inputBitmap,
      File outputFile) {

    // Scheduling on this looper keeps setup work on the thread reserved for rendering.
    final Scheduler scheduler = AndroidSchedulers.from(handlerThread.getLooper());

    // A GIF is always sized to 720p (1280x720); a video uses the resolution chosen in the export
    // model.
    RectF destinationRect = exportModel.getMediaType() == MediaType.GIF
        ? VideoResolution._720P.toRectF() : exportModel.getSelectedVideoResolution().toRectF();

    // The crop rect is scaled to fit the destination, and this fitted rect is what the setup task
    // receives.
    final RectF cropRect =
        RectUtil.fitInside(exportModel.getCropRect(), destinationRect);
    // Length of one animation cycle in nanoseconds: the cycle's seconds for the current step's
    // animate speed, times 1e9.
    final float animationDurationNs =
        AnimationCyclesCalculator.getCycleDurationSeconds(exportModel.getProject().getCurrentStep()
            .getSessionState().getAnimateModel().getSpeed())
            * 1_000_000_000f;
    final int fps = exportModel.getFramesPerSecond();
    // For example, 30 fps gives 3e-8 frames per nanosecond.
    final float framesPerNanoSecond = (float) fps / 1_000_000_000;
    // Rounded up so a partial final frame is still rendered. For example, 2.5e9 ns at 30 fps gives
    // 75 frames, while 2.51e9 ns gives 75.3, which becomes 76.
    final long totalFrames = (long) Math.ceil(exportModel.getTotalDurationNs() * framesPerNanoSecond);
    final ProjectType projectType = exportModel.getProject().getProjectType();

    // RxJava's create operator runs subscribe once for each subscriber, so every subscription
    // starts its own export.
    return new ObservableCreate<>(
        new ExportTask() {
          @Override
          public final void releaseResources(ObservableEmitter<Float> e) {
            // The renderer is disposed first, while the GPU context owned by the resources has not
            // yet been released.
            if (rendererHolder[0] != null) {
              rendererHolder[0].dispose();
              // Clearing each holder makes a repeated release skip what is already gone.
              rendererHolder[0] = null;
            }

            if (resourcesHolder[0] != null) {
              try {
                // Stops the encoder and then releases the encoder and the context, even if
                // stopping throws.
                resourcesHolder[0].dispose();
              } catch (Exception error) {
                // A file the encoder could not finalize fails the export.
                handleError(e, error);
              }
              // The holder is cleared even when dispose failed, so a later release won't retry it.
              resourcesHolder[0] = null;
            }

            // After handleError sends onError the emitter reports itself disposed, so completion
            // is skipped.
            if (!e.isDisposed()) {
              e.onComplete();
            }
          }

          @Override
          public final void handleError(ObservableEmitter<Float> e, Exception error) {
            // Once the observer is gone the error cannot be delivered, so it is logged instead.
            if (!e.isDisposed()) {
              e.onError(error);
            } else {
              // A Timber tag applies only to the next log call on this thread, so it must directly
              // precede it.
              Timber.Forest.tag("ProjectExporter");
              Timber.Forest.e(error, "Error during export process after observer has been disposed");
            }
          }

          @Override
          public final void subscribe(ObservableEmitter<Float> e) {
            // subscribe returns at once; all export work runs later on the handler thread.
            scheduler.scheduleDirect(new RendererSetupTask(this, exportModel, context,
                cropRect, inputBitmap, outputFile, remoteAssetsManager, scheduler, e));
          }

          @Override
          public final void runExport(final ObservableEmitter<Float> e) {
            // Frames in one animation cycle, rounded up. For example, a 3 s cycle at 30 fps spans
            // 90 frames.
            final float vignettingPeriodFrames =
                (float) Math.ceil(animationDurationNs * framesPerNanoSecond);
            // The sky animation repeats every 12 seconds whatever the speed, which is 360 frames
            // at 30 fps.
            final float noiseDurationInNs = 1.2e10f;
            final float noisePeriodFrames =
                (float) Math.ceil(noiseDurationInNs * framesPerNanoSecond);
            final boolean isTextToImage = projectType == ProjectType.TEXT_TO_IMAGE_PROJECT;

            for (long frameIdx = 0; frameIdx < totalFrames; frameIdx++) {
              // Stops as soon as the subscriber disposes, leaving the remaining frames unencoded.
              if (e.isDisposed()) {
                break;
              } else {
                ExportResources resources = resourcesHolder[0];
                PixaloopRenderer renderer = rendererHolder[0];
                float frame = frameIdx;
                // Frame time in microseconds. For example, frame 45 at 30 fps is 1,500,000 us.
                long presentationTimeUs = Math.round(1_000_000.0 / fps * frameIdx);
                PixaloopRendererParameters.Builder builder = PixaloopRendererParameters.builder();
                // Position within the cycle on a 0 to 100 scale that never reaches 100. For
                // example, frame 45 of a 90-frame cycle gives 50.
                builder.setAnimationProgress(
                    frame % vignettingPeriodFrames * 100.0f / vignettingPeriodFrames);
                // Same scale over the 360-frame sky period, so frame 45 gives 12.5.
                builder.setSkyAnimationProgress(frame % noisePeriodFrames * 100.0f / noisePeriodFrames);
                builder.setOverlayTimeUs(presentationTimeUs);
                // An export shows no editing mask and always plays.
                builder.setDrawFreezeMask(false).setDrawOverlayMask(false).setDrawElementMask(false)
                    .setDrawSparklesEffectMask(false).setDrawDispersionEffectMask(false)
                    .setDrawSmokeEffectMask(false).setDrawSkyMask(false).setPlaying(true);
                builder.setDrawWatermark(false);
                renderer.renderPresentation(builder.build(), resources.presentationModel);
                // Encoder timestamp in nanoseconds: frameIdx divided by frames per nanosecond,
                // rounded up. Frame 45 at 30 fps is about 1.5e9.
                resourcesHolder[0].encoder.encodeFrame(
                    (long) (Math.ceil((double) frameIdx / framesPerNanoSecond)));
                // Progress is frameIdx / totalFrames, so the last value emitted is (total - 1) /
                // total, e.g. 75/76. Completion comes from releaseResources.
                e.onNext(frameIdx / (float) totalFrames);
              }
            }
          }
        });
  }

  /**
   * One export: RendererSetupTask fills the single-element holders with the export's resources
   * and renderer, then the renderer's status callback runs the export and releases them.
   * runExport dereferences both without a null check, so they must be set before it runs.
   */
  public abstract static class ExportTask implements ObservableOnSubscribe<Float> {
    /**
     * Single-element arrays give the anonymous subclass and the setup task one shared slot each
     * that either can fill or clear.
     */
    public final ExportResources[] resourcesHolder = new ExportResources[] {null};
    public final PixaloopRenderer[] rendererHolder = new PixaloopRenderer[] {null};

    /**
     * Implemented to dispose the renderer and then the resources, then complete the emitter unless
     * it is disposed.
     */
    public abstract void releaseResources(ObservableEmitter<Float> e);

    public abstract void handleError(ObservableEmitter<Float> e, Exception error);

    public abstract void runExport(ObservableEmitter<Float> e);
  }

  /**
   * Owns the GPU context, the encoder writing the output file, and the presentation model that
   * maps the input bitmap onto the export viewport. dispose releases all three.
   */
  public static class ExportResources implements DisposableResource {

    public final PresentationModel presentationModel;
    public final GpuContext gpuContext;
    public final MediaEncoder encoder;

    /**
     * @param context context used to create the audio blender
     * @param exportModel export parameters
     * @param exportRect rect of the size representing the desired size of the output media file
     * @param inputBitmap bitmap whose size defines the content rect of the presentation
     * @param outputFile file to write the exported media to
     */
    public ExportResources(
        Context context,
        ExportModel exportModel,
        RectF exportRect,
        Bitmap inputBitmap,
        File outputFile) {

      // The context has no surface of its own (GpuContext takes no size): a GIF draws offscreen,
      // a video into the encoder's input surface attached below.
      gpuContext = GpuContext.create();

      // The context is made current on the calling thread before any encoder is created.
      gpuContext.makeCurrent();

      try {
        if (exportModel.getMediaType() == MediaType.GIF) {
          encoder = new GifEncoder(
                  (int) exportRect.width(),
                  (int) exportRect.height(),
                  exportModel.getFramesPerSecond(),
                  outputFile
          );
        } else {
          // Only video exports get audio; the GIF branch passes no audio at all.
          AudioBlender audioBlender = MediaEncoderFactory.createAudioBlender(
              exportModel.getProject().getCurrentStep().getSessionState(), context);
          // H.264 ("video/avc") written to outputFile's path at the chosen resolution and frame
          // rate.
          VideoEncoder encoder = new VideoEncoder(
                  "video/avc",
                  exportRect,
                  exportModel.getFramesPerSecond(),
                  exportModel.getIFrameIntervalSeconds(),
                  outputFile.getPath(),
                  exportModel.getSelectedVideoResolution(),
                  audioBlender
          );
          // Frames drawn with this context land on the encoder's input surface, and the encoder
          // keeps a reference to the context.
          gpuContext.setSurface(encoder.inputSurface);
          encoder.gpuContext = gpuContext;
          this.encoder = encoder;
        }
      } catch (IOException e) {
        // Only an IOException from encoder construction releases the context here; it is then
        // rethrown unchecked.
        gpuContext.release();
        throw new RuntimeException("Failed to initialize project export process", e);
      }

      // Started only after the GIF or video encoder is fully built.
      this.encoder.start();

      // The whole bitmap is the content, the export model's raw crop rect is the visible part, and
      // the viewport is the export size placed at the origin.
      RectF bitmapRect = new RectF(0.0f, 0.0f, inputBitmap.getWidth(), inputBitmap.getHeight());
      final RectF exportViewport = new RectF(0.0f, 0.0f, exportRect.width(), exportRect.height());
      presentationModel = PresentationModel.builder()
          .setViewport(com.dravelin.common.render.types.RectF.fromRectF(exportViewport))
          .setViewportContent(com.dravelin.common.render.types.RectF.fromRectF(exportViewport))
          .setVisibleContent(com.dravelin.common.render.types.RectF.fromRectF(exportModel.getCropRect()))
          .setContent(com.dravelin.common.render.types.RectF.fromRectF(bitmapRect))
          .build();
    }

    @Override
    public final void dispose() {
      // finally disposes the encoder and releases the context even if stop throws; that exception
      // still reaches releaseResources.
      try {
        encoder.stop();
      } finally {
        encoder.dispose();
        gpuContext.release();
      }
    }
  }
}
