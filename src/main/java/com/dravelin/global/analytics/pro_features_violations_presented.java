/*
 * Defines an Avro specific record for the event sent when the violations screen is presented, with
 * 23 fields of app, device, session and subscription context. The schema, a shared SpecificData
 * model, per-field logical-type conversions and the static encoder, decoder, reader and writer are
 * built once at class load and shared by all instances. Callers fill an instance through the typed
 * setters or the position-based put. They then turn it into bytes with toByteBuffer or
 * writeExternal, and fromByteBuffer and readExternal go the other way. Avro drives put and get by
 * field position, so the positions in put, get and CONVERSIONS must follow the field order of the
 * schema string.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.nio.ByteBuffer;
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

@AvroGenerated
public class pro_features_violations_presented extends SpecificRecordBase implements LTBaseEvent {
	/**
	 * Java serialization checks this number, while readExternal and writeExternal write Avro
	 * binary, so the stream layout follows SCHEMA rather than the Java field declarations.
	 */
	private static final long serialVersionUID = -6613126957321159373L;

	/**
	 * Parsed once at class load, and the field order in this JSON fixes the positions used by put,
	 * get and CONVERSIONS; for example device_timestamp is the fifth field, so it has index 4.
	 * Fields typed as a null/string union default to null and may stay unset, while plain string
	 * fields such as flow_id or run_id must be non-null when the record is encoded.
	 */
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"pro_features_violations_presented\",\"namespace\":\"com.dravelin.global.analytics\","
			+ "\"doc\":\"Sent each time the violations screen is presented\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in "
			+ "iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e"
			+ ".g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_in"
			+ "fo_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_times"
			+ "tamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event "
			+ "was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or re"
			+ "turn to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\""
			+ ":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the use"
			+ "r on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An id that li"
			+ "nks all pro-features violations events. Resets at pro_features_violations_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was forego"
			+ "unded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time s"
			+ "pent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string"
			+ "\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid cont"
			+ "ent, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},"
			+ "{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of pl"
			+ "atform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. "
			+ "Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user exp"
			+ "eriences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The"
			+ " platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the ev"
			+ "ents sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the "
			+ "session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier"
			+ " per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch "
			+ "of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier "
			+ "of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
	/**
	 * Shared model passed to the encoder, decoder, reader, writer and Builder, so every encode and
	 * decode path resolves types the same way.
	 */
	public static final SpecificData DATA = new SpecificData();

	/**
	 * Encodes to Avro's raw binary form, which carries no header or schema fingerprint, so whoever
	 * decodes the bytes must already know SCHEMA.
	 */
	public static final RawMessageEncoder<pro_features_violations_presented> ENCODER = CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);
	/**
	 * Uses SCHEMA as both writer and reader schema, so it can only read bytes produced under this
	 * exact field layout.
	 */
	public static final RawMessageDecoder<pro_features_violations_presented> DECODER = new RawMessageDecoder<pro_features_violations_presented>(DATA, SCHEMA);
	/**
	 * Reverses toByteBuffer, decoding one record from the buffer's bytes; malformed or truncated
	 * input surfaces as an IOException.
	 */
	public static pro_features_violations_presented fromByteBuffer(ByteBuffer b) throws java.io.IOException {
		return DECODER.decode(b);
	}

	
	
	/**
	 * Holds values exactly as put or the setters store them, so a string may be a String or an
	 * Avro Utf8 depending on who filled it; compare with toString() rather than equals.
	 */
	public CharSequence appBundleId;
	public CharSequence appName;
	public CharSequence appVersionCode;
	/**
	 * The UUID and Instant fields depend on the conversions at indices 3, 4 and 6 of CONVERSIONS.
	 * Without them, Avro would pass put a string or a long and the casts there would fail.
	 */
	public UUID deviceInfoId;
	public java.time.Instant deviceTimestamp;
	public CharSequence editingSessionId;
	public UUID eventId;
	public CharSequence firstInstallationId;
	public CharSequence flowId;
	/**
	 * Primitive fields cannot hold null: put unboxes into them, so a null value at index 9, 10, 12
	 * or 20 throws NullPointerException.
	 */
	public long foregroundCount;
	public double foregroundRunTime;
	public CharSequence installationId;
	public boolean isSubscriber;
	public CharSequence ltId;
	public CharSequence openProjectId;
	public CharSequence platform;
	public CharSequence platformDeviceId;
	public CharSequence platformSubscriptionId;
	public CharSequence platformUserId;
	public CharSequence runId;
	public long sessionCount;
	public CharSequence sessionId;
	public CharSequence webSubscriptionId;

	/**
	 * Indexed by schema field position. UUIDConversion turns the uuid-typed strings at 3 and 6
	 * into java.util.UUID, and TimestampMillisConversion turns the long at 4 into an Instant. A
	 * null entry means the value is stored as read.
	 */
	public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
			null
	};

	/**
	 * Avro's specific reader and writer call this with a field position to find that field's
	 * logical-type conversion; an index beyond the array throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Conversion<?> getConversion(int flag) {
		return CONVERSIONS[flag];
	}

	@Override
	public final SpecificData getSpecificData() {
		return DATA;
	}

	@Override
	public final Schema getSchema() {
		return SCHEMA;
	}
			@Override
	public final java.time.Instant getDeviceTimestamp() {
		return deviceTimestamp;
	}
			@Override
	public final UUID getEventId() {
		return eventId;
	}
			@Override
	public final void setAppBundleId(java.lang.CharSequence appBundleId) {
		this.appBundleId = appBundleId;
	}
			@Override
	public final void setAppName(java.lang.CharSequence appName) {
		this.appName = appName;
	}
			@Override
	public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
		this.appVersionCode = appVersionCode;
	}
			@Override
	public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
		this.deviceInfoId = deviceInfoId;
	}
			/**
			 * Drops precision finer than a millisecond to match timestamp-millis, so a value read
			 * back compares equal; for example 10:00:00.123456789 is kept as 10:00:00.123. A null
			 * argument throws NullPointerException, and put(4) stores its value without this
			 * truncation.
			 */
			@Override
	public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
		this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
	}
			@Override
	public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
		this.editingSessionId = editingSessionId;
	}
			@Override
	public final void setEventId(java.util.UUID eventId) {
		this.eventId = eventId;
	}
			@Override
	public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
		this.firstInstallationId = firstInstallationId;
	}
			@Override
	public final void setForegroundCount(long foregroundCount) {
		this.foregroundCount = foregroundCount;
	}
			@Override
	public final void setForegroundRunTime(double foregroundRunTime) {
		this.foregroundRunTime = foregroundRunTime;
	}
			@Override
	public final void setInstallationId(java.lang.CharSequence installationId) {
		this.installationId = installationId;
	}
			@Override
	public final void setIsSubscriber(boolean isSubscriber) {
		this.isSubscriber = isSubscriber;
	}
			@Override
	public final void setLtId(java.lang.CharSequence ltId) {
		this.ltId = ltId;
	}
			@Override
	public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
		this.openProjectId = openProjectId;
	}
			/**
			 * Writes a fixed literal; any other platform string has to be stored through put(15).
			 */
			@Override
	public final void setPlatformAndroid() {
		this.platform = "android";
	}
			@Override
	public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
		this.platformDeviceId = platformDeviceId;
	}
			@Override
	public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
		this.platformSubscriptionId = platformSubscriptionId;
	}
			/**
			 * Setting null is allowed here because platform_user_id is a null/string union whose
			 * default is null.
			 */
			@Override
	public final void clearPlatformUserId() {
		this.platformUserId = null;
	}
			@Override
	public final void setRunId(java.lang.CharSequence runId) {
		this.runId = runId;
	}
			@Override
	public final void setSessionCount(long sessionCount) {
		this.sessionCount = sessionCount;
	}
			@Override
	public final void setSessionId(java.lang.CharSequence sessionId) {
		this.sessionId = sessionId;
	}
			@Override
	public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
		this.webSubscriptionId = webSubscriptionId;
	}
	
	/**
	 * Decodes Avro binary from the ObjectInput into this instance through put, using the static
	 * READER. READER is declared further down, but it is initialized at class load, before any
	 * instance can exist.
	 */
	@Override
	public final void readExternal(java.io.ObjectInput in) throws java.io.IOException { 
			READER.read(this, SpecificData.getDecoder(in)); 
	}


	/**
	 * Raw-typed writer and reader shared by all instances for externalization. Because the same
	 * SCHEMA is on both sides, no schema resolution between versions takes place.
	 */
	public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, DATA);
	public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, DATA);

	/**
	 * Avro calls this while decoding, once per field in schema order. Each case casts to the Java
	 * type that the field's conversion produces, so a value of the wrong type throws
	 * ClassCastException.
	 */
	@Override
	public final void put(int field, Object value) {
		switch (field) {
		case 0:
			this.appBundleId = (java.lang.CharSequence)value;
			break;
		case 1:
			this.appName = (java.lang.CharSequence)value;
			break;
		case 2:
			this.appVersionCode = (java.lang.CharSequence)value;
			break;
		case 3:
			this.deviceInfoId = (java.util.UUID)value;
			break;
		case 4:
			this.deviceTimestamp = (java.time.Instant)value;
			break;
		case 5:
			this.editingSessionId = (java.lang.CharSequence)value;
			break;
		case 6:
			this.eventId = (java.util.UUID)value;
			break;
		case 7:
			this.firstInstallationId = (java.lang.CharSequence)value;
			break;
		case 8:
			this.flowId = (java.lang.CharSequence)value;
			break;
		case 9:
			this.foregroundCount = (java.lang.Long)value;
			break;
		case 10:
			this.foregroundRunTime = (java.lang.Double)value;
			break;
		case 11:
			this.installationId = (java.lang.CharSequence)value;
			break;
		case 12:
			this.isSubscriber = (java.lang.Boolean)value;
			break;
		case 13:
			this.ltId = (java.lang.CharSequence)value;
			break;
		case 14:
			this.openProjectId = (java.lang.CharSequence)value;
			break;
		case 15:
			this.platform = (java.lang.CharSequence)value;
			break;
		case 16:
			this.platformDeviceId = (java.lang.CharSequence)value;
			break;
		case 17:
			this.platformSubscriptionId = (java.lang.CharSequence)value;
			break;
		case 18:
			this.platformUserId = (java.lang.CharSequence)value;
			break;
		case 19:
			this.runId = (java.lang.CharSequence)value;
			break;
		case 20:
			this.sessionCount = (java.lang.Long)value;
			break;
		case 21:
			this.sessionId = (java.lang.CharSequence)value;
			break;
		case 22:
			this.webSubscriptionId = (java.lang.CharSequence)value;
			break;
		// Any position outside 0 to 22 is rejected with IndexOutOfBoundsException.
		default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
		}
	}

	/**
	 * Avro's writer reads fields by position through this; primitive fields come back autoboxed,
	 * so foregroundCount is returned as a Long.
	 */
	@Override
	public final Object get(int field) {
		switch (field) {
		case 0:
			return appBundleId;
		case 1:
			return appName;
		case 2:
			return appVersionCode;
		case 3:
			return deviceInfoId;
		case 4:
			return deviceTimestamp;
		case 5:
			return editingSessionId;
		case 6:
			return eventId;
		case 7:
			return firstInstallationId;
		case 8:
			return flowId;
		case 9:
			return foregroundCount;
		case 10:
			return foregroundRunTime;
		case 11:
			return installationId;
		case 12:
			return isSubscriber;
		case 13:
			return ltId;
		case 14:
			return openProjectId;
		case 15:
			return platform;
		case 16:
			return platformDeviceId;
		case 17:
			return platformSubscriptionId;
		case 18:
			return platformUserId;
		case 19:
			return runId;
		case 20:
			return sessionCount;
		case 21:
			return sessionId;
		case 22:
			return webSubscriptionId;
		default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
		}
	}

	/**
	 * Writes this record as Avro binary through the static WRITER; encoding fails if a non-union
	 * field such as installationId is still null.
	 */
	@Override
	public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	/**
	 * Produces the raw binary form that fromByteBuffer reads back, and the result carries no
	 * schema identifier.
	 */
	@Override
	public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
		return ENCODER.encode(this);
	}

	/**
	 * Builder bound to SCHEMA and DATA through SpecificRecordBuilderBase, which uses them to
	 * validate and default field values.
	 */
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<pro_features_violations_presented> {
		private Builder() {
			super(SCHEMA, DATA);
		}
	}
}
