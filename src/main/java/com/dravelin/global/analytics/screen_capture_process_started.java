/*
 * Holds one screen-capture analytics event as an Avro specific record and converts it to and from
 * bytes. The public fields carry the values, and get and put expose them by schema position (0 to
 * 25). Those positions follow the SCHEMA field order, not the order the fields are declared in.
 * Avro's reader and writer use get, put and getConversion together to turn the UUID and Instant
 * fields into their string and long wire forms. The LTBaseEvent setters let shared code fill in
 * the common producer fields, after which toByteBuffer/fromByteBuffer handle raw single-record
 * binary and writeExternal/readExternal handle Java object streams.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * SpecificRecordBase builds equals, hashCode and toString on top of getSchema and get, so those
 * follow the same positional mapping used below.
 */
@org.apache.avro.specific.AvroGenerated
public class screen_capture_process_started extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed so that Java object streams written through writeExternal stay readable by
     * readExternal across builds; changing it makes previously serialized objects fail to load.
     */
    private static final long serialVersionUID = -2238287080029368491L;


    /**
     * Declares 26 fields whose order defines the positions used by get, put and conversions, so
     * adding, removing or reordering a field here means updating all three in the same order.
     * Fields typed as a union with null are optional and default to null. device_info_id and
     * event_id are strings carrying the uuid logical type, and device_timestamp is a long carrying
     * timestamp-millis.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"screen_capture_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the app detects that screen capture is active. e.g. screen_shot, screen_recording.\",\"fields\":[{\"name\":\"capture_details\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON formatted string that include additional data related to the capture process e.g. is_full_screen, maintained separately for each app.\",\"default\":null},{\"name\":\"capture_type\",\"type\":\"string\",\"doc\":\"the type of the capture that was detected, e.g screen_shot,screen_recording.\",\"recommended_values\":[\"screen_shot\",\"screen_recording\"]},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A UUID formatted identifier to link between screen_capture_process_started and screen_capture_process_ended. Resets at screen_recording_started.\"},{\"name\":\"view_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the currently open view captured. Null if unknown\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * The single model instance shared by every codec in this class and returned from
     * getSpecificData.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    /**
     * Reads raw Avro binary with no header or schema fingerprint, using SCHEMA as both the written
     * and the expected schema, so input must be exactly one record laid out in this schema.
     */
    public static final RawMessageDecoder<screen_capture_process_started> DECODER =
            new RawMessageDecoder<>(MODEL$, SCHEMA);

    /**
     * Built by a helper from MODEL$ and SCHEMA; toByteBuffer is its only user here.
     */
    public static final RawMessageEncoder<screen_capture_process_started> ENCODER1 =
        CompatHelpers.createRawMessageEncoder(screen_capture_process_started.MODEL$, screen_capture_process_started.MODEL$, screen_capture_process_started.SCHEMA);

    /**
     * Declared first but sits at position 25 in get, put and the schema; the switch numbers, not
     * declaration order, decide where a field is read and written.
     */
    public CharSequence webSubscriptionId;
    /**
     * Optional per the schema, so null is a valid value to encode.
     */
    public CharSequence captureDetails;
    /**
     * Required string with no null branch in the schema, so it must be set before the record is
     * encoded; the same holds for processId.
     */
    public CharSequence captureType;
    public CharSequence processId;
    public CharSequence viewName;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Kept as a UUID in memory; the conversion at position 7 writes it as its string form.
     */
    public UUID deviceInfoId;
    /**
     * Kept as an Instant in memory; the conversion at position 8 writes it as epoch milliseconds.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive, so it reads as 0 until set, and put cannot store a null here.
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

    /**
     * Serializes this screen_capture_process_started to a ByteBuffer.
     * @return a buffer holding the serialized data for this instance
     * @throws java.io.IOException if this instance could not be serialized
     */
    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // Encodes every field in schema order through ENCODER1; the required non-union fields,
        // including both UUIDs and the timestamp, must be non-null or encoding fails.
        return ENCODER1.encode(this);
    }

    /**
     * Deserializes a screen_capture_process_started from a ByteBuffer.
     * @param b a byte buffer holding serialized data for an instance of this class
     * @return a screen_capture_process_started instance decoded from the given buffer
     * @throws java.io.IOException if the given bytes could not be deserialized into an
     *   instance of this class
     */
    public static screen_capture_process_started fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        // Returns a new instance built from the buffer's bytes and throws IOException when they do
        // not form a record of this schema.
        return DECODER.decode(b);
    }

    /**
     * Handing back MODEL$ keeps Avro's generic operations on this record tied to the same model
     * the codecs use.
     */
    @Override public final org.apache.avro.specific.SpecificData getSpecificData() {
        return MODEL$;
    }
    @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }
    @Override
    public final java.lang.Object get(int field) {
        // Primitives come back autoboxed as Long, Double or Boolean, while UUID and Instant values
        // are returned unconverted. For example, the writer calls get(7), receives a UUID, asks
        // getConversion(7) for UUIDConversion and writes the resulting string.
        switch (field) {
        case 0: return captureDetails;
        case 1: return captureType;
        case 2: return processId;
        case 3: return viewName;
        case 4: return appBundleId;
        case 5: return appName;
        case 6: return appVersionCode;
        case 7: return this.deviceInfoId;
        case 8: return deviceTimestamp;
        case 9: return editingSessionId;
        case 10: return eventId;
        case 11: return firstInstallationId;
        case 12: return foregroundCount;
        case 13: return foregroundRunTime;
        case 14: return installationId;
        case 15: return isSubscriber;
        case 16: return ltId;
        case 17: return openProjectId;
        case 18: return platform;
        case 19: return platformDeviceId;
        case 20: return platformSubscriptionId;
        case 21: return platformUserId;
        case 22: return runId;
        case 23: return sessionCount;
        case 24: return sessionId;
        case 25: return webSubscriptionId;
        // Any position outside 0 to 25 throws IndexOutOfBoundsException with a message built from
        // the text and the requested index.
        default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }
    }

    @Override
    public final void put(int field, java.lang.Object value) {
        // The reader calls this with values already converted, so positions 7 and 10 receive UUIDs
        // and 8 an Instant. A value of the wrong type throws ClassCastException, and a null at
        // position 12, 13, 15 or 23 throws NullPointerException when it is unboxed into the
        // primitive field.
        switch (field) {
        case 0:
            captureDetails = (java.lang.CharSequence)value;
            break;
        case 1:
            captureType = (java.lang.CharSequence)value;
            break;
        case 2:
            processId = (java.lang.CharSequence)value;
            break;
        case 3:
            viewName = (java.lang.CharSequence)value;
            break;
        case 4:
            appBundleId = (java.lang.CharSequence)value;
            break;
        case 5:
            appName = (java.lang.CharSequence)value;
            break;
        case 6:
            appVersionCode = (java.lang.CharSequence)value;
            break;
        case 7:
            this.deviceInfoId = (java.util.UUID)value;
            break;
        case 8:
            deviceTimestamp = (java.time.Instant)value;
            break;
        case 9:
            editingSessionId = (java.lang.CharSequence)value;
            break;
        case 10:
            eventId = (java.util.UUID)value;
            break;
        case 11:
            firstInstallationId = (java.lang.CharSequence)value;
            break;
        case 12:
            // Only a Long is accepted: put(12, 5L) sets foregroundCount to 5, while put(12, 5)
            // with an Integer throws ClassCastException.
            foregroundCount = (java.lang.Long)value;
            break;
        case 13:
            this.foregroundRunTime = (java.lang.Double)value;
            break;
        case 14:
            installationId = (java.lang.CharSequence)value;
            break;
        case 15:
            isSubscriber = (java.lang.Boolean)value;
            break;
        case 16:
            ltId = (java.lang.CharSequence)value;
            break;
        case 17:
            openProjectId = (java.lang.CharSequence)value;
            break;
        case 18:
            platform = (java.lang.CharSequence)value;
            break;
        case 19:
            platformDeviceId = (java.lang.CharSequence)value;
            break;
        case 20:
            platformSubscriptionId = (java.lang.CharSequence)value;
            break;
        case 21:
            platformUserId = (java.lang.CharSequence)value;
            break;
        case 22:
            runId = (java.lang.CharSequence)value;
            break;
        case 23:
            sessionCount = (java.lang.Long)value;
            break;
        case 24:
            sessionId = (java.lang.CharSequence)value;
            break;
        case 25:
            webSubscriptionId = (java.lang.CharSequence)value;
            break;
        // Same bounds rule as get, so both methods reject the same positions.
        default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }
    }

    /**
     * Gets the value of the 'device_timestamp' field.
     * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final java.time.Instant getDeviceTimestamp() {
        // Returns the stored Instant as is; if it was assigned directly rather than through
        // setDeviceTimestamp, it may still carry sub-millisecond precision.
        return deviceTimestamp;
    }



    /**
     * Gets the value of the 'event_id' field.
     * @return A unique identifier for the specific event instance
     */
    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setEventId(UUID uuid) {
        // Overwrites any existing id without a null check; a null left here fails at encoding
        // because event_id is required.
        this.eventId = uuid;
    }

    @Override
    public final void setForegroundCount(long count) {
        this.foregroundCount = count;
    }

    @Override
    public final void setPlatformAndroid() {
        // Writes the fixed literal; this class offers no setter for any other platform value.
        this.platform = "android";
    }

    @Override
    public final void setSessionId(CharSequence session_id) {
        this.sessionId = session_id;
    }

    @Override
    public final void setInstallationId(CharSequence id) {
        this.installationId = id;
    }

    @Override
    public final void setDeviceTimestamp(Instant time) {
        // Truncating keeps the in-memory value equal to what the millisecond wire form can hold,
        // so a decoded copy compares equal. For example, 10:15:30.123456789Z becomes
        // 10:15:30.123Z. A null argument throws NullPointerException.
        this.deviceTimestamp = time.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setPlatformDeviceId(CharSequence deviceId) {
        this.platformDeviceId = deviceId;
    }

    @Override
    public final void setForegroundRunTime(double runTime) {
        this.foregroundRunTime = runTime;
    }

    @Override
    public final void setSessionCount(long count) {
        this.sessionCount = count;
    }

    @Override
    public final void setIsSubscriber(boolean is_subscriber) {
        this.isSubscriber = is_subscriber;
    }

    @Override
    public final void clearPlatformUserId() {
        // Null is allowed because platform_user_id is a union with null.
        this.platformUserId = null;
    }

    @Override
    public final void setDeviceInfoId(UUID device_info_id) {
        this.deviceInfoId = device_info_id;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence id) {
        this.webSubscriptionId = id;
    }

    @Override
    public final void setAppBundleId(CharSequence id) {
        this.appBundleId = id;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence id) {
        this.platformSubscriptionId = id;
    }

    @Override
    public final void setFirstInstallationId(CharSequence id) {
        this.firstInstallationId = id;
    }

    @Override
    public final void setRunId(CharSequence id) {
        this.runId = id;
    }

    @Override
    public final void setAppVersionCode(CharSequence version) {
        this.appVersionCode = version;
    }

    @Override
    public final void setEditingSessionId(CharSequence id) {
        this.editingSessionId = id;
    }

    @Override
    public final void setLtId(CharSequence id) {
        this.ltId = id;
    }

    @Override
    public final void setOpenProjectId(CharSequence idProjectId) {
        this.openProjectId = idProjectId;
    }

    @Override
    public final void setAppName(CharSequence app_name) {
        this.appName = app_name;
    }

    @Override
    public final Conversion<?> getConversion(int i) {
        // Uses the same positions as get and put, and a null entry means the field is written
        // without conversion; an index beyond the array throws ArrayIndexOutOfBoundsException.
        return conversions[i];
    }

    /**
     * Positions 7 and 10 convert UUID to string and position 8 converts Instant to epoch
     * milliseconds; every other entry is null, and the entries must line up with the field
     * positions in SCHEMA.
     */
    public static final Conversion<?>[] conversions =
        new Conversion<?>[] {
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
     * RecordBuilder for screen_capture_process_started instances.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<screen_capture_process_started>
        {



        private Builder() {
            // Passes this record's schema and model to the base builder, which draws field
            // defaults from SCHEMA.
            super(SCHEMA, screen_capture_process_started.MODEL$);
        }

    }

    /**
     * One shared writer that pulls values through get and getConversion for every instance.
     */
    public static final SpecificDatumWriter WRITER$ =
        new SpecificDatumWriter<>(SCHEMA, MODEL$);
    /**
     * Uses SCHEMA as both writer and reader schema, so no schema resolution takes place and the
     * stream must have been written with this exact schema.
     */
    public static final SpecificDatumReader READER$ =
        new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException
        {
        // Adapts the object stream to an Avro encoder and writes every field in schema position
        // order.
        WRITER$.write(this, SpecificData.getEncoder(out));
    }


    @Override
    public final void readExternal(ObjectInput in) throws IOException
        {
        // Decodes into this same instance instead of creating a new one, overwriting each field
        // through put in schema order.
        READER$.read(this, SpecificData.getDecoder(in));
    }

}
