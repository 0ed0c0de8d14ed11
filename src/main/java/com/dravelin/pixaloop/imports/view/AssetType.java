package com.dravelin.pixaloop.imports.view;

/**
 * Where an importable asset comes from and what it holds. The order is read by ordinal: a gallery
 * video's sound is extracted (1), a gallery audio file is copied (2).
 */
public enum AssetType {
    GALLERY_IMAGE,
    GALLERY_VIDEO,
    GALLERY_AUDIO,
    OCEAN_IMAGE
}
