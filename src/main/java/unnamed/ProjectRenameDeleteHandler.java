package unnamed;

import com.dravelin.common.utils.ULID;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.projects.view.ProjectInfoItem;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableToSingle;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import timber.log.Timber;

public final class ProjectRenameDeleteHandler implements Predicate, Function {
    public final int variant;
    public final Object target;

    public ProjectRenameDeleteHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                ProjectInfoItem projectInfoItem = (ProjectInfoItem) this.target;
                Throwable th = (Throwable) obj;
                Timber.Forest forest = Timber.Forest;
                forest.tag("ProjectsViewModel");
                forest.e(th, String.format("Error while deleting project with project id '%s'", projectInfoItem.getId()));
                return true;
            // Any non-zero variant logs a rename error instead of a delete error.
            default:
                ProjectInfoItem renamedItem = (ProjectInfoItem) this.target;
                Throwable renameError = (Throwable) obj;
                Timber.Forest renameForest = Timber.Forest;
                renameForest.tag("ProjectsViewModel");
                renameForest.e(renameError, String.format("Error while renaming project with project id '%s'", renamedItem.getId()));
                return true;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        ProjectRepository repository = (ProjectRepository) this.target;
        String projectId = (String) obj;
        // Two fresh ids: copyId goes to both steps and is emitted at the end, while tempId goes to
        // the first step only.
        String copyId = ULID.randomULID().toString();
        String tempId = ULID.randomULID().toString();
        // The step p runs before m. The source projectId reaches only the second step.
        Completable completable = repository.projectStore.loadProject(projectId)
                .p(new ProjectCopyStep(repository, copyId, tempId, 0))
                .m(new ProjectCopyStep(repository, copyId, projectId, 1));
        Objects.requireNonNull(copyId, "completionValue is null");
        // Emits the id of the new copy once the copy has completed.
        return new CompletableToSingle<>(completable, null, copyId).v(Schedulers.io());
    }
}
