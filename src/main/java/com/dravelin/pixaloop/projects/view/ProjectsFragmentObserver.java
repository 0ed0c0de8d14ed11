/*
 * Relays LiveData values from the projects view model into ProjectsFragment, with mode choosing
 * how each value is cast and handled. Mode 0 shows or dismisses the retry confirmation dialog,
 * mode 1 hides the toolbar while loading, and mode 2 diffs the incoming rod projects list into its
 * adapter. Any other mode sends the value as an Email through the fragment's activity. Each
 * instance must observe a LiveData whose value type matches its mode, or the cast throws a
 * ClassCastException.
 */
package com.dravelin.pixaloop.projects.view;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.dravelin.common.utils.android.EmailSender;
import com.dravelin.common.utils.android.models.Email;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class ProjectsFragmentObserver implements Observer {

    public final int mode;
    public final ProjectsFragment fragment;

    public ProjectsFragmentObserver(ProjectsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {

        switch (mode) {


            case 0:

                ProjectsFragment fragment1 = this.fragment;
                Boolean isEvent = (Boolean) o;
                Dialog dialog = fragment1.confirmDialog;

                // The dialog is shown only when it is not already showing and dismissed only when
                // it is, so repeated true or repeated false values change nothing.
                boolean isEvent1 = dialog != null && dialog.isShowing();

                if (isEvent1) {
                    if (isEvent == false) {
                        fragment1.confirmDialog.dismiss();
                    }
                } else {
                    if (isEvent == true) {
                        ProjectsViewModel viewModel = fragment1.projectsViewModel;
                        // Throws here if the fragment's view model was never set, before the log
                        // line and the dialog.
                        Objects.requireNonNull(viewModel);
                        Timber.tag("ProjectsViewModel").d("Retry subscription verification popup shown.");

                        fragment1.confirmDialog.show();
                    }
                }

                return;
            case 1:

                ProjectsFragment fragment2 = this.fragment;

                Boolean loading = (Boolean) o;
                int visibility1 = loading ? View.GONE : View.VISIBLE;

                fragment2.toolbar.setVisibility(visibility1);

                return;
            case 2:

                ProjectsFragment fragment3 = this.fragment;

                List<ProjectInfoItem> projectsList = (List<ProjectInfoItem>) o;

                DiffUtil.Callback projectsCallback =
                        new ProjectsFragment.ProjectInfoItemsDiffCallback(
                                fragment3.rodProjects,
                                projectsList);

                // The diff is computed against the previous rodProjects before that field is
                // replaced, and adapter.items is swapped before dispatching, so the adapter's
                // insert, remove and change notifications refer to the list it now holds.
                DiffUtil.DiffResult res = DiffUtil.calculateDiff(projectsCallback);

                fragment3.rodProjects = projectsList;

                ProjectsFragment.RodProjectsAdapter adapter = fragment3.rodProjectsAdapter;
                adapter.items = projectsList;
                res.dispatchUpdatesTo(adapter);

                return;
            default:

                Fragment fragment4 = this.fragment;

                Email email = (Email) o;

                EmailSender.sendEmail(fragment4.requireActivity(), email);

                return;
        }
    }
}
