/*
 * Two unrelated Rx callbacks share one class. As a Predicate, it logs an error against a project
 * item, as a delete failure for variant 0 and a rename failure otherwise, and returns true for
 * every error. As a Function, it ignores the variant and takes a project id. It returns a Single
 * that copies that project under a new id in one database transaction on the io scheduler, then
 * emits the new id. Nothing is copied until that Single is subscribed, because the work sits
 * inside Completable.fromAction.
 */
package unnamed;

import com.dravelin.common.utils.ULID;
import com.dravelin.pixaloop.projects.db.AssetInfoEntity;
import com.dravelin.pixaloop.projects.db.ProjectEntity;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.util.Storage;
import com.dravelin.pixaloop.projects.view.ProjectInfoItem;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.Objects;

import timber.log.Timber;

public final class ProjectRenameDeleteHandler implements Predicate, Function {
    public final int variant;
    public final Object target;

    public ProjectRenameDeleteHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                ProjectInfoItem projectInfoItem = (ProjectInfoItem) this.target;
                Throwable deleteError = (Throwable) obj;
                Timber.tag("ProjectsViewModel").e(deleteError, String.format("Error while deleting project with project id '%s'", projectInfoItem.getId()));
                return true;
            default:
                ProjectInfoItem renamedItem = (ProjectInfoItem) this.target;
                Throwable renameError = (Throwable) obj;
                Timber.tag("ProjectsViewModel").e(renameError, String.format("Error while renaming project with project id '%s'", renamedItem.getId()));
                return true;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ProjectRepository repository = (ProjectRepository) this.target;
        // The emitted item is the id of the project to copy, and the target must be a
        // ProjectRepository.
        String projectId = (String) obj;
        // Two fresh ids: copyId names the copy and is emitted at the end, tempId names the copy's
        // asset.
        String copyId = ULID.randomULID().toString();
        String tempId = ULID.randomULID().toString();
        // runInTransaction makes the project insert, the asset insert and the step copy commit
        // together, or roll back together if any step throws.
        Completable completable = Completable.fromAction(() -> repository.database.runInTransaction(() -> {
            ProjectEntity source = repository.projectDao.getProject(projectId);
            // The copy keeps the source's step indices, type and title, but gets the current time
            // as its date.
            ProjectEntity copy = new ProjectEntity(copyId, source.currentStepIndex, source.lastStepIndex, new Date(), source.projectType);
            copy.title = source.title;
            repository.projectDao.insertProject(copy);
            // blockingGet waits on the DAO call, so the asset is in hand before it is changed.
            AssetInfoEntity asset = repository.projectDao.getAssetInfo(projectId).blockingGet();
            asset.assetId = tempId;
            asset.projectId = copyId;
            // The copy gets its own image file, so deleting either project leaves the other whole.
            File image = new File(repository.getProjectDir(copyId), new File(asset.path).getName());
            Storage.copyFile(new File(asset.path), image);
            asset.path = image.getPath();
            repository.projectDao.insertAssetInfo(asset);
            // The DAO's step-copy statement (source first, target second): every step of projectId again under copyId.
            repository.projectDao.getAssetSize(projectId, copyId);
        }));
        Objects.requireNonNull(copyId, "completionValue is null");
        // Emits the id of the new copy once the copy has completed.
        return new CompletableToSingle<>(completable, null, copyId).subscribeOn(Schedulers.io());
    }
}
