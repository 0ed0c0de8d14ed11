/*
 * Bundles what a new project needs into a Callable. When called, it builds a Project at step index
 * 0 and writes three rows through the repository's projectDao: the project, its first session step
 * and the asset. The built Project is returned only after all three inserts finish.
 */
package unnamed;

import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.db.AssetInfoEntity;
import com.dravelin.pixaloop.projects.db.ProjectEntity;
import com.dravelin.pixaloop.projects.db.SessionStepEntity;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;

import java.util.Date;
import java.util.concurrent.Callable;

public final class ProjectCreateCallable implements Callable {
    public final ProjectRepository repository;
    public final String sessionName;
    public final SessionStep step;
    public final AssetInfoEntity asset;
    public final ProjectType type;

    public ProjectCreateCallable(ProjectRepository repository, String sessionName, SessionStep step, AssetInfoEntity asset, ProjectType type) {
        this.repository = repository;
        this.sessionName = sessionName;
        this.step = step;
        this.asset = asset;
        this.type = type;
    }

    // Builds a new project and stores it together with its first step and asset.
    @Override
    public final Object call() {
        ProjectRepository repository = this.repository;
        Project.Builder builder = Project.builder();
        // The session name becomes the project id and is reused as the step row's project key
        // below, which links the rows.
        builder.setId(this.sessionName);
        // Current and last index both start at 0, so a new project holds one step, stored at index
        // 0.
        builder.setCurrentStepIndex(0);
        builder.setLastStepIndex(0);
        builder.setCurrentStep(this.step);
        builder.setImagePath(this.asset.path);
        builder.setProjectType(this.type);
        Project project = builder.build();
        // new Date() stamps the row when call runs, not when the callable was built.
        repository.projectDao.insertProject(new ProjectEntity(project.getId(), project.getCurrentStepIndex(), project.getLastStepIndex(), new Date(), project.getProjectType()));
        // If a later insert throws, the exception leaves call and no Project is returned. Rows
        // inserted before it are not undone here.
        repository.projectDao.insertSessionStep(new SessionStepEntity(project.getCurrentStep(), project.getId(), project.getCurrentStepIndex()));
        // The AssetInfoEntity is stored as passed in; only its path was copied into the project.
        repository.projectDao.insertAssetInfo(this.asset);
        return project;
    }
}
