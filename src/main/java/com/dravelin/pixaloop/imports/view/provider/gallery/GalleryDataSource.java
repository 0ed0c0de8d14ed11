/*
 * Feeds gallery items to the paging library as AssetItems, asking the repository for each range by
 * position. Each source subscribes to the repository's change signal when built and invalidates
 * itself on the first change; the nested Factory then builds a fresh source for the same album,
 * which subscribes anew. toAssetItems turns repository records into items with a single source
 * each, keeping video and audio metadata.
 */
package com.dravelin.pixaloop.imports.view.provider.gallery;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.paging.DataSource;
import androidx.paging.PositionalDataSource;

import com.dravelin.pixaloop.imports.gallery.repository.GalleryItemInfo;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryAudioInfo;
import com.dravelin.pixaloop.imports.gallery.repository.GalleyVideoInfo;
import com.dravelin.pixaloop.imports.view.AssetItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages of one album's gallery assets (all albums for a null id); a change of the device's media
 * invalidates it, so the list loads again.
 */
public class GalleryDataSource extends PositionalDataSource<AssetItem> {
    public final GalleryRepository galleryRepository;
    @Nullable public final String albumId;
    public final Disposable changes;

    public GalleryDataSource(GalleryRepository galleryRepository, @Nullable String albumId) {
        this.galleryRepository = galleryRepository;
        this.albumId = albumId;
        changes = galleryRepository.observeChanges().subscribe(change -> invalidate());
        // Once invalidated, the source drops its subscription, so stale sources stop listening and
        // later changes reach only the current one.
        addInvalidatedCallback(changes::dispose);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<AssetItem> callback) {
        Pair<List<GalleryItemInfo>, Integer> page =
                galleryRepository.getItems(params.requestedStartPosition, params.requestedLoadSize, albumId);
        List<AssetItem> items = toAssetItems(page.first);
        // The total never falls below the positions already loaded: from start 0 with 20 items and
        // a reported count of 15, the total is 20.
        int total = Math.max(page.second, params.requestedStartPosition + items.size());
        // An empty first page is reported as empty at position 0 with total 0, whatever start was
        // asked for.
        callback.onResult(items, items.isEmpty() ? 0 : params.requestedStartPosition, items.isEmpty() ? 0 : total);
    }

    @Override
    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<AssetItem> callback) {
        // Only the page is used here; the list size was fixed by loadInitial.
        callback.onResult(toAssetItems(galleryRepository.getItems(params.startPosition, params.loadSize, albumId).first));
    }

    public static List<AssetItem> toAssetItems(@Nullable List<GalleryItemInfo> infos) {
        List<AssetItem> items = new ArrayList<>();
        if (infos == null) {
            return items;
        }
        for (GalleryItemInfo info : infos) {
            Uri uri = info.getUri();
            List<AssetItem.AssetSourceInfo> sources = Collections.singletonList(
                    new AssetItem.AssetSourceInfo(uri, 0, info.getAssetType().ordinal()));
            // Videos keep their duration and audio flag, audio files keep their metadata and
            // always count as having audio, and anything else gets duration 0.
            if (info instanceof GalleyVideoInfo) {
                GalleyVideoInfo video = (GalleyVideoInfo) info;
                // The uri string becomes the id, which the grid's diffing matches items by.
                items.add(new AssetItem(uri.toString(), info.getAssetType(), sources, video.getDuration(),
                        null, null, null, video.hasAudio()));
            } else if (info instanceof GalleryAudioInfo) {
                GalleryAudioInfo audio = (GalleryAudioInfo) info;
                items.add(new AssetItem(uri.toString(), info.getAssetType(), sources, audio.getDuration(),
                        audio.getTitle(), audio.getArtist(), audio.getSongAlbum(), true));
            } else {
                items.add(new AssetItem(uri.toString(), info.getAssetType(), sources, 0));
            }
        }
        return items;
    }

    /** A new data source for each load of the same album. */
    public static class Factory extends DataSource.Factory<Integer, AssetItem> {
        public final GalleryRepository galleryRepository;
        @Nullable public final String albumId;

        public Factory(GalleryRepository galleryRepository, @Nullable String albumId) {
            this.galleryRepository = galleryRepository;
            this.albumId = albumId;
        }

        @NonNull
        @Override
        public DataSource<Integer, AssetItem> create() {
            return new GalleryDataSource(galleryRepository, albumId);
        }
    }
}
