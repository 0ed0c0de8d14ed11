/*
 * Holds one size variant of an image (height, url and width), filled by Gson from the JSON keys
 * named in the annotations and read through getters only. Equality and hashCode both use all three
 * fields, and a null url matches only another null url, so equal objects hash alike.
 */
package com.dravelin.pixaloop.imports.ocean.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AllSizes {
    @SerializedName("height")
    private int height;

    @SerializedName("url")
    private String url;

    @SerializedName("width")
    private int width;

    public final int getHeight() {
        return height;
    }

    public final String getUrl() {
        return url;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AllSizes allSizes = (AllSizes) obj;

        if (height != allSizes.height) return false;
        if (width != allSizes.width) return false;
        return url != null ? url.equals(allSizes.url) : allSizes.url == null;
    }

    @Override
    public final int hashCode() {
        // Starts from height, then folds in width and url with multiplier 31; for example height
        // 2, width 3 and a null url give (31*2+3)*31+0 = 2015.
        int result = height;
        result = 31 * result + width;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "AllSizes{" +
                "height=" + height +
                ", width=" + width +
                ", url='" + url + '\'' +
                '}';
    }
}
