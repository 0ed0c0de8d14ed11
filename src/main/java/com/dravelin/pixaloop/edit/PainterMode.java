/*
 * Maps the serialized PAINT and ERASE modes onto the renderer's Painter.Mode, which stroke drawing
 * reads through painterMode.
 */
package com.dravelin.pixaloop.edit;

import com.google.gson.annotations.SerializedName;
import com.dravelin.common.render.painter.Painter;

public enum PainterMode {
    @SerializedName("PAINT") PAINT(Painter.Mode.PAINT),
    @SerializedName("ERASE") ERASE(Painter.Mode.ERASE);


    public final Painter.Mode painterMode;

    PainterMode(Painter.Mode painterMode) {
        this.painterMode = painterMode;
    }
}
