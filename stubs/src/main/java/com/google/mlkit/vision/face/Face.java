package com.google.mlkit.vision.face;

import android.graphics.Rect;

/** Stand-in for ML Kit's detected face: its bounding box in image pixels. */
public class Face {
    private final Rect boundingBox;

    Face(Rect boundingBox) {
        this.boundingBox = boundingBox;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
