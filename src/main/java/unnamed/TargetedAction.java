/*
 * Runs one of three unrelated Actions on a target and an argument, both stored as Object. The
 * actions are: deleting a project inside a database transaction, recording an asset as downloaded,
 * or releasing a renderer's empty mask painter and notifying a listener. The variant fixes which
 * types the target and argument must have, and a mismatch throws ClassCastException when run is
 * called.
 */
package unnamed;

import com.dravelin.pixaloop.edit.MaskPainter;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteAssetsManager;
import com.dravelin.pixaloop.render.PixaloopRenderer;

import io.reactivex.functions.Action;

public final class TargetedAction implements Action {
    public final int variant;
    public final Object target;
    public final Object argument;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ProjectRepository projectRepository = (ProjectRepository) this.target;
                String projectId = (String) this.argument;
                // Running inside a transaction makes the delete commit or roll back as one unit.
                projectRepository.database.runInTransaction(() -> projectRepository.projectDao.deleteProject(projectId));
                return;
            case 1:
                RemoteAssetsManager remoteAssetsManager = (RemoteAssetsManager) this.target;
                String assetId = (String) this.argument;
                // The id is emitted before it is added to downloadedAssets. A subscriber that
                // reacts synchronously to onNext and checks the set will not find the id there
                // yet.
                remoteAssetsManager.downloadSignal.onNext(assetId);
                remoteAssetsManager.downloadedAssets.add(assetId);
                return;
            default:
                PixaloopRenderer pixaloopRenderer = (PixaloopRenderer) this.target;
                PixaloopRenderer.RendererStatusListener listener = (PixaloopRenderer.RendererStatusListener) this.argument;
                MaskPainter maskPainter = pixaloopRenderer.emptyMaskPainter;
                if (maskPainter != null) {
                    maskPainter.dispose();
                    // The field is cleared after dispose, so a second run skips the painter
                    // instead of disposing it twice.
                    pixaloopRenderer.emptyMaskPainter = null;
                }
                // A null listener is allowed; the painter cleanup above has already happened by
                // this point.
                if (listener != null) {
                    listener.onStatusChanged();
                    return;
                }
                return;
        }
    }

    public TargetedAction(Object target, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }
}
