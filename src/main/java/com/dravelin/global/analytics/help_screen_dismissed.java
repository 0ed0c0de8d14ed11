/*
 * Defines one analytics event as an Avro specific record whose 25 fields are addressed by
 * position, in the order of the parsed schema. Values enter through the typed setters, direct
 * field assignment or put, and leave through get, which Avro's datum writer calls by index when
 * the record is encoded. The static SCHEMA, DATA_MODEL, ENCODER, DECODER, READER and WRITER are
 * shared by every instance, so one schema fixes the byte layout for both directions. toByteBuffer
 * and fromByteBuffer give a raw binary form without a schema header, and readExternal and
 * writeExternal stream the same binary form through Java object streams.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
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

/**
 * Fields without a typed setter, such as featureUsageId, flowId and percentageCovered, can only be
 * filled by direct assignment or through put with their index (7, 9 and 16).
 */
@AvroGenerated
public class help_screen_dismissed extends SpecificRecordBase implements LTBaseEvent {
	/**
	 * Fixed stream identifier for Java serialization of this record class.
	 */
	private static final long serialVersionUID = 1907077713933116810L;

	/**
	 * The position of each field in this JSON becomes its index in get, put and CONVERSIONS, so a
	 * field may only be reordered, added or removed if all three are changed together.
	 */
	public static final Schema SCHEMA =
	        CompatHelpers.parseSchema(
	                "{\"type\":\"record\",\"name\":\"help_screen_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sent when the help screen is presented\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"The id of the open feature flow. It resets at feature_started\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An id that links between help_screen_presented and help_screen_dismissed\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"percentage_covered\",\"type\":\"long\",\"doc\":\"Percentage of the content from the help screen that was visible during this screen session\"},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

	/**
	 * Reads bytes laid out by SCHEMA with no schema header, so the bytes must have been written
	 * with this same schema, for example by toByteBuffer.
	 */
	public static help_screen_dismissed fromByteBuffer(ByteBuffer b) throws IOException {
		return DECODER.decode(b);
	}

	/**
	 * A SpecificData instance owned by this class, not a shared default, so any conversions
	 * registered on it affect only this record type.
	 */
	public static final SpecificData DATA_MODEL = new SpecificData();
	/**
	 * Built with the same data model for both arguments and with SCHEMA, so the bytes it writes
	 * match what DECODER reads.
	 */
	public static final RawMessageEncoder<help_screen_dismissed> ENCODER = CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

	/**
	 * Decodes with SCHEMA as both the writer and the reader schema, so no field mapping or
	 * defaulting happens between versions.
	 */
	public static final RawMessageDecoder<help_screen_dismissed> DECODER = new RawMessageDecoder(DATA_MODEL, SCHEMA);
	// Logical-type conversions, indexed by field position
	public static final Conversion<?>[] CONVERSIONS =
	{
		null,
		null,
		null,
		new Conversions.UUIDConversion(),
		new TimeConversions.TimestampMillisConversion(),
		null,
		new Conversions.UUIDConversion(),
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
		null,
	};
	/**
	 * Used by writeExternal; like the encoder, it writes fields in schema order by calling get
	 * with each index.
	 */
	public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, DATA_MODEL);
	/**
	 * Writer and reader schemas are the same, so readExternal expects exactly the layout that
	 * writeExternal produces.
	 */
	public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);
	public CharSequence appBundleId;
	public CharSequence appName;
	public CharSequence appVersionCode;
	/**
	 * Held as a UUID rather than text; the UUID conversion at index 3 turns it into the schema's
	 * uuid string when encoding and back when decoding.
	 */
	public UUID deviceInfoId;
	/**
	 * Held as an Instant; the timestamp-millis conversion at index 4 maps it to and from epoch
	 * milliseconds.
	 */
	public Instant deviceTimestamp;
	/**
	 * The schema gives this field a union with null and a null default, so null is a valid value
	 * here, unlike the plain string fields such as appName.
	 */
	public CharSequence editingSessionId;
	public UUID eventId;
	public CharSequence featureUsageId;
	public CharSequence firstInstallationId;
	public CharSequence flowId;
	public long foregroundCount;
	public double foregroundRunTime;
	public CharSequence installationId;
	public boolean isSubscriber;
	public CharSequence ltId;
	public CharSequence openProjectId;
	public long percentageCovered;
	public CharSequence platform;
	public CharSequence platformDeviceId;
	public CharSequence platformSubscriptionId;
	public CharSequence platformUserId;
	public CharSequence runId;
	public long sessionCount;
	public CharSequence sessionId;
	public CharSequence webSubscriptionId;

	/**
	 * Avro asks for the conversion by field index while reading or writing; null entries mean the
	 * value is written as is, and entries 3, 4 and 6 match deviceInfoId, deviceTimestamp and
	 * eventId.
	 */
	@Override
	public final Conversion<?> getConversion(int i) {
		return CONVERSIONS[i];
	}

	/**
	 * Each call produces a new buffer from the current field values; a plain string field left
	 * null, such as appName or runId, makes encoding fail because its schema type is not a union
	 * with null.
	 */
	@Override
	public final ByteBuffer toByteBuffer() throws IOException {
		return ENCODER.encode(this);
	}

	@Override
	public final Schema getSchema() {
		return SCHEMA;
	}

	@Override
	public final void setAppBundleId(CharSequence value) {
		this.appBundleId = value;
	}

	@Override
	public final void setAppName(CharSequence value) {
		this.appName = value;
	}

	@Override
	public final void setAppVersionCode(CharSequence value) {
		this.appVersionCode = value;
	}

	@Override
	public final void setDeviceInfoId(UUID value) {
		this.deviceInfoId = value;
	}

	// The schema stores timestamp-millis, so sub-millisecond precision is dropped
	@Override
	public final void setDeviceTimestamp(Instant value) {
		// For example 2024-01-01T00:00:00.123456789Z is stored as 2024-01-01T00:00:00.123Z, so
		// getDeviceTimestamp returns the same value a decoded copy would hold; a null argument
		// throws NullPointerException from truncatedTo.
		this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
	}

	@Override
	public final Instant getDeviceTimestamp() {
		return deviceTimestamp;
	}

	@Override
	public final void setEditingSessionId(CharSequence value) {
		this.editingSessionId = value;
	}

	@Override
	public final void setEventId(UUID value) {
		this.eventId = value;
	}

	@Override
	public final UUID getEventId() {
		return eventId;
	}

	@Override
	public final void setFirstInstallationId(CharSequence value) {
		this.firstInstallationId = value;
	}

	@Override
	public final void setForegroundCount(long value) {
		this.foregroundCount = value;
	}

	@Override
	public final void setForegroundRunTime(double value) {
		this.foregroundRunTime = value;
	}

	@Override
	public final void setInstallationId(CharSequence value) {
		this.installationId = value;
	}

	@Override
	public final void setIsSubscriber(boolean value) {
		this.isSubscriber = value;
	}

	@Override
	public final void setLtId(CharSequence value) {
		this.ltId = value;
	}

	@Override
	public final void setOpenProjectId(CharSequence value) {
		this.openProjectId = value;
	}

	@Override
	public final void setPlatformDeviceId(CharSequence value) {
		this.platformDeviceId = value;
	}

	@Override
	public final void setPlatformSubscriptionId(CharSequence value) {
		this.platformSubscriptionId = value;
	}

	@Override
	public final void setRunId(CharSequence value) {
		this.runId = value;
	}

	@Override
	public final void setSessionCount(long value) {
		this.sessionCount = value;
	}

	@Override
	public final void setSessionId(CharSequence value) {
		this.sessionId = value;
	}

	@Override
	public final void setWebSubscriptionId(CharSequence value) {
		this.webSubscriptionId = value;
	}

	@Override
	public final void setPlatformAndroid() {
		// Assigns the fixed text "android" rather than taking a value from the caller.
		platform = "android";
	}

	@Override
	public final void clearPlatformUserId() {
		// Leaving this field null is valid because platform_user_id is a union with null in the
		// schema.
		platformUserId = null;
	}

	@Override
	public final SpecificData getSpecificData() {
		return DATA_MODEL;
	}

	/**
	 * Primitive fields come back boxed, so index 10 returns a Long and index 13 returns a Boolean.
	 */
	@Override
	public final Object get(int field$) {
		// Each case index must equal the field's position in SCHEMA, because the datum writer
		// pulls values from here in schema order.
		switch (field$) {
			case 0: return appBundleId;
			case 1: return appName;
			case 2: return appVersionCode;
			case 3: return deviceInfoId;
			case 4: return deviceTimestamp;
			case 5: return editingSessionId;
			case 6: return eventId;
			case 7: return featureUsageId;
			case 8: return firstInstallationId;
			case 9: return flowId;
			case 10: return foregroundCount;
			case 11: return foregroundRunTime;
			case 12: return installationId;
			case 13: return isSubscriber;
			case 14: return ltId;
			case 15: return openProjectId;
			case 16: return percentageCovered;
			case 17: return platform;
			case 18: return platformDeviceId;
			case 19: return platformSubscriptionId;
			case 20: return platformUserId;
			case 21: return runId;
			case 22: return sessionCount;
			case 23: return sessionId;
			case 24: return webSubscriptionId;
		}
		// Reached for any index outside 0 to 24, including negative ones, with a message built
		// from the index.
		throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
	}

	/**
	 * Used by Avro readers to fill the record by index, and works as the only general setter for
	 * fields without a typed setter; unlike setDeviceTimestamp, index 4 stores the Instant without
	 * truncating it.
	 */
	@Override
	public final void put(int field$, Object value) {
		switch (field$) {
			case 0: appBundleId = (CharSequence) value; break;
			case 1: appName = (CharSequence) value; break;
			case 2: appVersionCode = (CharSequence) value; break;
			case 3: deviceInfoId = (UUID) value; break;
			case 4: deviceTimestamp = (Instant) value; break;
			case 5: editingSessionId = (CharSequence) value; break;
			case 6: eventId = (UUID) value; break;
			case 7: featureUsageId = (CharSequence) value; break;
			case 8: firstInstallationId = (CharSequence) value; break;
			case 9: flowId = (CharSequence) value; break;
			// Unboxing means a null value at the primitive indexes 10, 11, 13, 16 and 22 throws
			// NullPointerException, and a value of the wrong boxed type, such as an Integer,
			// throws ClassCastException.
			case 10: foregroundCount = (Long) value; break;
			case 11: foregroundRunTime = (Double) value; break;
			case 12: installationId = (CharSequence) value; break;
			case 13: isSubscriber = (Boolean) value; break;
			case 14: ltId = (CharSequence) value; break;
			case 15: openProjectId = (CharSequence) value; break;
			case 16: percentageCovered = (Long) value; break;
			case 17: platform = (CharSequence) value; break;
			case 18: platformDeviceId = (CharSequence) value; break;
			case 19: platformSubscriptionId = (CharSequence) value; break;
			case 20: platformUserId = (CharSequence) value; break;
			case 21: runId = (CharSequence) value; break;
			case 22: sessionCount = (Long) value; break;
			case 23: sessionId = (CharSequence) value; break;
			case 24: webSubscriptionId = (CharSequence) value; break;
			// Out-of-range indexes throw before any field is changed, so a failed put leaves the
			// record as it was.
			default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * Overwrites this instance's fields in place from bytes in SCHEMA layout, read from the object
	 * stream.
	 */
	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		READER.read(this, SpecificData.getDecoder(in));
	}

	/**
	 * Writes the same binary layout that toByteBuffer produces, but straight to the object stream.
	 */
	@Override
	public final void writeExternal(ObjectOutput out) throws IOException {
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * Ties the builder base to the record's own schema and data model.
	 */
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<help_screen_dismissed> {
		/**
		 * Passes the same SCHEMA and DATA_MODEL as the record itself, so field positions and
		 * conversions agree between the builder and the record.
		 */
		private Builder() {
			super(help_screen_dismissed.SCHEMA, help_screen_dismissed.DATA_MODEL);
		}

	}
}
