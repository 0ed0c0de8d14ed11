/*
 * Plain java.util.function.Function with three shared instances for the Avro fast reader. Variant
 * 0 returns a new WeakIdentityHashMap and variant 1 a new RecordReader, both ignoring their Schema
 * argument. Any other variant builds a reader for the given Class through FastReaderBuilder.g.
 */
package unnamed;

import java.util.function.Function;

import org.apache.avro.Schema;
import org.apache.avro.io.FastReaderBuilder;
import org.apache.avro.util.WeakIdentityHashMap;

public final class ReaderFactoryFunction implements Function {
    public static final ReaderFactoryFunction IDENTITY_MAP_FACTORY = new ReaderFactoryFunction(0);
    public static final ReaderFactoryFunction RECORD_READER_FACTORY = new ReaderFactoryFunction(1);
    public static final ReaderFactoryFunction CLASS_READER_FACTORY = new ReaderFactoryFunction(2);
    // Selects which factory this instance applies.
    public final int variant;

    public ReaderFactoryFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 0:
                // The cast still runs, so a non-null argument that is not a Schema throws
                // ClassCastException even though it is never used.
                Schema schema = (Schema) obj;
                return new WeakIdentityHashMap();
            case 1:
                Schema schema2 = (Schema) obj;
                return new FastReaderBuilder.RecordReader();
            default:
                Class clazz = (Class) obj;
                return FastReaderBuilder.g(clazz);
        }
    }
}
