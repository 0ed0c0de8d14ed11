/*
 * A Kotlin zero-argument callback that asks the fragment's current projects listener to create a
 * project, and returns null in place of a result.
 */
package unnamed;

import com.dravelin.pixaloop.projects.view.ProjectsFragment;

import kotlin.jvm.functions.Function0;

public final class ProjectsListenerInvoker implements Function0 {
    public final ProjectsFragment fragment;

    public ProjectsListenerInvoker(ProjectsFragment projectsFragment) {
        this.fragment = projectsFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProjectsFragment.ProjectsListener projectsListener = this.fragment.projectsListener;
        // The listener is read on each call, so one attached later is still used; when none is
        // attached, the call does nothing.
        if (projectsListener == null) {
            return null;
        }
        projectsListener.onCreateProject();
        return null;
    }
}
