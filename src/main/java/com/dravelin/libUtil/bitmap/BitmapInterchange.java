package com.dravelin.libUtil.bitmap;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface that allows encoding a bitmap to a string and vice versa.
 */
public interface BitmapInterchange {

    /**
     * The function decodes given encoded bitmap string to a bitmap.
     */
    @Nullable
    Bitmap decodeBitmap(@NotNull String encodedBitmap);

    /**
     * The function encodes given bitmap to a string
     */
    @NotNull
    String encodeBitmap(@NotNull Bitmap bitmap);
}
