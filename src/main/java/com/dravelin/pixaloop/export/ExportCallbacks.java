/*
 * Serves two unrelated callbacks, and which one is valid depends on what the constructor received.
 * As a slider listener, target must be an ExportFragment and argument a resolution bimap. The
 * slider value is mapped back to a VideoResolution and pushed into the view model's export model.
 * As a renderer status listener, target must be an export task and argument an emitter, and the
 * export runs synchronously inside the callback. Calling the callback that does not match the
 * stored objects throws ClassCastException.
 */
package com.dravelin.pixaloop.export;

import com.google.common.collect.ImmutableBiMap;
import com.dravelin.pixaloop.render.PixaloopRenderer;
import com.dravelin.pixaloop.ui.slider.SliderAnimator;
import com.dravelin.pixaloop.video.ExportModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.BehaviorSubject;

public final class ExportCallbacks implements PixaloopRenderer.RendererStatusListener, SliderAnimator.SliderValueChangeListener {

    public final Object target;
    public final Object argument;

    public ExportCallbacks(Object _target, Object _target2) {
        target = _target;
        argument = _target2;
    }

    @Override
    public final void onValueChanged(float newValue) {
        ExportFragment exportFragment = (ExportFragment) target;
        ImmutableBiMap resolutions = (ImmutableBiMap) argument;

        // Set model's new outputVideoResolution.
        ExportViewModel viewModel = exportFragment.viewModel;
        // The lookup uses the inverse bimap, keyed by slider value. A value that is not in the map
        // makes get return null, so the model receives a null resolution.
        final VideoResolution resolution = (VideoResolution) resolutions.inverse().get(newValue);
        BehaviorSubject<ExportModel> exportModelSubject = viewModel.exportModelSubject;
        // The subject must already hold a model, because getValue is dereferenced directly.
        exportModelSubject.onNext(exportModelSubject.getValue()
                .toBuilder()
                .setSelectedVideoResolution(resolution)
                .build());
    }

    @Override
    public final void onStatusChanged() {
        ProjectExporter.ExportTask task = (ProjectExporter.ExportTask) target;
        ObservableEmitter emitter = (ObservableEmitter) argument;

        try {
            task.runExport(emitter);
        } catch (Exception e) {
            task.handleError(emitter, e);
        } finally {
            // releaseResources runs whether runExport succeeded or handleError ran, and it always
            // runs after either of them.
            task.releaseResources(emitter);
        }
    }
}
