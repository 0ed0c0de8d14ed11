/*
 * Applies the local projects LiveData values to a view, with mode choosing the behavior. Mode 0
 * slides the given view out while loading and back in afterwards. Any other mode treats the view
 * as the empty-state TextView, picks its message, and diffs the new list into the local projects
 * adapter. The view passed in must match the mode, since the non-zero path casts it to TextView.
 */
package com.dravelin.pixaloop.projects.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.dravelin.pixaloop.R;
import java.util.List;

public final class ProjectsListObserver implements Observer {

    public final int mode;
    public final ProjectsFragment fragment;
    public final View view;

    public ProjectsListObserver(ProjectsFragment fragment, View view, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onChanged(Object o) {

        switch (this.mode) {

            case 0:

                ProjectsFragment fragment1 = this.fragment;
                View view1 = this.view;

                Boolean loading = (Boolean) o;

                int visibility;
                if (loading) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }

                // Animate the view in or out only when its visibility actually changes
                if (visibility != view1.getVisibility()) {
                    // beginDelayedTransition records the layout before setVisibility changes it,
                    // so the slide is animated only for views with the projects_list_slide_target
                    // id under the fragment's root, over the duration from the integer resource.
                    Transition transition = new Slide(8388613);
                    transition.setDuration(fragment1.getResources().getInteger(R.integer.projects_slide_duration));
                    transition.setInterpolator(new AccelerateInterpolator());
                    transition.addTarget(R.id.projects_list_slide_target);
                    TransitionManager.beginDelayedTransition((ViewGroup) fragment1.requireView(), transition);
                    view1.setVisibility(visibility);
                }

                return;
            default:

                ProjectsFragment fragment2 = this.fragment;
                TextView emptyMessageLocalProjects = (TextView) this.view;

                List<ProjectInfoItem> projectsList = (List<ProjectInfoItem>) o;

                // The empty-state text is set on every update: the create prompt when the list has
                // no items, the other message otherwise. The view's visibility is not touched
                // here.
                if (projectsList.isEmpty()) {
                    emptyMessageLocalProjects.setText(R.string.projects_empty_message_create);
                } else {
                    emptyMessageLocalProjects.setText(R.string.projects_empty_message);
                }

                // As with the rod list, the diff runs against the old localProjects before that
                // field is replaced, and items are swapped before dispatch.
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(
                        new ProjectsFragment.ProjectInfoItemsDiffCallback(fragment2.localProjects, projectsList));

                fragment2.localProjects = projectsList;

                ProjectsFragment.LocalProjectsAdapter adapter = fragment2.localProjectsAdapter;
                adapter.items = projectsList;
                result.dispatchUpdatesTo(adapter);

                return;
        }
    }
}
