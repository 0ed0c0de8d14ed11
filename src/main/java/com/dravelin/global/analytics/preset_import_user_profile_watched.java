/*
 * Holds one analytics event as a mutable record of 27 fields and converts it to and from Avro
 * binary. The static block parses the record schema once and builds a shared data model, a raw
 * message encoder and decoder, a datum reader and writer, and a table of per-field conversions
 * that every instance reuses. Avro's record machinery reaches fields by position through get, put
 * and getConversion, and those positions follow the schema's field order, not the order in which
 * the Java fields are declared. The setters required by LTBaseEvent write the same fields
 * directly. The byte-buffer methods and the readExternal/writeExternal hooks both run the same
 * schema-driven encoding, through different channels.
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

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Instances are mutable and have no synchronisation, so one event must not be filled and encoded
 * from different threads at once. Because the fields are public, direct writes bypass the
 * millisecond truncation applied by setDeviceTimestamp.
 */
@AvroGenerated
public class preset_import_user_profile_watched extends SpecificRecordBase implements LTBaseEvent {
	 /**
	  * Java serialization checks this value, so changing it makes previously serialized instances
	  * fail to load with InvalidClassException.
	  */
	 private static final long serialVersionUID = 8780379568503545505L;
    /**
     * Assigned once in the static block and shared by every instance; its field order defines the
     * positions used by get, put and conversions.
     */
    public static final Schema schema;
    public static final SpecificData specificData;
    /**
     * Raw messages carry only the encoded fields, with no header or schema fingerprint, so a
     * reader must already use this exact schema to decode them.
     */
    public static final RawMessageEncoder<preset_import_user_profile_watched> messageEncoder;
    public static final RawMessageDecoder<preset_import_user_profile_watched> messageDecoder;
    /**
     * One slot per field position; a null slot means the value is written as its plain Avro type.
     */
    public static final Conversion<?>[] conversions;
    /**
     * Both the writer and the reader are static and shared by all instances.
     */
    public static final SpecificDatumWriter datumWriter;
    public static final SpecificDatumReader datumReader;
    /**
     * Although declared first, this field is position 25 and webSubscriptionId is position 26 in
     * get and put.
     */
    public CharSequence viewedProfileSocialMediaHandle;
    public CharSequence webSubscriptionId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * UUID fields travel as strings on the wire; the UUID conversion at their positions does the
     * mapping in both directions.
     */
    public UUID deviceInfoId;
    /**
     * Encoded as epoch milliseconds, so any precision finer than a millisecond is lost on the
     * wire.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive fields cannot hold null, which matches their non-nullable types in the schema;
     * they default to 0, 0.0 or false until set.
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
    public CharSequence screenName;
    public UUID screenUsageId;
    public CharSequence serviceName;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence source;

    /**
     * Reads one raw message such as the one toByteBuffer produces. Because the message has no
     * header, bytes written with a different schema are not detected and may misdecode or throw
     * IOException.
     */
    public static preset_import_user_profile_watched fromByteBuffer(ByteBuffer b) throws java.io.IOException {
        return messageDecoder.decode(b);
    }

    @Override
    public final void setEventId(UUID newValue){
    	this.eventId = newValue;
	}

	@Override
	public final void setForegroundCount(long newValue){
		this.foregroundCount = newValue;
	}

