/*
 * Holds the import flow's state, shared by the import fragments of one activity. The constructor
 * chains LiveData: queryLiveData drives an online search listing and its assets and network state,
 * and selectedAlbumLiveData drives the selected album's gallery assets. getAlbums loads gallery
 * albums lazily. importAsset runs an RxJava pipeline from a source Uri to a new project and
 * reports progress through viewStateLiveData. Every subscription goes into disposables, which
 * onCleared clears.
 */
package com.dravelin.pixaloop.imports.view;

import unnamed.ProjectCreationHandler;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.google.common.base.Strings;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.features.ActiveProject;
import com.dravelin.pixaloop.features.Project;
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryAssetsProvider;
import com.dravelin.pixaloop.imports.view.provider.ocean.OceanAssetsProvider;
import com.dravelin.pixaloop.projects.repository.ProjectRepository;
import com.dravelin.pixaloop.remote_resources.RemoteDownloader;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.List;
import java.util.Optional;

public class ImportViewModel extends ViewModel {
    /**
     * Collects the album-load and import subscriptions so that onCleared can dispose any still
     * running.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final GalleryAssetsProvider galleryAssetsProvider;
    public final ProjectRepository projectRepository;
    public final MutableLiveData<String> queryLiveData = new MutableLiveData<>();
    /**
     * Emits the asset list of the listing for the latest query.
     */
    public final MediatorLiveData albumNamesLiveData;
    /**
     * Emits the network state of the listing for the latest query.
     */
    public final MediatorLiveData albumImagesLiveData;
    /**
     * Switches to the asset LiveData of whichever album selectedAlbumLiveData holds.
     */
    public final MediatorLiveData selectedAlbumThumbnailLiveData;
    /**
     * Null until the first getAlbums call creates it.
     */
    public MutableLiveData<List<AlbumItem>> albumsLiveData = null;
    public final ActiveProject activeProject;
    public final MutableLiveData<AlbumItem> selectedAlbumLiveData = new MutableLiveData<>();
    public final MutableLiveData<ImportViewState> viewStateLiveData = new MutableLiveData<>();
    /**
     * Holds the application context, so the model keeps no reference to an activity; the lint
     * suppression covers storing a Context in a field.
     */
    @SuppressLint("StaticFieldLeak")
    public final Context appContext;
    public final AnalyticsEventManager analyticsEventManager;
    public final RemoteDownloader remoteDownloader;
    /**
     * Set by GalleryFragment when it requests permissions and passed to logImportFailed; stays
     * null otherwise.
     */
    public String sessionId = null;
    public String url = null;

    public ImportViewModel(ProjectRepository projectRepository,
            OceanAssetsProvider oceanAssetsProvider,
            GalleryAssetsProvider galleryAssetsProvider, ActiveProject activeProject,
            Context context, AnalyticsEventManager analyticsEventManager,
            RemoteDownloader remoteDownloader) {

        this.projectRepository = projectRepository;
        this.galleryAssetsProvider = galleryAssetsProvider;
        this.activeProject = activeProject;
        this.appContext = context.getApplicationContext();
        this.analyticsEventManager = analyticsEventManager;
        // Each new query value runs oceanAssetsProvider.search and yields a new listing.
        final LiveData<AssetsListing> listingLiveData = Transformations
                .map(queryLiveData, oceanAssetsProvider::search);
        this.remoteDownloader = remoteDownloader;
        albumNamesLiveData = (MediatorLiveData) Transformations.switchMap(listingLiveData,
                AssetsListing::getAssets);
        albumImagesLiveData = (MediatorLiveData) Transformations.switchMap(listingLiveData,
                AssetsListing::getNetworkState);
        Transformations.switchMap(listingLiveData, AssetsListing::getRefreshState);
        selectedAlbumThumbnailLiveData = (MediatorLiveData) Transformations
                .switchMap(selectedAlbumLiveData, galleryAssetsProvider::getAlbumAssets);
    }

    @Override
    public final void onCleared() {
        disposables.clear();
    }

