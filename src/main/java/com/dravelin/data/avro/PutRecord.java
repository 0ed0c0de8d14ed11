/*
 * Avro specific record for one event: a schema id, event id, timestamp, platform, source
 * identifier and payload bytes. Because hasCustomCoders returns true, Avro's specific reader and
 * writer can use the hand-written customEncode and customDecode, which move the six fields
 * directly. get and put give indexed access to the same fields. Strings and the payload buffer
 * left from an earlier decode are handed back to the decoder for reuse, and the static writer and
 * reader serve Java serialization.
 */
package com.dravelin.data.avro;

import com.dravelin.analytics.delta_events.Schemable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.io.Encoder;
import org.apache.avro.io.ResolvingDecoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;
import org.apache.avro.util.Utf8;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Six fields at fixed positions: 0 schema_id, 1 event_id, 2 event_timestamp, 3 platform, 4
 * source_identifier, 5 event_payload. get, put, customEncode and customDecode must all agree
 * on this order.
 */
@AvroGenerated
public class PutRecord extends SpecificRecordBase {
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"PutRecord\",\"namespace\":\"com.dravelin.data.avro\",\"fields\":[{\"name\":\"schema_id\",\"type\":\"long\",\"doc\":\"The identification of the schema used to serialize/encode the data in the 'event_payload'\"},{\"name\":\"event_id\",\"type\":\"string\",\"doc\":\"Unique UUID for the specific event instance\"},{\"name\":\"event_timestamp\",\"type\":\"long\",\"doc\":\"The local wall clock time as seen by the event producer the moment the event was created (UTC Epoch timestamp in milliseconds)\"},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform on which the event producer or app is running\"},{\"name\":\"source_identifier\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer\"},{\"name\":\"event_payload\",\"type\":\"bytes\",\"doc\":\"The serialized/encoded data - the actual bytes of the avro-encoded record\"}]}");
	public static final SpecificData DATA_MODEL = new SpecificData();
	/**
	 * Assigned in the static block below, after SCHEMA and DATA_MODEL are set.
	 */
	public static final SpecificDatumWriter WRITER;
	public static final SpecificDatumReader READER;
	private static final long serialVersionUID = 2162975022127736739L;
	/**
	 * CharSequence fields hold a String when set by the constructor and an Avro Utf8 when set by
	 * decoding.
	 */
	public CharSequence eventId;
	public ByteBuffer eventPayload;
	public long eventTimestamp;
	public CharSequence platform;
	public long schemaId;
	public CharSequence sourceIdentifier;

	@Override
	public SpecificData getSpecificData() {
		return DATA_MODEL;
	}

	@Override
	protected boolean hasCustomCoders() {
		// Tells Avro's specific datum reader and writer to call customEncode and customDecode
		// instead of the per-field generic path.
		return true;
	}

	@Override
	public Schema getSchema() {
		return SCHEMA;
	}

	@Override
	public Object get(int i) {
		if (i == 0) {
			// The longs are boxed here, and put expects a Long back at positions 0 and 2.
			return Long.valueOf(this.schemaId);
		}
		if (i == 1) {
			return this.eventId;
		}
		if (i == 2) {
			return Long.valueOf(this.eventTimestamp);
		}
		if (i == 3) {
			return this.platform;
		}
		if (i == 4) {
			return this.sourceIdentifier;
		}
		if (i == 5) {
			return this.eventPayload;
		}
		throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
	}

	@Override
	public void put(int i, Object obj) {
		if (i == 0) {
			// A value of the wrong type throws ClassCastException, and a null at position 0 or 2
			// throws NullPointerException when unboxed.
			this.schemaId = ((Long) obj).longValue();
		} else if (i == 1) {
			this.eventId = (CharSequence) obj;
		} else if (i == 2) {
			this.eventTimestamp = ((Long) obj).longValue();
		} else if (i == 3) {
			this.platform = (CharSequence) obj;
		} else if (i == 4) {
			this.sourceIdentifier = (CharSequence) obj;
		} else if (i == 5) {
			this.eventPayload = (ByteBuffer) obj;
		} else {
			throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
		}
	}

	@Override
	public void customEncode(Encoder encoder) throws IOException {
		// Binary Avro carries no field tags, so this write sequence must match SCHEMA and the
		// unresolved branch of customDecode exactly.
		encoder.writeLong(this.schemaId);
		encoder.writeString(this.eventId);
		encoder.writeLong(this.eventTimestamp);
		encoder.writeString(this.platform);
		encoder.writeString(this.sourceIdentifier);
		encoder.writeBytes(this.eventPayload);
	}

	@Override
	public void customDecode(ResolvingDecoder resolvingDecoder) throws IOException {
		// Null when the writer and reader field orders agree, so fields are read in declared
		// order.
		Schema.Field[] fieldOrder = resolvingDecoder.readFieldOrderIfDiff();
		if (fieldOrder == null) {
			this.schemaId = resolvingDecoder.readLong();
			CharSequence charSequence = this.eventId;
			// Passing the old value back lets the decoder refill an existing Utf8; a String or
			// null gets a new Utf8.
			this.eventId = resolvingDecoder.readString(charSequence instanceof Utf8 ? (Utf8) charSequence : null);
			this.eventTimestamp = resolvingDecoder.readLong();
			CharSequence charSequence2 = this.platform;
			this.platform = resolvingDecoder.readString(charSequence2 instanceof Utf8 ? (Utf8) charSequence2 : null);
			CharSequence charSequence3 = this.sourceIdentifier;
			this.sourceIdentifier = resolvingDecoder.readString(charSequence3 instanceof Utf8 ? (Utf8) charSequence3 : null);
			// readBytes may reuse the previous payload buffer when it has room, so an earlier
			// reference to eventPayload can see the new bytes.
			this.eventPayload = resolvingDecoder.readBytes(this.eventPayload);
			return;
		}
		// Resolving path: fieldOrder lists the six fields in the writer's order, and each pos()
		// routes the read to the matching field.
		for (int i = 0; i < 6; i++) {
			switch (fieldOrder[i].pos()) {
				case 0:
					this.schemaId = resolvingDecoder.readLong();
					break;
				case 1:
					CharSequence charSequence4 = this.eventId;
					this.eventId = resolvingDecoder.readString(charSequence4 instanceof Utf8 ? (Utf8) charSequence4 : null);
					break;
				case 2:
					this.eventTimestamp = resolvingDecoder.readLong();
					break;
				case 3:
					CharSequence charSequence5 = this.platform;
					this.platform = resolvingDecoder.readString(charSequence5 instanceof Utf8 ? (Utf8) charSequence5 : null);
					break;
				case 4:
					CharSequence charSequence6 = this.sourceIdentifier;
					this.sourceIdentifier = resolvingDecoder.readString(charSequence6 instanceof Utf8 ? (Utf8) charSequence6 : null);
					break;
				case 5:
					this.eventPayload = resolvingDecoder.readBytes(this.eventPayload);
					break;
				default:
					// A position outside 0 to 5 cannot come from this schema.
					throw new IOException("Corrupt ResolvingDecoder.");
			}
		}
	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		READER.read(this, SpecificData.getDecoder(objectInput));
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		GenericDatumWriter writer = WRITER;
		BinaryEncoder encoder = SpecificData.getEncoder(objectOutput);
		writer.write(this, encoder);
	}

	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<PutRecord> {
		private Builder() {
			super(PutRecord.SCHEMA, PutRecord.DATA_MODEL);
		}
	}

	static {
		new RawMessageEncoder<>(DATA_MODEL, SCHEMA);
		new RawMessageDecoder<>(DATA_MODEL, SCHEMA);
		// The reader uses SCHEMA as both the writer and the reader schema, so the streams it reads
		// must have been written with this exact schema.
		WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
		READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);
	}

	/**
	 * Leaves the strings and the payload null and the longs at 0.
	 */
	public PutRecord() {
	}

	/**
	 * Platform is not a parameter and is always set to "android". The Long arguments are unboxed,
	 * so a null schemaId or eventTimestamp throws NullPointerException.
	 */
	public PutRecord(Long schemaId, CharSequence eventId, Long eventTimestamp, CharSequence sourceIdentifier, ByteBuffer eventPayload) {
		this.schemaId = schemaId;
		this.eventId = eventId;
		this.eventTimestamp = eventTimestamp;
		this.platform = "android";
		this.sourceIdentifier = sourceIdentifier;
		this.eventPayload = eventPayload;
	}
}
