/*
 * Serves MusicImportViewModel as both an RxJava Consumer and a LiveData mapping Function, and one
 * variant chooses the behavior of both. As a Consumer it posts received album lists into the audio
 * album LiveData for variant 0 and the video album LiveData otherwise. As a Function it loads
 * audio assets for 0 and video assets for 1. For any other variant it builds a loading flag that
 * starts true and turns false when a video paged list arrives. So variant 2 posts video albums in
 * accept but builds the flag in apply.
 */
package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MediatorLiveData;

import com.dravelin.pixaloop.imports.music.MusicImportViewModel;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.util.LiveDataUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

public final class MusicImportCallbacks implements Function, Consumer {
    public final MusicImportViewModel viewModel;
    public final int variant;

    public MusicImportCallbacks(MusicImportViewModel musicImportViewModel, int variant) {
        this.variant = variant;
        this.viewModel = musicImportViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                MusicImportViewModel musicImportViewModel = this.viewModel;
                List list = (List) obj;
                // postValue may be called from a background thread; observers receive the list
                // later on the main thread.
                musicImportViewModel.audioAlbums.postValue(list);
                return;
            default:
                musicImportViewModel = this.viewModel;
                list = (List) obj;
                musicImportViewModel.videoAlbums.postValue(list);
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                MusicImportViewModel musicImportViewModel = this.viewModel;
                AlbumItem albumItem = (AlbumItem) obj;
                Objects.requireNonNull(musicImportViewModel);
                // The check goes by enum ordinal, so reordering the album type enum changes which
                // type takes the null-id path. An album whose type has ordinal 0 and id 7 loads
                // assets for 7, while ordinal 1 passes null instead of its id.
                if (albumItem.type.ordinal() != 1) {
                    return musicImportViewModel.audioAssetsProvider.loadAssets(albumItem.id);
                }
                return musicImportViewModel.audioAssetsProvider.loadAssets(null);
            case 1:
                musicImportViewModel = this.viewModel;
                albumItem = (AlbumItem) obj;
                Objects.requireNonNull(musicImportViewModel);
                if (albumItem.type.ordinal() != 1) {
                    return musicImportViewModel.videoAssetsProvider.loadAssets(albumItem.id);
                }
                return musicImportViewModel.videoAssetsProvider.loadAssets(null);
            default:
                musicImportViewModel = this.viewModel;
                AlbumItem albumItem2 = (AlbumItem) obj;
                Objects.requireNonNull(musicImportViewModel);
                // Each call creates a fresh MediatorLiveData and sets it to true before any source
                // is attached, so observers first see loading. setValue and addSource require
                // apply to run on the main thread.
                MediatorLiveData liveData = new MediatorLiveData();
                liveData.setValue(Boolean.TRUE);
                // Any paged list arriving marks loading as finished.
                liveData.addSource(LiveDataUtils.asSource(musicImportViewModel.videoAssetsMediator), pagedList -> liveData.setValue(Boolean.FALSE));
                return liveData;
        }
    }
}
