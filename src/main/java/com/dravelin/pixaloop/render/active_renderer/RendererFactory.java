/*
 * Turns a stored project id into a renderer. It loads the project through the repository, reads
 * only the photo's pixel size from disk, and fills a new PixaloopRenderer with that size and the
 * current step's session state. The result is an RxJava Single, so none of this work runs until
 * something subscribes.
 */
package com.dravelin.pixaloop.render.active_renderer;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.dravelin.common.render.render_types.Size;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.PixaloopRenderer;

import io.reactivex.Single;

/** Builds the renderer of a stored project: its current session over its photo. */
public class RendererFactory {
    public final Context context;
    public final ProjectRepository projectRepository;
    public final RemoteAssetsManager remoteAssetsManager;

    public RendererFactory(Context context, ProjectRepository projectRepository,
            RemoteAssetsManager remoteAssetsManager) {
        this.context = context;
        this.projectRepository = projectRepository;
        this.remoteAssetsManager = remoteAssetsManager;
    }

    /** Fails when the project or its photo can't be read. */
    public Single<PixaloopRenderer> createRenderer(String projectId) {
        return projectRepository.loadProject(projectId).map(project -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Bounds-only decoding fills outWidth and outHeight without allocating the bitmap's
            // pixels, so even a large photo costs little to measure.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(project.getImagePath(), options);
            // When the file can't be decoded the bounds are not positive. Throwing here turns the
            // Single into an error instead of producing a renderer with a zero size.
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IllegalStateException("Can't read the photo of project " + projectId);
            }
            PixaloopRenderer renderer = new PixaloopRenderer();
            renderer.contentSize = Size.of(options.outWidth, options.outHeight);
            // The renderer starts from the session state of the project's current step.
            renderer.sessionState = project.getCurrentStep().getSessionState();
            return renderer;
        });
    }
}
