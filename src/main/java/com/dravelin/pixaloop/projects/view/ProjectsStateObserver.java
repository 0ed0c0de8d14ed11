/*
 * Reacts to LiveData results on the projects screen, with kind choosing the role. Kinds 0 to 2
 * handle the Boolean outcome of a project action from the automate, local and rod adapters. Any
 * other kind applies a new automate project list to the fragment. Each action kind does nothing
 * unless the fragment has a projectsListener; on failure it shows the fragment's toast, and on
 * success it reports the project selection to analytics. The automate success path then chains an
 * RxJava load that ends in ProjectsResultConsumer passing an AutomateDialogUiModel to the
 * listener.
 */
package com.dravelin.pixaloop.projects.view;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;
import java.util.Objects;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;


public final class ProjectsStateObserver implements Observer {
	/**
	 * Adapter for action kinds, or the fragment for the list kind.
	 */
	public final Object host;
	/**
	 * View holder of the tapped item for action kinds, or the RecyclerView for the list kind.
	 */
	public final Object target;
	/**
	 * For the list kind, the view made visible once the list has items; the click listeners pass
	 * the project type here.
	 */
	public final Object extra;
	/**
	 * For the list kind, the view hidden once the list has items; the click listeners pass the
	 * project id here.
	 */
	public final Object otherExtra;
	// Selects which adapter or fragment this observer serves.
	public final int kind;

	public ProjectsStateObserver(Object host, Object target, Object extra, Object otherExtra, int kind) {
		this.kind = kind;
		this.host = host;
		this.target = target;
		this.extra = extra;
		this.otherExtra = otherExtra;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (this.kind) {
			case 0:
				ProjectsFragment.AutomateProjectsAdapter automateProjectsAdapter = (ProjectsFragment.AutomateProjectsAdapter) this.host;
				final ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder = (ProjectsFragment.AutomateProjectsAdapter.ProjectInfoItemViewHolder) this.target;
				Boolean automateSuccess = (Boolean) obj;
				if (automateProjectsAdapter.fragment.projectsListener != null) {
					if (!automateSuccess.booleanValue()) {
						// Automate failure shows the toast with the text it already holds, while
						// kinds 1 and 2 set the text first.
						automateProjectsAdapter.fragment.toast.show();
						return;
					}
					AnalyticsEventManager analyticsEventManager = automateProjectsAdapter.fragment.analyticsEventManager;
					analyticsEventManager.onProjectSelected(projectInfoItemViewHolder.item.getId());
					final ProjectsViewModel projectsViewModel = automateProjectsAdapter.fragment.projectsViewModel;
					final String id = projectInfoItemViewHolder.item.getId();
					// The configuration is loaded again and searched for the descriptor with the
					// tapped id. If none matches, get() throws NoSuchElementException, which
					// SingleMap delivers as an error, so the toast is shown.
					SingleMap singleMap = new SingleMap(projectsViewModel.remoteProjectsManager.loadProjects(),
							(Function<RemoteProjectsConfigurationDescriptor, RemoteProjectDescriptor>) config ->
									config.remoteProjectDescriptors.stream()
											.filter(descriptor -> id.equals(descriptor.getId()))
											.findFirst().get());
					ProjectInfoMapper projectInfoMapper = new ProjectInfoMapper(projectsViewModel, 4);
					// Mapper kind 4 falls into ProjectInfoMapper's default branch and builds the
					// dialog model. Results arrive on the main thread, where consumer kind 3
					// passes the model to the listener, and any error shows the toast.
					new SingleMap(singleMap, projectInfoMapper).observeOn(AndroidSchedulers.mainThread()).subscribe(new ConsumerSingleObserver(new ProjectsResultConsumer(automateProjectsAdapter, 3), (Consumer<Throwable>) error -> automateProjectsAdapter.fragment.toast.show()));
					return;
				}
				return;
			case 1:
				ProjectsFragment.LocalProjectsAdapter localProjectsAdapter = (ProjectsFragment.LocalProjectsAdapter) this.host;
				ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder2 = (ProjectsFragment.LocalProjectsAdapter.ProjectInfoItemViewHolder) this.target;
				Boolean localSuccess = (Boolean) obj;
				if (localProjectsAdapter.fragment.projectsListener != null) {
					if (!localSuccess.booleanValue()) {
						// Local failure replaces the toast text with the generic unknown-error
						// string.
						localProjectsAdapter.fragment.toast.setText(localProjectsAdapter.fragment.requireContext().getString(R.string.pixaloop_unknown_error_message));
						localProjectsAdapter.fragment.toast.show();
						return;
					}
					localProjectsAdapter.fragment.analyticsEventManager.onProjectSelected(projectInfoItemViewHolder2.item.getId());
					localProjectsAdapter.fragment.projectsListener.onProjectsEmpty();
					return;
				}
				return;
			case 2:
				ProjectsFragment.RodProjectsAdapter rodProjectsAdapter = (ProjectsFragment.RodProjectsAdapter) this.host;
				ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder projectInfoItemViewHolder3 = (ProjectsFragment.RodProjectsAdapter.ProjectInfoItemViewHolder) this.target;
				Boolean rodSuccess = (Boolean) obj;
				if (rodProjectsAdapter.fragment.projectsListener != null) {
					if (!rodSuccess.booleanValue()) {
						// Rod failure uses the fragment's message as the toast text.
						rodProjectsAdapter.fragment.toast.setText(rodProjectsAdapter.fragment.message);
						rodProjectsAdapter.fragment.toast.show();
						return;
					}
					rodProjectsAdapter.fragment.analyticsEventManager.onProjectSelected(projectInfoItemViewHolder3.item.getId());
					rodProjectsAdapter.fragment.projectsListener.onProjectsEmpty();
					return;
				}
				return;
			default:
				ProjectsFragment projectsFragment = (ProjectsFragment) this.host;
				RecyclerView recyclerView = (RecyclerView) this.target;
				View view = (View) this.extra;
				View view2 = (View) this.otherExtra;
				List list = (List) obj;
				Objects.requireNonNull(projectsFragment);
				// An empty list leaves visibility as it was, so the views switch only once items
				// arrive.
				if (list.size() > 0) {
					recyclerView.setVisibility(View.VISIBLE);
					view.setVisibility(View.VISIBLE);
					view2.setVisibility(View.GONE);
				}
				// The diff must be computed against the old automateProjects before that field is
				// replaced. The adapter's items are swapped before dispatching, so its callbacks
				// read the new list.
				DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProjectsFragment.ProjectInfoItemsDiffCallback(projectsFragment.automateProjects, list));
				projectsFragment.automateProjects = list;
				ProjectsFragment.AutomateProjectsAdapter automateProjectsAdapter2 = projectsFragment.automateProjectsAdapter;
				automateProjectsAdapter2.items = list;
				diffResult.dispatchUpdatesTo(automateProjectsAdapter2);
				return;
		}
	}
}
