/*
 * Implements IntFunction so a caller can get a new array of a requested size. The kind chosen at
 * construction picks the element type: 0 gives CompletableFuture arrays, and any other kind gives
 * String arrays.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.function.IntFunction;

public final class ArrayFactory implements IntFunction {
    public static final ArrayFactory futureArrayFactory = new ArrayFactory(0);
    public static final ArrayFactory musicStringArrayFactory = new ArrayFactory(1);
    public static final ArrayFactory galleryStringArrayFactory = new ArrayFactory(2);
    /**
     * Fixed at construction and read on every apply call. Kinds 1 and 2, and any value other than
     * 0, all take a String branch.
     */
    public final int kind;

    public ArrayFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(int size) {
        switch (this.kind) {
            case 0: {
                return new CompletableFuture[size];
            }
            case 1: {
                return new String[size];
            }
            default: {
                return new String[size];
            }
        }
    }
}
