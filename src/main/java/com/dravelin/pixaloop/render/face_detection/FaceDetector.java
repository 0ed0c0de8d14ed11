/*
 * Declares a detector type that adds nothing to AutoCloseable beyond close.
 */
package com.dravelin.pixaloop.render.face_detection;

public interface FaceDetector extends AutoCloseable {}
