/*
 * Turns one gallery repository's albums and items into what the import screens list. loadAlbums
 * passes each emission of the repository's album list through toAlbumItems, which puts an
 * all-items entry first. loadAssets pages one album's items, or the whole gallery's for a null id,
 * through a GalleryDataSource factory at pageSize items per page.
 */
package com.dravelin.pixaloop.imports.view.provider.gallery;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.dravelin.pixaloop.imports.gallery.model.Album;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryItemInfo;
import com.dravelin.pixaloop.imports.gallery.repository.GalleryRepository;
import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery assets of one media type (the repository's), paged by pageSize.
 */
public class GalleryProvider implements GalleryAssetsProvider {
    public final GalleryRepository galleryRepository;
    public final int pageSize;
    public final String allItemsAlbumName;
    public final Uri defaultThumbnailUri;

    public GalleryProvider(GalleryRepository galleryRepository, int pageSize, String allItemsAlbumName,
                           Uri defaultThumbnailUri) {
        this.galleryRepository = galleryRepository;
        this.pageSize = pageSize;
        this.allItemsAlbumName = allItemsAlbumName;
        this.defaultThumbnailUri = defaultThumbnailUri;
    }

    @Override
    public Observable<List<AlbumItem>> loadAlbums() {
        // subscribeOn moves both the album query and toAlbumItems onto the io scheduler;
        // toAlbumItems also reads the repository to find a cover.
        return galleryRepository.getAlbums().map(this::toAlbumItems).subscribeOn(Schedulers.io());
    }

    /** The albums as the spinner lists them, after one entry for all items (their summed counts). */
    public List<AlbumItem> toAlbumItems(List<Album> albums) {
        List<AlbumItem> albumItems = new ArrayList<>();
        // The all-items count is the sum over all albums, e.g. albums of 3 and 5 items give the
        // subtitle "8".
        int totalCount = 0;
        for (Album album : albums) {
            totalCount += album.itemCount;
        }
        // The newest gallery item serves as the cover of the "all items" album
        List<GalleryItemInfo> items = galleryRepository.getItems(0, 1, null).first;
        // A null or empty result, as for an empty gallery, leaves defaultThumbnailUri as the
        // cover.
        Uri uri = items != null && !items.isEmpty() ? items.get(0).getUri() : defaultThumbnailUri;
        albumItems.add(new AlbumItem("", allItemsAlbumName, "" + totalCount, uri, AlbumItem.AlbumType.ALL_ITEMS));
        for (Album album : albums) {
            albumItems.add(new AlbumItem(album.bucketId, album.displayName, "" + album.itemCount,
                    album.coverUri, AlbumItem.AlbumType.DEVICE_ALBUM));
        }
        return albumItems;
    }

    @Override
    public LiveData<PagedList<AssetItem>> loadAssets(@Nullable String albumId) {
        // Each call builds a new factory and LiveData, so every album choice gets its own paged
        // list.
        return new LivePagedListBuilder<>(new GalleryDataSource.Factory(galleryRepository, albumId), pageSize).build();
    }
}
