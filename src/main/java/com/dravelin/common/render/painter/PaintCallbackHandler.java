/*
 * Handles Handler messages by their what code; code 1 casts obj to PaintCallbackData, and other
 * codes return false so the Handler processes the message itself.
 */
package com.dravelin.common.render.painter;

import android.os.Handler;
import android.os.Message;

/**
 * Handles paint callback messages.
 */
class PaintCallbackHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        boolean handled;
        switch (message.what) {
            case 1:
                final PainterEngine.PaintCallbackData data = (PainterEngine.PaintCallbackData) message.obj;
                throw null;
            default:
                handled = false;
        }
        return handled;
    }
}
