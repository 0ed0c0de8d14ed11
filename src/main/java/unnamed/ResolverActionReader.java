package unnamed;

import java.io.IOException;

import org.apache.avro.AvroTypeException;
import org.apache.avro.Resolver;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.FastReaderBuilder;

/**
 * Adapts a resolver action to the fast reader. Reading always throws AvroTypeException with the
 * action's text as the message. Skipping still consumes the value, which keeps the decoder in line
 * with the next field.
 */
public final class ResolverActionReader implements FastReaderBuilder.FieldReader, FastReaderBuilder.ExecutionStep {
    public final Resolver.Action action;

    public ResolverActionReader(Resolver.Action action) {
        this.action = action;
    }

    // Reading with this action is not possible, so it always fails.
    @Override
    public final Object b(Object object, Decoder decoder) {
        throw new AvroTypeException(this.action.toString());
    }

    // Skips the value described by the action's schema.
    @Override
    public final void c(Object object, Decoder decoder) throws IOException {
        GenericDatumReader.j(this.action.a, decoder);
    }
}
