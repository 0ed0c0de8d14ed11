package com.dravelin.android.analytics_playground;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Schema;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * This is a base scheme for iOS and Android analytics event schemas. Every event schema must
 * include all field of this schema as-is and may define additional fields
 */
@org.apache.avro.specific.AvroGenerated
public class FakeAnalyticsVersion2 extends org.apache.avro.specific.SpecificRecordBase
		implements LTBaseEvent {
	/**
	 * Java serialization of this record goes through writeExternal and readExternal, and this id
	 * is checked on read. Changing it makes streams written by the current class unreadable.
	 */
	private static final long serialVersionUID = -2621754686768227562L;
	/**
	 * Field order here fixes every index used by get, put and CONVERSIONS. Fields typed
	 * ["null","string"] with a null default may stay null. Every other field is required, and
	 * encoding fails if one of them is null. This must come before ENCODER, DECODER, WRITER and
	 * READER, because static fields initialise in textual order and they read SCHEMA.
	 */
	public static final Schema SCHEMA =
			CompatHelpers.parseSchema(
					"{\"type\":\"record\",\"name\":\"FakeAnalyticsVersion2\",\"namespace\":\"co"
							+ "m.dravelin.android.analytics_playground\",\"doc\":\"This is a base"
							+ " scheme for iOS and Android analytics event schemas. Every event sc"
							+ "hema must include all field of this schema as-is and may define add"
							+ "itional fields\",\"fields\":[{\"name\":\"payload\",\"type\":[\"nu"
							+ "ll\",\"string\"],\"default\":null},{\"name\":\"payload2\",\"type\""
							+ ":[\"null\",\"string\"],\"default\":null},{\"name\":\"app_bundle_id"
							+ "\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single appli"
							+ "cation. bundleIdentifier in iOS. Alias to package_name in Android, "
							+ "bundle_id and current_application_bundle_id\"},{\"name\":\"app_nam"
							+ "e\",\"type\":\"string\",\"doc\":\"The internal Acme name for "
							+ "the event producer e.g. facetune2, facetune2_android\"},{\"name\":"
							+ "\"app_version_code\",\"type\":\"string\",\"doc\":\"The software ver"
							+ "sion of the event producer that created this event e.g. 318\"},{\""
							+ "name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalTyp"
							+ "e\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the dev"
							+ "ice information in the device_info_log table\"},{\"name\":\"device"
							+ "_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timesta"
							+ "mp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch mi"
							+ "lliseconds) as seen by the event producer the moment the event was "
							+ "created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\""
							+ "string\"],\"doc\":\"A unique identifier for editing session. It re"
							+ "sets every time the user starts editing a project (or return to edi"
							+ "t an existing project). Alias to image_session_id\",\"default\":nu"
							+ "ll},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logical"
							+ "Type\":\"uuid\"},\"doc\":\"A unique identifier for the specific ev"
							+ "ent instance\"},{\"name\":\"first_installation_id\",\"type\":[\"nu"
							+ "ll\",\"string\"],\"doc\":\"A unique identifier for the first insta"
							+ "ll id which the user received. etc installation_id for android firs"
							+ "t idfv for ios\",\"default\":null},{\"name\":\"foreground_count\",\""
							+ "type\":\"long\",\"doc\":\"A counter that show how many times the ap"
							+ "p/producer was foregrounded until this event, natural number. The c"
							+ "ounter is reset once the app is uninstalled (it will start from 1 o"
							+ "n the next install)\"},{\"name\":\"foreground_run_time\",\"type\":"
							+ "\"double\",\"doc\":\"Time spent (in seconds) in foreground since t"
							+ "he app started (in epoch ms), at the time the event was created. It"
							+ " resets with run_id. Alias to app_foreground_time\"},{\"name\":\"i"
							+ "nstallation_id\",\"type\":\"string\",\"doc\":\"An application gener"
							+ "ated identifier for this installation, changes upon reinstall\"},{"
							+ "\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicatin"
							+ "g whether the user has access to paid content, also true during tri"
							+ "al period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"d"
							+ "oc\":\"A unique identifier for this specific user, as returned by t"
							+ "he Acme login API\",\"default\":null},{\"name\":\"open_projec"
							+ "t_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the proje"
							+ "ct the user is working on\",\"default\":null},{\"name\":\"platform\""
							+ ",\"type\":\"string\",\"doc\":\"The type of platform the event produ"
							+ "cer or app is running on e.g. ios, android\"},{\"name\":\"platform_"
							+ "device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device iss"
							+ "ued identifier by the platform for the user. Alias to IDFV in iOS, "
							+ "Null in Android\",\"default\":null},{\"name\":\"platform_subscript"
							+ "ion_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of"
							+ " the subscription that the user experiences at the time of the even"
							+ "t. Alias to purchase token in android, original_transaction_id in i"
							+ "OS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"n"
							+ "ull\",\"string\"],\"doc\":\"The platform issued identifier for the "
							+ "user. Alias to icloud_id in iOS, null in Android\",\"default\":null"
							+ "},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique ident"
							+ "ifier to group all the events sent during the same run of the appli"
							+ "cation. A run is reset every time the app is relaunch (fresh launch"
							+ ")\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An in"
							+ "cremental counter for the session number. Incremented every time a "
							+ "new session_id is generated. The counter resets to 1 upon install/r"
							+ "einstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A "
							+ "unique identifier per app session. A session groups user interactio"
							+ "n in a given time frame. The session identifier changes if more tha"
							+ "n 30 min. passed since the app has been running in the background o"
							+ "r relaunch of the app (new run_id). The new identifier will be used"
							+ " the next time the application moves to foreground\"},{\"name\":\"w"
							+ "eb_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The i"
							+ "dentifier of the web subscription that the user experiences at the "
							+ "time of the event. Taken from griffin\",\"default\":null}]}");
	/**
	 * One model instance is shared by the encoder, decoder, reader, writer and builder.
	 * Logical-type handling comes from getConversion, not from conversions registered on this
	 * model.
	 */
	public static final SpecificData MODEL = new SpecificData();
	/**
	 * A raw message encoder writes only the record body, with no header or schema fingerprint. Any
	 * reader of these bytes therefore has to already know SCHEMA.
	 */
	public static final RawMessageEncoder<FakeAnalyticsVersion2> ENCODER =
			CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

	public static final RawMessageDecoder<FakeAnalyticsVersion2> DECODER =
			new RawMessageDecoder<>(MODEL, SCHEMA);

	/** Logical-type conversions by field index; null where a field has none. */
	public static final org.apache.avro.Conversion<?>[] CONVERSIONS = new org.apache.avro.Conversion<?>[] {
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
		null,
	};

	public static final SpecificDatumWriter<FakeAnalyticsVersion2> WRITER =
			new SpecificDatumWriter<>(SCHEMA, MODEL);

	/**
	 * Passing SCHEMA twice means no schema resolution takes place. Reader and writer layouts are
	 * assumed identical.
	 */
	public static final SpecificDatumReader<FakeAnalyticsVersion2> READER =
			new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

	/**
	 * Returns the logical-type conversion of a field.
	 * @return the conversion for the field at the given index, can be null
	 */
	@Override public final org.apache.avro.Conversion<?> getConversion(int index) {
		// Avro's specific reader and writer look up a field's logical-type conversion by its
		// schema position. So the CONVERSIONS entries must follow SCHEMA's field order: 5
		// (device_info_id) and 8 (event_id) map to UUID, and 6 (device_timestamp) maps to Instant.
		// Moving an entry makes those fields decode as plain string or long and fail the casts in
		// put.
		return CONVERSIONS[index];
	}

	/**
	 * @return the generated data model (specific data)
	 */
	@Override public final org.apache.avro.specific.SpecificData getSpecificData() {
		return MODEL;
	}

	/**
	 * @return the schema for this data type.
	 */
	@Override public final org.apache.avro.Schema getSchema() {
		return SCHEMA;
	}

	/**
	 * Both payload fields are nullable strings with a null default and carry no schema doc.
	 */
	public CharSequence payload;
	public CharSequence payload2;
	/** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
	public CharSequence appBundleId;
	/** The internal name for the event producer e.g. facetune2, facetune2_android */
	public CharSequence appName;
	/** The software version of the event producer that created this event e.g. 318 */
	public CharSequence appVersionCode;
	/** Unique identifier corresponding to the device information in the device_info_log table */
	public UUID deviceInfoId;
	/** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
	public Instant deviceTimestamp;
	/** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
	public CharSequence editingSessionId;
	/** A unique identifier for the specific event instance */
	public UUID eventId;
	/**
	 * A unique identifier for the first install id which the user
	 * received. etc installation_id for android first idfv for ios
	 */
	public CharSequence firstInstallationId;
	/** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
	public long foregroundCount;
	/** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
	public double foregroundRunTime;
	/** An application generated identifier for this installation, changes upon reinstall */
	public CharSequence installationId;
	/** Indicating whether the user has access to paid content, also true during trial period */
	public boolean isSubscriber;
	/** A unique identifier for this specific user, as returned by the login API */
	public CharSequence ltId;
	/** The id of the project the user is working on */
	public CharSequence openProjectId;
	/** The type of platform the event producer or app is running on e.g. ios, android */
	public CharSequence platform;
	/** The device issued identifier by the platform for the user. Alias to IDFV in iOS, Null in Android */
	public CharSequence platformDeviceId;
	/** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
	public CharSequence platformSubscriptionId;
	/** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
	public CharSequence platformUserId;
	/** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
	public CharSequence runId;
	/** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
	public long sessionCount;
	/** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
	public CharSequence sessionId;
	/** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
	public CharSequence webSubscriptionId;

	/**
	 * Default constructor.  Note that this does not initialize fields
	 * to their default values from the schema.
	 */
	public FakeAnalyticsVersion2() {}

	/**
	 * The buffer must hold a raw body written with exactly SCHEMA, as toByteBuffer produces. The
	 * decoder has no header to check, so bytes from a different schema fail with an IOException or
	 * decode into the wrong fields.
	 */
	public static FakeAnalyticsVersion2 fromByteBuffer(ByteBuffer ltBaseEventBuffer) throws IOException {
		return DECODER.decode(ltBaseEventBuffer);
	}

	/**
	 * Serializes this instance into a ByteBuffer.
	 * @return a buffer holding the encoded instance
	 */
	@Override
	public final ByteBuffer toByteBuffer() throws IOException {
		// Required fields (app_bundle_id, app_name, app_version_code, the ids, platform, run_id,
		// session_id and the timestamp) must be set before calling this, or encoding fails.
		return ENCODER.encode(this);
	}

	@Override
	public final Object get(int field$) {
		// Avro's writer reads fields through this switch by position. Reordering the cases or the
		// schema fields without the other writes values under the wrong field names.
		switch (field$) {
		case 0: return payload;
		case 1: return payload2;
		case 2: return appBundleId;
		case 3: return appName;
		case 4: return appVersionCode;
		case 5: return deviceInfoId;
		case 6: return deviceTimestamp;
		case 7: return editingSessionId;
		case 8: return eventId;
		case 9: return firstInstallationId;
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
		case 20: return runId;
		case 21: return sessionCount;
		case 22: return sessionId;
		case 23: return webSubscriptionId;
		// Index 24 or any negative index reaches this branch, since the schema has fields 0 to 23.
		default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
		}
	}

	@Override
	@SuppressWarnings(value="unchecked")
	public final void put(int field$, Object value$) {
		// The case numbers are schema field positions and must stay in step with get and
		// CONVERSIONS. Cases 10, 13 and 21 unbox into primitive fields, so a null value$ there
		// throws NullPointerException instead of storing null.
		switch (field$) {
		case 0: payload = (CharSequence)value$; break;
		case 1: payload2 = (CharSequence)value$; break;
		case 2: appBundleId = (CharSequence)value$; break;
		case 3: appName = (CharSequence)value$; break;
		case 4: appVersionCode = (CharSequence)value$; break;
		case 5: deviceInfoId = (UUID)value$; break;
		case 6: deviceTimestamp = (Instant)value$; break;
		case 7: editingSessionId = (CharSequence)value$; break;
		case 8: eventId = (UUID)value$; break;
		case 9: firstInstallationId = (CharSequence)value$; break;
		case 10: foregroundCount = (Long)value$; break;
		case 11: foregroundRunTime = (Double)value$; break;
		case 12: installationId = (CharSequence)value$; break;
		case 13: isSubscriber = (Boolean)value$; break;
		case 14: ltId = (CharSequence)value$; break;
		case 15: openProjectId = (CharSequence)value$; break;
		case 16: platform = (CharSequence)value$; break;
		case 17: platformDeviceId = (CharSequence)value$; break;
		case 18: platformSubscriptionId = (CharSequence)value$; break;
		case 19: platformUserId = (CharSequence)value$; break;
		case 20: runId = (CharSequence)value$; break;
		case 21: sessionCount = (Long)value$; break;
		case 22: sessionId = (CharSequence)value$; break;
		case 23: webSubscriptionId = (CharSequence)value$; break;
		default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
		}
	}

	/**
	 * Sets the value of the 'app_bundle_id' field.
	 * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
	 * @param value the value to set.
	 */
	@Override
	public final void setAppBundleId(CharSequence value) {
		this.appBundleId = value;
	}

	/**
	 * Sets the value of the 'app_name' field.
	 * The internal name for the event producer e.g. facetune2, facetune2_android
	 * @param value the value to set.
	 */
	@Override
	public final void setAppName(CharSequence value) {
		this.appName = value;
	}

	/**
	 * Sets the value of the 'app_version_code' field.
	 * The software version of the event producer that created this event e.g. 318
	 * @param value the value to set.
	 */
	@Override
	public final void setAppVersionCode(CharSequence value) {
		this.appVersionCode = value;
	}

	/**
	 * Sets the value of the 'device_info_id' field.
	 * Unique identifier corresponding to the device information in the device_info_log table
	 * @param value the value to set.
	 */
	@Override
	public final void setDeviceInfoId(UUID value) {
		this.deviceInfoId = value;
	}

	/**
	 * Gets the value of the 'device_timestamp' field.
	 * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
	 */
	@Override
	public final Instant getDeviceTimestamp() {
		return deviceTimestamp;
	}



	/**
	 * Sets the value of the 'device_timestamp' field.
	 * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
	 * @param value the value to set.
	 */
	@Override
	public final void setDeviceTimestamp(Instant value) {
		// Avro stores this field as timestamp-millis, so anything finer than a millisecond would
		// be lost on encoding. Truncating here keeps the in-memory value equal to what a round
		// trip returns: 12:00:00.123456789 becomes 12:00:00.123. A null argument throws
		// NullPointerException, because truncatedTo is called on it.
		this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
	}

	/**
	 * Sets the value of the 'editing_session_id' field.
	 * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
	 * @param value the value to set.
	 */
	@Override
	public final void setEditingSessionId(CharSequence value) {
		this.editingSessionId = value;
	}

	/**
	 * Gets the value of the 'event_id' field.
	 * @return A unique identifier for the specific event instance
	 */
	@Override
	public final UUID getEventId() {
		return eventId;
	}



	/**
	 * Sets the value of the 'event_id' field.
	 * A unique identifier for the specific event instance
	 * @param value the value to set.
	 */
	@Override
	public final void setEventId(UUID value) {
		this.eventId = value;
	}

	/**
	 * Sets the value of the 'first_installation_id' field.
	 * A unique identifier for the first install id which the user received. etc installation_id for android first idfv for ios
	 * @param value the value to set.
	 */
	@Override
	public final void setFirstInstallationId(CharSequence value) {
		this.firstInstallationId = value;
	}

	/**
	 * Sets the value of the 'foreground_count' field.
	 * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
	 * @param value the value to set.
	 */
	@Override
	public final void setForegroundCount(long value) {
		this.foregroundCount = value;
	}

	/**
	 * Sets the value of the 'foreground_run_time' field.
	 * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
	 * @param value the value to set.
	 */
	@Override
	public final void setForegroundRunTime(double value) {
		this.foregroundRunTime = value;
	}

	/**
	 * Sets the value of the 'installation_id' field.
	 * An application generated identifier for this installation, changes upon reinstall
	 * @param value the value to set.
	 */
	@Override
	public final void setInstallationId(CharSequence value) {
		this.installationId = value;
	}

	/**
	 * Sets the value of the 'is_subscriber' field.
	 * Indicating whether the user has access to paid content, also true during trial period
	 * @param value the value to set.
	 */
	@Override
	public final void setIsSubscriber(boolean value) {
		this.isSubscriber = value;
	}

	/**
	 * Sets the value of the 'lt_id' field.
	 * A unique identifier for this specific user, as returned by the login API
	 * @param value the value to set.
	 */
	@Override
	public final void setLtId(CharSequence value) {
		this.ltId = value;
	}

	/**
	 * Sets the value of the 'open_project_id' field.
	 * The id of the project the user is working on
	 * @param value the value to set.
	 */
	@Override
	public final void setOpenProjectId(CharSequence value) {
		this.openProjectId = value;
	}

	/**
	 * Sets the value of the 'platform_device_id' field.
	 * The device issued identifier by the platform for the user. Alias to IDFV in iOS, Null in Android
	 * @param value the value to set.
	 */
	@Override
	public final void setPlatformDeviceId(CharSequence value) {
		this.platformDeviceId = value;
	}

	/**
	 * Sets the value of the 'platform_subscription_id' field.
	 * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
	 * @param value the value to set.
	 */
	@Override
	public final void setPlatformSubscriptionId(CharSequence value) {
		this.platformSubscriptionId = value;
	}

	/**
	 * Clears the 'platform_user_id' field.
	 */
	@Override
	public final void clearPlatformUserId() {
		// Clearing is allowed only because platform_user_id is a null union with a null default.
		// Required fields have no clear method.
		this.platformUserId = null;
	}

	/**
	 * Sets the value of the 'run_id' field.
	 * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
	 * @param value the value to set.
	 */
	@Override
	public final void setRunId(CharSequence value) {
		this.runId = value;
	}

	/**
	 * Sets the value of the 'session_count' field.
	 * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
	 * @param value the value to set.
	 */
	@Override
	public final void setSessionCount(long value) {
		this.sessionCount = value;
	}

	/**
	 * Sets the value of the 'session_id' field.
	 * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
	 * @param value the value to set.
	 */
	@Override
	public final void setSessionId(CharSequence value) {
		this.sessionId = value;
	}

	/**
	 * Sets the value of the 'web_subscription_id' field.
	 * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
	 * @param value the value to set.
	 */
	@Override
	public final void setWebSubscriptionId(CharSequence value) {
		this.webSubscriptionId = value;
	}



	/** Sets the 'platform' field to "android". */
	@Override public final void setPlatformAndroid(){
		// This is the only place that sets platform, and it always uses this fixed literal.
		this.platform = "android";
	}

	/**
	 * RecordBuilder for FakeAnalyticsVersion2 instances.
	 */
	@org.apache.avro.specific.AvroGenerated
	public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<FakeAnalyticsVersion2> {

		/** Creates a new Builder */
		public Builder() {
			// The builder shares SCHEMA and MODEL with the record, so its defaults and validation
			// follow the same field layout.
			super(SCHEMA, MODEL);
		}
	}

	@Override
	public final void writeExternal(ObjectOutput out)
			throws IOException {
		// This uses the same binary body encoding as toByteBuffer, with no schema written
		// alongside it. The reading side must therefore use this SCHEMA.
		WRITER.write(this, SpecificData.getEncoder(out));
	}

	@Override
	public final void readExternal(ObjectInput in)
			throws IOException {
		// This fills this existing instance in place and overwrites every field with the decoded
		// values. READER takes SCHEMA as both writer and reader schema, so data written under
		// another field layout is not resolved.
		READER.read(this, SpecificData.getDecoder(in));
	}
}
