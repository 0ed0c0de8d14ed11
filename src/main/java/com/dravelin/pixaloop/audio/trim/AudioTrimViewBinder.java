/*
 * Binds the audio trim UI model to one view, chosen by kind. Kind 0 shows a label only while
 * playing, kind 1 writes the position as clock text, and any other kind disables the view while
 * playing.
 */
package com.dravelin.pixaloop.audio.trim;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class AudioTrimViewBinder implements Observer {
    public final View view;
    public final int kind;

    public AudioTrimViewBinder(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        int visibility = View.VISIBLE;
        switch (kind) {
            case 0: {
                TextView textView = (TextView) this.view;
                AudioTrimUIModel audioTrimUIModel = (AudioTrimUIModel) obj;
                if (!audioTrimUIModel.isPlaying()) {
                    // INVISIBLE, so the label keeps its space.
                    visibility = View.INVISIBLE;
                }
                textView.setVisibility(visibility);
                return;
            }
            case 1: {
                TextView textView2 = (TextView) this.view;
                AudioTrimUIModel audioTrimUIModel2 = (AudioTrimUIModel) obj;
                // Position milliseconds round to the nearest second, and exactly half a second
                // rounds down: 61,700 ms gives 62 s and shows 01:02, while 1500 ms gives 1 s.
                long micros = TimeUnit.MILLISECONDS.toMicros(audioTrimUIModel2.getPosition());
                long seconds = TimeUnit.MICROSECONDS.toSeconds(micros);
                if (TimeUnit.MICROSECONDS.toMillis(micros) % 1000 > 500) {
                    seconds++;
                }
                seconds = (int) seconds;
                // Seconds and minutes wrap at 60, so each field stays within 0..59.
                int seconds2 = (int) (seconds % TimeUnit.MINUTES.toSeconds(1));
                int minutes = (int) (TimeUnit.SECONDS.toMinutes(seconds) % TimeUnit.HOURS.toMinutes(1));
                int hours = (int) TimeUnit.SECONDS.toHours(seconds);
                // Hours appear only when non-zero and are not padded: 3,725,000 ms shows 1:02:05,
                // and shorter times use mm:ss.
                if (hours > 0) {
                    // Digits follow the device's default locale.
                    textView2.setText(String.format(Locale.getDefault(), "%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds2)}));
                    return;
                } else {
                    textView2.setText(String.format(Locale.getDefault(), "%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds2)}));
                    return;
                }
            }
            default: {
                View view = this.view;
                AudioTrimUIModel audioTrimUIModel3 = (AudioTrimUIModel) obj;
                // The view is enabled only while nothing plays.
                view.setEnabled(!audioTrimUIModel3.isPlaying());
                return;
            }
        }
    }
}
