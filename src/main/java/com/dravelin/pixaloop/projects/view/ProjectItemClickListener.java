/*
 * Handles taps on items of the local and automate project lists, with kind picking the adapter and
 * the action. Kind 0 and any kind above 1 ask the view model to remove the tapped project by id
 * and type, then observe the returned result on the fragment's lifecycle through a
 * ProjectsStateObserver. Kind 1 records the tapped item as the fragment's selected project and
 * shows the adapter's actions dialog. The adapter and holder must be the nested types that match
 * the kind, or the casts fail.
 */
package com.dravelin.pixaloop.projects.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.projects.ProjectType;

import java.util.Objects;

public final class ProjectItemClickListener implements View.OnClickListener {
	public final RecyclerView.Adapter adapter;
	public final RecyclerView.ViewHolder holder;
	public final int kind;

	public ProjectItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				ProjectsFragment.LocalProjectsAdapter localProjectsAdapter = (ProjectsFragment.LocalProjectsAdapter) this.adapter;
				final ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder = (ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder) this.holder;
				Objects.requireNonNull(localProjectsAdapter);
				// Id and type are read from the holder's bound item at click time, so a recycled
				// holder acts on whatever item it currently shows.
				final String id = projectInfoItemViewHolder.item.getId();
				final ProjectType type = projectInfoItemViewHolder.item.getType();
				final ProjectsViewModel projectsViewModel = localProjectsAdapter.fragment.projectsViewModel;
				Objects.requireNonNull(type);
				// With the fragment as lifecycle owner, updates stop once the fragment is
				// destroyed. Observer kind 1 runs the local-list outcome and receives the adapter,
				// holder, type and id.
				projectsViewModel.removeProject(id, type).observe(localProjectsAdapter.fragment, new ProjectsStateObserver(localProjectsAdapter, projectInfoItemViewHolder, type, id, 1));
				return;
			case 1:
				ProjectsFragment.LocalProjectsAdapter localProjectsAdapter2 = (ProjectsFragment.LocalProjectsAdapter) this.adapter;
				ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder2 = (ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder) this.holder;
				// The selection is stored before the dialog is shown, so it is already set when
				// the dialog opens.
				localProjectsAdapter2.fragment.selectedProject = projectInfoItemViewHolder2.item;
				FragmentUtils.showDialog(localProjectsAdapter2.fragment.getFragmentManager(), localProjectsAdapter2.projectActionsDialog, null);
				return;
			default:
				ProjectsFragment.AutomateProjectsAdapter automateProjectsAdapter = (ProjectsFragment.AutomateProjectsAdapter) this.adapter;
				final ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder3 = (ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder) this.holder;
				Objects.requireNonNull(automateProjectsAdapter);
				final ProjectType type2 = projectInfoItemViewHolder3.item.getType();
				final String id2 = projectInfoItemViewHolder3.item.getId();
				final ProjectsViewModel projectsViewModel2 = automateProjectsAdapter.fragment.projectsViewModel;
				Objects.requireNonNull(type2);
				// Same flow as kind 0, but observer kind 0 handles the automate outcome, which
				// goes on to load the automate dialog model.
				projectsViewModel2.removeProject(id2, type2).observe(automateProjectsAdapter.fragment, new ProjectsStateObserver(automateProjectsAdapter, projectInfoItemViewHolder3, type2, id2, 0));
				return;
		}
	}
}
