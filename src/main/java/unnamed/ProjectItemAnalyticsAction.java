/*
 * When run, reports a project deletion through the project view model's analytics event manager.
 * The item's id is read, but the report call takes no arguments.
 */
package unnamed;

import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.projects.view.ProjectInfoItem;
import com.dravelin.pixaloop.projects.view.ProjectsViewModel;

import io.reactivex.functions.Action;

public final class ProjectItemAnalyticsAction implements Action {
    public final ProjectsViewModel viewModel;
    public final ProjectInfoItem item;

    public ProjectItemAnalyticsAction(ProjectsViewModel projectsViewModel, ProjectInfoItem projectInfoItem) {
        this.viewModel = projectsViewModel;
        this.item = projectInfoItem;
    }

    public final void run() {
        ProjectsViewModel projectsViewModel = this.viewModel;
        ProjectInfoItem projectInfoItem = this.item;
        AnalyticsEventManager analyticsEventManager = projectsViewModel.analyticsEventManager;
        projectInfoItem.getId();
        // Nothing is reported until the action runs. When it runs depends on the Rx chain it is
        // handed to.
        analyticsEventManager.onProjectDeleted();
    }
}
