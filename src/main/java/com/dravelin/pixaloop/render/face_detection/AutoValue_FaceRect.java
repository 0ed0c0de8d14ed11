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
            // Neither instance holds state, so they are equal.
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Instances hold no state, so all share one hash.
        return 1;
    }

    @Override
    public final String toString() {
        return "FaceRect{rect=null, confidence=0.0}";
    }
}
