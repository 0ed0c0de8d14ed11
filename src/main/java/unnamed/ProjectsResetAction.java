/*
 * Clears the projects loading indicator when a reactive chain completes. Every kind, 0 to 3 and
 * any other value, does the same thing and posts false to the view model's loading value, so the
 * kind chosen at construction does not change the result.
 */
package unnamed;

import com.dravelin.pixaloop.projects.view.ProjectsViewModel;

import io.reactivex.functions.Action;

public final class ProjectsResetAction implements Action {
    public final int kind;
    public final ProjectsViewModel projectsViewModel;

    public ProjectsResetAction(ProjectsViewModel projectsViewModel, int kind) {
        this.kind = kind;
        this.projectsViewModel = projectsViewModel;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.projectsViewModel.loading.postValue(Boolean.FALSE);
                return;
            case 1:
                this.projectsViewModel.loading.postValue(Boolean.FALSE);
                return;
            case 2:
                this.projectsViewModel.loading.postValue(Boolean.FALSE);
                return;
            case 3:
                this.projectsViewModel.loading.postValue(Boolean.FALSE);
                return;
            default:
                this.projectsViewModel.loading.postValue(Boolean.FALSE);
                return;
        }
    }
}
