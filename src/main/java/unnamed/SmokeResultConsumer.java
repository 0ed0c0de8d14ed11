/*
 * Applies one shader uniform for each received Pair, using the first element as the uniform name
 * and the second as its value.
 */
package unnamed;

import android.util.Pair;

import com.dravelin.pixaloop.render.smoke.SmokeProcessor;

import java.util.function.Consumer;

public final class SmokeResultConsumer implements Consumer {
    public final SmokeProcessor processor;

    public SmokeResultConsumer(SmokeProcessor smokeProcessor) {
        this.processor = smokeProcessor;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        SmokeProcessor smokeProcessor = this.processor;
        Pair pair = (Pair) obj;
        // The value is passed on as Object; the name cast throws ClassCastException if first is
        // not a String.
        smokeProcessor.shader.setUniform((String) pair.first, pair.second);
    }
}
