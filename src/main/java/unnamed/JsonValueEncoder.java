/*
 * Value encoders for the Firebase JSON data encoder. The shared stringEncoder casts to String and
 * booleanEncoder to Boolean, and each hands the value and its ValueEncoderContext to a static
 * JsonDataEncoderBuilder method.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class JsonValueEncoder implements ValueEncoder {
    public static final JsonValueEncoder stringEncoder = new JsonValueEncoder(0);
    public static final JsonValueEncoder booleanEncoder = new JsonValueEncoder(1);
    public final int kind;

    public JsonValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.b((String) obj, (ValueEncoderContext) obj2);
                return;
            // Any kind other than 0 treats the value as a Boolean.
            default:
                JsonDataEncoderBuilder.c((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}
