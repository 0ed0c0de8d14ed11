/*
 * Abstract value type for a video item; AutoValue generates the implementation, with equality over
 * uri, asset type, duration and audio flag.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import com.google.auto.value.AutoValue;
import com.dravelin.pixaloop.imports.view.AssetType;

@AutoValue
public abstract class GalleyVideoInfo implements GalleryItemInfo {

    @Override
    public abstract Uri getUri();

    @Override
    public abstract AssetType getAssetType();

    public abstract long getDuration();

    public abstract boolean hasAudio();
}
