package com.dravelin.pixaloop.imports.view.provider.gallery;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.dravelin.pixaloop.imports.view.AlbumItem;
import com.dravelin.pixaloop.imports.view.AssetItem;

import io.reactivex.Observable;

import java.util.List;

/**
 * The device gallery as the import screens list it: its albums, and the assets of one album paged.
 */
public interface GalleryAssetsProvider {
    /** The albums, the all-items entry first; emits again when the gallery changes. */
    Observable<List<AlbumItem>> loadAlbums();

    /** The assets of the album with this bucket id, or of the whole gallery for null. */
    LiveData<PagedList<AssetItem>> loadAssets(@Nullable String albumId);

    /** The assets of the chosen album; the all-items entry loads without an album id. */
    default LiveData<PagedList<AssetItem>> getAlbumAssets(AlbumItem item) {
        // Ordinal 1 loads without an album id. Every other album type loads by its own id.
        return item.type.ordinal() != 1 ? loadAssets(item.id) : loadAssets(null);
    }
}
