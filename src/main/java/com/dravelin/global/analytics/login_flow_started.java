/*
 * Holds the event sent when a login flow begins as 24 public fields, and serializes them with
 * Apache Avro. Avro's generic code reaches the fields by position through put and get, whose
 * indexes follow the field order in the parsed schema. getConversion tells Avro which positions
 * need UUID or Instant conversion. The static schema, SpecificData, raw encoder and decoder, and
 * datum writer and reader are shared by every instance. toByteBuffer and fromByteBuffer give one
 * byte round trip, and writeExternal and readExternal give another for Java serialization.
 */
package com.dravelin.global.analytics;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.temporal.ChronoUnit;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;

import unnamed.Strings;
import unnamed.CompatHelpers;

/*
 * Sent when the login flow starts by presenting the first login screen.
 */
@AvroGenerated
public class login_flow_started extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
	

	/**
	 * Java serialization compares this value when reading a stream; changing it makes streams
	 * written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 5831723970578495047L;
	/**
	 * Parsed once when the class loads. The order of fields here fixes the positions used by put,
	 * get and the conversions table, so reordering, adding or removing a field without changing
	 * those switches breaks every read and write. Only fields typed as a union with null may hold
	 * null when written. The uuid and timestamp-millis logical types are what require the
	 * conversions at positions 3, 4 and 6.
	 */
	public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the login flow starts by presenting the first login screen\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_flow_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The trigger for the login flow to start. e.g. launch, backstage (in case screen_name is main_login)\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
	/**
	 * A dedicated SpecificData instance rather than a global one, shared by the encoder, decoder,
	 * writer, reader and Builder, so all of them work against the same model.
	 */
	public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
	
	
	/**
	 * Produces bare Avro binary with no header or schema fingerprint, so whoever decodes the bytes
	 * must already know this exact schema.
	 */
	public static final org.apache.avro.message.RawMessageEncoder<com.dravelin.global.analytics.login_flow_started> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

	
	/**
	 * Expects bare binary written with this same schema; with no header to check, bytes from a
	 * different schema are misread or fail rather than being resolved.
	 */
	public static final org.apache.avro.message.RawMessageDecoder<com.dravelin.global.analytics.login_flow_started> decoder = new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);

	
	
	/**
	 * Fields are declared in schema order, which keeps them aligned with the put and get indexes.
	 */
	public CharSequence appBundleId;
	public CharSequence appName;
	public CharSequence appVersionCode;
	/**
	 * Held as a UUID; the conversion at index 3 maps it to and from the schema's uuid string.
	 */
	public java.util.UUID deviceInfoId;
	/**
	 * Held as an Instant; the conversion at index 4 maps it to and from epoch milliseconds.
	 */
	public java.time.Instant deviceTimestamp;
	/**
	 * Nullable in the schema; defaults to null.
	 */
	public CharSequence editingSessionId;
	public java.util.UUID eventId;
	public CharSequence firstInstallationId;
	public CharSequence flowId;
	/**
	 * Primitive, so it can never be null, and put rejects a null value for index 9.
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
	public CharSequence source;
	public CharSequence webSubscriptionId;

	
	/**
	 * Shared writer used by writeExternal to turn an instance into binary under this schema.
	 */
	public static final org.apache.avro.specific.SpecificDatumWriter<com.dravelin.global.analytics.login_flow_started> writer = new org.apache.avro.specific.SpecificDatumWriter<>(schema, specificData);

	
	/**
	 * Writer schema and reader schema are the same object, so no schema resolution takes place and
	 * the input must match this layout exactly.
	 */
	public static final org.apache.avro.specific.SpecificDatumReader<com.dravelin.global.analytics.login_flow_started> reader = new org.apache.avro.specific.SpecificDatumReader<>(schema, schema, specificData);

	
/**
 * Avro calls these two methods to find the model and schema for the record.
 */
