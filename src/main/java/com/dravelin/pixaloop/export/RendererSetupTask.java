/*
 * A Runnable that carries every input needed to build one export task's resources and its
 * PixaloopRenderer. The renderer receives an ExportCallbacks bound to the task and emitter, so the
 * renderer's status callback later runs the export itself. Any failure while building is routed to
 * the task's error and cleanup methods.
 */
package com.dravelin.pixaloop.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.dravelin.pixaloop.features.SessionState;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.PixaloopRenderer;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;

import java.io.File;

/**
 * Builds the export resources and the renderer for one export task. Results are stored in slot 0
 * of the task's `resourcesHolder` and `rendererHolder` arrays.
 */
public final class RendererSetupTask implements Runnable {

    public final ProjectExporter.ExportTask exporter;
    public final ExportModel model;
    public final Context context;
    public final RectF cropRect;
    public final Bitmap bitmap;
    public final File outputFile;
    public final RemoteAssetsManager assetsManager;
    public final Scheduler scheduler;
    public final ObservableEmitter emitter;

    public RendererSetupTask(ProjectExporter.ExportTask _exporter, ExportModel _model, Context _context,
                      RectF _rect, Bitmap _bitmap, File _outputFile,
                      RemoteAssetsManager _assetsManager, Scheduler _scheduler, ObservableEmitter _emitter) {
        exporter = _exporter;
        model = _model;
        context = _context;
        cropRect = _rect;
        bitmap = _bitmap;
        outputFile = _outputFile;
        assetsManager = _assetsManager;
        scheduler = _scheduler;
        emitter = _emitter;
    }

    @Override
    public final void run() {
        ProjectExporter.ExportTask task = exporter;
        ExportModel exportModel = model;
        Context taskContext = context;
        RectF taskCropRect = cropRect;
        Bitmap taskBitmap = bitmap;
        File taskOutputFile = outputFile;
        RemoteAssetsManager taskAssetsManager = assetsManager;
        Scheduler taskScheduler = scheduler;
        ObservableEmitter taskEmitter = emitter;

        try {
            // The session state is read first, so a model without a project or current step throws
            // into the catch block before either slot is written.
            final SessionState sessionState = exportModel.getProject().getCurrentStep().getSessionState();

            // The resources are stored before the renderer is built. If the renderer constructor
            // throws, slot 0 already holds them when releaseResources runs.
            task.resourcesHolder[0] = new ProjectExporter.ExportResources(taskContext, exportModel,
                    taskCropRect, taskBitmap, taskOutputFile);

            task.rendererHolder[0] = new PixaloopRenderer(taskContext, taskAssetsManager, sessionState, taskBitmap, taskScheduler,
                    new ExportCallbacks(task, taskEmitter));
        } catch (Exception e) {
            // The same order as ExportCallbacks.onStatusChanged: the error is reported to the
            // emitter first, then resources are released.
            task.handleError(taskEmitter, e);
            task.releaseResources(taskEmitter);
        }
    }
}
