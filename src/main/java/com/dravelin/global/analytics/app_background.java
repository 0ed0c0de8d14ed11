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

/** The event will be sent once the app is getting to background state */
@AvroGenerated
public class app_background extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization compares this against the value recorded in the stream. Changing it makes
     * instances written earlier through writeExternal unreadable.
     */
    private static final long serialVersionUID = 7424598322649126379L;


    /**
     * Field order in this schema fixes the indexes used by get, put and CONVERSIONS. Fields typed
     * as a plain string, long, double or boolean are required. Only the ["null","string"] unions
     * with a null default may hold null when encoded.
     */
    public static final Schema SCHEMA =
            CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"app_background\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"The event will be sent once the app is getting to background state\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Shared by the encoder, decoder, reader and writer below, and returned by getSpecificData, so
     * all of them use the same data model.
     */
    public static final SpecificData MODEL = new SpecificData();

    public static final RawMessageEncoder<app_background> ENCODER =
            CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

    public static final RawMessageDecoder<app_background> DECODER =
            new RawMessageDecoder<>(MODEL, SCHEMA);

    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Raw message encoding writes the bare binary datum with no header or schema fingerprint.
        // The bytes can therefore only be read by a decoder that already knows SCHEMA.
        return ENCODER.encode(this);
    }

    public static app_background fromByteBuffer(
            ByteBuffer b) throws java.io.IOException {
        // Decodes with SCHEMA as both writer and reader schema. Bytes are always interpreted as
        // laid out by SCHEMA, even if they were produced under a different layout.
        return DECODER.decode(b);
    }

    /**
     * Indexed by schema field position. Position 3 (device_info_id) and position 6 (event_id) map
     * uuid strings to UUID. Position 4 (device_timestamp) maps epoch-millisecond longs to Instant.
     * Every other position is read and written as its plain Avro type. Reordering the schema
     * fields requires moving these entries in step.
     */
    public static final Conversion<?>[] CONVERSIONS = {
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
            null
    };

    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

    /**
     * Writer and reader schema are the same object, so no schema resolution takes place when
     * reading.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

    @Override
    public final Conversion<?> getConversion(int field) {
        // Called by the Avro reader and writer for each field position. An index past the end of
        // CONVERSIONS throws ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    /**
     * Fields are public and mutable. Primitives left unset encode as 0, 0.0 or false. Required
     * CharSequence, UUID and Instant fields left null cannot be encoded.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Kept as a UUID here, but written in string form through the uuid conversion at position 3.
     */
    public UUID deviceInfoId;
    /**
     * Held as an Instant. The timestamp-millis conversion writes it as epoch milliseconds, e.g.
     * 1970-01-01T00:00:01.5Z is written as 1500.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    /**
     * Measured in seconds as a fraction, not milliseconds, per the schema doc. For example, 90500
     * ms of foreground time is stored as 90.5.
     */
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
     * All fields start at their Java defaults until set through the setters, put or the readers.
     */
    public app_background() {
    }

    @Override
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Primitive fields come back boxed (Long, Double, Boolean) so the generic writer can treat
     * every position alike.
     */
    @Override
    public final Object get(int field$) {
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
                return foregroundCount;
            case 9:
                return foregroundRunTime;
            case 10:
                return installationId;
            case 11:
                return isSubscriber;
            case 12:
                return ltId;
            case 13:
                return openProjectId;
            case 14:
                return platform;
            case 15:
                return platformDeviceId;
            case 16:
                return platformSubscriptionId;
            case 17:
                return platformUserId;
            case 18:
                return runId;
            case 19:
                return sessionCount;
            case 20:
                return sessionId;
            case 21:
                return webSubscriptionId;
            default:
                // Reached for any index outside 0..21, the positions of the 22 schema fields.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * Cases must follow the schema field order. Cases 8, 9, 11 and 19 unbox into primitives, so a
     * null value throws NullPointerException and a value of another type throws
     * ClassCastException. In either case the field keeps its old value.
     */
    @SuppressWarnings(value = "unchecked")
    @Override
    public final void put(int field$, Object value$) {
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
                deviceInfoId = (UUID) value$;
                break;
            case 4:
                deviceTimestamp = (Instant) value$;
                break;
            case 5:
                editingSessionId = (CharSequence) value$;
                break;
            case 6:
                eventId = (UUID) value$;
                break;
            case 7:
                firstInstallationId = (CharSequence) value$;
                break;
            case 8:
                foregroundCount = (Long) value$;
                break;
            case 9:
                foregroundRunTime = (Double) value$;
                break;
            case 10:
                installationId = (CharSequence) value$;
                break;
            case 11:
                isSubscriber = (Boolean) value$;
                break;
            case 12:
                ltId = (CharSequence) value$;
                break;
            case 13:
                openProjectId = (CharSequence) value$;
                break;
            case 14:
                platform = (CharSequence) value$;
                break;
            case 15:
                platformDeviceId = (CharSequence) value$;
                break;
            case 16:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 17:
                platformUserId = (CharSequence) value$;
                break;
            case 18:
                runId = (CharSequence) value$;
                break;
            case 19:
                sessionCount = (Long) value$;
                break;
            case 20:
                sessionId = (CharSequence) value$;
                break;
            case 21:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * Sets the value of the 'appBundleId' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'app_name' field.
     * The internal Dravelin name for the event producer e.g. facetune2, facetune2_android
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
        // Truncates to whole milliseconds because the schema stores this field as
        // timestamp-millis, so the value kept in memory equals what a round trip through encode
        // and decode returns. For example, 12:00:00.123456789 becomes 12:00:00.123. A null value
        // throws NullPointerException here and is never stored.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }


    /**
     * Sets the value of the 'editing_session_id' field.
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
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
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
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
     * A unique identifier for this specific user, as returned by the Dravelin login API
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
     * Sets the value of the 'platform' field to "android".
     */
    @Override
    public final void setPlatformAndroid() {
        // The value is fixed to "android". This class offers no setter that takes an arbitrary
        // platform string.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platform_device_id' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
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
     * Clears the value of the 'platform_user_id' field.
     */
    @Override
    public final void clearPlatformUserId() {
        // Permitted because platform_user_id is a null union in the schema. Encoding then writes
        // the null branch.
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

    /**
     * RecordBuilder for app_background instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<app_background> {

        /** Creates a new Builder */
        private Builder() {
            // Binds the builder to the same schema and model as the record class.
            super(app_background.SCHEMA, app_background.MODEL);
        }

    }

    /**
     * Writes the record as Avro binary under SCHEMA directly onto the object stream, so
     * readExternal must consume exactly the same layout.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        GenericDatumWriter writer = WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        writer.write(this, encoder);
    }

    @Override
    public final void readExternal(ObjectInput in)
            throws IOException {
        // Fills this instance in schema field order, using SCHEMA as both writer and reader
        // schema. Input written under another schema is not resolved.
        READER.read(this, SpecificData.getDecoder(in));
    }

}
