/*
 * Receives RxJava results for the projects view model and the automate adapter, with kind choosing
 * the handler. A remote configuration is split into two item lists and published. A fetch error is
 * logged and shown as a long toast. A retry flag is stored and may post a verification event. An
 * automate dialog model is handed to the fragment's listener.
 */
package com.dravelin.pixaloop.projects.view;

import android.widget.Toast;

import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectsConfigurationDescriptor;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public final class ProjectsResultConsumer implements Consumer {
	public final Object target;
	public final int kind;

	public ProjectsResultConsumer(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void accept(Object obj) {
		switch (this.kind) {
			case 0:
				ProjectsViewModel projectsViewModel = (ProjectsViewModel) this.target;
				RemoteProjectsConfigurationDescriptor remoteProjectsConfigurationDescriptor = (RemoteProjectsConfigurationDescriptor) obj;
				Objects.requireNonNull(projectsViewModel);
				List<RemoteProjectDescriptor> list = remoteProjectsConfigurationDescriptor.remoteProjectDescriptors;
				ArrayList arrayList = new ArrayList();
				ArrayList arrayList2 = new ArrayList();
				// Descriptors marked for automation become AUTOMATE_PROJECT items and the rest
				// become ROD_PROJECT items, each list keeping configuration order. A configuration
				// with no descriptors publishes two empty lists.
				for (RemoteProjectDescriptor remoteProjectDescriptor : list) {
					if (remoteProjectDescriptor.isShouldAutomate()) {
						arrayList.add(projectsViewModel.createProjectInfoItem(remoteProjectDescriptor, ProjectType.AUTOMATE_PROJECT));
					} else {
						arrayList2.add(projectsViewModel.createProjectInfoItem(remoteProjectDescriptor, ProjectType.ROD_PROJECT));
					}
				}
				// Non-automate items go to remoteProjects and automate items go to
				// remoteProjectsAlt.
				projectsViewModel.remoteProjects.setValue(arrayList2);
				projectsViewModel.remoteProjectsAlt.setValue(arrayList);
				return;
			case 1:
				ProjectsViewModel projectsViewModel2 = (ProjectsViewModel) this.target;
				Throwable error = (Throwable) obj;
				Objects.requireNonNull(projectsViewModel2);
				Timber.tag("ProjectsViewModel").e("Failed to fetch rod project.\n");
				Toast.makeText(projectsViewModel2.appContext, projectsViewModel2.message, Toast.LENGTH_LONG).show();
				return;
			case 2:
				ProjectsViewModel projectsViewModel3 = (ProjectsViewModel) this.target;
				boolean required = (Boolean) obj;
				projectsViewModel3.retryRequired.setValue(required);
				// A false flag only updates retryRequired; a true one also posts a one-shot event
				// carrying FALSE.
				if (required) {
					projectsViewModel3.verificationEvent.postValue(new SelfDisposableEvent(Boolean.FALSE));
					return;
				}
				return;
			default:
				((ProjectsFragment.AutomateProjectsAdapter) this.target).fragment.projectsListener.onAutomateUpdated((AutomateDialogUiModel) obj);
				return;
		}
	}
}
