/*
 * Feeds paged asset lists into MusicAssetsFragment's list, with mode 0 for audio and any other
 * value for video. On each change it shows a toast if the list is empty. It then compares the
 * fragment's last album with the one the view model holds for that media type. If they differ, it
 * installs a new adapter and pops the trim screen before submitting the list.
 */
package com.dravelin.pixaloop.imports.music;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;

/**
 * Submits paged assets to the fragment's adapter, recreating the adapter when the
 * selected album has changed since the last update.
 */
public final class PagedListObserver implements Observer<PagedList<AssetItem>> {
    public final RecyclerView recyclerView;
    public final MusicAssetsFragment fragment;
    public final int mode;

    public PagedListObserver(MusicAssetsFragment fragment, RecyclerView recyclerView, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }


    @Override
    public void onChanged(PagedList<AssetItem> items) {
        switch (this.mode) {
            case 0 : {
                MusicAssetsFragment fragment = this.fragment;
                RecyclerView recyclerView = this.recyclerView;
                final PagedList<AssetItem> pagedList = items;
                // An empty list is still submitted below; the toast is only a notice.
                if (pagedList.size() == 0) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.music_import_no_audio_found), Toast.LENGTH_LONG).show();
                }
                // Albums are compared by id; once a previous album exists, the view model's
                // selected audio album must be set, because its id is read directly.
                AlbumItem currentAlbum = fragment.selectedAlbum;
                // The first delivery only records the album and keeps the adapter, so
                // fragment.audioAdapter must already exist for submitList.
                if (currentAlbum == null) {
                    fragment.selectedAlbum = fragment.viewModel.selectedAudioAlbum.getValue();
                } else if (!currentAlbum.id.equals(fragment.viewModel.selectedAudioAlbum.getValue().id)) {
                    fragment.selectedAlbum = fragment.viewModel.selectedAudioAlbum.getValue();
                    // The new adapter starts with no paging state or selection from the old album,
                    // and popping the trim screen closes the editor opened from it.
                    recyclerView.setAdapter(fragment.audioAdapter = fragment.new AudioAssetsAdapter());
                    fragment.popTrimFragment();
                }
                fragment.audioAdapter.submitList(pagedList);
                return;
            }




            default : {
                MusicAssetsFragment fragment = this.fragment;
                RecyclerView recyclerView = this.recyclerView;
                final PagedList<AssetItem> pagedList = items;
                if (pagedList.size() == 0) {
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.music_import_no_videos_found), Toast.LENGTH_LONG).show();
                }
                AlbumItem currentAlbum = fragment.selectedAlbum;
                if (currentAlbum == null) {
                    fragment.selectedAlbum = fragment.viewModel.selectedVideoAlbum.getValue();
                } else if (!currentAlbum.id.equals(fragment.viewModel.selectedVideoAlbum.getValue().id)) {
                    fragment.selectedAlbum = fragment.viewModel.selectedVideoAlbum.getValue();
                    // The video adapter takes the fragment's itemSize, unlike the audio adapter.
                    recyclerView.setAdapter(fragment.videoAdapter = fragment.new VideoAssetsAdapter(fragment.itemSize));
                    fragment.popTrimFragment();
                }
                fragment.videoAdapter.submitList(pagedList);
            }
        }


    }
}
