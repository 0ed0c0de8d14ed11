package com.dravelin.pixaloop.imports.gallery.repository;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.dravelin.pixaloop.imports.gallery.model.Album;

import io.reactivex.Observable;

import java.util.List;

/**
 * Paged access to one kind of device media. Offset and page size must not be negative; an offset
 * past the last row yields an empty page, still paired with the total count of matching assets.
 */
public interface GalleryRepository {
    /**
     * Returns a list of all albums (folders) on the device containing media assets that match the
     * type of the repository.
     */
    Observable<List<Album>> getAlbums();

    /**
     * Returns a list containing all gallery assets that match the type of this repository.
     *
     * @param offset       first item to be returned
     * @param pageSize     maximum number of items returned
     * @param albumBucket  Bucket id of the album. If this is null assets will be taken from all
     *                     albums
     * @return A pair of the requested page of assets and the total number of matching assets
     */
    Pair<List<GalleryItemInfo>, Integer> getItems(int offset,
                                                  int pageSize,
                                                  @Nullable String albumBucket);

    /**
     * Provides observable that emits every time the media database on the device is changed.
     */
    Observable<Object> observeChanges();
}
