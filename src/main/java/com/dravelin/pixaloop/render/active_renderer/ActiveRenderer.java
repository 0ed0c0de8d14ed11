package com.dravelin.pixaloop.render.active_renderer;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.render.PixaloopRenderer;

import java.util.Optional;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * The renderer of the active project, shared by the edit and export screens. Loading a project
 * replaces the renderer; its loading state and the size of what it draws are published on the
 * main thread.
 */
public class ActiveRenderer {
    public final RendererFactory rendererFactory;
    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Optional<Size>> renderSize = new MutableLiveData<>(Optional.empty());
    @Nullable
    private PixaloopRenderer renderer;
    @Nullable
    private Disposable loading;
    /** Set by pause(); whoever resumes the live preview clears it and calls resume(). */
    public boolean paused = false;
    public boolean isDisposed = false;

    public ActiveRenderer(RendererFactory rendererFactory) {
        this.rendererFactory = rendererFactory;
    }

    /** Drops the current renderer and loads the one of the given project. */
    public void loadProject(String projectId) {
        if (loading != null) {
            loading.dispose();
        }
        renderer = null;
        renderSize.setValue(Optional.empty());
        loadingState.setValue(LoadingState.LOADING);
        loading = rendererFactory.createRenderer(projectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newRenderer -> {
                    renderer = newRenderer;
                    if (paused) {
                        newRenderer.isRendering = false;
                    }
                    renderSize.setValue(Optional.of(newRenderer.contentSize));
                    loadingState.setValue(LoadingState.LOADED);
                }, error -> {
                    Timber.tag("ActiveRenderer").e(error, "Failed to load project %s", projectId);
                    loadingState.setValue(LoadingState.FAILURE);
                });
    }

    public Optional<PixaloopRenderer> getRenderer() {
        return Optional.ofNullable(renderer);
    }

    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    /** Empty until a renderer is loaded. */
    public LiveData<Optional<Size>> getRenderSize() {
        return renderSize;
    }

    /** Stops the live preview, e.g. while a project is exported. */
    public void pause() {
        paused = true;
        if (renderer != null) {
            renderer.isRendering = false;
        }
    }

    public void resume() {
        if (renderer != null) {
            renderer.isRendering = true;
        }
    }
}