	@Override
	public final void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                this.appBundleId = (CharSequence)value$;
                break;
            case 1:
                this.appName = (CharSequence)value$;
                break;
            case 2:
                this.appVersionCode = (CharSequence)value$;
                break;
            case 3:
                this.deviceInfoId = (UUID)value$;
                break;
            case 4:
                // Stored exactly as given, without the millisecond truncation that
                // setDeviceTimestamp applies.
                this.deviceTimestamp = (Instant)value$;
                break;
            case 5:
                this.editingSessionId = (CharSequence)value$;
                break;
            case 6:
                this.eventId = (UUID)value$;
                break;
            case 7:
                this.firstInstallationId = (CharSequence)value$;
                break;
            case 8:
                this.foregroundCount = (Long)value$;
                break;
            case 9:
                this.foregroundRunTime = (Double)value$;
                break;
            case 10:
                this.installationId = (CharSequence)value$;
                break;
            case 11:
                this.isSubscriber = (Boolean)value$;
                break;
            case 12:
                this.ltId = (CharSequence)value$;
                break;
            case 13:
                this.openProjectId = (CharSequence)value$;
                break;
            case 14:
                this.platform = (CharSequence)value$;
                break;
            case 15:
                this.platformDeviceId = (CharSequence)value$;
                break;
            case 16:
                this.platformSubscriptionId = (CharSequence)value$;
                break;
            case 17:
                this.platformUserId = (CharSequence)value$;
                break;
            case 18:
                this.runId = (CharSequence)value$;
                break;
            case 19:
                this.screenName = (CharSequence)value$;
                break;
            case 20:
                this.screenUsageId = (UUID)value$;
                break;
            case 21:
                this.serviceName = (CharSequence)value$;
                break;
            case 22:
                this.sessionCount = (Long)value$;
                break;
            case 23:
                this.sessionId = (CharSequence)value$;
                break;
            case 24:
                this.source = (CharSequence)value$;
                break;
            case 25:
                this.viewedProfileSocialMediaHandle = (CharSequence)value$;
                break;
            case 26:
                this.webSubscriptionId = (CharSequence)value$;
                break;
            default:
                // Any index outside 0 to 26, including a negative one, ends up here, and the
                // exception message carries the bad index.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

	@Override
	public final Instant getDeviceTimestamp(){
		return this.deviceTimestamp;
	}

	@Override
	public final void setDeviceInfoId(UUID newValue){
		this.deviceInfoId = newValue;
	}

	@Override
	public final void setPlatformDeviceId(CharSequence newValue){
    	this.platformDeviceId = newValue;
	}

	@Override
	public final void setOpenProjectId(CharSequence newValue){
		this.openProjectId = newValue;
	}

	@Override
	public final Conversion<?> getConversion(int field) {
        // The datum reader and writer ask for a conversion at each field position. Positions 3, 6
        // and 20 return the UUID conversion and position 4 returns the timestamp-millis
        // conversion, so the UUID and Instant values map to and from strings and longs. An index
        // beyond the array throws ArrayIndexOutOfBoundsException.
        return conversions[field];
    }

	@Override
	public final SpecificData getSpecificData() {
		return specificData;
	}

	@Override
	public final Schema getSchema() {
		return schema;
	}

	@Override
	public final void setDeviceTimestamp(Instant newValue){
		// Truncates before storing, so the value already matches what the wire can hold; for
		// example, 10:00:00.123456789 is stored as 10:00:00.123. A null argument throws
		// NullPointerException.
		this.deviceTimestamp = newValue.truncatedTo(ChronoUnit.MILLIS);
	}

	@Override
	public final void setSessionId(CharSequence newValue){
    	this.sessionId = newValue;
	}

	@Override
	public final void setPlatformAndroid(){
    	// Overwrites any previous platform with this fixed lowercase literal.
    	this.platform = "android";
	}

	@Override
	public final void setSessionCount(long newValue){
		this.sessionCount = newValue;
	}

	@Override
	public final void setInstallationId(CharSequence newValue){
		this.installationId = newValue;
	}

	@Override
	public final void setForegroundRunTime(double newValue){
		this.foregroundRunTime = newValue;
	}

	@Override
	public final void setEditingSessionId(CharSequence newValue){
    	this.editingSessionId = newValue;
	}

	@Override
	public final void clearPlatformUserId(){
    	// platform_user_id is a null-or-string union in the schema, so null still encodes. Setting
    	// a required string field such as platform or run_id to null would instead make encoding
    	// fail.
    	this.platformUserId = null;
	}

	@Override
	public final UUID getEventId(){
    	return this.eventId;
	}

	@Override
	public final void setIsSubscriber(boolean newValue){
		this.isSubscriber = newValue;
	}

	@Override
	public final void setFirstInstallationId(CharSequence newValue){
    	this.firstInstallationId = newValue;
	}

	@Override
	public final void setRunId(CharSequence newValue){
		this.runId = newValue;
	}

	@Override
	public final void setPlatformSubscriptionId(CharSequence newValue){
    	this.platformSubscriptionId = newValue;
	}

	@Override
	public final void setLtId(CharSequence newValue){
		this.ltId = newValue;
	}

