package unnamed;

import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import java.util.concurrent.Callable;

/**
 * Callable that defers projectDao.loadSessionStep(name, number) until call(). The load runs on
 * whichever thread invokes it, not where the loader is built.
 */
public final class ProjectLoader implements Callable {
    public final ProjectRepository repository;
    public final String name;
    public final int number;

    public ProjectLoader(ProjectRepository projectRepository, String name, int number) {
        this.repository = projectRepository;
        this.name = name;
        this.number = number;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.repository.projectDao.loadSessionStep(this.name, this.number);
    }
}
