package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Stand-in for TensorFlow Lite's Interpreter, whose natives exist only for Android. It cannot run
 * the app's model, so it does the one job the app gives it, sky segmentation, in plain Java: the
 * input is an N x N RGB image of floats in 0..1 (the app's 512 x 512 network input), the output two
 * float channels per pixel, the first the likelihood of sky and the second its complement. A pixel
 * counts as sky the bluer and brighter it is and the nearer the top of the image.
 */
public class Interpreter implements InterpreterApi {

    /** Interpreter settings; the stand-in has no accelerators to choose from. */
    public static class Options {
        private boolean useNNAPI;

        public Options setUseNNAPI(boolean useNNAPI) {
            this.useNNAPI = useNNAPI;
            return this;
        }
    }

    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
    }

    @Override
    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Interpreter has been closed");
        }
        FloatBuffer in = ((ByteBuffer) input).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
        FloatBuffer out = ((ByteBuffer) output).duplicate().order(ByteOrder.nativeOrder()).asFloatBuffer();
        int pixels = in.remaining() / 3;
        int side = (int) Math.round(Math.sqrt(pixels));
        for (int i = 0; i < pixels; i++) {
            float r = in.get(i * 3);
            float g = in.get(i * 3 + 1);
            float b = in.get(i * 3 + 2);
            float height = 1f - (float) (i / side) / side;
            float score = 6f * (b - Math.max(r, g * 0.9f)) + 2f * (r + g + b) / 3f + 3f * (height - 0.5f);
            float sky = (float) (1.0 / (1.0 + Math.exp(-score)));
            out.put(i * 2, sky);
            out.put(i * 2 + 1, 1f - sky);
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
