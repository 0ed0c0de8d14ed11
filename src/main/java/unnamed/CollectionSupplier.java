/*
 * Hands out values to java.util.function.Supplier callers, chosen by kind: 0 gives a fresh empty
 * HashSet, 1 a fresh IdentityHashMap, and every other kind Boolean.TRUE. Each get() on kinds 0 and
 * 1 builds a new instance, so two callers never get the same collection.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.function.Supplier;

import org.apache.avro.Schema;

public final class CollectionSupplier implements Supplier {
    public final int kind;
    public static final CollectionSupplier HASH_SET_SUPPLIER = new CollectionSupplier(0);
    public static final CollectionSupplier IDENTITY_MAP_SUPPLIER = new CollectionSupplier(1);
    public static final CollectionSupplier TRUE_SUPPLIER = new CollectionSupplier(2);
    public static final CollectionSupplier BOOLEAN_TRUE_SUPPLIER = new CollectionSupplier(3);

    public CollectionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HashSet();
            case 1:
                return new IdentityHashMap();
            case 2: {
                // Reading the static Schema.h makes sure Schema's class is initialized before TRUE
                // is returned.
                JsonFactory jsonFactory = Schema.h;
                return Boolean.TRUE;
            }
            default: {
                JsonFactory jsonFactory = Schema.h;
                return Boolean.TRUE;
            }
        }
    }
}
