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

/**
 * [Deprecated 2023-03-01] This event is sent when the camera section is opened
 */
@AvroGenerated
public class camera_opened extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization uses this value to match serialized instances to the class. Changing it
     * makes previously serialized camera_opened objects unreadable through readExternal.
     */
    private static final long serialVersionUID = -7825788389474419271L;

    /**
     * Field order in this schema fixes the index of every field. get, put and the conversions
     * array all use these positions, so adding, removing or reordering a field shifts every index
     * after it.
     */
    public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_opened\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-03-01] This event is sent when the camera section is opened\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"what triggered the opening of the camera. e.g. launch_flow_ended, camera_button_pressed, camera_billboard_accepted\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-03-01] renamed as camera_flow_started\"}");
    /**
     * One shared instance serves every record, the raw encoder and decoder, and the datum reader
     * and writer. The logical-type conversions below are looked up against it.
     */
    public static final SpecificData specificData = new SpecificData();

    @Override
    public final SpecificData getSpecificData() { return specificData; }

    @Override
    public final Schema getSchema() { return schema; }

    /**
     * Raw messages carry no schema header or fingerprint. Bytes produced here can only be read
     * back by a decoder that uses this exact schema.
     */
    public static final RawMessageEncoder<camera_opened> rawEncoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
    /**
     * The decoder uses the same schema for reading and writing. A buffer encoded with any other
     * field layout is misread rather than resolved.
     */
    public static final RawMessageDecoder<camera_opened> rawDecoder = new RawMessageDecoder<camera_opened>(specificData, schema);

    /**
     * Each entry lines up by index with a schema field. Fields 3, 4 and 7 are uuid strings mapped
     * to UUID, and field 5 is a millisecond long mapped to Instant. A null entry means the value
     * is stored as it is, with no conversion.
     */
    public static final Conversion<?>[] conversions =
            new Conversion<?>[] {
                    null,
                    null,
                    null,
                    new Conversions.UUIDConversion(),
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
            };

    /**
     * An index past the end of the array throws ArrayIndexOutOfBoundsException instead of
     * returning null.
     */
    @Override
    public final Conversion<?> getConversion(int field) { return conversions[field]; }

    public static final SpecificDatumWriter datumWriter = new SpecificDatumWriter(schema, specificData);
    /**
     * The reader schema and the writer schema are the same object here. Data written under an
     * older or newer layout of this record is not schema-resolved.
     */
    public static final SpecificDatumReader datumReader = new SpecificDatumReader(schema, schema, specificData);

    /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
    public CharSequence appBundleId;
    /** The internal name for the event producer e.g. facetune2, facetune2_android */
    public CharSequence appName;
    /** The software version of the event producer that created this event e.g. 318 */
    public CharSequence appVersionCode;
    /** A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened */
    public UUID cameraSessionId;
    /** Unique identifier corresponding to the device information in the device_info_log table */
    public UUID deviceInfoId;
    /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
    public Instant deviceTimestamp;
    /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id */
    public CharSequence editingSessionId;
    /** A unique identifier for the specific event instance */
    public UUID eventId;
    /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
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
    /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
    public CharSequence platformDeviceId;
    /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
    public CharSequence platformSubscriptionId;
    /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
    public CharSequence platformUserId;
    /** what triggered the opening of the camera. e.g. launch_flow_ended, camera_button_pressed, camera_billboard_accepted */
    public CharSequence reason;
    /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
    public CharSequence runId;
    /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
    public long sessionCount;
    /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
    public CharSequence sessionId;
    /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
    public CharSequence webSubscriptionId;

    /** @see SpecificRecordBase */
    @Override
    public final void readExternal(ObjectInput in) throws IOException { datumReader.read(this, SpecificData.getDecoder(in)); }

    /** @see SpecificRecordBase */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes the record as plain Avro binary into the Java object stream. readExternal reads
        // it back with the same schema, so both sides must agree on field order.
        final GenericDatumWriter writer = datumWriter;
        writer.write(this, SpecificData.getEncoder(out));
    }

    // Used by DatumWriter.  Applications should not call.
    @Override
    public final java.lang.Object get(int fieldNumber) {
        // Case numbers must equal the schema positions. Primitive fields (9, 10, 12, 21) come back
        // boxed, as Long, Double or Boolean.
        switch (fieldNumber) {
            case 0:
                return appBundleId;

            case 1:
                return appName;

            case 2:
                return appVersionCode;

            case 3:
                return cameraSessionId;

            case 4:
                return deviceInfoId;

            case 5:
                return deviceTimestamp;

            case 6:
                return editingSessionId;

            case 7:
                return eventId;

            case 8:
                return firstInstallationId;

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
                return reason;

            case 20:
                return runId;

            case 21:
                return sessionCount;

            case 22:
                return sessionId;

            case 23:
                return webSubscriptionId;

            // Only indices 0 to 23 are valid. Anything else, including negative numbers, throws.
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", fieldNumber));
        }
    }

    /**
     * The buffer must hold a raw-encoded body produced with this schema, such as the output of
     * toByteBuffer. No header check is made on it.
     */
    public static camera_opened fromByteBuffer(ByteBuffer b) throws IOException {
        return rawDecoder.decode(b);
    }

    // Used by DatumReader.  Applications should not call.
    @Override
    @SuppressWarnings(value = "unchecked")
    public final void put(int fieldNumber, java.lang.Object fieldValue) {
        // Each case casts the incoming object to the field's type. A value of the wrong class
        // throws ClassCastException. A null for fields 9, 10, 12 or 21 throws NullPointerException
        // when it is unboxed into the primitive field.
        switch (fieldNumber) {
            case 0:
                appBundleId = (CharSequence) (fieldValue);
                break;

            case 1:
                appName = (CharSequence) (fieldValue);
                break;

            case 2:
                appVersionCode = (CharSequence) (fieldValue);
                break;

            case 3:
                cameraSessionId = (UUID) (fieldValue);
                break;

            case 4:
                deviceInfoId = (UUID) (fieldValue);
                break;

            case 5:
                deviceTimestamp = (Instant) (fieldValue);
                break;

            case 6:
                editingSessionId = (CharSequence) (fieldValue);
                break;

            case 7:
                eventId = (UUID) (fieldValue);
                break;

            case 8:
                firstInstallationId = (CharSequence) (fieldValue);
                break;

            // The decoder delivers Avro long values boxed as Long. The cast unboxes them into the
            // primitive field.
            case 9:
                foregroundCount = (Long) (fieldValue);
                break;

            case 10:
                foregroundRunTime = (Double) (fieldValue);
                break;

            case 11:
                installationId = (CharSequence) (fieldValue);
                break;

            case 12:
                isSubscriber = (Boolean) (fieldValue);
                break;

            case 13:
                ltId = (CharSequence) (fieldValue);
                break;

            case 14:
                openProjectId = (CharSequence) (fieldValue);
                break;

            case 15:
                platform = (CharSequence) (fieldValue);
                break;

            case 16:
                platformDeviceId = (CharSequence) (fieldValue);
                break;

            case 17:
                platformSubscriptionId = (CharSequence) (fieldValue);
                break;

            case 18:
                platformUserId = (CharSequence) (fieldValue);
                break;

            case 19:
                reason = (CharSequence) (fieldValue);
                break;

            case 20:
                runId = (CharSequence) (fieldValue);
                break;

            case 21:
                sessionCount = (Long) (fieldValue);
                break;

            case 22:
                sessionId = (CharSequence) (fieldValue);
                break;

            case 23:
                webSubscriptionId = (CharSequence) (fieldValue);
                break;

            // Indices outside 0 to 23 are rejected, matching get.
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", fieldNumber));
        }
    }

    /**
     * Serializes this record with the raw message encoder.
     *
     * @return The encoded record
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes every field in schema order with no header. Non-nullable string and UUID fields
        // (for example appBundleId, eventId or reason) must be set first, because only the union
        // fields accept null.
        return rawEncoder.encode(this);
    }

    /**
     * Sets the value of the 'appBundleId' field.
     *
     * @param value Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     */
    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'appName' field.
     *
     * @param value The internal name for the event producer e.g. facetune2, facetune2_android
     */
    @Override
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    /**
     * Sets the value of the 'appVersionCode' field.
     *
     * @param value The software version of the event producer that created this event e.g. 318
     */
    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    /**
     * Sets the value of the 'deviceInfoId' field.
     *
     * @param value Unique identifier corresponding to the device information in the device_info_log table
     */
    @Override
    public final void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * @return A Instant The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    /**
     * Sets the value of the 'deviceTimestamp' field.
     *
     * @param value The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final void setDeviceTimestamp(Instant value) {
        // The schema stores epoch milliseconds, so sub-millisecond precision is dropped here. That
        // keeps the in-memory value equal to what a round trip through the encoder yields. For
        // example, an Instant of 12:00:00.123456789 is stored as 12:00:00.123. A null argument
        // throws NullPointerException.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of the 'editingSessionId' field.
     *
     * @param value A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
     */
    @Override
    public final void setEditingSessionId(CharSequence value) {
        // This is a ["null","string"] union with default null, so passing null is allowed.
        this.editingSessionId = value;
    }

    /**
     * @return A UUID A unique identifier for the specific event instance
     */
    @Override
    public final UUID getEventId() {
        return eventId;
    }

    /**
     * Sets the value of the 'eventId' field.
     *
     * @param value A unique identifier for the specific event instance
     */
    @Override
    public final void setEventId(UUID value) {
        this.eventId = value;
    }

    /**
     * Sets the value of the 'firstInstallationId' field.
     *
     * @param value The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     */
    @Override
    public final void setFirstInstallationId(CharSequence value) {
        // This field is nullable in the schema, so null is a valid value.
        this.firstInstallationId = value;
    }

    /**
     * Sets the value of the 'foregroundCount' field.
     *
     * @param value A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     */
    @Override
    public final void setForegroundCount(long value) {
        // The schema type is long, and no range check is applied to the value.
        this.foregroundCount = value;
    }

    /**
     * Sets the value of the 'foregroundRunTime' field.
     *
     * @param value Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     */
    @Override
    public final void setForegroundRunTime(double value) {
        // Stored as a double number of seconds, for example 90.5 for one and a half minutes.
        this.foregroundRunTime = value;
    }

    /**
     * Sets the value of the 'installationId' field.
     *
     * @param value An application generated identifier for this installation, changes upon reinstall
     */
    @Override
    public final void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    /**
     * Sets the value of the 'isSubscriber' field.
     *
     * @param value Indicating whether the user has access to paid content, also true during trial period
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    /**
     * Sets the value of the 'ltId' field.
     *
     * @param value A unique identifier for this specific user, as returned by the login API
     */
    @Override
    public final void setLtId(CharSequence value) {
        // This field is nullable in the schema, so null is a valid value.
        this.ltId = value;
    }

    /**
     * Sets the value of the 'openProjectId' field.
     *
     * @param value The id of the project the user is working on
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
        // The platform field can only be set through this method, and only to the literal
        // "android".
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platformDeviceId' field.
     *
     * @param value The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     */
    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platformSubscriptionId' field.
     *
     * @param value The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     */
    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * platformUserId is a ["null","string"] union, so null is the one value it can be given here.
     * There is no setter that stores another value.
     */
    @Override
    public final void clearPlatformUserId() {
        // Null is valid for this field because of the union type in the schema.
        this.platformUserId = null;
    }

    /**
     * Sets the value of the 'runId' field.
     *
     * @param value A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     */
    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
    }

    /**
     * Sets the value of the 'sessionCount' field.
     *
     * @param value An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     */
    @Override
    public final void setSessionCount(long value) {
        // The schema type is long, and no range check is applied to the value.
        this.sessionCount = value;
    }

    /**
     * Sets the value of the 'sessionId' field.
     *
     * @param value A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     */
    @Override
    public final void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the value of the 'webSubscriptionId' field.
     *
     * @param value The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     */
    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        // This field is nullable in the schema, so null is a valid value.
        this.webSubscriptionId = value;
    }

    /** RecordBuilder for camera_opened instances. */
    @AvroGenerated
    public static abstract class Builder
            extends SpecificRecordBuilderBase<camera_opened> {

        /** Creates a new Builder */
        private Builder() {
            // The constructor is private and the class is abstract, so no Builder can be created
            // from outside this class.
            super(camera_opened.schema, camera_opened.specificData);
        }
    }
}
