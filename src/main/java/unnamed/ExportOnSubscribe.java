/*
 * Starts a video export when an RxJava Observable built from it is subscribed. The constructor
 * captures the exporter, scheduler, timeline, options, output file, frame-rate meter, duration and
 * speed. subscribe packs these, the emitter and the scheduler into an ExportTask and schedules it
 * with scheduleDirect, so subscribe itself returns at once and the export runs wherever the
 * scheduler places it. Each subscription schedules its own task with the same captured inputs.
 * Integer is the type the emitter is declared to carry.
 */
package unnamed;

import com.dravelin.common.video_engine.exporter.ExportOptions;
import com.dravelin.common.video_engine.exporter.Exporter;
import com.dravelin.common.video_engine.timeline.Timeline;
import com.dravelin.common.video_engine.types.FTVFaceDetectionProvider;
import com.dravelin.common.video_engine.types.FTVMixAndMatchTexturesProvider;
import com.dravelin.common.video_engine.types.FTVRegressedFaceProvider;
import com.dravelin.common.video_engine.types.FTVSoftRegionsAtlasProvider;
import com.dravelin.common.video_engine.types.FTVSyntheticSkinTextureProvider;
import com.dravelin.common.video_engine.utils.FrameRateMeter;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;

import java.io.File;
import java.util.Objects;

public final class ExportOnSubscribe implements ObservableOnSubscribe<Integer> {
   public final long duration;
   public final Exporter exporter;
   public final ExportOptions exportOptions;
   public final FTVFaceDetectionProvider.Factory faceDetectionFactory;
   public final File outputFile;
   public final FrameRateMeter frameRateMeter;
   public final FTVMixAndMatchTexturesProvider.Factory mixAndMatchFactory;
   public final FTVRegressedFaceProvider.Factory regressedFaceFactory;
   public final Scheduler scheduler;
   public final FTVSoftRegionsAtlasProvider.Factory softRegionsAtlasFactory;
   public final double speed;
   public final FTVSyntheticSkinTextureProvider.Factory skinTextureFactory;
   public final Timeline timeline;


   public ExportOnSubscribe(Exporter exporter, Scheduler scheduler, Timeline timeline, ExportOptions exportOptions, File outputFile, FrameRateMeter frameRateMeter, long duration, double speed) {
      this.exporter = exporter;
      this.scheduler = scheduler;
      this.timeline = timeline;
      this.exportOptions = exportOptions;
      // These five provider factories are set to null for every instance built here, so ExportTask
      // receives null for each of them.
      this.softRegionsAtlasFactory = null;
      this.skinTextureFactory = null;
      this.faceDetectionFactory = null;
      this.regressedFaceFactory = null;
      this.mixAndMatchFactory = null;
      this.outputFile = outputFile;
      this.frameRateMeter = frameRateMeter;
      this.duration = duration;
      this.speed = speed;
   }

   @Override
   public final void subscribe(ObservableEmitter<Integer> emitter) {
	      Exporter exporter = this.exporter;
	      Scheduler scheduler = this.scheduler;
	      Timeline timeline = this.timeline;
	      ExportOptions exportOptions = this.exportOptions;
	      FTVSoftRegionsAtlasProvider.Factory softRegionsAtlasFactory = this.softRegionsAtlasFactory;
	      FTVSyntheticSkinTextureProvider.Factory skinTextureFactory = this.skinTextureFactory;
	      FTVFaceDetectionProvider.Factory faceDetectionFactory = this.faceDetectionFactory;
	      FTVRegressedFaceProvider.Factory regressedFaceFactory = this.regressedFaceFactory;
	      FTVMixAndMatchTexturesProvider.Factory mixAndMatchFactory = this.mixAndMatchFactory;
	      File outputFile = this.outputFile;
	      FrameRateMeter frameRateMeter = this.frameRateMeter;
	      long duration = this.duration;
	      double speed = this.speed;
	      // A null exporter throws here, before anything is scheduled. Under Observable.create,
	      // RxJava passes an exception thrown from subscribe to the emitter's onError.
	      Objects.requireNonNull(exporter);
	      // The scheduler is used to run the task and is also handed to the task itself, along
	      // with the emitter.
	      scheduler.scheduleDirect(new ExportTask(exporter, timeline, exportOptions, softRegionsAtlasFactory, skinTextureFactory, faceDetectionFactory, regressedFaceFactory, mixAndMatchFactory, outputFile, frameRateMeter, duration, emitter, speed, scheduler));
	   }
}
