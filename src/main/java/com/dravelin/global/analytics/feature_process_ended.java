/*
 * Holds one Avro analytics event reporting that a long editing process ended, together with its
 * schema, logical-type conversions and the shared encoders and decoders that move it to and from
 * bytes. Values live in public fields, and get and put address them by schema position 0 to 30;
 * the Avro datum reader and writer fill and read the record through those two methods. Every field
 * from position 9 to 30 also has a typed setter from LTBaseEvent, while positions 0 to 8 are set
 * only directly or through put. Bytes travel two ways: as a raw Avro message through toByteBuffer
 * and fromByteBuffer, or through Java externalization with writeExternal and readExternal, and
 * both use the one static SCHEMA on each side.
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
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Instances are plain mutable records, but ENCODER, DECODER, READER, WRITER and DATA_MODEL are
 * static and shared by every instance.
 */
@AvroGenerated
public class feature_process_ended extends SpecificRecordBase implements LTBaseEvent {
	/**
	 * Fixes the Java serialization identity; changing it makes previously serialized instances
	 * fail with InvalidClassException on read.
	 */
	private static final long serialVersionUID = -2952839936745733019L;
	/**
	 * Parsed once at class load. The order of fields in this JSON gives the indices that get, put
	 * and CONVERSIONS rely on, so reordering or inserting a field means updating all three. Fields
	 * typed as a null-string union default to null and may stay unset; fields typed as plain
	 * string have no default and must be non-null when encoded. The uuid and timestamp-millis
	 * logical types here are what CONVERSIONS maps to UUID and Instant.
	 */
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a long editing process has ended. Currently sent for the following processes: reverse, point_tracking, audio_recording, replace\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Error of the process once it failed. Null if process succeeded or cancelled\",\"default\":null},{\"name\":\"object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The class name of the object that the action is applied on. E.g. clip, mixer, sticker, text, audio, keyframe. Null if there's no selected object. Layer type: text, image etc in PL\",\"default\":null},{\"name\":\"object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the object that this process was applied on\",\"default\":null},{\"name\":\"process_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A json containing additional data about the process\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the action. that links between feature_used,feature_process_started to feature_process_ended\"},{\"name\":\"process_name\",\"type\":\"string\",\"doc\":\"The name of the process that has ended. e.g. reverse, point_tracking, audio_recording, replace\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the process has ended. e.g. success, failure, cancel\",\"default\":null},{\"name\":\"returned_value\",\"type\":[\"null\",\"string\"],\"doc\":\"A value that was returned as a result of the process. Null if the process has no returned value\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

	/**
	 * A fresh model with no conversions registered on it, so logical types are handled per field
	 * through getConversion instead.
	 */
	public static final SpecificData DATA_MODEL = new SpecificData();

	/**
	 * Raw encoding writes only the binary datum, with no schema fingerprint header, so whoever
	 * reads the bytes must already know SCHEMA.
	 */
	public static final RawMessageEncoder<feature_process_ended> ENCODER =
		CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

	/**
	 * Reads with the same schema it expects the writer used, so bytes produced from a different
	 * layout are not resolved and decode wrongly or fail.
	 */
	public static final RawMessageDecoder<feature_process_ended> DECODER = new RawMessageDecoder<>(DATA_MODEL, SCHEMA);

	/**
	 * SpecificRecordBase uses this model for equals, hashCode and toString, so they all compare
	 * and print through DATA_MODEL.
	 */
	@Override
	public final SpecificData getSpecificData() {
		return DATA_MODEL;
	}