	@Override
	public final void readExternal(ObjectInput in) throws IOException {
        // Decodes straight into this instance, replacing every field with the value read from the
        // stream. The stream must hold data encoded by writeExternal with the same schema.
        datumReader.read(this, SpecificData.getDecoder(in));
    }

	@Override
	public final void setAppName(CharSequence newValue){
		this.appName = newValue;
	}

	@Override
	public final void setWebSubscriptionId(CharSequence newValue){
    	this.webSubscriptionId = newValue;
	}

	@Override
	public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Encodes through the shared raw encoder. Encoding fails if a non-nullable object field,
        // such as appName or eventId, is still null.
        return messageEncoder.encode(this);
    }

	@Override
	public final void setAppVersionCode(CharSequence newValue){
		this.appVersionCode = newValue;
	}

	@Override
	public final void setAppBundleId(CharSequence newValue){
		this.appBundleId = newValue;
	}

	@Override
	public final Object get(int field$) {
        // Mirrors put's position mapping. Primitive fields are autoboxed, so position 8 returns a
        // Long and position 11 returns a Boolean.
        switch (field$) {
            case 0:
                return this.appBundleId;
            case 1:
                return this.appName;
            case 2:
                return this.appVersionCode;
            case 3:
                return this.deviceInfoId;
            case 4:
                return this.deviceTimestamp;
            case 5:
                return this.editingSessionId;
            case 6:
                return this.eventId;
            case 7:
                return this.firstInstallationId;
            case 8:
                return this.foregroundCount;
            case 9:
                return this.foregroundRunTime;
            case 10:
                return this.installationId;
            case 11:
                return this.isSubscriber;
            case 12:
                return this.ltId;
            case 13:
                return this.openProjectId;
            case 14:
                return this.platform;
            case 15:
                return this.platformDeviceId;
            case 16:
                return this.platformSubscriptionId;
            case 17:
                return this.platformUserId;
            case 18:
                return this.runId;
            case 19:
                return this.screenName;
            case 20:
                return this.screenUsageId;
            case 21:
                return this.serviceName;
            case 22:
                return this.sessionCount;
            case 23:
                return this.sessionId;
            case 24:
                return this.source;
            case 25:
                return this.viewedProfileSocialMediaHandle;
            case 26:
                return this.webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

	@Override
	public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        // Counterpart of readExternal: it writes the schema-ordered binary into the object stream
        // so that readExternal can read it back field for field.
        datumWriter.write(this, SpecificData.getEncoder(out));
    }

	static {
        // Must run first, because every object built below takes the parsed schema. The field
        // order in this JSON sets the positions used throughout the class.
        schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_import_user_profile_watched\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever a user watched other user profile\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Contoso name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Contoso login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen was last presented to the user\"},{\"name\":\"service_name\",\"type\":\"string\",\"doc\":\"Service in which the other user's profile was watched (i.e. Instagram, Facebook)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"Source of the import session e.g. inAppDiscover, homePopularPresetsSection\"},{\"name\":\"viewed_profile_social_media_handle\",\"type\":[\"null\",\"string\"],\"doc\":\"Unique LT ID of the watched user's profile\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
        // A dedicated data model rather than the process-wide default; the encoder, decoder,
        // reader, writer and Builder all share this one instance.
        specificData = new SpecificData();
        messageEncoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
        // Uses the schema as both writer and reader schema, so no schema resolution takes place
        // when decoding.
        messageDecoder = new RawMessageDecoder(specificData, schema);
        // Logical-type conversions indexed by field position
        conversions = new Conversion[]{null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null};
        datumWriter = new SpecificDatumWriter(schema, specificData);
        // Writer and reader schema are identical here as well, so data encoded with any other
        // version of the schema is read as if it had this layout.
        datumReader = new SpecificDatumReader(schema, schema, specificData);
    }

	/**
	 * Being abstract with a private constructor, it can only be extended by code nested inside
	 * this class and cannot be instantiated directly.
	 */
	@AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<preset_import_user_profile_watched> {
        /**
         * Hands the shared schema and data model to the base builder, so field defaults and
         * validation come from the same schema the record uses.
         */
        private Builder() {
            super(preset_import_user_profile_watched.schema, preset_import_user_profile_watched.specificData);
        }
    }
}
