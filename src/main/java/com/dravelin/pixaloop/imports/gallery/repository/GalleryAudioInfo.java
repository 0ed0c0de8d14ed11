package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.dravelin.pixaloop.imports.view.AssetType;

/**
 * An audio file of the gallery with the metadata its file holds; instances are built as
 * AutoValue_GalleryAudioInfo.
 */
@AutoValue
public abstract class GalleryAudioInfo implements GalleryItemInfo {
    @Override
    public abstract Uri getUri();

    @Override
    public abstract AssetType getAssetType();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getArtist();

    @Nullable
    public abstract String getSongAlbum();

    public abstract long getDuration();

    @Nullable
    public abstract String getMimeType();
}
