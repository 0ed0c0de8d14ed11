/*
 * Dispatches stroke messages on what: code 2 treats obj as a Painter, ends its stroke and reports
 * handled. Codes 1, 3 and 5 cast obj to their payload types. Code 4 and unknown codes return false
 * so the Handler handles them.
 */
package com.dravelin.common.render.painter;

import android.os.Handler;
import android.os.Message;

import java.util.Objects;

/**
 * Both strokes and changes managed here.
 */
class PainterStrokeHandler implements Handler.Callback {

    @Override
    public final boolean handleMessage(Message message) {
        boolean handled;
        switch (message.what) {
            case 1: {
                // A null obj throws NullPointerException, and a payload of another type throws
                // ClassCastException.
                Objects.requireNonNull((PainterEngine.StartStrokeData) message.obj);
                throw null;
            }
            case 2: {
                final Painter painter = (Painter) message.obj;
                painter.endStroke();
                handled = true;
                break;
            }
            case 3: {
                final PainterEngine.PaintSegmentData data = (PainterEngine.PaintSegmentData) message.obj;
                throw null;
            }
            case 5: {
                Objects.requireNonNull((PainterEngine.PaintChangeModeData)message.obj);
                throw null;
            }
            default:
                handled = false;
        }
        return handled;
    }
}
