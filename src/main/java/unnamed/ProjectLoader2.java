/*
 * A Callable that loads the project with its current step for the captured id through the
 * repository's DAO. The read is deferred until call runs.
 */
package unnamed;

import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import java.util.concurrent.Callable;

public final class ProjectLoader2 implements Callable {
    public final int mode;
    public final ProjectRepository repository;
    public final String projectId;

    public ProjectLoader2(ProjectRepository projectRepository, String projectId, int mode) {
        this.mode = mode;
        this.repository = projectRepository;
        this.projectId = projectId;
    }

    @Override
    public final Object call() {
        // Both branches make the same DAO call, so the mode has no effect on the result.
        switch (this.mode) {
            case 0:
                {
                    return this.repository.projectDao.loadProjectWithCurrentStep(this.projectId);
                }
            default:
                {
                    return this.repository.projectDao.loadProjectWithCurrentStep(this.projectId);
                }
        }
    }
}
