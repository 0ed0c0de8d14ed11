package com.dravelin.common.timeline;

/**
 * Told when a finger goes down on or up from the timeline, and when the timeline starts and stops
 * moving on its own after a fling.
 */
public interface OnTouchEventListener {
    void onTouchDown();

    void onTouchUp();

    void onScrollStart();

    void onScrollEnd();
}
