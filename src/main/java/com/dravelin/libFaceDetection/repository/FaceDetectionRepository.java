package com.dravelin.libFaceDetection.repository;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface for face detection.
 */
public interface FaceDetectionRepository {

    /**
     * Detects faces in an image and yields their bounding boxes.
     * @param image - Bitmap of the image to detect faces in.
     */
    @Nullable Object detectFaces(@NotNull Bitmap image,
                                 @NotNull Continuation<? super @NotNull List<Rect>> callback);
}
