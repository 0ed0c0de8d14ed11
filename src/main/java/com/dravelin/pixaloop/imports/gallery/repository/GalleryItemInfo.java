package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import com.dravelin.pixaloop.imports.view.AssetType;

/**
 * An interface representing a gallery asset: an image, a video or an audio file.
 */
public interface GalleryItemInfo {
    /**
     * The value types' equals and hashCode require this to be non-null.
     */
    Uri getUri();

    AssetType getAssetType();
}
