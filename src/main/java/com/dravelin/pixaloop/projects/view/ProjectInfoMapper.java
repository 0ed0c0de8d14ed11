/*
 * Maps project data into view models for the projects screen as one RxJava Function, with kind
 * choosing the mapping. Local project records become list items. Remote descriptors are split by
 * their automate flag into two item lists. A project becomes a Single built from its current
 * step's session state, and a single descriptor becomes the automate dialog model. Kinds 0 to 2
 * expect lists, kind 3 a Project, and any other kind one RemoteProjectDescriptor.
 */
package com.dravelin.pixaloop.projects.view;

import android.net.Uri;

import com.dravelin.pixaloop.features.FeatureFunctions;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.projects.ProjectType;
import com.dravelin.pixaloop.projects.repository.ProjectInfo;
import com.dravelin.pixaloop.remote_resources.model.RemoteProjectDescriptor;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleOnErrorReturn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import unnamed.InstructionCallback;
import unnamed.RemoteProjectMapper;

public final class ProjectInfoMapper implements Function {
	public final ProjectsViewModel viewModel;
	public final int kind;

	public ProjectInfoMapper(ProjectsViewModel projectsViewModel, int kind) {
		this.kind = kind;
		this.viewModel = projectsViewModel;
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0:
				ProjectsViewModel projectsViewModel = this.viewModel;
				List list = (List) obj;
				Objects.requireNonNull(projectsViewModel);
				ArrayList arrayList = new ArrayList();
				// Each record yields one item in input order, and an empty input gives an empty
				// list.
				for (ProjectInfo info : (List<ProjectInfo>) list) {
					String id = info.id;
					String name = info.name;
					// Projects without a name are labelled by their date.
					if (name == null) {
						name = projectsViewModel.dateFormat.format(info.date);
					}
					// Local items carry the thumbnail as a file Uri, an empty video Uri and the
					// LOCAL_PROJECT type.
					arrayList.add(new AutoValue_ProjectInfoItem(id, name, Uri.fromFile(new File(info.thumbnailPath)), Uri.EMPTY, ProjectType.LOCAL_PROJECT));
				}
				return arrayList;
			case 1:
				Objects.requireNonNull(this.viewModel);
				// Keeps only descriptors not marked for automation, and case 2 keeps the rest.
				// Together they split one list into two with no overlap, each mapped by
				// RemoteProjectMapper with its own kind.
				return (List) ((List) obj).stream().filter(descriptor -> !((RemoteProjectDescriptor) descriptor).isShouldAutomate()).map(new RemoteProjectMapper(this.viewModel, 0)).collect(Collectors.toList());
			case 2:
				Objects.requireNonNull(this.viewModel);
				return (List) ((List) obj).stream().filter(descriptor -> ((RemoteProjectDescriptor) descriptor).isShouldAutomate()).map(new RemoteProjectMapper(this.viewModel, 1)).collect(Collectors.toList());
			case 3:
				Objects.requireNonNull(this.viewModel.overlayInfoProvider);
				// The callback is wrapped lazily, so nothing runs until subscription, and any
				// error it throws is replaced by the value from FeatureFunctions.ON_ERROR_FALLBACK
				// instead of reaching the subscriber.
				return new SingleOnErrorReturn(new SingleFromCallable(new InstructionCallback(((Project) obj).getCurrentStep().getSessionState(), 10)), FeatureFunctions.ON_ERROR_FALLBACK, null);
			default:
				// The default branch parses the descriptor's thumbnail and video URL strings into
				// Uris and copies them, with its id, description and requirements, into the dialog
				// model.
				RemoteProjectDescriptor remoteProjectDescriptor = (RemoteProjectDescriptor) obj;
				Objects.requireNonNull(this.viewModel);
				return new AutoValue_AutomateDialogUiModel(remoteProjectDescriptor.getId(), Uri.parse(remoteProjectDescriptor.getThumbnailUrl()), Uri.parse(remoteProjectDescriptor.getVideoUrl()), remoteProjectDescriptor.getProjectDescription(), remoteProjectDescriptor.getProjectRequirements());
		}
	}
}
