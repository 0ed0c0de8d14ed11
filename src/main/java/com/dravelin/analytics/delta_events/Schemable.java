package com.dravelin.analytics.delta_events;

import java.io.IOException;
import java.nio.ByteBuffer;

import org.apache.avro.Schema;

/**
 * An Avro record with its schema, encoded as raw Avro binary (no header).
 */
public interface Schemable {
    Schema getSchema();

    ByteBuffer toByteBuffer() throws IOException;
}
