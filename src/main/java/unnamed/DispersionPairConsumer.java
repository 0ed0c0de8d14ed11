/*
 * For each Pair it receives, sets one uniform on the processor's shader program. The pair's first
 * element is the uniform name and the second is its value.
 */
package unnamed;

import android.util.Pair;

import com.dravelin.pixaloop.render.dispresion.DispersionProcessor;

import java.util.function.Consumer;

public final class DispersionPairConsumer implements Consumer {
    public final DispersionProcessor processor;

    public DispersionPairConsumer(DispersionProcessor dispersionProcessor) {
        this.processor = dispersionProcessor;
    }

    @Override
    public final void accept(Object obj) {
        DispersionProcessor dispersionProcessor = this.processor;
        Pair pair = (Pair) obj;
        // first must be a String or null; second is handed over as an Object with no cast.
        dispersionProcessor.shaderProgram.setUniform((String) pair.first, pair.second);
    }
}
