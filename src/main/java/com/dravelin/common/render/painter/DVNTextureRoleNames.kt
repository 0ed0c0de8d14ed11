/*
 * Pairs each of five texture roles with a string name; the eraser role's name is eraserBrush.
 */
package com.dravelin.common.render.painter

enum class DVNTextureRoleNames(val roleName: String) {
    BRUSH_TEXTURE("brush"),
    ERASER_TEXTURE("eraserBrush"),
    EDGE_AVOIDANCE_GUIDE_TEXTURE("edgeAvoidanceGuideTexture"),
    AUXILIARY_TEXTURE("auxiliary"),
    OUTPUT_TEXTURE("output"),
}
