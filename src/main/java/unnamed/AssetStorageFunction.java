/*
 * RxJava function bound to one repository, project id and file name; the variant picks one of two
 * steps. Variant 0 maps an AssetInfoEntity to a Pair of its id and the path of a copy made in the
 * project directory. Any other variant maps such a Pair to a Completable that runs
 * ProjectRenameAction once subscribed.
 */
package unnamed;

import android.util.Pair;

import com.dravelin.pixaloop.projects.db.AssetInfoEntity;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.io.File;
import java.util.Objects;

public final class AssetStorageFunction implements Function {
    // Selects which function body this instance runs.
    public final int variant;
    public final ProjectRepository repository;
    public final String projectId;
    public final String fileName;

    public AssetStorageFunction(ProjectRepository projectRepository, String str, String str2, int i) {
        this.variant = i;
        this.repository = projectRepository;
        this.projectId = str;
        this.fileName = str2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                ProjectRepository repository = this.repository;
                String projectId = this.projectId;
                String fileName = this.fileName;
                AssetInfoEntity asset = (AssetInfoEntity) obj;
                // Throws NullPointerException here if the repository is null, before any file is
                // copied.
                repository = Objects.requireNonNull(repository);
                // copyWithPrefix gets the asset's file, the directory for projectId and fileName;
                // the asset id becomes the pair's first value and the returned File's path its
                // second.
                return new Pair(asset.id, Storage.copyWithPrefix(new File(asset.path), repository.getProjectDirectory(projectId), fileName).getPath());
            default:
                ProjectRepository repository2 = this.repository;
                String projectId2 = this.projectId;
                String fileName2 = this.fileName;
                Pair pair = (Pair) obj;
                repository2 = Objects.requireNonNull(repository2);
                // Nothing is renamed when apply() returns, because CompletableFromAction only runs
                // its action on subscription.
                return new CompletableFromAction(new ProjectRenameAction(repository2, projectId2, fileName2, pair));
        }
    }
}
