/*
 * Holds one analytics event about a device's experiment assignment as an Avro specific record with
 * 33 fields declared in the embedded schema. The schema, a shared SpecificData model and a table
 * of logical-type conversions are fixed once in static fields, and the encoder, decoder, datum
 * writer and datum reader are all built from that same schema and model. Values move by field
 * position: Avro's writers call get(i) and its readers call put(i, v), with i following the
 * schema's field order. The schema string, the public fields, the switch cases and CONVERSIONS$
 * must therefore stay aligned. The overridden LTBaseEvent setters fill the shared app, device and
 * session fields, while the experiment fields are set directly or through put.
 */
package com.dravelin.global.analytics;

import java.time.Instant;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;

/**
 * Implements both the Avro record contract (getSchema, get, put, getConversion) and LTBaseEvent,
 * so one instance can be filled through the interface setters and then serialized by Avro.
 */
@AvroGenerated
public class ab_test_assignment_state_changed extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
	/**
	 * Fixed identifier checked by Java serialization; changing it makes previously serialized
	 * instances fail to load with InvalidClassException.
	 */
	private static final long serialVersionUID = 2635470200710681169L;


	/**
	 * Fields typed as a union of null and a type with default null are optional. The rest
	 * (app_bundle_id, app_name, app_version_code, device_info_id, device_timestamp, event_id,
	 * foreground_count, foreground_run_time, installation_id, is_subscriber, platform, run_id,
	 * session_count, session_id) are required, so a null reference in one of them cannot be
	 * written. The order of fields here fixes the indices used by get, put and CONVERSIONS$. Extra
	 * attributes such as clustering and recommendedValues are kept as schema properties and do not
	 * change the encoding.
	 */
	public static final org.apache.avro.Schema SCHEMA$ = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"ab_test_assignment_state_changed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event is triggered when a device is activated, experienced or deactivated from an experiment\",\"fields\":[{\"name\":\"assignment_source\",\"type\":[\"null\",\"string\"],\"doc\":\"An indicator to specify if the experiment is local or remote (i.e. Leanplum)\",\"default\":null},{\"name\":\"experiment_group_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The user-friendly name of the experiment group to which the event relates\",\"default\":null},{\"name\":\"experiment_group_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of experiment group which the event relates to\",\"default\":null,\"recommendedValues\":[\"experiment\",\"remote_config\"]},{\"name\":\"experiment\",\"type\":[\"null\",\"string\"],\"doc\":\"The user-friendly name of the experiment to which the event relates\",\"default\":null},{\"name\":\"experiment_state\",\"type\":[\"null\",\"string\"],\"doc\":\"The state of the experiment on the device. Expected values are: activated, deactivated, and any display state description but it must start with prefix of `displayed_`\",\"default\":null,\"recommendedValues\":[\"activated\",\"deactivated\",\"displayed_\"]},{\"name\":\"variable_key\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the variable that the event relates to in code\",\"default\":null},{\"name\":\"variable_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The value of the variable that the event relates to in code\",\"default\":null},{\"name\":\"variant\",\"type\":[\"null\",\"string\"],\"doc\":\"The canoncial/standardized name of the variant, should be either 'baseline' or 'variant_n'\",\"default\":null},{\"name\":\"variant_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The user-friendly name of the variant to which the event relates\",\"default\":null},{\"name\":\"definition_revision\",\"type\":[\"null\",\"long\"],\"doc\":\"The revision of the experiments definition used to define the data which the event relates to\",\"default\":null},{\"name\":\"experiment_group_revision\",\"type\":[\"null\",\"long\"],\"doc\":\"The revision of the experiments group used to define the data which the event relates to\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

	/**
	 * One model shared by the encoder, decoder, writer and reader and returned by getSpecificData,
	 * so all of them resolve this record and its conversions the same way.
	 */
	public static final SpecificData MODEL$ = new SpecificData();



	/**
	 * Raw message encoding writes only the binary datum, with no header or schema fingerprint, so
	 * the bytes can be read back only by a reader using this same schema.
	 */
	public static final org.apache.avro.message.RawMessageEncoder<ab_test_assignment_state_changed> ENCODER$ =
		unnamed.CompatHelpers.createRawMessageEncoder(
			MODEL$, MODEL$, SCHEMA$);

	/**
	 * Reads raw datums on the assumption that they were written with SCHEMA$. No writer schema
	 * travels with the bytes, so data laid out for a different field order is misread rather than
	 * resolved.
	 */
	public static final org.apache.avro.message.RawMessageDecoder<ab_test_assignment_state_changed> DECODER$ =
		new org.apache.avro.message.RawMessageDecoder<>(
			MODEL$, SCHEMA$);

	/**
	 * Conversions indexed by schema position and read through getConversion. Position 14
	 * (device_info_id) and position 17 (event_id) map uuid strings to java.util.UUID, and position
	 * 15 (device_timestamp) maps timestamp-millis longs to java.time.Instant. A null entry means
	 * the value is written and read as is. Adding or reordering schema fields means moving these
	 * entries too.
	 */
	public static final org.apache.avro.Conversion<?>[] CONVERSIONS$ =
		new org.apache.avro.Conversion<?>[] {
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
		new org.apache.avro.Conversions.UUIDConversion(),
		new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
		null,
		new org.apache.avro.Conversions.UUIDConversion(),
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
		null
	};

	/**
	 * Datum writer used by writeExternal; it walks the schema and pulls each value through get.
	 */
	public static final SpecificDatumWriter WRITER$ =
		new SpecificDatumWriter<>(SCHEMA$, MODEL$);

	/**
	 * SCHEMA$ serves as both writer and reader schema, so no schema resolution takes place; used
	 * by readExternal.
	 */
	public static final SpecificDatumReader READER$ =
		new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

	@Override
	public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

	@Override
	public final org.apache.avro.Conversion<?> getConversion(int field) {
		// The argument is a schema position. An index past the end of the array throws
		// ArrayIndexOutOfBoundsException.
		return CONVERSIONS$[field];
	}

	/**
	 * Serializes this ab_test_assignment_state_changed to a ByteBuffer.
	 * @return a buffer holding the serialized data for this instance
	 */
	@Override
	public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
		// Before encoding, fields that have a conversion are turned back into their stored form: a
		// UUID becomes a string and an Instant becomes epoch milliseconds.
		return ENCODER$.encode(this);
	}

	/**
	 * Deserializes a ab_test_assignment_state_changed from a ByteBuffer.
	 * @param b a byte buffer holding serialized data for an instance of this class
	 * @return a ab_test_assignment_state_changed instance decoded from the given buffer
	 */
	public static ab_test_assignment_state_changed fromByteBuffer(
		java.nio.ByteBuffer b) throws java.io.IOException {
		// Returns a new instance. The bytes must follow SCHEMA$ exactly, and malformed input makes
		// the decode fail.
		return DECODER$.decode(b);
	}


	/**
	 * Optional experiment fields, each nullable in the schema and left null until assigned.
	 */
	public java.lang.CharSequence assignment_source;
	public java.lang.CharSequence experiment_group_name;
	public java.lang.CharSequence experiment_group_type;
	public java.lang.CharSequence experiment;
	public java.lang.CharSequence experiment_state;
	public java.lang.CharSequence variable_key;
	public java.lang.CharSequence variable_value;
	public java.lang.CharSequence variant;
	public java.lang.CharSequence variant_name;
	/**
	 * Kept boxed so that an absent revision, null, stays distinct from 0.
	 */
	public java.lang.Long definition_revision;
	public java.lang.Long experiment_group_revision;
	public java.lang.CharSequence app_bundle_id;
	public java.lang.CharSequence app_name;
	public java.lang.CharSequence app_version_code;
	/**
	 * Converted to and from its string form by the UUID conversion at position 14.
	 */
	public java.util.UUID device_info_id;
	/**
	 * Stored as epoch milliseconds, so any precision finer than a millisecond is lost on write;
	 * setDeviceTimestamp truncates up front to match.
	 */
	public java.time.Instant device_timestamp;
	public java.lang.CharSequence editing_session_id;
	public java.util.UUID event_id;
	public java.lang.CharSequence first_installation_id;
	/**
	 * Primitive required fields start at 0, 0.0 and false, and those values are written if no
	 * setter runs.
	 */
	public long foreground_count;
	public double foreground_run_time;
	public java.lang.CharSequence installation_id;
	public boolean is_subscriber;
	public java.lang.CharSequence lt_id;
	public java.lang.CharSequence open_project_id;
	public java.lang.CharSequence platform;
	public java.lang.CharSequence platform_device_id;
	public java.lang.CharSequence platform_subscription_id;
	public java.lang.CharSequence platform_user_id;
	public java.lang.CharSequence run_id;
	public long session_count;
	public java.lang.CharSequence session_id;
	public java.lang.CharSequence web_subscription_id;

	@Override
	public final void setDeviceTimestamp(Instant deviceTimestamp) {
		// Truncating makes the held value equal to what survives a round trip. For example, an
		// Instant of 1 ms plus 999,999 ns becomes exactly 1 ms and is written as the long 1. A
		// null argument throws NullPointerException.
		this.device_timestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
	}

	@Override
	public final Instant getDeviceTimestamp() {
		// Null until set, or until filled by put or readExternal.
		return device_timestamp;
	}

	@Override
	public final void setPlatformAndroid() {
		// Overwrites any earlier platform value with the fixed string "android".
		this.platform = "android";
	}

	@Override
	public final void clearPlatformUserId() {
		// Allowed because platform_user_id is a null-or-string union; the field is then written as
		// its null branch.
		this.platform_user_id = null;
	}

	@Override
	public final void setEventId(UUID eventId) {
		// event_id is required, so it must be non-null by the time the record is written, or the
		// write fails.
		this.event_id = eventId;
	}

	@Override
	public final UUID getEventId() {
		return event_id;
	}

	@Override
	public final void setDeviceInfoId(UUID deviceInfoId) {
		this.device_info_id = deviceInfoId;
	}

	@Override
	public final void setForegroundCount(long foregroundCount) {
		this.foreground_count = foregroundCount;
	}

	@Override
	public final void setForegroundRunTime(double foregroundRunTime) {
		this.foreground_run_time = foregroundRunTime;
	}

	@Override
	public final void setSessionCount(long sessionCount) {
		this.session_count = sessionCount;
	}

	@Override
	public final void setIsSubscriber(boolean isSubscriber) {
		this.is_subscriber = isSubscriber;
	}

	@Override
	public final void setAppBundleId(CharSequence appBundleId) {
		// The CharSequence is stored as given, not copied, so later changes to a mutable sequence
		// such as a StringBuilder show up when the record is written. The other CharSequence
		// setters behave the same way.
		this.app_bundle_id = appBundleId;
	}

	@Override
	public final void setAppName(CharSequence appName) {
		this.app_name = appName;
	}

	@Override
	public final void setAppVersionCode(CharSequence appVersionCode) {
		this.app_version_code = appVersionCode;
	}

	@Override
	public final void setEditingSessionId(CharSequence editingSessionId) {
		this.editing_session_id = editingSessionId;
	}

	@Override
	public final void setFirstInstallationId(CharSequence firstInstallationId) {
		this.first_installation_id = firstInstallationId;
	}

	@Override
	public final void setInstallationId(CharSequence installationId) {
		this.installation_id = installationId;
	}

	@Override
	public final void setLtId(CharSequence ltId) {
		this.lt_id = ltId;
	}

	@Override
	public final void setOpenProjectId(CharSequence openProjectId) {
		this.open_project_id = openProjectId;
	}

	@Override
	public final void setPlatformDeviceId(CharSequence platformDeviceId) {
		this.platform_device_id = platformDeviceId;
	}

	@Override
	public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
		this.platform_subscription_id = platformSubscriptionId;
	}

	@Override
	public final void setRunId(CharSequence runId) {
		this.run_id = runId;
	}

	@Override
	public final void setSessionId(CharSequence sessionId) {
		this.session_id = sessionId;
	}

	@Override
	public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
		this.web_subscription_id = webSubscriptionId;
	}

	@Override
	public final org.apache.avro.Schema getSchema() { return SCHEMA$; }

	/**
	 * Index i returns the field at schema position i, with primitives boxed; for example, position
	 * 19 yields a Long and position 22 a Boolean.
	 */
	@Override
	public final java.lang.Object get(int field$) {
		switch (field$) {
		case 0: return assignment_source;
		case 1: return experiment_group_name;
		case 2: return experiment_group_type;
		case 3: return experiment;
		case 4: return experiment_state;
		case 5: return variable_key;
		case 6: return variable_value;
		case 7: return variant;
		case 8: return variant_name;
		case 9: return definition_revision;
		case 10: return experiment_group_revision;
		case 11: return app_bundle_id;
		case 12: return app_name;
		case 13: return app_version_code;
		case 14: return device_info_id;
		case 15: return device_timestamp;
		case 16: return editing_session_id;
		case 17: return event_id;
		case 18: return first_installation_id;
		case 19: return foreground_count;
		case 20: return foreground_run_time;
		case 21: return installation_id;
		case 22: return is_subscriber;
		case 23: return lt_id;
		case 24: return open_project_id;
		case 25: return platform;
		case 26: return platform_device_id;
		case 27: return platform_subscription_id;
		case 28: return platform_user_id;
		case 29: return run_id;
		case 30: return session_count;
		case 31: return session_id;
		case 32: return web_subscription_id;
		// Any index outside 0 to 32 is rejected.
		default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * The inverse of get, used by the reader. Each value is cast to its field's type, so a value
	 * of the wrong type throws ClassCastException.
	 */
	@Override
	@SuppressWarnings(value="unchecked")
	public final void put(int field$, Object value$) {
		switch (field$) {
		case 0: assignment_source = (java.lang.CharSequence)value$; break;
		case 1: experiment_group_name = (java.lang.CharSequence)value$; break;
		case 2: experiment_group_type = (java.lang.CharSequence)value$; break;
		case 3: experiment = (java.lang.CharSequence)value$; break;
		case 4: experiment_state = (java.lang.CharSequence)value$; break;
		case 5: variable_key = (java.lang.CharSequence)value$; break;
		case 6: variable_value = (java.lang.CharSequence)value$; break;
		case 7: variant = (java.lang.CharSequence)value$; break;
		case 8: variant_name = (java.lang.CharSequence)value$; break;
		case 9: definition_revision = (java.lang.Long)value$; break;
		case 10: experiment_group_revision = (java.lang.Long)value$; break;
		case 11: app_bundle_id = (java.lang.CharSequence)value$; break;
		case 12: app_name = (java.lang.CharSequence)value$; break;
		case 13: app_version_code = (java.lang.CharSequence)value$; break;
		case 14: device_info_id = (java.util.UUID)value$; break;
		case 15: device_timestamp = (java.time.Instant)value$; break;
		case 16: editing_session_id = (java.lang.CharSequence)value$; break;
		case 17: event_id = (java.util.UUID)value$; break;
		case 18: first_installation_id = (java.lang.CharSequence)value$; break;
		// This value is unboxed into a primitive field, so a null here throws NullPointerException
		// instead of being stored. The same holds for positions 20, 22 and 30.
		case 19: foreground_count = (java.lang.Long)value$; break;
		case 20: foreground_run_time = (java.lang.Double)value$; break;
		case 21: installation_id = (java.lang.CharSequence)value$; break;
		case 22: is_subscriber = (java.lang.Boolean)value$; break;
		case 23: lt_id = (java.lang.CharSequence)value$; break;
		case 24: open_project_id = (java.lang.CharSequence)value$; break;
		case 25: platform = (java.lang.CharSequence)value$; break;
		case 26: platform_device_id = (java.lang.CharSequence)value$; break;
		case 27: platform_subscription_id = (java.lang.CharSequence)value$; break;
		case 28: platform_user_id = (java.lang.CharSequence)value$; break;
		case 29: run_id = (java.lang.CharSequence)value$; break;
		case 30: session_count = (java.lang.Long)value$; break;
		case 31: session_id = (java.lang.CharSequence)value$; break;
		case 32: web_subscription_id = (java.lang.CharSequence)value$; break;
		default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * RecordBuilder for ab_test_assignment_state_changed instances.
	 */
	@AvroGenerated
	public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<ab_test_assignment_state_changed> {
		/**
		 * Hands the schema and shared model to the base builder, which uses them for field lookups
		 * and defaults.
		 */
		private Builder() {
			super(SCHEMA$, MODEL$);
		}
	}

	@Override
	public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
		// SpecificData.getEncoder wraps the Java ObjectOutput in an Avro binary encoder. The
		// layout written here is exactly what readExternal expects to read back.
		GenericDatumWriter writer = WRITER$;
		BinaryEncoder encoder = SpecificData.getEncoder(out);
		writer.write(this, encoder);
	}

	@Override
	public final void readExternal(java.io.ObjectInput in)
		throws java.io.IOException {
		// Fills this existing instance in place, overwriting every field from the stream. The
		// stream must hold what writeExternal wrote with the same schema.
		READER$.read(this, SpecificData.getDecoder(in));
	}

}
