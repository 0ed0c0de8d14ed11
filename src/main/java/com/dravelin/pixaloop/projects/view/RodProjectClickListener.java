/*
 * Handles taps on rod project list items. Kind 0 stores the tapped item as the fragment's selected
 * project and shows the adapter's actions dialog. Any other kind asks the view model to remove the
 * project by id and type and observes the result on the fragment's lifecycle.
 */
package com.dravelin.pixaloop.projects.view;

import android.view.View;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.projects.ProjectType;

import java.util.Objects;

public final class RodProjectClickListener implements View.OnClickListener {
	public final ProjectsFragment.RodProjectsAdapter adapter;
	public final ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder holder;
	public final int kind;

	public RodProjectClickListener(ProjectsFragment.RodProjectsAdapter rodProjectsAdapter, ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder, int kind) {
		this.kind = kind;
		this.adapter = rodProjectsAdapter;
		this.holder = projectInfoItemViewHolder;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				ProjectsFragment.RodProjectsAdapter rodProjectsAdapter = this.adapter;
				final ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder itemViewHolder = this.holder;
				// Setting the selection first means it is in place by the time the dialog shows.
				rodProjectsAdapter.fragment.selectedProject = itemViewHolder.item;
				FragmentUtils.showDialog(rodProjectsAdapter.fragment.getFragmentManager(), rodProjectsAdapter.projectActionsDialog, null);
				return;
			default:
				ProjectsFragment.RodProjectsAdapter rodProjectsAdapter2 = this.adapter;
				final ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder = this.holder;
				Objects.requireNonNull(rodProjectsAdapter2);
				final ProjectType type = projectInfoItemViewHolder.item.getType();
				final String id = projectInfoItemViewHolder.item.getId();
				final ProjectsViewModel projectsViewModel = rodProjectsAdapter2.fragment.projectsViewModel;
				Objects.requireNonNull(type);
				// Observer kind 2 handles the rod outcome: it shows the fragment's message on
				// failure and notifies the listener on success. Type and id ride along as its
				// extra values.
				projectsViewModel.removeProject(id, type).observe(rodProjectsAdapter2.fragment, new ProjectsStateObserver(rodProjectsAdapter2, projectInfoItemViewHolder, type, id, 2));
				return;
		}
	}
}
