/*
 * Three constants identifying buffers, with ordinals 0 to 2 in declaration order.
 */
package com.dravelin.libRender.drawer;

public enum BufferId {
    PASS_THROUGH,
    PASS_THROUGH_2_2,
    PASS_THROUGH_2_2_NDC
}
