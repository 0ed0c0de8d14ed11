package com.dravelin.global.analytics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/**
 * Record for one intro_presented event. Values live in public fields whose positions follow
 * SCHEMA$, and the getters and setters implement LTBaseEvent. A new instance has null references
 * and zero primitives until set, because the constructor applies no schema defaults.
 */
@org.apache.avro.specific.AvroGenerated
public class intro_presented extends org.apache.avro.specific.SpecificRecordBase
        implements com.dravelin.analytics.delta_events.LTBaseEvent {
    /**
     * Java serialization compares this value when reading a stream back. Changing it makes
     * previously serialized instances unreadable by this class.
     */
    private static final long serialVersionUID = 6913702495454898315L;
    /**
     * Field order here fixes the positions used by get, put and CONVERSIONS, and also the binary
     * layout, which carries no field names. Reordering, inserting or retyping a field changes the
     * bytes, and this class reads and writes with this one schema only. Fields typed as a union
     * with null first accept null and default to it; all others are required and cannot be encoded
     * as null.
     */
    public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"intro_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sent each time the user starts the intro\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. The Identifier is set on the intro_presented event and will be included in all the flow events. It will be reset when the intro screen is loaded again\"},{\"name\":\"intro_name\",\"type\":\"string\",\"doc\":\"The name of the intro\"},{\"name\":\"number_of_pages\",\"type\":\"long\",\"doc\":\"Total number of pages in intro session\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into event intro_flow_started\"}");

    /**
     * One model is shared by the encoder, decoder, reader and writer. Conversions reach the reader
     * and writer through getConversion rather than through this model, which has none added here.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    /**
     * Produces the raw binary form: field values only, with no header naming the schema.
     * fromByteBuffer is its counterpart.
     */
    public static final RawMessageEncoder<intro_presented> ENCODER =
        CompatHelpers.createBinaryMessageEncoder(MODEL$,
            MODEL$,
            SCHEMA$);

    /**
     * Decodes with SCHEMA$ only. The raw form carries no schema or fingerprint, so the bytes must
     * come from an encoder using this same schema.
     */
    public static final RawMessageDecoder<intro_presented> DECODER =
        new RawMessageDecoder<>(MODEL$, SCHEMA$);

    /**
     * Indexed by schema field position, so entries must stay in the same order as the fields of
     * SCHEMA$ and the cases in get and put. Positions 6 (device_info_id) and 9 (event_id) map uuid
     * strings to UUID, and position 7 (device_timestamp) maps epoch milliseconds to Instant. A
     * null entry means the field is read and written as its plain type.
     */
    public static final Conversion<?>[] CONVERSIONS = {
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

    @Override
    public Conversion<?> getConversion(final int field) {
        // The index is a schema field position. Values beyond the array length throw
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    /**
     * Serializes this intro_presented to a ByteBuffer.
     *
     * @return a buffer holding the serialized data for this instance
     * @throws IOException if this instance could not be serialized
     */
    @Override
    public ByteBuffer toByteBuffer() throws IOException {
        // Encodes all 25 fields in schema order. A required field left null cannot be encoded.
        return ENCODER.encode(this);
    }

    /**
     * Deserializes a intro_presented from a ByteBuffer.
     *
     * @param b a byte buffer holding serialized data for an instance of this class
     * @return a intro_presented instance decoded from the given buffer
     * @throws IOException if the given bytes could not be deserialized into an instance of this
     *                     class
     */
    public static intro_presented fromByteBuffer(final ByteBuffer b) throws IOException {
        // Expects bytes produced by toByteBuffer or by another encoder using SCHEMA$.
        return DECODER.decode(b);
    }

    //   This event sent each time the user starts the intro
    /**
     * This is an identifier of the flow. The Identifier is set on the intro_presented event and
     * will be included in all the flow events. It will be reset when the intro screen is loaded
     * again
     */
    public CharSequence flowId;

    /**
     * The name of the intro
     */
    public CharSequence introName;

    /**
     * Total number of pages in intro session
     */
    public long numberOfPages;

    /**
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in
     * Android, bundle_id and current_application_bundle_id
     */
    public CharSequence appBundleId;

    /**
     * The internal name for the event producer e.g. facetune2, facetune2_android
     */
    public CharSequence appName;

    /**
     * The software version of the event producer that created this event e.g. 318
     */
    public CharSequence appVersionCode;

    /**
     * Unique identifier corresponding to the device information in the device_info_log table
     */
    public UUID deviceInfoId;

    /**
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the
     * moment the event was created
     */
    public Instant deviceTimestamp;

    /**
     * A unique identifier for editing session. It resets every time the user starts editing a
     * project (or return to edit an existing project). Alias to image_session_id
     */
    public CharSequence editingSessionId;

    /**
     * A unique identifier for the specific event instance
     */
    public UUID eventId;

    /**
     * The first installation_id value that was assigned to the user on that device. Does not change
     * over reinstalls. Note: In Android this fields should be equal to installation_id
     */
    public CharSequence firstInstallationId;

    /**
     * A counter that show how many times the app/producer was foregrounded until this event, natural
     * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
     * install)
     */
    public long foregroundCount;

    /**
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the
     * event was created. It resets with run_id. Alias to app_foreground_time
     */
    public double foregroundRunTime;

    /**
     * An application generated identifier for this installation, changes upon reinstall
     */
    public CharSequence installationId;

    /**
     * Indicating whether the user has access to paid content, also true during trial period
     */
    public boolean isSubscriber;

    /**
     * A unique identifier for this specific user, as returned by the login API
     */
    public CharSequence ltId;

    /**
     * The id of the project the user is working on
     */
    public CharSequence openProjectId;

    /**
     * The type of platform the event producer or app is running on e.g. ios, android
     */
    public CharSequence platform;

    /**
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in
     * Android
     */
    public CharSequence platformDeviceId;

    /**
     * The identifier of the subscription that the user experiences at the time of the event. Alias
     * to purchase token in android, original_transaction_id in iOS
     */
    public CharSequence platformSubscriptionId;

    /**
     * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
     */
    public CharSequence platformUserId;

    /**
     * A unique identifier to group all the events sent during the same run of the application. A run
     * is reset every time the app is relaunch (fresh launch)
     */
    public CharSequence runId;

    /**
     * An incremental counter for the session number. Incremented every time a new session_id is
     * generated. The counter resets to 1 upon install/reinstall
     */
    public long sessionCount;

    /**
     * A unique identifier per app session. A session groups user interaction in a given time frame.
     * The session identifier changes if more than 30 min. passed since the app has been running in
     * the background or relaunch of the app (new run_id). The new identifier will be used the next
     * time the application moves to foreground
     */
    public CharSequence sessionId;

    /**
     * The identifier of the web subscription that the user experiences at the time of the event.
     * Taken from griffin
     */
    public CharSequence webSubscriptionId;

    /**
     * Default constructor.  Note that this does not initialize fields to their default values from
     * the schema.
     */
    public intro_presented() {
    }

    @Override
    public SpecificData getSpecificData() {
        return MODEL$;
    }

    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }

    // Used by DatumWriter.  Applications should not call.
    @Override
    public Object get(int field$) {
        // Cases must follow the schema field order, 0 through 24. Primitive fields come back
        // boxed.
        switch (field$) {
            case 0:
                return flowId;
            case 1:
                return introName;
            case 2:
                return numberOfPages;
            case 3:
                return appBundleId;
            case 4:
                return appName;
            case 5:
                return appVersionCode;
            case 6:
                return deviceInfoId;
            case 7:
                return deviceTimestamp;
            case 8:
                return editingSessionId;
            case 9:
                return eventId;
            case 10:
                return firstInstallationId;
            case 11:
                return foregroundCount;
            case 12:
                return foregroundRunTime;
            case 13:
                return installationId;
            case 14:
                return isSubscriber;
            case 15:
                return ltId;
            case 16:
                return openProjectId;
            case 17:
                return platform;
            case 18:
                return platformDeviceId;
            case 19:
                return platformSubscriptionId;
            case 20:
                return platformUserId;
            case 21:
                return runId;
            case 22:
                return sessionCount;
            case 23:
                return sessionId;
            case 24:
                return webSubscriptionId;
            default:
                // Any index outside 0 to 24 is rejected here rather than answered with null.
                throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    // Used by DatumReader.  Applications should not call.
    @Override
    @SuppressWarnings(value = "unchecked")
    public void put(int field$, Object value$) {
        // Casts assume the value types the reader produces for each position. Unboxing at
        // positions 2, 11, 12, 14 and 22 throws NullPointerException on null; the schema makes
        // those fields non-nullable, so decoding does not pass null there.
        switch (field$) {
            case 0:
                flowId = (CharSequence) value$;
                break;
            case 1:
                introName = (CharSequence) value$;
                break;
            case 2:
                numberOfPages = (Long) value$;
                break;
            case 3:
                appBundleId = (CharSequence) value$;
                break;
            case 4:
                appName = (CharSequence) value$;
                break;
            case 5:
                appVersionCode = (CharSequence) value$;
                break;
            case 6:
                // Arrives as UUID only because getConversion(6) supplies UUIDConversion; without
                // that entry the reader would pass the plain string and this cast would throw
                // ClassCastException.
                deviceInfoId = (UUID) value$;
                break;
            case 7:
                // Relies on getConversion(7) in the same way: without TimestampMillisConversion
                // the reader would pass a Long and this cast would fail.
                deviceTimestamp = (Instant) value$;
                break;
            case 8:
                editingSessionId = (CharSequence) value$;
                break;
            case 9:
                eventId = (UUID) value$;
                break;
            case 10:
                firstInstallationId = (CharSequence) value$;
                break;
            case 11:
                foregroundCount = (Long) value$;
                break;
            case 12:
                foregroundRunTime = (Double) value$;
                break;
            case 13:
                installationId = (CharSequence) value$;
                break;
            case 14:
                isSubscriber = (Boolean) value$;
                break;
            case 15:
                ltId = (CharSequence) value$;
                break;
            case 16:
                openProjectId = (CharSequence) value$;
                break;
            case 17:
                platform = (CharSequence) value$;
                break;
            case 18:
                platformDeviceId = (CharSequence) value$;
                break;
            case 19:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 20:
                platformUserId = (CharSequence) value$;
                break;
            case 21:
                runId = (CharSequence) value$;
                break;
            case 22:
                sessionCount = (Long) value$;
                break;
            case 23:
                sessionId = (CharSequence) value$;
                break;
            case 24:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    /**
     * Sets the value of the 'appBundleId' field. Uniquely identifies a single application.
     * bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and
     * current_application_bundle_id
     *
     * @param value the value to set.
     */
    @Override
    public void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'appName' field. The internal name for the event producer
     * e.g. facetune2, facetune2_android
     *
     * @param value the value to set.
     */
    @Override
    public void setAppName(CharSequence value) {
        this.appName = value;
    }

    /**
     * Sets the value of the 'appVersionCode' field. The software version of the event producer that
     * created this event e.g. 318
     *
     * @param value the value to set.
     */
    @Override
    public void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    /**
     * Sets the value of the 'deviceInfoId' field. Unique identifier corresponding to the device
     * information in the device_info_log table
     *
     * @param value the value to set.
     */
    @Override
    public void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * Gets the value of the 'deviceTimestamp' field. The local wall clock time (in UTC, epoch
     * milliseconds) as seen by the event producer the moment the event was created
     *
     * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer
     *         the moment the event was created
     */
    @Override
    public Instant getDeviceTimestamp() {
        // Only values set through setDeviceTimestamp are sure to be millisecond-truncated. The
        // public field can be assigned directly, and it then holds whatever precision was given
        // until it is encoded.
        return deviceTimestamp;
    }

    /**
     * Sets the value of the 'deviceTimestamp' field. The local wall clock time (in UTC, epoch
     * milliseconds) as seen by the event producer the moment the event was created
     *
     * @param value the value to set.
     */
    @Override
    public void setDeviceTimestamp(Instant value) {
        // Truncates to whole milliseconds because the schema stores timestamp-millis, so finer
        // precision would be dropped on encoding anyway. Truncating here keeps the in-memory value
        // equal to what a round trip returns: 10:15:30.123456789Z is stored as 10:15:30.123Z. A
        // null value throws NullPointerException here, and device_timestamp is a required long in
        // the schema, so it has no null form.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of the 'editingSessionId' field. A unique identifier for editing session. It
     * resets every time the user starts editing a project (or return to edit an existing project).
     * Alias to image_session_id
     *
     * @param value the value to set.
     */
    @Override
    public void setEditingSessionId(CharSequence value) {
        // editing_session_id is a null-first union, so null is a valid value here.
        this.editingSessionId = value;
    }

    /**
     * Gets the value of the 'eventId' field. A unique identifier for the specific event instance
     *
     * @return A unique identifier for the specific event instance
     */
    @Override
    public UUID getEventId() {
        return eventId;
    }

    /**
     * Sets the value of the 'eventId' field. A unique identifier for the specific event instance
     *
     * @param value the value to set.
     */
    @Override
    public void setEventId(UUID value) {
        // The id is stored as given and nothing here generates one. event_id is required, so it
        // must be set before encoding.
        this.eventId = value;
    }

    /**
     * Sets the value of the 'firstInstallationId' field. The first installation_id value that was
     * assigned to the user on that device. Does not change over reinstalls. Note: In Android this
     * fields should be equal to installation_id
     *
     * @param value the value to set.
     */
    @Override
    public void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    /**
     * Sets the value of the 'foregroundCount' field. A counter that show how many times the
     * app/producer was foregrounded until this event, natural number. The counter is reset once the
     * app is uninstalled (it will start from 1 on the next install)
     *
     * @param value the value to set.
     */
    @Override
    public void setForegroundCount(long value) {
        // The schema describes this counter as a natural number, but the setter accepts any long,
        // including zero and negatives.
        this.foregroundCount = value;
    }

    /**
     * Sets the value of the 'foregroundRunTime' field. Time spent (in seconds) in foreground since
     * the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias
     * to app_foreground_time
     *
     * @param value the value to set.
     */
    @Override
    public void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    /**
     * Sets the value of the 'installationId' field. An application generated identifier for this
     * installation, changes upon reinstall
     *
     * @param value the value to set.
     */
    @Override
    public void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    /**
     * Sets the value of the 'isSubscriber' field. Indicating whether the user has access to paid
     * content, also true during trial period
     *
     * @param value the value to set.
     */
    @Override
    public void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    /**
     * Sets the value of the 'ltId' field. A unique identifier for this specific user, as returned by
     * the login API
     *
     * @param value the value to set.
     */
    @Override
    public void setLtId(CharSequence value) {
        this.ltId = value;
    }

    /**
     * Sets the value of the 'openProjectId' field. The id of the project the user is working on
     *
     * @param value the value to set.
     */
    @Override
    public void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Sets the 'platform' field to "android".
     */
    @Override
    public void setPlatformAndroid() {
        // Writes the literal "android" into the required platform field.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platformDeviceId' field. The device issued identifier by the platform
     * for the user. Alias to IDFV in iOS, android_id in Android
     *
     * @param value the value to set.
     */
    @Override
    public void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platformSubscriptionId' field. The identifier of the subscription that
     * the user experiences at the time of the event. Alias to purchase token in android,
     * original_transaction_id in iOS
     *
     * @param value the value to set.
     */
    @Override
    public void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Clears the 'platformUserId' field.
     */
    @Override
    public void clearPlatformUserId() {
        // Null is a valid value here because platform_user_id is a null-first union.
        this.platformUserId = null;
    }

    /**
     * Sets the value of the 'runId' field. A unique identifier to group all the events sent during
     * the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     *
     * @param value the value to set.
     */
    @Override
    public void setRunId(CharSequence value) {
        this.runId = value;
    }

    /**
     * Sets the value of the 'sessionCount' field. An incremental counter for the session number.
     * Incremented every time a new session_id is generated. The counter resets to 1 upon
     * install/reinstall
     *
     * @param value the value to set.
     */
    @Override
    public void setSessionCount(long value) {
        this.sessionCount = value;
    }

    /**
     * Sets the value of the 'sessionId' field. A unique identifier per app session. A session groups
     * user interaction in a given time frame. The session identifier changes if more than 30 min.
     * passed since the app has been running in the background or relaunch of the app (new run_id).
     * The new identifier will be used the next time the application moves to foreground
     *
     * @param value the value to set.
     */
    @Override
    public void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the value of the 'webSubscriptionId' field. The identifier of the web subscription that
     * the user experiences at the time of the event. Taken from griffin
     *
     * @param value the value to set.
     */
    @Override
    public void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    @Override
    public void writeExternal(java.io.ObjectOutput out)
        throws java.io.IOException {
        // Writes the binary field layout of SCHEMA$ into the object stream, with no schema header.
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public void readExternal(java.io.ObjectInput in)
        throws java.io.IOException {
        // Reads into this instance in place, overwriting every field. The stream must hold bytes
        // written by writeExternal with this same schema, since nothing in the stream records
        // which schema was used.
        READER$.read(this, SpecificData.getDecoder(in));
    }

    /**
     * RecordBuilder for intro_presented instances.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<intro_presented> {

        /** constructor */
        private Builder() {
            // Private, and passes the same schema and model as the record class uses.
            super(SCHEMA$, MODEL$);
        }

    }

    /**
     * Static fields initialize in the order written, so this writer must stay below SCHEMA$ and
     * MODEL$; placed above them it would receive null for both. writeExternal uses it, and no
     * instance method can run before class initialization finishes.
     */
    public static final SpecificDatumWriter<intro_presented>
            WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);

    /**
     * Passes SCHEMA$ as both the writer and the reader schema, so no schema resolution takes
     * place: the input must have been written with exactly this field list.
     */
    public static final SpecificDatumReader<intro_presented>
            READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

}
