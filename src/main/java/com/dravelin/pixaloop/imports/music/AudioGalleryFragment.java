package com.dravelin.pixaloop.imports.music;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dravelin.common.utils.android.FragmentUtils;
import com.dravelin.pixaloop.imports.view.AlbumItem;

import java.util.List;

/**
 * The music import's audio page: the video page's album spinner and gallery over the gallery's
 * audio albums, its choice going to the audio album selection.
 */
public class AudioGalleryFragment extends VideoGalleryFragment {
    @Override
    public LiveData<List<AlbumItem>> getAlbums() {
        return viewModel.getAudioAlbums();
    }

    /** Without arguments the grid lists audio tracks. */
    @Override
    public FragmentUtils.FragmentFactory getAssetsGallery() {
        return MusicAssetsFragment::new;
    }

    @Override
    public MutableLiveData<AlbumItem> getSelectedAlbum() {
        return viewModel.selectedAudioAlbum;
    }
}
