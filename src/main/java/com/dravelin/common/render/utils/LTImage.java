/*
 * Pairs an Android bitmap with its size and an immutable string map of EXIF data, and converts the
 * bitmap to an OpenCV Mat.
 */
package com.dravelin.common.render.utils;

import android.graphics.Bitmap;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class LTImage {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public ImmutableMap<String, String> exifData;

    public LTImage(Bitmap bitmap, Map<String, String> exifData) {
        this.bitmap = bitmap;
        // Width and height are read once here, so they stay fixed for this image.
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        // copyOf takes a copy, so later changes to the caller's map do not reach this image; a
        // null key or value throws.
        this.exifData = ImmutableMap.copyOf(exifData);
    }

    /**
     * Creates an image with no EXIF data. A null or recycled bitmap is rejected before
     * construction.
     */
    public static LTImage fromBitmap(Bitmap bitmap) {
        Map<String, String> exifData = Collections.emptyMap();
        Objects.requireNonNull(bitmap);
        Objects.requireNonNull(exifData);
        Preconditions.checkArgument(!bitmap.isRecycled());
        return new LTImage(bitmap, exifData);
    }

    public final Mat toMat() {
        // A recycled bitmap has no pixels to read, so conversion fails fast with
        // IllegalStateException. Each call returns a new Mat.
        Preconditions.checkState(!bitmap.isRecycled());
        Mat mat = new Mat();
        Utils.bitmapToMat(bitmap, mat);
        return mat;
    }

    @Override
    public final String toString() {
        MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
        toStringHelper.add("bitmap", bitmap);
        toStringHelper.add("width", width);
        toStringHelper.add("height", height);
        toStringHelper.add("exifData", this.exifData.toString());
        return toStringHelper.toString();
    }
}