@Override public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
@Override public final org.apache.avro.Schema getSchema() { return schema; }
	

	
	/**
	 * Decodes bytes such as those from toByteBuffer into a new instance. Throws IOException when
	 * the buffer can't be read as this schema.
	 */
	public static com.dravelin.global.analytics.login_flow_started fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
		return decoder.decode(b);
	}

	
	/**
	 * Called by the datum reader with indexes in schema order. Casting to Long, Double or Boolean
	 * unboxes the value, so a null for index 9, 10, 12 or 20 throws NullPointerException. A value
	 * of the wrong type throws ClassCastException. For example, put(12, Boolean.TRUE) sets
	 * isSubscriber to true.
	 */
	@Override public final void put(int field$, java.lang.Object value$) {
		switch (field$) {
			
			case 0:
				appBundleId = (CharSequence) value$;
				break;
			
			case 1:
				appName = (CharSequence) value$;
				break;
			
			case 2:
				appVersionCode = (CharSequence) value$;
				break;
			
			case 3:
				deviceInfoId = (java.util.UUID) value$;
				break;
			
			case 4:
				deviceTimestamp = (java.time.Instant) value$;
				break;
			
			case 5:
				editingSessionId = (CharSequence) value$;
				break;
			
			case 6:
				eventId = (java.util.UUID) value$;
				break;
			
			case 7:
				firstInstallationId = (CharSequence) value$;
				break;
			
			case 8:
				flowId = (CharSequence) value$;
				break;
			
			case 9:
				foregroundCount = (java.lang.Long) value$;
				break;
			
			case 10:
				foregroundRunTime = (java.lang.Double) value$;
				break;
			
			case 11:
				installationId = (CharSequence) value$;
				break;
			
			case 12:
				isSubscriber = (java.lang.Boolean) value$;
				break;
			
			case 13:
				ltId = (CharSequence) value$;
				break;
			
			case 14:
				openProjectId = (CharSequence) value$;
				break;
			
			case 15:
				platform = (CharSequence) value$;
				break;
			
			case 16:
				platformDeviceId = (CharSequence) value$;
				break;
			
			case 17:
				platformSubscriptionId = (CharSequence) value$;
				break;
			
			case 18:
				platformUserId = (CharSequence) value$;
				break;
			
			case 19:
				runId = (CharSequence) value$;
				break;
			
			case 20:
				sessionCount = (java.lang.Long) value$;
				break;
			
			case 21:
				sessionId = (CharSequence) value$;
				break;
			
			case 22:
				source = (CharSequence) value$;
				break;
			
			case 23:
				webSubscriptionId = (CharSequence) value$;
				break;
				
			default:
				// Any index outside 0 to 23, such as 24 or -1, lands here.
				throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}
	
	/**
	 * The primitive fields come back autoboxed; for example, get(9) returns a Long and get(12)
	 * returns a Boolean.
	 */
	@Override public final java.lang.Object get(int field$) {
		switch (field$) {
			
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
				return source;
			
			case 23:
				return webSubscriptionId;
				
			default:
				throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
		}
	}

	
	/**
	 * The setters store the given reference without copying or checking it. A null passed for a
	 * non-union field such as appBundleId is not caught here; it fails only when the writer
	 * serializes the record.
	 */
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
	public final void setDeviceInfoId(java.util.UUID value) {
		this.deviceInfoId = value;
	}
	
	/**
	 * Returns the stored Instant, which is already at millisecond precision when it was set
	 * through setDeviceTimestamp.
	 */
	@Override
	public final java.time.Instant getDeviceTimestamp() {
		return deviceTimestamp;
	}
	
	// Stored at millisecond precision to match the timestamp-millis logical type.
	@Override
	public final void setDeviceTimestamp(java.time.Instant value) {
		// A null value throws NullPointerException here. For example, 10:15:30.123456789Z is
		// stored as 10:15:30.123Z, so the value read back after a round trip equals the stored
		// one.
		this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
	}
	
	@Override
	public final void setEditingSessionId(CharSequence value) {
		this.editingSessionId = value;
	}
	
	@Override
	public final java.util.UUID getEventId() {
		return eventId;
	}
	
	@Override
	public final void setEventId(java.util.UUID value) {
		this.eventId = value;
	}
	
	@Override
	public final void setFirstInstallationId(CharSequence value) {
		this.firstInstallationId = value;
	}
	
	/**
	 * Takes a primitive, so this path can't produce a null count.
	 */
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
	
	/**
	 * Primitive boolean; the record holds false until something sets it.
	 */
	@Override
	public final void setIsSubscriber(boolean value) {
		this.isSubscriber = value;
	}
	
	@Override
	public final void setLtId(CharSequence value) {
		// Nullable in the schema, so passing null here still writes correctly.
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
	
	
	/**
	 * Extends Avro's record builder base and binds it to this record's schema and SpecificData.
	 */
	@AvroGenerated
	public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<com.dravelin.global.analytics.login_flow_started>{

		
		/**
		 * Private, so instances can only be created from inside the enclosing class.
		 */
		private Builder() {
			super(com.dravelin.global.analytics.login_flow_started.schema, com.dravelin.global.analytics.login_flow_started.specificData);
		}

	}

	
	// Logical-type conversions, indexed by field position.
	public static final Conversion<?>[] conversions =
			new Conversion<?>[] {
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
			null
	};

	
	/**
	 * Looks up the conversion for a field position. Index 3 or 6 gives a UUID conversion and index
	 * 4 gives a timestamp-millis conversion. A null result tells Avro to use the plain value, as
	 * for index 0, appBundleId. An index past the end of the array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	@Override
	public final Conversion<?> getConversion(int field) {
		return conversions[field];
	}

	
/**
 * Writes the fixed literal "android" into the non-null platform field; no other typed method in
 * this class sets platform.
 */
@Override
public final void setPlatformAndroid() {
 		this.platform = "android";
}

/**
 * Null is a valid value here because platform_user_id is a union with null in the schema.
 */
@Override
public final void clearPlatformUserId() {
 		this.platformUserId = null;
}

	
/**
 * Java serialization hook that wraps the stream in an Avro binary encoder and writes the fields
 * without any schema, so readExternal must read with this same schema.
 */
@Override
public final void writeExternal(final ObjectOutput out)
		throws IOException {
	writer.write(this, SpecificData.getEncoder(out));
}

	
/**
 * Fills this existing instance in place, overwriting every field with the values read from the
 * stream, in schema order.
 */
@Override
public final void readExternal(final ObjectInput in)
		throws IOException {
	reader.read(this, SpecificData.getDecoder(in));
}

	
	/**
	 * Encodes the record as bare binary that fromByteBuffer can decode. Any non-union field left
	 * null makes the encoding fail.
	 */
	@Override
	public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
		return encoder.encode(this);
	}
	
}
