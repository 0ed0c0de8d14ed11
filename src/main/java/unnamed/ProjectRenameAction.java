/*
 * Renames a project when the Action runs. It hands a ProjectPairTask to the repository's database,
 * built from the repository, the new name, the project id and the two Strings of the pair.
 */
package unnamed;

import android.util.Pair;

import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class ProjectRenameAction implements Action {
    public final ProjectRepository repository;
    public final String projectId;
    public final String newName;
    public final Pair namePair;

    public ProjectRenameAction(ProjectRepository projectRepository, String projectId, String newName, Pair pair) {
        this.repository = projectRepository;
        this.projectId = projectId;
        this.newName = newName;
        this.namePair = pair;
    }

    @Override
    public final void run() {
        ProjectRepository projectRepository = this.repository;
        String projectId = this.projectId;
        String newName = this.newName;
        Pair pair = this.namePair;
        Objects.requireNonNull(projectRepository);
        // A null pair throws NullPointerException here. Both pair elements must be Strings or
        // null, or the cast throws ClassCastException.
        String first = (String) pair.first;
        String second = (String) pair.second;
        // The task takes the new name before the project id, the reverse of this class's
        // constructor, and its last argument is fixed at 2 for this action.
        projectRepository.database.t(new ProjectPairTask(projectRepository, newName, projectId, first, second, 2));
    }
}