    public final void importAsset(AssetItem.AssetSourceInfo assetSourceInfo, AssetItem rawItem) {
        // Acts as a re-entrancy guard: while the state is SHOW_PROGRESS_BAR an import is in flight
        // and further calls return. A null state maps to null, which is not equal, so the first
        // import proceeds.
        if (ImportViewState.UiAction.SHOW_PROGRESS_BAR
                .equals(Optional.ofNullable(viewStateLiveData.getValue()).map(state -> state.action).orElse(null))) {
            return;
        }

        // setValue has to be called on the main thread, so importAsset is a main-thread call.
        viewStateLiveData.setValue(new ImportViewState(ImportViewState.UiAction.SHOW_PROGRESS_BAR));

        final Uri sourceUri = assetSourceInfo.uri;
        Single<Uri> importSource;
        // Gallery images are already local, so their Uri feeds project creation directly.
        if (rawItem.getType() == AssetType.GALLERY_IMAGE) {
            importSource = Single.just(sourceUri);
        } else {
            // Online assets are downloaded and unpacked before a project is created from them.
            importSource = new SingleMap<>(
                    new SingleFlatMap<>(
                            remoteDownloader.downloadFileAsync(sourceUri.toString(), appContext),
                            downloaded -> Storage.extractAsync(appContext, downloaded)),
                    Uri::parse);
        }

        // ProjectCreationHandler turns the Uri into the project Single; observeOn moves the result
        // to the main thread for the setValue calls below.
        Single project = new SingleFlatMap<>(importSource,
                new ProjectCreationHandler(this, assetSourceInfo))
                .observeOn(AndroidSchedulers.mainThread());

        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(importedProject -> {
            // The new project becomes the active one before the state changes to
            // IMPORT_FINISHED, so the edit screen that this state opens shows it.
            activeProject.setProjectId(((Project) importedProject).getId());
            viewStateLiveData.setValue(new ImportViewState(
                    ImportViewState.UiAction.IMPORT_FINISHED));
            analyticsEventManager.onProjectCreated();
        }, throwable -> {
            // Any failure in download, extraction or project creation ends here and replaces the
            // progress state.
            viewStateLiveData.setValue(new ImportViewState(ImportViewState.UiAction.SHOW_ERROR_MESSAGE));
            analyticsEventManager.logImportFailed(sessionId, assetSourceInfo);
        });
        project.subscribe(observer);

        // The observer is itself a Disposable, so clearing disposables cancels an import still in
        // flight.
        disposables.add(observer);
    }

    /**
     * Creates and starts the album load only once; later calls return the same LiveData. postValue
     * lets the result be delivered from whatever thread loadAlbums emits on.
     */
    public final LiveData<List<AlbumItem>> getAlbums() {
        if (albumsLiveData == null) {
            this.albumsLiveData = new MutableLiveData<>();
            final Disposable disposable = galleryAssetsProvider.loadAlbums()
                    .subscribe(albumsLiveData::postValue, throwable -> {
                        // A failed load leaves the albums unset.
                    });
            disposables.add(disposable);
        }
        return albumsLiveData;
    }

    public final void setQuery(@NonNull String query) {
        // Compares against the value already set; a value that was posted but not yet delivered is
        // not seen by this check.
        if (!query.equals(queryLiveData.getValue())) {
            queryLiveData.postValue(query);
        }
    }

    /**
     * True only for a non-null, non-empty url.
     */
    public final boolean hasUrl() {
        return !Strings.isNullOrEmpty(url);
    }

    /**
     * Wraps a single UiAction; importAsset moves the state from SHOW_PROGRESS_BAR to either
     * IMPORT_FINISHED or SHOW_ERROR_MESSAGE.
     */
    public static class ImportViewState {
        public enum UiAction {
            NONE,
            SHOW_PROGRESS_BAR,
            SHOW_ERROR_MESSAGE,
            IMPORT_FINISHED
        }
        public final UiAction action;

        public ImportViewState(UiAction action) {
            this.action = action;
        }
    }
}
