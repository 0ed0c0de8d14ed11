/*
 * Fits ProjectRepository operations into an Rx Function whose case is picked by kind. Kinds 0 and
 * 2 load a project by id. Kind 1 turns a project into a deferred save of its current step. Kind 3
 * converts database project rows into repository ProjectInfo objects. Any other kind turns an
 * error into a session step with an empty caption. Each case casts the input to the type it
 * expects, so the kind must match what the stream carries.
 */
package unnamed;

import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.features.SessionStepCaption;
import com.dravelin.pixaloop.projects.db.ProjectInfo;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.Completable;
import com.dravelin.pixaloop.projects.db.SessionStepEntity;

public final class ProjectRepositoryFunction implements Function {
    public final int kind;
    public final ProjectRepository repository;

    public ProjectRepositoryFunction(ProjectRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.repository.loadProject((String) obj);
            case 1:
                ProjectRepository projectRepository2 = this.repository;
                Project project = (Project) obj;
                Objects.requireNonNull(projectRepository2);
                // The work runs inside a Completable, so nothing happens until something
                // subscribes to the returned value: the project's current step is stored and
                // becomes its current and last step.
                return Completable.fromAction(() -> projectRepository2.database.runInTransaction(() -> {
                    // Both writes share one Room transaction. If either throws, neither is kept,
                    // so the stored step and the project's step indexes stay consistent.
                    projectRepository2.projectDao.insertSessionStep(new SessionStepEntity(
                            project.getCurrentStep(), project.getId(), project.getCurrentStepIndex()));
                    projectRepository2.projectDao.updateCurrentStep(project.getId(),
                            project.getCurrentStepIndex(), project.getLastStepIndex());
                })).subscribeOn(Schedulers.io());
            case 2:
                return this.repository.loadProject((String) obj);
            case 3:
                ProjectRepository projectRepository4 = this.repository;
                List<ProjectInfo> list = (List) obj;
                Objects.requireNonNull(projectRepository4);
                // Builds a new list with one entry per row, in input order. An empty input gives
                // an empty list.
                ArrayList arrayList = new ArrayList();
                for (ProjectInfo projectInfo : list) {
                    // Only the id, title, creation date and image path are copied across, field by
                    // field.
                    arrayList.add(new com.dravelin.pixaloop.projects.repository.ProjectInfo(projectInfo.projectId, projectInfo.title, projectInfo.creationDate, projectInfo.imagePath));
                }
                return arrayList;
            default:
                ProjectRepository projectRepository5 = this.repository;
                Throwable ignoredError = (Throwable) obj;
                Objects.requireNonNull(projectRepository5);
                // The error itself is not inspected. Every failure maps to the same default step,
                // so the stream carries on with a value instead of the error.
                SessionStep.Builder builder = SessionStep.builder();
                builder.setSessionStepCaption(SessionStepCaption.create(""));
                return builder.build();
        }
    }
}
