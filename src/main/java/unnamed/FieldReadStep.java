/*
 * Avro execution step that decodes one field of an IndexedRecord with the stored FieldReader and
 * writes the result back at the same index with put.
 */
package unnamed;

import java.io.IOException;

import org.apache.avro.generic.IndexedRecord;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.FastReaderBuilder;

public final class FieldReadStep implements FastReaderBuilder.ExecutionStep {
    // 0 reuses the record's current field value, anything else reads into a fresh value.
    public final int kind;
    /**
     * Zero-based field position; both get and put use it, so it must be valid for the record's
     * schema.
     */
    public final int fieldIndex;
    public final FastReaderBuilder.FieldReader reader;

    public FieldReadStep(int fieldIndex, FastReaderBuilder.FieldReader fieldReader, int kind) {
        this.kind = kind;
        this.fieldIndex = fieldIndex;
        this.reader = fieldReader;
    }

    @Override // org.apache.avro.io.FastReaderBuilder.ExecutionStep
    public final void execute(Object obj, Decoder decoder) throws IOException {
        // Kind 0 passes the field's current value to the reader as its reuse argument; any other
        // kind passes null, so the reader gets nothing to reuse.
        if (this.kind == 0) {
            ((IndexedRecord) obj).put(this.fieldIndex, this.reader.read(((IndexedRecord) obj).get(this.fieldIndex), decoder));
            return;
        }
        ((IndexedRecord) obj).put(this.fieldIndex, this.reader.read(null, decoder));
    }
}
