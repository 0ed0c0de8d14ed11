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

@org.apache.avro.specific.AvroGenerated
public class camera_capture_process_ended extends SpecificRecordBase implements LTBaseEvent {

    /**
     * Java serialization of this class goes through writeExternal and readExternal. Keeping this
     * value unchanged lets previously serialized instances still be read back.
     */
    private static final long serialVersionUID = 5656576525917136950L;
    /**
     * Field order in this schema fixes the indexes used by put, get and CONVERSIONS, from
     * end_trigger at 0 to web_subscription_id at 26. Changing the order without changing those
     * three breaks encoding and decoding.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema(
            "{\"type\":\"record\",\"name\":\"camera_capture_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the video recording has ended in the camera screen_capture.\",\"fields\":[{\"name\":\"end_trigger\",\"type\":\"string\",\"doc\":\"The reason why the capture process has ended. e.g. record_button_pressed, record_button_long_pressed_released, stream_interrupted, volume_button_up_pressed, volume_button_down_pressed, app_backgrounded, recording_failed, stream_error\"},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the camera flow. Exists in all camera events. Resets at camera_flow_started\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the capture process. Exists in camera_capture_process_started and camera_capture_process_ended.\"},{\"name\":\"recording_duration\",\"type\":[\"null\",\"double\"],\"doc\":\"The duration in seconds of the recorded video, null if photo\",\"default\":null},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the capture process. Recommended values: success, failure, cancel\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * One model instance is shared by the encoder, decoder, writer, reader and getSpecificData, so
     * all of them read and write through the same data model.
     */
    public static final org.apache.avro.specific.SpecificData DATA_MODEL = new org.apache.avro.specific.SpecificData();

    public static final RawMessageEncoder<camera_capture_process_ended> ENCODER = CompatHelpers.createRawMessageEncoder(
            camera_capture_process_ended.DATA_MODEL, camera_capture_process_ended.DATA_MODEL, camera_capture_process_ended.SCHEMA);

    /**
     * A raw message decoder reads bare Avro binary with no header or schema fingerprint, so the
     * input must have been written with exactly this SCHEMA.
     */
    public static final RawMessageDecoder<camera_capture_process_ended> DECODER =
            new RawMessageDecoder<>(DATA_MODEL, SCHEMA);

    /**
     * Indexed by field position in SCHEMA. Entries 8 and 11 turn the uuid-typed strings
     * device_info_id and event_id into UUID. Entry 9 turns the timestamp-millis long
     * device_timestamp into Instant. Every other field is read and written as its plain Avro type.
     * Inserting or reordering a schema field means shifting these entries to match.
     */
    public static final Conversion<?>[] CONVERSIONS =
            new Conversion<?>[] {
                    null,
                    null,
                    null,
                    null,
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
                    null
            };

