/*
 * Declares a final class with no fields or methods.
 */
package com.dravelin.common.video_engine.drawers;

public final class VertexTransformationProvider {
}
