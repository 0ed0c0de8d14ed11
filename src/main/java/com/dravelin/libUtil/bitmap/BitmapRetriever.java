package com.dravelin.libUtil.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.ExecutionException;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a Kotlin suspend function: the bitmap reaches the Continuation, and the returned
 * Object may be the suspension marker.
 */
public interface BitmapRetriever {

    /**
     * Retrieves a bitmap from the given url.
     * @param url to retrieve the bitmap from
     */
    @Nullable
    Object retrieveFromUrl(@NotNull String url, @NotNull Continuation<? super Bitmap> continuation)
            throws ExecutionException;

    @Nullable
    Object retrieveFromUri(@NotNull Uri uri, @NotNull Continuation<? super Bitmap> continuation);

    @Nullable
    Object retrieveFromFile(@NotNull final File file, @NotNull Continuation<? super Bitmap> continuation);
}
