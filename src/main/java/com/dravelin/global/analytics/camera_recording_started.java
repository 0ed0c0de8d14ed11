/*
 * Holds one analytics event, sent when a video recording starts in the camera screen, as an Avro
 * specific record with 28 public fields that callers fill through the LTBaseEvent setters or by
 * position. The JSON schema parsed into SCHEMA fixes the field positions, and get, put and the
 * CONVERSIONS table all index by those positions. That lets Avro turn the UUID and timestamp
 * fields into strings and epoch-millisecond longs at the right slots. Records become bytes either
 * through the raw message ENCODER and DECODER (toByteBuffer, fromByteBuffer) or through the
 * Externalizable hooks, which use the shared WRITER and READER over Avro binary encoding. Every
 * codec here shares the one MODEL$ data model and uses SCHEMA as both writer and reader schema.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Avro specific record for the camera recording start event; its schema marks the record as
 * deprecated and renamed, but the class still encodes and decodes it in full.
 */
@org.apache.avro.specific.AvroGenerated
public class camera_recording_started extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = 3416852604722311127L;

    /**
     * Field order in this schema is alphabetical by field name and defines positions 0 to 27,
     * which get, put and CONVERSIONS must follow. Fields typed as a union with null and a null
     * default (editing_session_id, lt_id and the like) are optional; all others must be set before
     * encoding. The extra clustering and deprecated keys are kept as schema properties and do not
     * affect the binary layout.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_recording_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a video recording starts in the camera screen.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_direction\",\"type\":\"string\",\"doc\":\"The direction of the camera. e.g. back, front \"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"features_used\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"string\"}],\"doc\":\"The features that were used at this camera session\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"recording_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the recording process. Exists in camera_recording_started and camera_recording_ended.\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"selected_preset\",\"type\":[\"null\",\"string\"],\"doc\":\"The preset that is currently selected. Null if no preset was chosen\",\"default\":null},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"start_trigger\",\"type\":\"string\",\"doc\":\"[Deprecated 2023-04-01] What triggered the start of the recording. e.g. record_button_pressed, record_button_long_pressed, volume_button_up_pressed, volume_button_down_pressed \"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-01] renamed as camera_recording_process_started\"}");

    /**
     * One shared data model for the encoder, decoder, writer, reader and Builder, so all of them
     * resolve this class the same way.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    @Override
    public final org.apache.avro.Schema getSchema() { return SCHEMA; }

    /**
     * Returns the field at a schema position for Avro's generic writers. Primitive fields come
     * back boxed, so position 14 yields a Boolean and position 24 a Long.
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
                return cameraDirection;
            case 4:
                return cameraSessionId;
            case 5:
                return deviceInfoId;
            case 6:
                return deviceTimestamp;
            case 7:
                return editingSessionId;
            case 8:
                return eventId;
            case 9:
                return featuresUsed;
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
                return recordingSessionId;
            case 22:
                return runId;
            case 23:
                return selectedPreset;
            case 24:
                return sessionCount;
            case 25:
                return sessionId;
            case 26:
                return startTrigger;
            case 27:
                return webSubscriptionId;
            // Positions outside 0 to 27 are rejected rather than ignored, so a schema and switch
            // that drift apart show up at once.
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * Stores a value by schema position, the path Avro's readers use when decoding. Each value is
     * cast to the field's Java type, so a wrongly typed value throws ClassCastException. Positions
     * 11, 12, 14 and 24 unbox into primitive fields, so a null there throws NullPointerException.
     */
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
                cameraDirection = (CharSequence) value$;
                break;
            case 4:
                cameraSessionId = (UUID) value$;
                break;
            case 5:
                deviceInfoId = (UUID) value$;
                break;
            case 6:
                deviceTimestamp = (Instant) value$;
                break;
            case 7:
                editingSessionId = (CharSequence) value$;
                break;
            case 8:
                eventId = (UUID) value$;
                break;
            case 9:
                // The raw List cast lets decoded arrays of any CharSequence element type be stored
                // without a copy.
                featuresUsed = (List) value$;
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
                recordingSessionId = (UUID) value$;
                break;
            case 22:
                runId = (CharSequence) value$;
                break;
            case 23:
                selectedPreset = (CharSequence) value$;
                break;
            case 24:
                sessionCount = (Long) value$;
                break;
            case 25:
                sessionId = (CharSequence) value$;
                break;
            case 26:
                startTrigger = (CharSequence) value$;
                break;
            case 27:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                // Same bounds rule as get, so an index that reads fine also writes fine.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * Encodes in Avro's raw message form, which holds only the field bytes with no header or
     * schema fingerprint, so the reader must already know SCHEMA.
     */
    public static final RawMessageEncoder<camera_recording_started> ENCODER =
            CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

    /**
     * Decodes raw message bytes using SCHEMA as both writer and reader schema, so bytes written
     * with any other schema layout are misread and not resolved.
     */
    public static final RawMessageDecoder<camera_recording_started> DECODER =
            new RawMessageDecoder<camera_recording_started>(MODEL$, SCHEMA);

    /**
     * Per-position logical type conversions, in schema order. Positions 4, 5, 8 and 21 map UUID to
     * the uuid-typed string fields. Position 6 maps Instant to an epoch-millisecond long, so a
     * deviceTimestamp of 1.5 seconds after the epoch is written as 1500.
     */
    public static final Conversion<?>[] CONVERSIONS =
            {null, null, null, null, new Conversions.UUIDConversion(), new Conversions.UUIDConversion(), (Conversion<?>)new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, };

    /**
     * Shared writer used by writeExternal, bound to SCHEMA and MODEL$.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, MODEL$);

    /**
     * Writer and reader schema are both SCHEMA, so readExternal does no schema resolution.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, MODEL$ );

    @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL$; }

    /**
     * Avro calls this with a schema position while reading or writing a field, so the index must
     * line up with the positions in get and put.
     */
    @Override public final Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * @return the event id of the event
     */
    @Override
    public final UUID getEventId() {
        return eventId;
    }

    /**
     * @return the timestamp of the event creation from the device time stamp
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    /**
     * Declaration order here differs from schema order; only the switch cases in get and put tie
     * each field to its position.
     */
    public CharSequence installationId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public CharSequence appBundleId;
    public CharSequence sessionId;
    public Instant deviceTimestamp;
    public UUID deviceInfoId;
    public CharSequence runId;
    public CharSequence platform;
    public CharSequence ltId;
    public UUID cameraSessionId;
    /**
     * Primitive fields hold the non-nullable boolean, long and double schema fields, so they
     * always carry a value, false or zero when never set.
     */
    public boolean isSubscriber;
    public long sessionCount;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public double foregroundRunTime;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    public CharSequence cameraDirection;
    public UUID recordingSessionId;
    public CharSequence editingSessionId;
    public CharSequence selectedPreset;
    public CharSequence openProjectId;
    /**
     * Null is allowed because features_used is a union with null; when present, each element is
     * written as an Avro string.
     */
    public List<CharSequence> featuresUsed;
    /**
     * The schema documents start_trigger as deprecated, yet its type is a plain string, so it must
     * be non-null before encoding.
     */
    public CharSequence startTrigger;
    public CharSequence webSubscriptionId;

    /**
     * Inverse of toByteBuffer: decodes the whole buffer with DECODER into a new instance, throwing
     * IOException when the bytes do not match SCHEMA.
     */
    public static camera_recording_started fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    @Override
    public final void setInstallationId(final CharSequence value) {
        this.installationId = value;
    }

    @Override
    public final void setAppVersionCode(final CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public final void setAppBundleId(final CharSequence value) {
        this.appBundleId = value;
    }

    @Override
    public final void setAppName(final CharSequence value) {
        this.appName = value;
    }

    /**
     * The interface sets the platform through this method rather than a general setter, and it
     * always stores the literal value android.
     */
    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(final CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public final void setFirstInstallationId(final CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public final void setRunId(final CharSequence value) {
        this.runId = value;
    }

    /**
     * Truncates to whole milliseconds because the field is a timestamp-millis long. For example,
     * an Instant ending in .123456789 seconds is stored as .123, so the value held in memory
     * matches what encoding and decoding give back. A null value throws NullPointerException.
     */
    @Override
    public final void setDeviceTimestamp(final Instant value) {
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(final CharSequence value) {
        this.sessionId = value;
    }

    @Override
    public final void setForegroundCount(final long value) {
        this.foregroundCount = value;
    }

    @Override
    public final void setSessionCount(final long value) {
        this.sessionCount = value;
    }

    @Override
    public final void setForegroundRunTime(final double value) {
        this.foregroundRunTime = value;
    }

    @Override
    public final void setPlatformSubscriptionId(final CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Sets the field to null, which the schema allows because platform_user_id is a union with
     * null and defaults to null.
     */
    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    @Override
    public final void setEventId(final UUID value) {
        this.eventId = value;
    }

    @Override
    public final void setIsSubscriber(final boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public final void setOpenProjectId(final CharSequence value) {
        this.openProjectId = value;
    }

    @Override
    public final void setLtId(final CharSequence value) {
        this.ltId = value;
    }

    @Override
    public final void setEditingSessionId(final CharSequence value) {
        this.editingSessionId = value;
    }

    @Override
    public final void setDeviceInfoId(final UUID value) {
        this.deviceInfoId = value;
    }

    @Override
    public final void setWebSubscriptionId(final CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * Encodes the current field values with ENCODER. Any non-nullable field left null, such as
     * appName or sessionId, makes encoding fail.
     */
    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    /**
     * Java serialization hook: writes the record as Avro binary through the shared WRITER, with an
     * encoder that wraps the ObjectOutput, instead of Java's own field serialization.
     */
    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        GenericDatumWriter writer = WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        writer.write(this, encoder);
    }

    /**
     * Java serialization hook matching writeExternal: fills this instance in place from Avro
     * binary read through READER, so bytes written with a different schema layout are misread.
     */
    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        READER.read(this, SpecificData.getDecoder(in));
    }

    /**
     *  RecordBuilder for camera_recording_started instances.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<camera_recording_started>
            {

        /**
         * Creates a new Builder
         */
        private Builder() {
            // Binds the builder to the same SCHEMA and MODEL$ as the record. The private
            // constructor keeps code outside this class from creating a Builder.
            super(SCHEMA, MODEL$);
        }
    }
}
