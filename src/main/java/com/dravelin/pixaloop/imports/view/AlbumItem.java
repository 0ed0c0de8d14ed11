package com.dravelin.pixaloop.imports.view;

import android.net.Uri;

/** A gallery album as the album list shows it: name, item count and cover. */
public final class AlbumItem {
    /** ALL_ITEMS (ordinal 1) lists the whole gallery and loads without an album id. */
    public enum AlbumType {
        DEVICE_ALBUM,
        ALL_ITEMS
    }

    public final String id;
    public final String title;
    public final String subtitle;
    public final Uri thumbnailUri;
    public final AlbumType type;

    public AlbumItem(String id, String title, String subtitle, Uri thumbnailUri, AlbumType type) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnailUri = thumbnailUri;
        this.type = type;
    }
}
