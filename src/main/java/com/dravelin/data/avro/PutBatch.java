/*
 * Avro specific record with one field, a list of PutRecord items, under a schema parsed once into
 * SCHEMA. A shared static encoder, decoder, writer and reader, all built from SCHEMA and
 * DATA_MODEL, back the byte-buffer and Java serialization methods. customEncode writes the list as
 * one counted Avro array block and hands each item to PutRecord.customEncode. customDecode reads
 * the blocks back, reusing the existing list and its held items where it can, and handles a writer
 * field order that differs by dispatching on field position.
 */
package com.dravelin.data.avro;

import com.dravelin.analytics.delta_events.Schemable;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;
import java.util.List;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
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

import unnamed.CompatHelpers;
import unnamed.Strings;
import unnamed.ToStringHelper;

@AvroGenerated
public class PutBatch extends SpecificRecordBase implements Schemable {
	private static final long serialVersionUID = -7971463907379916167L;
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"PutBatch\",\"namespace\":\"com.dravelin.data.avro\",\"doc\":\"A batch of event records, where each record is an avro-encoded accompanied by metadata describing each event\",\"fields\":[{\"name\":\"records\",\"type\":{\"type\":\"array\",\"items\":{\"type\":\"record\",\"name\":\"PutRecord\",\"fields\":[{\"name\":\"schema_id\",\"type\":\"long\",\"doc\":\"The identification of the schema used to serialize/encode the data in the 'event_payload'\"},{\"name\":\"event_id\",\"type\":\"string\",\"doc\":\"Unique UUID for the specific event instance\"},{\"name\":\"event_timestamp\",\"type\":\"long\",\"doc\":\"The local wall clock time as seen by the event producer the moment the event was created (UTC Epoch timestamp in milliseconds)\"},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform on which the event producer or app is running\"},{\"name\":\"source_identifier\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer\"},{\"name\":\"event_payload\",\"type\":\"bytes\",\"doc\":\"The serialized/encoded data - the actual bytes of the avro-encoded record\"}]}},\"doc\":\"An array of event records, where each item contains an avro-encoded record and its metadata\"}]}");
	public static final SpecificData DATA_MODEL = new SpecificData();
	/**
	 * Raw message coders: the bytes carry only the record body with no header, so both sides must
	 * use this same schema.
	 */
	public static final RawMessageEncoder<PutBatch> ENCODER = new RawMessageEncoder<>(DATA_MODEL, SCHEMA);
	public static final RawMessageDecoder<PutBatch> DECODER = new RawMessageDecoder<>(DATA_MODEL, SCHEMA);
	public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, DATA_MODEL);
	public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);
	/**
	 * Field position 0, the only index that get and put accept.
	 */
	public List<PutRecord> records;

	@Override
	public SpecificData getSpecificData() {
		return DATA_MODEL;
	}

	/**
	 * Decodes a body in the raw form that toByteBuffer produces.
	 */
	public static PutBatch fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
		return DECODER.decode(byteBuffer);
	}

	@Override
	public Schema getSchema() {
		return SCHEMA;
	}

	@Override
	public void put(int i, Object obj) {
		if (i == 0) {
			this.records = (List) obj;
			return;
		}
		// Any index other than 0, such as put(1, x), throws IndexOutOfBoundsException.
		throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
	}

	@Override
	public Object get(int i) {
		if (i == 0) {
			return this.records;
		}
		throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
	}

	@Override
	public void customEncode(Encoder encoder) throws IOException {
		// The size is captured before writing so the promised item count can be checked against
		// the items actually written; a null records list fails here with NullPointerException.
		long size = this.records.size();
		encoder.writeArrayStart();
		encoder.setItemCount(size);
		long j = 0;
		for (PutRecord putRecord : this.records) {
			j++;
			encoder.startItem();
			putRecord.customEncode(encoder);
		}
		encoder.writeArrayEnd();
		// If iteration yielded a different count, for example 3 promised and 4 written, the array
		// is already emitted when the exception reports the mismatch.
		if (j != size) {
			throw new ConcurrentModificationException(Strings.appendAndBuild(ToStringHelper.startBuilder("Array-size written was ", size, ", but element count was "), j, "."));
		}
	}

	@Override
	public void customDecode(ResolvingDecoder resolvingDecoder) throws IOException {
		// Null when the writer's field order matches this schema, so fields are read in declared
		// order; otherwise the array gives the writer's order.
		Schema.Field[] fieldOrder = resolvingDecoder.readFieldOrderIfDiff();
		if (fieldOrder == null) {
			// Avro arrays arrive in blocks: readArrayStart gives the first block's count and
			// arrayNext each following one, ending at 0, so blocks of 3 and 2 yield 3, 2, 0.
			long blockSize = resolvingDecoder.readArrayStart();
			List<PutRecord> list = this.records;
			if (list == null) {
				// The first decode allocates an Avro array sized to the first block; later decodes
				// clear and refill the existing list.
				list = new GenericData.Array<>((int) blockSize, SCHEMA.getField("records").schema());
				this.records = list;
			} else {
				list.clear();
			}
			// Only a GenericData.Array can offer earlier items for reuse; any other list always
			// gets new records.
			GenericData.Array<PutRecord> array = list instanceof GenericData.Array ? (GenericData.Array<PutRecord>) list : null;
			for (; 0 < blockSize; blockSize = resolvingDecoder.arrayNext()) {
				for (; blockSize != 0; blockSize--) {
					// peek offers an item left over from before clear, if any, and customDecode
					// then overwrites it in place.
					PutRecord putRecord = array != null ? array.peek() : null;
					if (putRecord == null) {
						putRecord = new PutRecord();
					}
					putRecord.customDecode(resolvingDecoder);
					list.add(putRecord);
				}
			}
			return;
		}
		// Resolving path: the schema has one field, so there is one iteration, and position 0
		// reads exactly as above.
		for (int i = 0; i < 1; i++) {
			if (fieldOrder[i].pos() == 0) {
				long blockSize2 = resolvingDecoder.readArrayStart();
				List<PutRecord> list2 = this.records;
				if (list2 == null) {
					list2 = new GenericData.Array<>((int) blockSize2, SCHEMA.getField("records").schema());
					this.records = list2;
				} else {
					list2.clear();
				}
				GenericData.Array<PutRecord> array3 = list2 instanceof GenericData.Array ? (GenericData.Array<PutRecord>) list2 : null;
				for (; 0 < blockSize2; blockSize2 = resolvingDecoder.arrayNext()) {
					for (; blockSize2 != 0; blockSize2--) {
						PutRecord putRecord = null;
						if (array3 != null) {
							putRecord = array3.peek();
						}
						if (putRecord == null) {
							putRecord = new PutRecord();
						}
						putRecord.customDecode(resolvingDecoder);
						list2.add(putRecord);
					}
				}
			} else {
				// A field position other than 0 cannot belong to this schema.
				throw new IOException("Corrupt ResolvingDecoder.");
			}
		}
	}

	@Override
	public void readExternal(ObjectInput objectInput) throws IOException {
		// Java deserialization reads Avro binary from the stream into this instance.
		READER.read(this, SpecificData.getDecoder(objectInput));
	}

	@Override
	public ByteBuffer toByteBuffer() throws IOException {
		return ENCODER.encode(this);
	}

	@Override
	public void writeExternal(ObjectOutput objectOutput) throws IOException {
		GenericDatumWriter writer = WRITER;
		BinaryEncoder encoder = SpecificData.getEncoder(objectOutput);
		// Java serialization writes this record as Avro binary through the shared writer.
		writer.write(this, encoder);
	}

	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<PutBatch> {
		private Builder() {
			super(PutBatch.SCHEMA, PutBatch.DATA_MODEL);
		}
	}

	/**
	 * Keeps the caller's list rather than a copy, so decoding into this instance clears and
	 * refills that same list.
	 */
	public PutBatch(List<PutRecord> list) {
		this.records = list;
	}

	/**
	 * Leaves records null until put or customDecode sets it.
	 */
	public PutBatch() {
	}
}
