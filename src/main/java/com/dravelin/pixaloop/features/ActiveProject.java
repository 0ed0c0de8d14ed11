package com.dravelin.pixaloop.features;

import android.content.Context;

import com.dravelin.pixaloop.render.active_renderer.ActiveRenderer;

import io.reactivex.subjects.BehaviorSubject;

/**
 * The project being edited, by id. Setting it publishes the id to the edit and export screens and
 * has the active renderer load that project.
 */
public class ActiveProject {
    public final Context context;
    public final ActiveRenderer activeRenderer;
    public final BehaviorSubject<String> projectIdSubject = BehaviorSubject.create();

    public ActiveProject(Context context, ActiveRenderer activeRenderer) {
        this.context = context;
        this.activeRenderer = activeRenderer;
    }

    /** Called on the main thread, where the renderer publishes its loading state. */
    public void setProjectId(String projectId) {
        activeRenderer.loadProject(projectId);
        projectIdSubject.onNext(projectId);
    }
}
