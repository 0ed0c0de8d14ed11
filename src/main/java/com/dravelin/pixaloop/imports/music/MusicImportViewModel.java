/*
 * Holds music-import state shared by the screens of one activity: album lists loaded once from a
 * video and an audio GalleryAssetsProvider, selected albums, the selected asset and a view state.
 * Each asset mediator is a switchMap over a selected album, so picking an album swaps in a new
 * source built by MusicImportCallbacks for that album; albumMediator follows the selected video
 * album too. Album loads are RxJava subscriptions kept in one CompositeDisposable and cleared when
 * the ViewModel is cleared. createExtractedSoundPath names a per-project file for extracted audio.
 */
package com.dravelin.pixaloop.imports.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dravelin.common.utils.android.lifecycle.SelfDisposableEvent;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.audio.AudioExtractor;
import com.dravelin.pixaloop.features.UserAudioInfoModel;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryAssetsProvider;
import com.dravelin.pixaloop.util.Storage;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;
import java.util.UUID;

import unnamed.CompatHelpers;
import unnamed.MusicImportCallbacks;

public class MusicImportViewModel extends ViewModel {
    /**
     * Wraps a single UiAction for the view to act on.
     */
    public static class ImportViewState {

        public enum UiAction {
            NONE,
            SHOW_PROGRESS_BAR,
            SHOW_ERROR_MESSAGE,
            IMPORT_FINISHED
        }

        public final UiAction uiAction;

        public ImportViewState(UiAction uiAction) {
            this.uiAction = uiAction;
        }
    }

    /**
     * Holds the album-load subscriptions; onCleared clears it so their results stop arriving once
     * the ViewModel is gone.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final GalleryAssetsProvider videoAssetsProvider;
    public final GalleryAssetsProvider audioAssetsProvider;
    public final AnalyticsEventManager analyticsManager;
    public final AudioExtractor audioExtractor;

    @SuppressLint("StaticFieldLeak")
    public final Context context;

    /**
     * Null until the first getVideoAlbums call; that null check is what keeps the load from
     * starting twice.
     */
    @Nullable
    public MutableLiveData<List<AlbumItem>> videoAlbums = null;
    @Nullable
    public MutableLiveData<List<AlbumItem>> audioAlbums = null;

    @NonNull
    public final MediatorLiveData albumMediator;
    @NonNull
    public final MediatorLiveData videoAssetsMediator;
    @NonNull
    public final MediatorLiveData audioAssetsMediator;
    /**
     * Starts at false rather than null, so observers get a definite value at once.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<AlbumItem> selectedVideoAlbum = new MutableLiveData<>();
    public final MutableLiveData<AlbumItem> selectedAudioAlbum = new MutableLiveData<>();
    public final MutableLiveData<ImportViewState> viewState = new MutableLiveData<>();
    /**
     * Null means nothing is selected; the assets fragment pops its trim screen and clears
     * highlights when it sees null.
     */
    public final MutableLiveData<AssetItem> selectedAsset = new MutableLiveData<>();
    public final MutableLiveData<SelfDisposableEvent<UserAudioInfoModel>> audioInfoEvents = new MutableLiveData<>();


    public MusicImportViewModel(@NonNull Context context, @NonNull GalleryAssetsProvider videoAssetsProvider, @NonNull GalleryAssetsProvider audioAssetsProvider, @NonNull AnalyticsEventManager analyticsManager, @NonNull AudioExtractor audioExtractor) {
        // Keeps only the application context, so the long-lived ViewModel pins no Activity.
        this.context = context.getApplicationContext();
        this.videoAssetsProvider = videoAssetsProvider;
        this.audioAssetsProvider = audioAssetsProvider;
        this.analyticsManager = analyticsManager;
        this.audioExtractor = audioExtractor;

        // switchMap calls the function each time selectedVideoAlbum is set and detaches the
        // previous source, so only the latest album's assets reach observers; nothing is emitted
        // before an album is selected.
        videoAssetsMediator = (MediatorLiveData) Transformations.switchMap(this.selectedVideoAlbum, album -> (LiveData<Object>) new MusicImportCallbacks(this, 1).apply(album));
        audioAssetsMediator = (MediatorLiveData) Transformations.switchMap(this.selectedAudioAlbum, album -> (LiveData<Object>) new MusicImportCallbacks(this, 0).apply(album));
        // Driven by the selected video album as well, not the audio one.
        albumMediator = (MediatorLiveData) Transformations.switchMap(this.selectedVideoAlbum, album -> (LiveData<Object>) new MusicImportCallbacks(this, 2).apply(album));
    }

    @Override
    public final void onCleared() {
        // clear disposes the subscriptions but leaves the container usable.
        disposables.clear();
    }

    /**
     * Creates the LiveData and starts one load on the first call; later calls return the same
     * object without reloading, whatever the first load's outcome.
     */
    public final LiveData<List<AlbumItem>> getVideoAlbums() {
        if (videoAlbums == null) {
            videoAlbums = new MutableLiveData<>();
            Disposable disposable = videoAssetsProvider.loadAlbums().subscribe(new MusicImportCallbacks(this, 1));
            disposables.add(disposable);
        }
        return videoAlbums;
    }

    public final LiveData<List<AlbumItem>> getAudioAlbums() {
        if (audioAlbums == null) {
            audioAlbums = new MutableLiveData<>();
            Disposable disposable = audioAssetsProvider.loadAlbums().subscribe(new MusicImportCallbacks(this, 0));
            disposables.add(disposable);
        }
        return audioAlbums;
    }


    public final String createExtractedSoundPath() {
        Context context = this.context;
        // Resolves the "extracted_sounds" subfolder of the app's private data directory.
        File parentDir = Storage.getOrCreateSubdir(context.getDataDir(), "extracted_sounds");

        SharedPreferences pref = context.getSharedPreferences("projects_preferences_file", Context.MODE_PRIVATE);
        String key = "active_project_id_v2";
        String defaultValue = null;

        // Reads the active project id; when none is stored the id is null.
        String id = pref.getString(key, defaultValue);

        // The random UUID makes each call's name distinct even for the same project; the file
        // itself is not created, only its path is returned.
        String completeFileNameString = CompatHelpers.concatFour(id, "_", UUID.randomUUID().toString(), "_extracted_sound.ogg");

        String mixPathStr = new File(parentDir, completeFileNameString ).getPath();

        return mixPathStr;
    }

    /**
     * setValue notifies active observers synchronously and, per LiveData, must be called on the
     * main thread.
     */
    public final void selectAsset(AssetItem asset) {
        selectedAsset.setValue(asset);
    }

}
