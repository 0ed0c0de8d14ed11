/*
 * Logs a warning tagged EditViewModel when run. The stored pattern is filled with the project's id
 * and then the index, using Locale.US so the output is the same whatever the device locale; for
 * example, an index of 4 fills the second placeholder with 4.
 */
package unnamed;

import com.dravelin.pixaloop.features.Project;

import io.reactivex.functions.Action;

import java.util.Locale;

import timber.log.Timber;

public final class ProjectLogAction implements Action {
    public final String format;
    public final Project project;
    public final int index;

    public ProjectLogAction(String format, Project project, int index) {
        this.format = format;
        this.project = project;
        this.index = index;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        String format = this.format;
        Project project = this.project;
        int index = this.index;
        Timber.Forest forest = Timber.Forest;
        forest.tag("EditViewModel");
        forest.w(String.format(Locale.US, format, project.getId(), Integer.valueOf(index)));
    }
}
