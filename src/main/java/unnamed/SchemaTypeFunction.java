/*
 * Maps a Java type to an Avro schema through the held SpecificData. Kind 0 accepts any Type. Other
 * kinds cast the input to Class first, so passing a non-Class Type there throws
 * ClassCastException. Each call gives createSchema a new empty HashMap, so nothing is carried
 * between calls through that map.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Objects;
import java.util.function.Function;

import org.apache.avro.specific.SpecificData;

public final class SchemaTypeFunction implements Function {
    public final int kind;
    public final SpecificData specificData;

    public SchemaTypeFunction(SpecificData specificData, int kind) {
        this.kind = kind;
        this.specificData = specificData;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        if (i == 0) {
            SpecificData specificData = this.specificData;
            Type type = (Type) obj;
            SpecificData instance = SpecificData.INSTANCE;
            Objects.requireNonNull(specificData);
            return specificData.createSchema(type, new HashMap());
        } else {
            SpecificData specificData = this.specificData;
            Class<?> cls = (Class) obj;
            SpecificData instance = SpecificData.INSTANCE;
            Objects.requireNonNull(specificData);
            return specificData.createSchema(cls, new HashMap());
        }
    }
}
