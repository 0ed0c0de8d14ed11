/*
 * Creates a project as a single-result Rx source. On subscribe it fills a missing id or name with
 * a new ULID and builds an AssetInfoEntity from the name, id, URI and file path. It then runs
 * ProjectCreateCallable through the database's runInTransaction. The resulting Project is emitted
 * on success, and an exception from that step goes to onError. The work runs once per
 * subscription, so subscribing twice creates two projects.
 */
package unnamed;

import android.net.Uri;

import com.dravelin.common.utils.ULID;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.db.AssetInfoEntity;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.Objects;

public final class ProjectCreator implements SingleOnSubscribe {
    public final boolean copyAssets;
    public final File file;

    public final Uri uri;

    public final String projectId;

    public final ProjectRepository projectRepository;

    public final String projectName;
    public final ProjectType projectType;
    public final SessionStep sessionStep;

    public ProjectCreator(ProjectRepository projectRepository, String projectId, String projectName, File file, Uri uri, SessionStep sessionStep, ProjectType projectType) {
        this.projectRepository = projectRepository;
        this.projectId = projectId;
        this.projectName = projectName;
        // the file is always referenced in place, never copied
        this.copyAssets = false;
        this.file = file;
        this.uri = uri;
        this.sessionStep = sessionStep;
        this.projectType = projectType;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        ProjectRepository projectRepository = this.projectRepository;
        String projectId = this.projectId;
        String projectName = this.projectName;
        boolean copyAssets = this.copyAssets;
        File file = this.file;
        Uri uri = this.uri;
        SessionStep sessionStep = this.sessionStep;
        ProjectType projectType = this.projectType;
        Objects.requireNonNull(projectRepository);
        // When projectId is null, a fresh ULID string is used. The same value goes into both the
        // asset entity and the callable, so the two stay linked.
        String id = projectId == null ? ULID.randomULID().toString() : projectId;
        if (projectName == null) {
            // A null name is replaced by a separate ULID, generated after the id and apart from
            // it.
            projectName = ULID.randomULID().toString();
        }
        // When copyAssets is true, the path is that of a copy made in the project directory for
        // this id, prefixed by the name. When it is false, the path is the file's own path.
        String path = copyAssets ? Storage.copyWithPrefix(file, projectRepository.getProjectDir(id), projectName).getPath() : file.getPath();
        // uri.toString throws NullPointerException here if uri is null, before the try block, so
        // that failure does not reach the catch below.
        AssetInfoEntity assetInfoEntity = new AssetInfoEntity(projectName, id, uri.toString(), path);
        try {
            // The callable's return value is cast to Project. Any exception from the transaction
            // or the cast reaches the catch below.
            Project project = (Project) projectRepository.database.runInTransaction(new ProjectCreateCallable(projectRepository, id, sessionStep, assetInfoEntity, projectType));
            // onSuccess is skipped if the subscriber has already disposed, even though the
            // transaction has already run.
            if (!singleEmitter.isDisposed()) {
                singleEmitter.onSuccess(project);
            }
        }
        catch (Exception exception) {
            singleEmitter.onError(exception);
        }
    }
}
