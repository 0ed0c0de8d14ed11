/*
 * prepare() must run before readAudio(). Reader i is paired with item i by index, which holds
 * because prepare() adds one reader per item in list order. Each readAudio() call asks every
 * reader for the same duration and sums the scaled samples.
 */
package com.dravelin.pixaloop.audio;

import android.content.Context;

import com.google.common.collect.ImmutableList;
import com.dravelin.pixaloop.features.AudioModelItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Mixes the session's sounds: each item is decoded by its own {@link AudioReader} (looping), its
 * 16-bit samples scaled by the item's volume, and the sum clipped to the 16-bit range.
 */
public class AudioBlenderImpl implements AudioBlender {
    public final Context context;
    public final ImmutableList<AudioModelItem> items;
    public final List<AudioReader> readers = new ArrayList<>();

    public AudioBlenderImpl(Context context, ImmutableList<AudioModelItem> items) {
        this.context = context;
        this.items = items;
    }

    /** Opens and starts a reader per item. */
    public void prepare() throws IOException {
        for (AudioModelItem item : items) {
            AudioReader reader = AudioReader.create(context, item);
            reader.start();
            readers.add(reader);
        }
    }

    @Override
    public boolean hasAudio() {
        // The answer comes from the item list, not the readers, so it holds before prepare().
        return !items.isEmpty();
    }

    @Override
    public byte[] readAudio(int durationMicros) {
        byte[] mix = new byte[AudioUtil.microsToBytes(durationMicros, 44100, 2)];
        // Sums use one int per 16-bit output sample, so adding several loud items cannot wrap
        // before clipping.
        int[] sums = new int[mix.length / 2];
        for (int i = 0; i < readers.size(); i++) {
            byte[] samples = readers.get(i).readBytes(durationMicros);
            float volume = items.get(i).getVolume();
            // A reader returning fewer bytes adds only to the leading samples, and the rest keep
            // what the other readers gave.
            for (int s = 0; s < sums.length && 2 * s + 1 < samples.length; s++) {
                // Little-endian decoding masks the low byte to unsigned and keeps the high byte's
                // sign. For example, bytes 0x00 and 0x80 give -32768.
                short sample = (short) ((samples[2 * s] & 0xff) | (samples[2 * s + 1] << 8));
                sums[s] += Math.round(sample * volume);
            }
        }
        for (int s = 0; s < sums.length; s++) {
            // Clipping keeps each sample in -32768..32767. For example, two items at volume 1 with
            // samples of 20000 sum to 40000, which is written as 32767.
            int sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sums[s]));
            mix[2 * s] = (byte) sample;
            mix[2 * s + 1] = (byte) (sample >> 8);
        }
        return mix;
    }

    @Override
    public void close() {
        for (AudioReader reader : readers) {
            reader.close();
        }
        readers.clear();
    }
}
