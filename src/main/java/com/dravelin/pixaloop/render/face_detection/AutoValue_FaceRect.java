package com.dravelin.pixaloop.render.face_detection;

/**
 * Holds no state, and toString always returns the same fixed text.
 */
final class AutoValue_FaceRect extends FaceRect {

    @Override
    public final void getRect() {}

    @Override
    public final boolean equals(Object rect) {
        if (rect == this) {
            return true;
        }
        if (rect instanceof FaceRect) {
            FaceRect that = (FaceRect) rect;
            that.getRect();
            // The rectangle of this instance is always null.
            throw new NullPointerException();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every call throws, so instances cannot serve as hash keys.
        throw new NullPointerException();
    }

    @Override
    public final String toString() {
        return "FaceRect{rect=null, confidence=0.0}";
    }
}
