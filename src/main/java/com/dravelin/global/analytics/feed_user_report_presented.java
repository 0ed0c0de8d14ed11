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

/** Event is triggered when a feed user report presented */
@AvroGenerated
public class feed_user_report_presented extends SpecificRecordBase implements LTBaseEvent {
	/**
	 * Changing this breaks Java deserialization of instances serialized with the current value.
	 */
	private static final long serialVersionUID = -7854214816255933417L;

	/**
	 * Field order here fixes the positional indices used throughout the class. Fields typed as a
	 * union with "null" may be left null. Every other field must be set before writing, or the
	 * datum writer fails on the null. The extra "clustering" attribute is not an Avro keyword and
	 * is kept only as a schema property.
	 */
	public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_user_report_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event is triggered when a feed user report presented\",\"fields\":[{\"name\":\"account_id_reported\",\"type\":[\"null\",\"string\"],\"doc\":\"Account identifier reported\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Profile flow id, used to identify profile user travel (between profiles / user feeds), generated in two cases: 1. For self-profile, once in app run. 2. Each time a user enters user-profile from feed item. The profile flow id will be the same for the entire travel; for example, if a user clicked profile in feed item and from that profile went to it's liked items feed and from that feed to other user profile, the profile flow id will be the one that was generated once entering the first profile from the feed. Any travel from the self-profile will use the self-profile flow_id that was generated once in an app run\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"post_reported\",\"type\":[\"null\",\"string\"],\"doc\":\"Post identifier reported, null if the user is reporting an account from other-profile screen\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"Report started source, possible values:    1. feed    2. profile\",\"default\":null},{\"name\":\"report_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Report flow identifier (UUID), regenerated each time report menu presented\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
	public static final SpecificData SPECIFIC_DATA = new SpecificData();
	/**
	 * Encodes the bare binary datum without a single-object header, so the bytes are not
	 * self-describing.
	 */
	public static final RawMessageEncoder<feed_user_report_presented> ENCODER = CompatHelpers.newRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
	/**
	 * Raw messages carry no schema fingerprint, so a buffer can only be decoded with this same
	 * schema. This decoder uses SCHEMA for both writer and reader, so no schema resolution takes
	 * place.
	 */
	public static final RawMessageDecoder<feed_user_report_presented> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

	/**
	 * The Java declaration order of these fields has no effect on encoding. Only the indices in
	 * get and put do.
	 */
	public CharSequence sessionId;
	public java.lang.CharSequence webSubscriptionId;
	public java.lang.CharSequence accountIdReported;
	public java.lang.CharSequence appBundleId;
	public java.lang.CharSequence appName;
	public java.lang.CharSequence appVersionCode;
	public java.util.UUID deviceInfoId;
	public java.time.Instant deviceTimestamp;
	public java.lang.CharSequence editingSessionId;
	public java.util.UUID eventId;
	public java.lang.CharSequence firstInstallationId;
	public java.lang.CharSequence flowId;
	public long foregroundCount;
	public double foregroundRunTime;
	public java.lang.CharSequence installationId;
	public boolean isSubscriber;
	public java.lang.CharSequence ltId;
	public java.lang.CharSequence openProjectId;
	public java.lang.CharSequence platform;
	public java.lang.CharSequence platformDeviceId;
	public java.lang.CharSequence platformSubscriptionId;
	public java.lang.CharSequence platformUserId;
	public java.lang.CharSequence postReported;
	public java.lang.CharSequence reason;
	public java.lang.CharSequence reportFlowId;
	public java.lang.CharSequence runId;
	public long sessionCount;

	@Override
	public SpecificData getSpecificData() { return SPECIFIC_DATA; }

	@Override
	public org.apache.avro.Schema getSchema() { return SCHEMA; }

