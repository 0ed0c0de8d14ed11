/*
 * Abstract value type for an image item; AutoValue generates its implementation from these two
 * abstract getters.
 */
package com.dravelin.pixaloop.imports.gallery.repository;

import android.net.Uri;

import com.google.auto.value.AutoValue;
import com.dravelin.pixaloop.imports.view.AssetType;

@AutoValue
public abstract class GalleyImageInfo implements GalleryItemInfo {
    @Override
    public abstract Uri getUri();

    @Override
    public abstract AssetType getAssetType();
}
