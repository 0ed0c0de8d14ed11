/*
 * Provides three Avro field readers, with kind choosing which one. Kind 0 yields an empty map,
 * clearing and reusing the previous map when there is one. Kind 1 reads a bytes field as a new
 * UTF-8 String. Any other kind reads the bytes into a Utf8, updating the old Utf8 in place when
 * one is passed. Reuse applies only when the old value already has the expected type; otherwise a
 * new object is returned.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.avro.io.Decoder;
import org.apache.avro.io.FastReaderBuilder;
import org.apache.avro.util.Utf8;

public final class AvroFieldReader implements FastReaderBuilder.ReusingFieldReader, FastReaderBuilder.FieldReader {
    public final int kind;
    public final FastReaderBuilder builder;

    public AvroFieldReader(FastReaderBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object read(Object obj, Decoder decoder) throws IOException {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(this.builder.a);
                // Nothing is read from the decoder here, so the result is always an empty map.
                if (obj instanceof Map) {
                    ((Map) obj).clear();
                } else {
                    obj = new HashMap(0);
                }
                return obj;
            case 1:
                Objects.requireNonNull(this.builder);
                ByteBuffer buffer = decoder.readBytes(null);
                // Decodes only the bytes between the buffer's position and its limit.
                return new String(buffer.array(), buffer.position(), buffer.remaining(), StandardCharsets.UTF_8);
            default:
                Objects.requireNonNull(this.builder);
                ByteBuffer buffer2 = decoder.readBytes(null);
                if (obj instanceof Utf8) {
                    Utf8 utf8 = (Utf8) obj;
                    utf8.set(new Utf8(buffer2.array()));
                    return utf8;
                }
                return new Utf8(buffer2.array());
        }
    }
}
