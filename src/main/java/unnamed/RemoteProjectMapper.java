/*
 * Maps a remote project descriptor to a projects-screen info item through the view model. Type 0
 * tags the item ROD_PROJECT and any other type tags it AUTOMATE_PROJECT. The view model and type
 * are fixed at construction, so one instance serves every descriptor of its kind.
 */
package unnamed;

import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.view.ProjectsViewModel;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;

import java.util.function.Function;

public final class RemoteProjectMapper implements Function {
    public final int type;
    public final ProjectsViewModel viewModel;

    public RemoteProjectMapper(ProjectsViewModel projectsViewModel, int type) {
        this.type = type;
        this.viewModel = projectsViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return viewModel.createProjectInfoItem((RemoteProjectDescriptor) obj, ProjectType.ROD_PROJECT);
            default:
                return viewModel.createProjectInfoItem((RemoteProjectDescriptor) obj, ProjectType.AUTOMATE_PROJECT);
        }
    }
}
