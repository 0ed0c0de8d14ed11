package com.dravelin.pixaloop.imports.gallery.model;

import android.net.Uri;

/**
 * An object representing a folder on the devices storage containing media files.
 */
public class Album {
    public Uri coverUri;
    public String displayName;
    public String bucketId;
    public int itemCount;

    public Album(String bucketId) {
        this.bucketId = bucketId;
        // The row that creates an album counts as its first item.
        itemCount = 1;
    }
}
