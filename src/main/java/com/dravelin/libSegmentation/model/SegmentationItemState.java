/*
 * The three states a segmentation item can be in: available, unavailable or loading.
 */
package com.dravelin.libSegmentation.model;

public enum SegmentationItemState {
    Available,
    Unavailable,
    Loading
}
