/*
 * A single LiveData observer class serving several screens of the music import flow. The mode
 * fixes how both the stored target and each emitted value are cast. Modes cover the selected row's
 * loading animation, album lists for the audio and video spinners, clearing selection when the
 * chosen asset becomes null, trim panel visibility, the root fragment's import state, and ending a
 * loading flag when a paged list arrives. Each mode must be paired with its matching target type,
 * or the cast throws ClassCastException on the first change.
 */
package com.dravelin.pixaloop.imports.music;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import com.dravelin.common.ui.ProgressController;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;

import java.util.List;

public final class ObserverDispatcher implements Observer {
    public final Object target;
    /**
     * 0 animation, 1 audio albums, 2 chosen asset, 3 panel visibility, 4 import state, 5 paged
     * list; any other value is treated as video albums.
     */
    public final int mode;

    public ObserverDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void onChanged(Object object) {
        switch (this.mode) {
            case 0: {
                MusicAssetsFragment.AudioAssetsAdapter.AssetViewHolder holder = (MusicAssetsFragment.AudioAssetsAdapter.AssetViewHolder) this.target;
                Boolean active = (Boolean) object;
                if (holder.adapter.selectedAnimation != null) {
                    if (active) {
                        if (!holder.adapter.selectedAnimation.g())
                            holder.adapter.selectedAnimation.i();
                    } else {
                        holder.adapter.selectedAnimation.c();
                        holder.adapter.selectedAnimation.setProgress(0);
                    }


                }

                break;
            }
            case 1: {
                AudioGalleryFragment fragment = (AudioGalleryFragment) this.target;
                List<AlbumItem> items = (List<AlbumItem>) object;
                AudioGalleryFragment.SpinnerDropDownAdapter adapter = fragment.adapter;
                adapter.albums = items;
                adapter.notifyDataSetChanged();
                fragment.onAlbumSelected();

                break;
            }
            case 2: {
                MusicAssetsFragment fragment = (MusicAssetsFragment) this.target;
                AssetItem asset = (AssetItem) object;


                // Only a null asset acts here: the trim screen is popped and each adapter that
                // exists drops its selection; a non-null asset is ignored.
                if (asset == null) {
                    fragment.popTrimFragment();
                    if (fragment.videoAdapter != null)
                        fragment.videoAdapter.clearSelection();
                    if (fragment.audioAdapter != null)
                        fragment.audioAdapter.clearSelection();
                }

                break;
            }
            case 3: {
                View view = (View) this.target;
                Boolean trimFragVisible = (Boolean) object;

                // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
                view.setVisibility(trimFragVisible ? View.VISIBLE : View.GONE);

                break;
            }
            case 4: {
                MusicImportRootFragment fragment = (MusicImportRootFragment) this.target;
                MusicImportViewModel.ImportViewState viewState = (MusicImportViewModel.ImportViewState) object;

                switch (viewState.uiAction) {

                    case PROGRESS_SHOW:
                        fragment.progressController.show(100, 1000);
                        return;
                    case ERROR:

                        Toast.makeText(fragment.getContext(), R.string.music_import_export_error, Toast.LENGTH_LONG).show();
                        fragment.viewModel.viewState.k(new MusicImportViewModel.ImportViewState(MusicImportViewModel.ImportViewState.UiAction.NONE));
                        return;
                    case FINISH:

                        fragment.exitImport();
                        return;

                    // Any other action, NONE included, hides the progress through scheduleHide.
                    default:
                        ProgressController.scheduleHide(fragment.progressController);
                        return;
                }
            }

            case 5: {
                MutableLiveData<Boolean> isLoading = (MediatorLiveData<Boolean>) this.target;
                PagedList pagedList = (PagedList) object;

                // Any paged list arriving sets the loading flag to false.
                isLoading.setValue(Boolean.FALSE);
                break;
            }
            default: {
                VideoGalleryFragment fragment = (VideoGalleryFragment) this.target;
                List<AlbumItem> items = (List<AlbumItem>) object;
                fragment.adapter.albums = items;
                fragment.adapter.notifyDataSetChanged();
                // onAlbumSelected then writes the album at the spinner's position into the view
                // model if its id differs from the current one.
                fragment.onAlbumSelected();
            }
        }
    }
}
