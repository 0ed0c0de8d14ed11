package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.dravelin.pixaloop.projects.view.ProjectsViewModel;

import io.reactivex.functions.Action;

import java.util.Objects;

import timber.log.Timber;

public final class OverlayDownloadAction implements Action {
    public final ProjectsViewModel viewModel;
    public final String bundleName;
    public final String overlayKey;
    public final MutableLiveData resultLiveData;

    public OverlayDownloadAction(ProjectsViewModel projectsViewModel, String bundleName, String overlayKey, MutableLiveData mutableLiveData) {
        this.viewModel = projectsViewModel;
        this.bundleName = bundleName;
        this.overlayKey = overlayKey;
        this.resultLiveData = mutableLiveData;
    }

    /**
     * Runs after a download finishes. The bundle name is logged, and the overlay key is set as the
     * view model's active project id before TRUE is set on the live data, so observers learn of
     * success only after that.
     */
    public final void run() {
        ProjectsViewModel projectsViewModel = this.viewModel;
        String bundleName = this.bundleName;
        String overlayKey = this.overlayKey;
        MutableLiveData mutableLiveData = this.resultLiveData;
        Objects.requireNonNull(projectsViewModel);
        Timber.tag("ProjectsViewModel").i("Managed to download an old bundle overlay: [" + bundleName + "].");
        projectsViewModel.activeProject.setProjectId(overlayKey);
        mutableLiveData.setValue(Boolean.TRUE);
    }
}