    public static final SpecificDatumWriter
            WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
    /**
     * Reader and writer schema are the same, so data written with any other version of the schema
     * is not resolved against this one.
     */
    public static final SpecificDatumReader
            READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);
    
    public static camera_capture_process_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    /**
     * The reason why the capture process has ended, e.g. record_button_pressed,
     * record_button_long_pressed_released, stream_interrupted, volume_button_up_pressed,
     * volume_button_down_pressed, app_backgrounded, recording_failed, stream_error
     */
   
    public java.lang.CharSequence endTrigger;
    /**
     * A unique identifier of the camera flow. Exists in all camera events. Resets at
     * camera_flow_started
     */
   
    public java.lang.CharSequence flowId;
    /**
     * A unique identifier of the capture process. Exists in camera_capture_process_started and
     * camera_capture_process_ended.
     */
   
    public java.lang.CharSequence processId;
    /**
     * The duration in seconds of the recorded video, null if photo
     */
   
    public java.lang.Double recordingDuration;
    /**
     * The result of the capture process. Recommended values: success, failure, cancel
     */
   
    public java.lang.CharSequence result;
    /**
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in
     * Android, bundle_id and current_application_bundle_id
     */
   
    public java.lang.CharSequence appBundleId;
    /**
     * The internal name for the event producer e.g. facetune2, facetune2_android
     */
   
    public java.lang.CharSequence appName;
    /**
     * The software version of the event producer that created this event e.g. 318
     */
   
    public java.lang.CharSequence appVersionCode;
    /**
     * Unique identifier corresponding to the device information in the device_info_log table
     */
   
    public UUID deviceInfoId;
    /**
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment
     * the event was created
     */
   
    public Instant deviceTimestamp;
    /**
     * A unique identifier for editing session. It resets every time the user starts editing a
     * project (or return to edit an existing project). Alias to image_session_id
     */
   
    public java.lang.CharSequence editingSessionId;
    /**
     * A unique identifier for the specific event instance
     */
   
    public UUID eventId;
    /**
     * The first installation_id value that was assigned to the user on that device. Does not change
     * over reinstalls. Note: In Android this fields should be equal to installation_id
     */
   
    public java.lang.CharSequence firstInstallationId;
    /**
     * A counter that show how many times the app/producer was foregrounded until this event, natural
     * number. The counter is reset once the app is uninstalled (it will start from 1 on the next
     * install)
     */
   
    public long foregroundCount;
    /**
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event
     * was created. It resets with run_id. Alias to app_foreground_time
     */
   
    public double foregroundRunTime;
    /**
     * An application generated identifier for this installation, changes upon reinstall
     */
   
    public java.lang.CharSequence installationId;
    /**
     * Indicating whether the user has access to paid content, also true during trial period
     */
   
    public boolean isSubscriber;
    /**
     * A unique identifier for this specific user, as returned by the login API
     */
   
    public java.lang.CharSequence ltId;
    /**
     * The id of the project the user is working on
     */
   
    public java.lang.CharSequence openProjectId;
    /**
     * The type of platform the event producer or app is running on e.g. ios, android
     */
   
    public java.lang.CharSequence platform;
    /**
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in
     * Android
     */
   
    public java.lang.CharSequence platformDeviceId;
    /**
     * The identifier of the subscription that the user experiences at the time of the event. Alias to
     * purchase token in android, original_transaction_id in iOS
     */
   
    public java.lang.CharSequence platformSubscriptionId;
    /**
     * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
     */
   
    public java.lang.CharSequence platformUserId;
    /**
     * A unique identifier to group all the events sent during the same run of the application. A run
     * is reset every time the app is relaunch (fresh launch)
     */
   
    public java.lang.CharSequence runId;
    /**
     * An incremental counter for the session number. Incremented every time a new session_id is
     * generated. The counter resets to 1 upon install/reinstall
     */
   
    public long sessionCount;
    /**
     * A unique identifier per app session. A session groups user interaction in a given time frame.
     * The session identifier changes if more than 30 min. passed since the app has been running in the
     * background or relaunch of the app (new run_id). The new identifier will be used the next time the
     * application moves to foreground
     */
   
    public java.lang.CharSequence sessionId;
    /**
     * The identifier of the web subscription that the user experiences at the time of the event. Taken
     * from griffin
     */
   
    public java.lang.CharSequence webSubscriptionId;

    @Override
    public final SpecificData getSpecificData() { return DATA_MODEL; }
    @Override
    public final Conversion<?> getConversion(int field) {
        // No bounds check; an index past the end of CONVERSIONS throws
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }
    @Override
    public final Schema getSchema() { return SCHEMA; }

    @Override
    public final void put(int field$, java.lang.Object value$) {
        // Cases follow SCHEMA field order. Fields 13, 14, 16 and 24 are primitives, so a null
        // value throws NullPointerException on unboxing. A value of another boxed type, such as an
        // Integer for field 13, throws ClassCastException.
        switch (field$) {
            case 0: endTrigger = (java.lang.CharSequence) value$; break;
            case 1: flowId = (java.lang.CharSequence) value$; break;
            case 2: processId = (java.lang.CharSequence) value$; break;
            case 3: recordingDuration = (java.lang.Double) value$; break;
            case 4: result = (java.lang.CharSequence) value$; break;
            case 5: appBundleId = (java.lang.CharSequence) value$; break;
            case 6: appName = (java.lang.CharSequence) value$; break;
            case 7: this.appVersionCode = (java.lang.CharSequence) value$; break;
            case 8: deviceInfoId = (UUID) value$; break;
            case 9: deviceTimestamp = (Instant) value$; break;
            case 10: editingSessionId = (java.lang.CharSequence) value$; break;
            case 11: eventId = (java.util.UUID) value$; break;
            case 12: firstInstallationId = (java.lang.CharSequence) value$; break;
            case 13: this.foregroundCount = (java.lang.Long) value$; break;
            case 14: foregroundRunTime = (java.lang.Double) value$; break;
            case 15: installationId = (java.lang.CharSequence) value$; break;
            case 16: isSubscriber = (java.lang.Boolean) value$; break;
            case 17: ltId = (java.lang.CharSequence) value$; break;
            case 18: openProjectId = (java.lang.CharSequence) value$; break;
            case 19: platform = (java.lang.CharSequence) value$; break;
            case 20: platformDeviceId = (java.lang.CharSequence) value$; break;
            case 21: platformSubscriptionId = (java.lang.CharSequence) value$; break;
            case 22: platformUserId = (java.lang.CharSequence) value$; break;
            case 23: runId = (java.lang.CharSequence) value$; break;
            case 24: sessionCount = (java.lang.Long) value$; break;
            case 25: sessionId = (java.lang.CharSequence) value$; break;
            case 26: webSubscriptionId = (java.lang.CharSequence) value$; break;
            // Any index outside 0..26 is rejected here.
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final java.lang.Object get(int field$) {
        // Same index order as put; primitive fields come back boxed.
        switch (field$) {
            case 0: return endTrigger;
            case 1: return flowId;
            case 2: return processId;
            case 3: return recordingDuration;
            case 4: return result;
            case 5: return appBundleId;
            case 6: return appName;
            case 7: return this.appVersionCode;
            case 8: return deviceInfoId;
            case 9: return deviceTimestamp;
            case 10: return editingSessionId;
            case 11: return eventId;
            case 12: return firstInstallationId;
            case 13: return foregroundCount;
            case 14: return foregroundRunTime;
            case 15: return installationId;
            case 16: return isSubscriber;
            case 17: return ltId;
            case 18: return openProjectId;
            case 19: return platform;
            case 20: return platformDeviceId;
            case 21: return platformSubscriptionId;
            case 22: return platformUserId;
            case 23: return runId;
            case 24: return sessionCount;
            case 25: return sessionId;
            case 26: return webSubscriptionId;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        GenericDatumWriter writer = WRITER;
        // The Avro binary encoder writes directly onto the object stream, so readExternal must
        // decode with the same schema and field order.
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        writer.write(this, encoder);
    }

    /**
     * Overwrites this record's fields in place from the stream, in SCHEMA field order, instead of
     * creating a new record.
     */
    @Override
    public final void readExternal(ObjectInput in)
            throws IOException { READER.read(this, SpecificData.getDecoder(in)); }

    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<camera_capture_process_ended>
    { private Builder() {
        // Private, so a Builder can only be created inside this class.
        super(camera_capture_process_ended.SCHEMA, camera_capture_process_ended.DATA_MODEL);
    } }

    /**
     * event_id has the uuid logical type and no null branch in the schema. A null value is
     * accepted here but fails when the record is encoded.
     */
    @Override
    public final void setEventId(UUID value) {
        eventId = value;
    }

    /**
     * Seconds of foreground time, reset together with run_id according to the schema doc.
     */
    @Override
    public final void setForegroundRunTime(double value) {
        foregroundRunTime = value;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        deviceInfoId = value;
    }

    /**
     * The schema describes foreground_count as a natural number starting from 1 after install, but
     * no range is enforced here.
     */
    @Override
    public final void setForegroundCount(long value) {
        foregroundCount = value;
    }

    /**
     * Also true during a trial period, per the schema doc.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        isSubscriber = value;
    }

    /**
     * open_project_id is a union with null, so null is a valid value here.
     */
    @Override
    public final void setOpenProjectId(CharSequence value) {
        openProjectId = value;
    }

    /**
     * The schema describes session_count as starting from 1 after install or reinstall, but no
     * range is enforced here.
     */
    @Override
    public final void setSessionCount(long value) {
        sessionCount = value;
    }

    /**
     * platform_user_id is a union with null and defaults to null, so a cleared value is valid for
     * encoding.
     */
    @Override
    public final void clearPlatformUserId() {
        platformUserId = null;
    }

    /**
     * run_id is a plain string in the schema, so a null stored here is only rejected later, when
     * the record is encoded.
     */
    @Override
    public final void setRunId(CharSequence value) {
        runId = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        appName = value;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        webSubscriptionId = value;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    /**
     * Fixed literal matching the platform values given in the schema doc, such as ios and android.
     */
    @Override
    public final void setPlatformAndroid() {
        platform = "android";
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        // The schema stores device_timestamp as timestamp-millis, so sub-millisecond precision is
        // cut here rather than at encoding. For example, 10:00:00.123456789Z is kept as
        // 10:00:00.123Z, and getDeviceTimestamp returns that truncated value. A null value throws
        // NullPointerException.
        deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setSessionId(CharSequence value) {
        sessionId = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        ltId = value;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        installationId = value;
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        editingSessionId = value;
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        appVersionCode = value;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        platformDeviceId = value;
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        appBundleId = value;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        firstInstallationId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        platformSubscriptionId = value;
    }
}
