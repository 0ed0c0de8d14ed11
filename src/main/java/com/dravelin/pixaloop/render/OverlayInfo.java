/*
 * Immutable description of one overlay: the file to load, an optional label, a blend mode, an
 * opacity, a time, and repeat and mirror flags. fromAsset is a shortcut for application assets
 * that never sets a label or repeat.
 */
package com.dravelin.pixaloop.render;

import androidx.annotation.Nullable;

import com.dravelin.common.storage.FilePath;
import com.dravelin.common.storage.StorageType;

public class OverlayInfo {

    /**
     * Each constant carries an explicit integer code, 0 to 13 in declaration order, so the code
     * stays fixed even if constants are reordered.
     */
    public enum BlendMode {
        NORMAL(0),
        DARKEN(1),
        MULTIPLY(2),
        HARD_LIGHT(3),
        SOFT_LIGHT(4),
        LIGHTEN(5),
        SCREEN(6),
        COLOR_BURN(7),
        OVERLAY(8),
        PLUS_LIGHTER(9),
        PLUS_DARKER(10),
        SUBTRACT(11),
        OPAQUE_SOURCE(12),
        OPAQUE_DESTINATION(13);

        public final int code;

        BlendMode(int code) {
            this.code = code;
        }
    }

    public final FilePath filePath;
    public final boolean usesOpacity;
    public final Integer opacity;
    public final BlendMode blendMode;
    public final boolean repeat;
    public final boolean mirror;
    public final long timeUs;
    @Nullable
    public final String label;

    // Creates an overlay from an application asset.
    public static OverlayInfo fromAsset(String fileName, BlendMode blendMode, @Nullable Integer opacity, long timeUs, boolean mirror) {
        return new OverlayInfo(
                FilePath.create(fileName, StorageType.APPLICATION_ASSET),
                null,
                blendMode,
                opacity,
                timeUs,
                false,
                mirror
        );
    }

    public OverlayInfo(
            FilePath filePath,
            @Nullable String label,
            BlendMode blendMode,
            @Nullable Integer opacity,
            long timeUs,
            boolean repeat,
            boolean mirror) {
        this.filePath = filePath;
        this.label = label;
        this.blendMode = blendMode;
        // A null opacity is stored as 0, and usesOpacity is true only when an opacity was given
        // and no label was. Opacity 50 with label null gives usesOpacity true; opacity 50 with any
        // label gives false.
        this.opacity = opacity != null ? opacity : 0;
        this.usesOpacity = opacity != null && label == null;
        this.timeUs = timeUs;
        this.repeat = repeat;
        this.mirror = mirror;
    }
}