	// Used by DatumWriter.  Applications should not call.
	@Override
	public Object get(int field$) {
		// Indices follow the field order in SCHEMA, not the order the Java fields are declared in.
		// sessionId and webSubscriptionId are declared first but are indices 25 and 26. Adding or
		// reordering a schema field means shifting get, put and CONVERSIONS together.
		switch (field$) {
			case 0: return accountIdReported;
			case 1: return appBundleId;
			case 2: return appName;
			case 3: return appVersionCode;
			case 4: return deviceInfoId;
			case 5: return deviceTimestamp;
			case 6: return editingSessionId;
			case 7: return eventId;
			case 8: return firstInstallationId;
			case 9: return flowId;
			case 10: return foregroundCount;
			case 11: return foregroundRunTime;
			case 12: return installationId;
			case 13: return isSubscriber;
			case 14: return ltId;
			case 15: return openProjectId;
			case 16: return platform;
			case 17: return platformDeviceId;
			case 18: return platformSubscriptionId;
			case 19: return platformUserId;
			case 20: return postReported;
			case 21: return reason;
			case 22: return reportFlowId;
			case 23: return runId;
			case 24: return sessionCount;
			case 25: return sessionId;
			case 26: return webSubscriptionId;
			default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * Entries are looked up by the same field index as get and put. Index 4 (device_info_id) and
	 * index 7 (event_id) map UUID to the schema's uuid string. Index 5 (device_timestamp) maps
	 * Instant to epoch-millis long. A null entry means the value is written as it is held.
	 */
	public static final Conversion<?>[] CONVERSIONS = {
		null,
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
		null
	};

	@Override
	public Conversion<?> getConversion(int field) {
		// An index outside the array throws ArrayIndexOutOfBoundsException rather than the
		// IndexOutOfBoundsException message used by get and put.
		return CONVERSIONS[field];
	}

	// Used by DatumReader.  Applications should not call.
	@Override
	public void put(int field$, Object value$) {
		// Indices must match get and the schema field order. For the long, double and boolean
		// fields, the wrapper cast is unboxed, so a null value throws NullPointerException. The
		// schema makes those fields non-nullable, so the reader never supplies null for them.
		switch (field$) {
			case 0: accountIdReported = (java.lang.CharSequence)value$; break;
			case 1: appBundleId = (java.lang.CharSequence)value$; break;
			case 2: appName = (java.lang.CharSequence)value$; break;
			case 3: appVersionCode = (java.lang.CharSequence)value$; break;
			case 4: deviceInfoId = (java.util.UUID)value$; break;
			case 5: deviceTimestamp = (java.time.Instant)value$; break;
			case 6: editingSessionId = (java.lang.CharSequence)value$; break;
			case 7: eventId = (java.util.UUID)value$; break;
			case 8: firstInstallationId = (java.lang.CharSequence)value$; break;
			case 9: flowId = (java.lang.CharSequence)value$; break;
			case 10: foregroundCount = (java.lang.Long)value$; break;
			case 11: foregroundRunTime = (java.lang.Double)value$; break;
			case 12: installationId = (java.lang.CharSequence)value$; break;
			case 13: isSubscriber = (java.lang.Boolean)value$; break;
			case 14: ltId = (java.lang.CharSequence)value$; break;
			case 15: openProjectId = (java.lang.CharSequence)value$; break;
			case 16: platform = (java.lang.CharSequence)value$; break;
			case 17: platformDeviceId = (java.lang.CharSequence)value$; break;
			case 18: platformSubscriptionId = (java.lang.CharSequence)value$; break;
			case 19: platformUserId = (java.lang.CharSequence)value$; break;
			case 20: postReported = (java.lang.CharSequence)value$; break;
			case 21: reason = (java.lang.CharSequence)value$; break;
			case 22: reportFlowId = (java.lang.CharSequence)value$; break;
			case 23: runId = (java.lang.CharSequence)value$; break;
			case 24: sessionCount = (java.lang.Long)value$; break;
			case 25: sessionId = (java.lang.CharSequence)value$; break;
			case 26: webSubscriptionId = (java.lang.CharSequence)value$; break;
			default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	/**
	 * Sets the value of the 'appBundleId' field.
	 * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
	 * @param value the value to set.
	 */
	@Override
	public void setAppBundleId(java.lang.CharSequence value) {
		this.appBundleId = value;
	}

	/**
	 * Sets the value of the 'appName' field.
	 * The internal name for the event producer e.g. facetune2, facetune2_android
	 * @param value the value to set.
	 */
	@Override
	public void setAppName(java.lang.CharSequence value) {
		this.appName = value;
	}

	/**
	 * Sets the value of the 'appVersionCode' field.
	 * The software version of the event producer that created this event e.g. 318
	 * @param value the value to set.
	 */
	@Override
	public void setAppVersionCode(java.lang.CharSequence value) {
		this.appVersionCode = value;
	}

	/**
	 * Sets the value of the 'deviceInfoId' field.
	 * Unique identifier corresponding to the device information in the device_info_log table
	 * @param value the value to set.
	 */
	@Override
	public void setDeviceInfoId(UUID value) {
		// Held as a UUID. The conversion at index 4 writes it as a string.
		this.deviceInfoId = value;
	}

	/**
	 * Gets the value of the 'deviceTimestamp' field.
	 * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
	 */
	@Override
	public Instant getDeviceTimestamp() {
		return deviceTimestamp;
	}


	/**
	 * Sets the value of the 'deviceTimestamp' field.
	 * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
	 * @param value the value to set.
	 */
	@Override
	public void setDeviceTimestamp(Instant value) {
		// Truncation matches the schema's timestamp-millis type, which cannot hold anything finer.
		// It keeps the in-memory value equal to what a round trip through the encoder gives back,
		// so 10:00:00.123456789 is stored as 10:00:00.123. A null argument throws
		// NullPointerException here rather than at write time.
		this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
	}

	/**
	 * Sets the value of the 'editingSessionId' field.
	 * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
	 * @param value the value to set.
	 */
	@Override
	public void setEditingSessionId(java.lang.CharSequence value) {
		this.editingSessionId = value;
	}

	/**
	 * Gets the value of the 'eventId' field.
	 * @return A unique identifier for the specific event instance
	 */
	@Override
	public UUID getEventId() {
		return eventId;
	}


	/**
	 * Sets the value of the 'eventId' field.
	 * A unique identifier for the specific event instance
	 * @param value the value to set.
	 */
	@Override
	public void setEventId(UUID value) {
		// Held as a UUID. The conversion at index 7 writes it as a string.
		this.eventId = value;
	}

	/**
	 * Sets the value of the 'firstInstallationId' field.
	 * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
	 * @param value the value to set.
	 */
	@Override
	public void setFirstInstallationId(java.lang.CharSequence value) {
		this.firstInstallationId = value;
	}

	/**
	 * Sets the value of the 'foregroundCount' field.
	 * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
	 * @param value the value to set.
	 */
	@Override
	public void setForegroundCount(long value) {
		// Stored as given. The schema type is a plain long with no range check.
		this.foregroundCount = value;
	}

	/**
	 * Sets the value of the 'foregroundRunTime' field.
	 * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
	 * @param value the value to set.
	 */
	@Override
	public void setForegroundRunTime(double value) {
		// Stored as given. The schema type is a plain double with no range check.
		this.foregroundRunTime = value;
	}

	/**
	 * Sets the value of the 'installationId' field.
	 * An application generated identifier for this installation, changes upon reinstall
	 * @param value the value to set.
	 */
	@Override
	public void setInstallationId(java.lang.CharSequence value) {
		this.installationId = value;
	}

	/**
	 * Sets the value of the 'isSubscriber' field.
	 * Indicating whether the user has access to paid content, also true during trial period
	 * @param value the value to set.
	 */
	@Override
	public void setIsSubscriber(boolean value) {
		this.isSubscriber = value;
	}

	/**
	 * Sets the value of the 'ltId' field.
	 * A unique identifier for this specific user, as returned by the login API
	 * @param value the value to set.
	 */
	@Override
	public void setLtId(java.lang.CharSequence value) {
		this.ltId = value;
	}

	/**
	 * Sets the value of the 'openProjectId' field.
	 * The id of the project the user is working on
	 * @param value the value to set.
	 */
	@Override
	public void setOpenProjectId(java.lang.CharSequence value) {
		this.openProjectId = value;
	}

	/** Sets the 'platform' field to "android". */
	@Override
	public void setPlatformAndroid() {
		// Sets the same literal on every call. platform is a required string in the schema, so
		// this or a direct assignment must happen before writing.
		this.platform = "android";
	}

	/**
	 * Sets the value of the 'platformDeviceId' field.
	 * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
	 * @param value the value to set.
	 */
	@Override
	public void setPlatformDeviceId(java.lang.CharSequence value) {
		this.platformDeviceId = value;
	}

	/**
	 * Sets the value of the 'platformSubscriptionId' field.
	 * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
	 * @param value the value to set.
	 */
	@Override
	public void setPlatformSubscriptionId(java.lang.CharSequence value) {
		this.platformSubscriptionId = value;
	}

	/** Clears the 'platformUserId' field. */
	@Override
	public void clearPlatformUserId() {
		// platform_user_id is a union with null in the schema, so a cleared value is still valid
		// to write.
		this.platformUserId = null;
	}

	/**
	 * Sets the value of the 'runId' field.
	 * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
	 * @param value the value to set.
	 */
	@Override
	public void setRunId(java.lang.CharSequence value) {
		this.runId = value;
	}

	/**
	 * Sets the value of the 'sessionCount' field.
	 * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
	 * @param value the value to set.
	 */
	@Override
	public void setSessionCount(long value) {
		this.sessionCount = value;
	}

	/**
	 * Sets the value of the 'sessionId' field.
	 * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
	 * @param value the value to set.
	 */
	@Override
	public void setSessionId(java.lang.CharSequence value) {
		this.sessionId = value;
	}

	/**
	 * Sets the value of the 'webSubscriptionId' field.
	 * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
	 * @param value the value to set.
	 */
	@Override
	public void setWebSubscriptionId(java.lang.CharSequence value) {
		this.webSubscriptionId = value;
	}

	/**
	 * RecordBuilder for feed_user_report_presented instances.
	 */
	@AvroGenerated
	public static abstract class Builder extends SpecificRecordBuilderBase<feed_user_report_presented> {


		/**
		 * Creates a new Builder
		 */
		private Builder() {
			// Binds the builder to this record's schema and data model. The constructor is
			// private, so only this class can create one.
			super(SCHEMA, SPECIFIC_DATA);
		}

		@Override
		public feed_user_report_presented build() {
		return new feed_user_report_presented();
	}
	}

	public static final SpecificDatumWriter
	WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

	/** Serializes this feed_user_report_presented to a ByteBuffer. */
	@Override
	public ByteBuffer toByteBuffer() throws java.io.IOException {
		// Output follows the rules in the ENCODER comment, so only fromByteBuffer with the same
		// schema can read it back.
		return ENCODER.encode(this);
	}

	/**
	 * Reader and writer schema are both SCHEMA, so a stream written with a different field layout
	 * is misread rather than resolved.
	 */
	public static final SpecificDatumReader
	READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

	/** Deserializes a feed_user_report_presented from a ByteBuffer. */
	public static feed_user_report_presented fromByteBuffer(
		ByteBuffer b) throws java.io.IOException {
		// Throws IOException when the buffer is shorter than the schema's fields require.
		return DECODER.decode(b);
	}

	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// Java serialization of this record goes through Avro binary encoding, not default
		// field-by-field serialization. Both sides must therefore share SCHEMA.
		GenericDatumWriter writer = WRITER;
		BinaryEncoder encoder = SpecificData.getEncoder(output);
		writer.write(this, encoder);
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException {
		// Fills this existing instance in place through put, in schema field order.
		READER.read(this, SpecificData.getDecoder(input));
	}
}
