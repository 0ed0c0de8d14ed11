/*
 * Builds the MusicImportViewModel for the import screens from an injected context, analytics
 * manager and audio extractor. Each create call makes two new gallery providers, one over the
 * video gallery repository and one over the audio gallery repository. Both read through the
 * context's content resolver and use the same page size. They are passed with the injected
 * services into a new view model.
 */
package com.dravelin.pixaloop.imports.music;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dravelin.common.utils.android.UriUtils;
import com.dravelin.pixaloop.R;
import com.dravelin.pixaloop.analytics.AnalyticsEventManager;
import com.dravelin.pixaloop.audio.AudioExtractor;
import com.dravelin.pixaloop.imports.gallery.repository.AudioGalleryRepositoryImpl;
import com.dravelin.pixaloop.imports.gallery.repository.VideoGalleryRepositoryImpl;
import com.dravelin.pixaloop.imports.view.provider.gallery.GalleryProvider;

import javax.inject.Inject;

public class MusicImportViewModelFactory implements ViewModelProvider.Factory {

    public final Context context;
    public final AnalyticsEventManager analyticsEventManager;

    public final AudioExtractor audioExtractor;



    @Inject
    public MusicImportViewModelFactory(@NonNull Context context,
                                       @NonNull AnalyticsEventManager analyticsEventManager,
                                       @NonNull AudioExtractor audioExtractor) {
        this.context = context;
        this.analyticsEventManager = analyticsEventManager;
        this.audioExtractor = audioExtractor;


    }


    /**
     * Ignores modelClass and returns a MusicImportViewModel cast to T, so callers must request
     * that class or the cast fails where the result is used.
     */
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Resources res = context.getResources();
        // The two providers differ only in repository, recent-albums header text and placeholder
        // image: a gallery placeholder for video, a music note for audio.
        var videoGalleryProvider = new GalleryProvider(new VideoGalleryRepositoryImpl(context.getContentResolver()),
                res.getInteger(R.integer.gallery_page_size), context.getResources().getString(R.string.video_assets_gallery_fragment_recent_header),
                UriUtils.getResourceUri(context, R.drawable.gallery_placeholder));

        var audioGalleryProvider = new GalleryProvider(new AudioGalleryRepositoryImpl(context.getContentResolver()),
                res.getInteger(R.integer.gallery_page_size), context.getResources().getString(R.string.audio_assets_gallery_fragment_recent_header),
                UriUtils.getResourceUri(context, R.drawable.ic_music_note_black_24dp));

        return (T) new MusicImportViewModel(context, videoGalleryProvider, audioGalleryProvider, analyticsEventManager,
                audioExtractor);
    }
}