	/**
	 * Looked up by the specific datum reader and writer for each field position. Only positions
	 * 12, 13 and 15 return a conversion: device_info_id and event_id are stored as UUID and
	 * written as strings, device_timestamp is stored as Instant and written as epoch milliseconds
	 * in a long. An index past the array throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Conversion<?> getConversion(int field) {
		return CONVERSIONS[field];
	}

	// Logical-type conversions, indexed by field position
	public static final Conversion<?>[] CONVERSIONS =
		{null, null, null, null, null, null, null, null, null, null, null, null,
			new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(),
			null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null};

	/**
	 * Walks fields in SCHEMA order through get, applying CONVERSIONS; writeExternal uses it.
	 */
	public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);

	/**
	 * Reader and writer schema are both SCHEMA, so readExternal accepts exactly the layout
	 * writeExternal produces and fills fields through put.
	 */
	public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);

	/**
	 * Builds a new instance from bytes made by toByteBuffer; input that is truncated or written
	 * with another schema makes decoding throw or yield wrong values.
	 */
	public static feature_process_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
		return DECODER.decode(b);
	}


	/**
	 * Position 0; positions 0 to 8 describe the process and have no typed setter.
	 */
	public CharSequence asset_type;
	public CharSequence error;
	public CharSequence object_class_name;
	public CharSequence object_id;
	public CharSequence process_details;
	/**
	 * process_id and process_name are plain strings in the schema, so encoding fails if either is
	 * still null.
	 */
	public CharSequence process_id;
	public CharSequence process_name;
	public CharSequence reason;
	public CharSequence returned_value;
	public CharSequence app_bundle_id;
	public CharSequence app_name;
	public CharSequence app_version_code;
	/**
	 * Written as its string form through the conversion at index 12; event_id at index 15 works
	 * the same way.
	 */
	public UUID device_info_id;
	/**
	 * setDeviceTimestamp keeps this at millisecond precision, but a direct assignment or put at 13
	 * stores the Instant unchanged, and anything finer than a millisecond is dropped only when
	 * encoded.
	 */
	public Instant device_timestamp;
	public CharSequence editing_session_id;
	public UUID event_id;
	public CharSequence first_installation_id;
	/**
	 * Primitive fields cannot hold null: left unset they encode as 0, 0.0 or false rather than
	 * failing.
	 */
	public long foreground_count;
	public double foreground_run_time;
	public CharSequence installation_id;
	public boolean is_subscriber;
	public CharSequence lt_id;
	public CharSequence open_project_id;
	public CharSequence platform;
	public CharSequence platform_device_id;
	public CharSequence platform_subscription_id;
	public CharSequence platform_user_id;
	/**
	 * run_id, session_id, installation_id, platform, app_name, app_version_code and app_bundle_id
	 * are required strings; each must be set before encoding.
	 */
	public CharSequence run_id;
	public long session_count;
	public CharSequence session_id;
	public CharSequence web_subscription_id;

	@Override
	public final Schema getSchema() { return SCHEMA; }
	@Override
	public final void setEventId(UUID event_id) {
		this.event_id = event_id;
	}

	@Override
	public final void setForegroundCount(long foreground_count) {
		this.foreground_count = foreground_count;

	}

	/**
	 * Returns the field at a schema position, boxing the long, double and boolean ones, e.g.
	 * position 17 yields a Long holding foreground_count.
	 */
	@Override
	public final Object get(int field$) {
		switch (field$) {
			case 0: return asset_type;
			case 1: return error;
			case 2: return object_class_name;
			case 3: return object_id;
			case 4: return process_details;
			case 5: return process_id;
			case 6: return process_name;
			case 7: return reason;
			case 8: return returned_value;
			case 9: return app_bundle_id;
			case 10: return app_name;
			case 11: return app_version_code;
			case 12: return device_info_id;
			case 13: return device_timestamp;
			case 14: return editing_session_id;
			case 15: return event_id;
			case 16: return first_installation_id;
			case 17: return foreground_count;
			case 18: return foreground_run_time;
			case 19: return installation_id;
			case 20: return is_subscriber;
			case 21: return lt_id;
			case 22: return open_project_id;
			case 23: return platform;
			case 24: return platform_device_id;
			case 25: return platform_subscription_id;
			case 26: return platform_user_id;
			case 27: return run_id;
			case 28: return session_count;
			case 29: return session_id;
			case 30: return web_subscription_id;
			// Any index outside 0 to 30 ends here.
			default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * Null until set, either through setDeviceTimestamp or put at 13.
	 */
	@Override
	public final Instant getDeviceTimestamp() {
		return device_timestamp;
	}

	/**
	 * Truncates rather than rounds: an Instant with 123900000 nanoseconds becomes one with
	 * 123000000. Passing null throws NullPointerException because truncatedTo is called on it.
	 */
	@Override
	public final void setDeviceTimestamp(Instant device_timestamp) {
		// The schema stores timestamp-millis, so drop sub-millisecond precision
		this.device_timestamp = device_timestamp.truncatedTo(ChronoUnit.MILLIS);
	}

	@Override
	public final void setDeviceInfoId(UUID device_info_id) {
		this.device_info_id = device_info_id;
	}

	@Override
	public final void setPlatformDeviceId(CharSequence platform_device_id) {
		this.platform_device_id = platform_device_id;
	}

	@Override
	public final void setOpenProjectId(CharSequence open_project_id) {
		this.open_project_id = open_project_id;
	}

	/**
	 * Assigns by schema position and is how the datum reader stores each decoded value. A value of
	 * the wrong type throws ClassCastException, and null at positions 17, 18, 20 or 28 throws
	 * NullPointerException when unboxed; null at any CharSequence position is accepted, even for
	 * fields the schema requires.
	 */
	@Override
	public final void put(int field$, Object value$) {
		switch (field$) {
			case 0: asset_type = (CharSequence)value$; break;
			case 1: error = (CharSequence)value$; break;
			case 2: object_class_name = (CharSequence)value$; break;
			case 3: object_id = (CharSequence)value$; break;
			case 4: process_details = (CharSequence)value$; break;
			case 5: process_id = (CharSequence)value$; break;
			case 6: process_name = (CharSequence)value$; break;
			case 7: reason = (CharSequence)value$; break;
			case 8: returned_value = (CharSequence)value$; break;
			case 9: app_bundle_id = (CharSequence)value$; break;
			case 10: app_name = (CharSequence)value$; break;
			case 11: app_version_code = (CharSequence)value$; break;
			case 12: device_info_id = (UUID)value$; break;
			// Unlike setDeviceTimestamp, this path stores the Instant without truncation.
			case 13: device_timestamp = (Instant)value$; break;
			case 14: editing_session_id = (CharSequence)value$; break;
			case 15: event_id = (UUID)value$; break;
			case 16: first_installation_id = (CharSequence)value$; break;
			// Needs a boxed Long exactly; an Integer here throws ClassCastException even though
			// the value would fit.
			case 17: foreground_count = (Long)value$; break;
			case 18: foreground_run_time = (Double)value$; break;
			case 19: installation_id = (CharSequence)value$; break;
			case 20: is_subscriber = (Boolean)value$; break;
			case 21: lt_id = (CharSequence)value$; break;
			case 22: open_project_id = (CharSequence)value$; break;
			case 23: platform = (CharSequence)value$; break;
			case 24: platform_device_id = (CharSequence)value$; break;
			case 25: platform_subscription_id = (CharSequence)value$; break;
			case 26: platform_user_id = (CharSequence)value$; break;
			case 27: run_id = (CharSequence)value$; break;
			case 28: session_count = (Long)value$; break;
			case 29: session_id = (CharSequence)value$; break;
			case 30: web_subscription_id = (CharSequence)value$; break;
			default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	@Override
	public final void setEditingSessionId(CharSequence editing_session_id) {
		this.editing_session_id = editing_session_id;
	}

	/**
	 * Resets to null, which the union type for platform_user_id allows; no setter for a non-null
	 * value appears among these methods.
	 */
	@Override
	public final void clearPlatformUserId() {
		this.platform_user_id = null;
	}

	@Override
	public final UUID getEventId() {
		return this.event_id;
	}

	@Override
	public final void setIsSubscriber(boolean is_subscriber) {
		this.is_subscriber = is_subscriber;
	}

	@Override
	public final void setFirstInstallationId(CharSequence first_installation_id) {
		this.first_installation_id = first_installation_id;
	}

	@Override
	public final void setRunId(CharSequence run_id) {
		this.run_id = run_id;
	}

	@Override
	public final void setPlatformSubscriptionId(CharSequence platform_subscription_id) {
		this.platform_subscription_id = platform_subscription_id;
	}

	/**
	 * Writes the literal android; platform is a required string, so it or a direct assignment must
	 * happen before encoding.
	 */
	@Override
	public final void setPlatformAndroid() {
		this.platform = "android";
	}

	@Override
	public final void setLtId(CharSequence lt_id) {
		this.lt_id = lt_id;
	}

	/**
	 * Overwrites this instance in place from plain Avro binary of SCHEMA, with no header, as
	 * written by writeExternal.
	 */
	@Override
	public final void readExternal(ObjectInput in) throws IOException {
		READER.read(this, SpecificData.getDecoder(in));
	}

	@Override
	public final void setAppName(CharSequence app_name) {
		this.app_name = app_name;
	}

	@Override
	public final void setWebSubscriptionId(CharSequence web_subscription_id) {
		this.web_subscription_id = web_subscription_id;
	}

	/**
	 * Serializes this event with the raw message encoder.
	 * @return the encoded event
	 */
	@Override
	public final ByteBuffer toByteBuffer() throws java.io.IOException {
		// Encoding fails here if a required string field such as process_id is still null.
		return ENCODER.encode(this);
	}

	@Override
	public final void setAppVersionCode(CharSequence app_version_code) {
		this.app_version_code = app_version_code;
	}

	@Override
	public final void setAppBundleId(CharSequence app_bundle_id) {
		this.app_bundle_id = app_bundle_id;
	}

	/**
	 * Replaces Java's field-by-field serialization: the stream gets Avro binary of SCHEMA with no
	 * field names, so readExternal must read with the same schema and field order.
	 */
	@Override
	public final void writeExternal(ObjectOutput out) throws java.io.IOException {
		GenericDatumWriter writer = WRITER;
		BinaryEncoder encoder = SpecificData.getEncoder(out);
		writer.write(this, encoder);
	}

	@Override
	public final void setSessionCount(long session_count) {
		this.session_count = session_count;
	}

	@Override
	public final void setSessionId(CharSequence session_id) {
		this.session_id = session_id;
	}

	@Override
	public final void setInstallationId(CharSequence installation_id) {
		this.installation_id = installation_id;
	}

	@Override
	public final void setForegroundRunTime(double foreground_run_time) {
		this.foreground_run_time = foreground_run_time;
	}

	/**
	 * RecordBuilder for feature_process_ended instances.
	 */
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<feature_process_ended> {

		/** Creates a new Builder */
		private Builder() {
			// Ties the builder base to this record's schema and to DATA_MODEL.
			super(SCHEMA, DATA_MODEL);
		}
	}
}
