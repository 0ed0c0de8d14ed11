package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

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

import unnamed.CompatHelpers;

/**
 * Avro record for one camera view presentation. Every index-based member (get, put, conversions)
 * follows the field order of the schema string. Position 0 is app_bundle_id and position 24 is
 * web_subscription_id, so a field cannot be moved in one of these places without moving it in all
 * of them.
 */
@AvroGenerated
public class camera_view_presented extends SpecificRecordBase
        implements LTBaseEvent {
    /**
     * Changing this value makes Java serialization reject instances that were written under the
     * previous value.
     */
    private static final long serialVersionUID = -4991640663024499738L;
    /**
     * Fields whose type is not a "null" union are required, and the writer fails on a null in any
     * of them. Union fields default to null and may stay unset.
     */
    public static final Schema schema = CompatHelpers.parseSchema(
            "{\"type\":\"record\",\"name\":\"camera_view_presented\"," +
                    "\"namespace\":\"com.dravelin.global.analytics\"," +
                    "\"doc\":\"This event is sent when everytime the camera view is " +
                    "presented " +
                    "within a camera flow\",\"fields\":[" +
                    "{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"}," +
                    "{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"}," +
                    "{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"}," +
                    "{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"}," +
                    "{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"}," +
                    "{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null}," +
                    "{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"}," +
                    "{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null}," +
                    "{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started\"}," +
                    "{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"}," +
                    "{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"}," +
                    "{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"}," +
                    "{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"}," +
                    "{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null}," +
                    "{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null}," +
                    "{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"}," +
                    "{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null}," +
                    "{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null}," +
                    "{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null}," +
                    "{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the camera view that is presented, resets at camera_view_presented.\"}," +
                    "{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"the reason that triggered the opening of the camera view, e.g. camera_flow_started, camera_preview_dismissed \"}," +
                    "{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"}," +
                    "{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"}," +
                    "{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"}," +
                    "{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}]," +
                    "\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * Shared by the encoder, decoder, writer and reader below, so all four map Avro types to Java
     * types the same way.
     */
    public static final SpecificData modelData = new SpecificData();

    /**
     * Raw encoding writes only the Avro body, with no header or schema fingerprint. The receiving
     * side must already know this exact schema.
     */
    public static final RawMessageEncoder<camera_view_presented> encoder =
            CompatHelpers.createRawMessageEncoder(modelData, modelData, schema);

    /**
     * Reads bodies produced by the raw encoder above. Bytes written under a different schema are
     * not detected; they decode into the wrong fields or fail partway.
     */
    public static final RawMessageDecoder<camera_view_presented> decoder =
            new RawMessageDecoder<>(modelData, schema);

    /**
     * Looked up by field position through getConversion. Positions 3 and 6 map uuid strings to
     * UUID, and position 4 maps epoch milliseconds to Instant. Every other position is read and
     * written as its plain Avro type.
     */
    public static final Conversion<?>[] conversions = new Conversion<?>[]{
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
            null
    };

    public static final SpecificDatumWriter writer =
            new SpecificDatumWriter<>(schema, modelData);

    /**
     * The writer schema and the reader schema are the same, so readExternal does no resolution
     * between schema versions.
     */
    public static final SpecificDatumReader reader =
            new SpecificDatumReader<>(schema, schema, modelData);

    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * UUID and Instant fields depend on conversions entries 3, 4 and 6 to reach their Avro string
     * and long forms.
     */
    public UUID deviceInfoId;
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public CharSequence flowId;
    /**
     * Primitive fields cannot hold null. On a fresh instance they hold 0 or false until set, and
     * that value is encoded as is.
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
    public CharSequence presentationId;
    public CharSequence reason;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    /**
     * Leaves every field at its Java default: references null, numbers 0, isSubscriber false.
     * Encoding such an instance fails until the required fields are set.
     */
    public camera_view_presented() {
    }

    /**
     * Input must be a body written by toByteBuffer under this same schema, because the raw format
     * carries nothing to check it against.
     */
    public static camera_view_presented fromByteBuffer(
            ByteBuffer byteBuffer) throws java.io.IOException {
        return decoder.decode(byteBuffer);
    }

    @Override
    public final Schema getSchema() {
        return schema;
    }

    @Override
    public final SpecificData getSpecificData() {
        return modelData;
    }

    /**
     * field is a schema position. An index past the end of the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Conversion<?> getConversion(int field) {
        return conversions[field];
    }

    /**
     * Retrieves the value of a specific field in the event
     *
     * @param i 0-based index of field to get
     * @return the value of the specified field
     */
    @Override
    public final Object get(int i) {
        // Primitive fields come back boxed as Long, Double or Boolean.
        switch (i) {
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
            return this.flowId;
        case 9:
            return this.foregroundCount;
        case 10:
            return this.foregroundRunTime;
        case 11:
            return this.installationId;
        case 12:
            return this.isSubscriber;
        case 13:
            return this.ltId;
        case 14:
            return this.openProjectId;
        case 15:
            return this.platform;
        case 16:
            return this.platformDeviceId;
        case 17:
            return this.platformSubscriptionId;
        case 18:
            return this.platformUserId;
        case 19:
            return this.presentationId;
        case 20:
            return this.reason;
        case 21:
            return this.runId;
        case 22:
            return this.sessionCount;
        case 23:
            return this.sessionId;
        case 24:
            return this.webSubscriptionId;
        default:
            // Only positions 0 to 24 exist in the schema.
            throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    // Used by DatumReader.  Applications should not call.
    @SuppressWarnings(value = "unchecked")
    @Override
    public final void put(int i, Object v) {
        // Each cast must match what the reader produces at that position. A mismatch throws
        // ClassCastException.
        switch (i) {
        case 0:
            this.appBundleId = (CharSequence) v;
            break;
        case 1:
            this.appName = (CharSequence) v;
            break;
        case 2:
            this.appVersionCode = (CharSequence) v;
            break;
        case 3:
            // Expects a UUID, not its string form. This holds only while conversions entry 3 is in
            // place, and entry 6 for eventId below.
            this.deviceInfoId = (java.util.UUID) v;
            break;
        case 4:
            // Expects an Instant, which the timestamp-millis conversion at entry 4 provides.
            this.deviceTimestamp = (java.time.Instant) v;
            break;
        case 5:
            this.editingSessionId = (CharSequence) v;
            break;
        case 6:
            this.eventId = (java.util.UUID) v;
            break;
        case 7:
            this.firstInstallationId = (CharSequence) v;
            break;
        case 8:
            this.flowId = (CharSequence) v;
            break;
        case 9:
            // The field is a primitive, so unboxing a null throws NullPointerException. The same
            // applies at positions 10, 12 and 22.
            this.foregroundCount = (Long) v;
            break;
        case 10:
            this.foregroundRunTime = (Double) v;
            break;
        case 11:
            this.installationId = (CharSequence) v;
            break;
        case 12:
            this.isSubscriber = (Boolean) v;
            break;
        case 13:
            this.ltId = (CharSequence) v;
            break;
        case 14:
            this.openProjectId = (CharSequence) v;
            break;
        case 15:
            this.platform = (CharSequence) v;
            break;
        case 16:
            this.platformDeviceId = (CharSequence) v;
            break;
        case 17:
            this.platformSubscriptionId = (CharSequence) v;
            break;
        case 18:
            this.platformUserId = (CharSequence) v;
            break;
        case 19:
            this.presentationId = (CharSequence) v;
            break;
        case 20:
            this.reason = (CharSequence) v;
            break;
        case 21:
            this.runId = (CharSequence) v;
            break;
        case 22:
            this.sessionCount = (Long) v;
            break;
        case 23:
            this.sessionId = (CharSequence) v;
            break;
        case 24:
            this.webSubscriptionId = (CharSequence) v;
            break;
        default:
            throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    /**
     * Sets the value of the 'appBundleId' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'appName' field.
     * The internal name for the event producer e.g. facetune2, facetune2_android
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    /**
     * Sets the value of the 'appVersionCode' field.
     * The software version of the event producer that created this event e.g. 318
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    /**
     * Sets the value of the 'deviceInfoId' field.
     * Unique identifier corresponding to the device information in the device_info_log table
     *
     * @param value the value to set.
     */
    @Override
    public final void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * Gets the value of the 'deviceTimestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    /**
     * Sets the value of the 'deviceTimestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     *
     * @param value the value to set.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant value) {
        // Drops precision below milliseconds so the in-memory value equals what survives encoding.
        // For example, an Instant with 123456789 nanoseconds becomes 123000000. A null value
        // throws NullPointerException.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of the 'editingSessionId' field.
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
     *
     * @param value the value to set.
     */
    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    /**
     * Gets the value of the 'eventId' field.
     * A unique identifier for the specific event instance
     */
    @Override
    public final UUID getEventId() {
        return eventId;
    }

    /**
     * Sets the value of the 'eventId' field.
     * A unique identifier for the specific event instance
     *
     * @param value the value to set.
     */
    @Override
    public final void setEventId(UUID value) {
        // Required by the schema. It must be set before encoding.
        this.eventId = value;
    }

    /**
     * Sets the value of the 'firstInstallationId' field.
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     *
     * @param value the value to set.
     */
    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    /**
     * Sets the value of the 'foregroundCount' field.
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     *
     * @param value the value to set.
     */
    @Override
    public final void setForegroundCount(long value) {
        // Per the schema doc this counts from 1 after install. A 0 means the field was never set.
        this.foregroundCount = value;
    }

    /**
     * Sets the value of the 'foregroundRunTime' field.
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     *
     * @param value the value to set.
     */
    @Override
    public final void setForegroundRunTime(double value) {
        // The unit is seconds, so a minute and a half in foreground is 90.5.
        this.foregroundRunTime = value;
    }

    /**
     * Sets the value of the 'installationId' field.
     * An application generated identifier for this installation, changes upon reinstall
     *
     * @param value the value to set.
     */
    @Override
    public final void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    /**
     * Sets the value of the 'isSubscriber' field.
     * Indicating whether the user has access to paid content, also true during trial period
     *
     * @param value the value to set.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    /**
     * Sets the value of the 'ltId' field.
     * A unique identifier for this specific user, as returned by the login API
     *
     * @param value the value to set.
     */
    @Override
    public final void setLtId(CharSequence value) {
        this.ltId = value;
    }

    /**
     * Sets the value of the 'openProjectId' field.
     * The id of the project the user is working on
     *
     * @param value the value to set.
     */
    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Sets the 'platform' field to "android".
     */
    @Override
    public final void setPlatformAndroid() {
        // Fixes platform to the literal "android"; no setter here takes another value.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platformDeviceId' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     *
     * @param value the value to set.
     */
    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platformSubscriptionId' field.
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     *
     * @param value the value to set.
     */
    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Clears the 'platformUserId' field.
     */
    @Override
    public final void clearPlatformUserId() {
        // Null is valid because platform_user_id is a null-or-string union. The schema doc gives
        // null as the Android value.
        this.platformUserId = null;
    }

    /**
     * Sets the value of the 'runId' field.
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     *
     * @param value the value to set.
     */
    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
    }

    /**
     * Sets the value of the 'sessionCount' field.
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     *
     * @param value the value to set.
     */
    @Override
    public final void setSessionCount(long value) {
        // Per the schema doc this starts at 1 after install or reinstall.
        this.sessionCount = value;
    }

    /**
     * Sets the value of the 'sessionId' field.
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     *
     * @param value the value to set.
     */
    @Override
    public final void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the value of the 'webSubscriptionId' field.
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     *
     * @param value the value to set.
     */
    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * Serializes this camera_view_presented to a ByteBuffer.
     *
     * @return A buffer holding the serialized data for this instance.
     * @throws java.io.IOException if this instance could not be serialized.
     */
    @Override
    public final ByteBuffer toByteBuffer()
            throws java.io.IOException {
        // Uses the shared raw encoder. It throws if a required field is null or a value does not
        // fit its schema type.
        return encoder.encode(this);
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Fills this instance in place from bytes written by writeExternal under the same schema.
        reader.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // Writes the bare binary body with no header, so readExternal must use this same schema.
        writer.write(this, SpecificData.getEncoder(out));
    }

    /**
     * RecordBuilder for camera_view_presented instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<camera_view_presented> {
        private Builder() {
            super(schema, modelData);
        }
    }
}
