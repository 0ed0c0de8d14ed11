/*
 * Holds one analytics event record for a capture preview being shown, and moves it to and from
 * Avro binary form. The schema text fixes 29 fields, and get and put address them by their
 * position in that schema. CONVERSIONS, looked up per position through getConversion, lets Avro
 * readers and writers turn the uuid and timestamp-millis fields into UUID and Instant values.
 * Callers fill the record through the interface setters, put, or the public fields, then encode it
 * with toByteBuffer or writeExternal, while fromByteBuffer and readExternal decode. The static
 * encoder, decoder, writer and reader all share the one SCHEMA and MODEL, so bytes are read back
 * with the same schema they were written with.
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

import unnamed.CompatHelpers;
import unnamed.Strings;

@AvroGenerated
public class camera_capture_preview_presented extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = -1849927788534467307L;
    /**
     * The order of the "fields" list here defines the positions used by put, get and CONVERSIONS:
     * app_trim_video_length_limit is 0 and web_subscription_id is 28. Fields typed as a union with
     * "null" and a null default are optional. flow_id, preview_presentation_id, platform and the
     * other plain-typed fields have no default, so they need a value before encoding. Keys such as
     * "clustering" and "recommendedValues" are not Avro keywords; Avro keeps them as schema
     * properties, and they do not change the encoding.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_capture_preview_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when a preview of the capture is presented to the user.\",\"fields\":[{\"name\":\"app_trim_video_length_limit\",\"type\":[\"null\",\"double\"],\"doc\":\"maximum trimmed length of the video in seconds allowed by the app\",\"default\":null},{\"name\":\"app_trim_video_length_subscription_restriction_limit\",\"type\":[\"null\",\"double\"],\"doc\":\"maximum trimmed length of the video in seconds allowed by the app to non-VIP users, or null if not limited\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"the type of the asset that have been previewed e.g photo, video\",\"default\":null,\"recommendedValues\":[\"photo\",\"video\"]},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the camera events. Resets at camera_flow_started\"},{\"name\":\"preview_presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the camera_view_presented event that initiated the preview process, resets at camera_view_presented. can be used to connect between preview dismissed since preview process can only be triggerd once in a preview_presentation_id's lifetime\"},{\"name\":\"process_id\",\"type\":[\"null\",\"string\"],\"doc\":\"the UUID of the camera capture process that initiated the preview\",\"default\":null},{\"name\":\"video_original_length\",\"type\":[\"null\",\"double\"],\"doc\":\"the original length (duration) of the video in seconds, null if photo.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * One SpecificData instance is shared by the encoder, decoder, writer, reader and Builder, and
     * getSpecificData hands the same instance to Avro.
     */
    public static final SpecificData MODEL = new SpecificData();
    /**
     * Used by toByteBuffer; the helper builds it from MODEL and SCHEMA.
     */
    public static final RawMessageEncoder<camera_capture_preview_presented> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
    /**
     * The raw message format carries no header or schema fingerprint, so the decoder takes SCHEMA
     * as both writer and reader schema and does no schema resolution.
     */
    public static final RawMessageDecoder<camera_capture_preview_presented> DECODER =
            new RawMessageDecoder<>(MODEL, SCHEMA);
    /**
     * Indexed by schema position: position 10 (device_info_id) and position 13 (event_id) map
     * between the Avro string and UUID. Position 11 (device_timestamp) maps between epoch
     * milliseconds and Instant, so a stored long 1500 becomes an Instant 1.5 seconds after the
     * epoch. A null entry means the raw Avro value is used as is.
     */
    public static final Conversion<?>[] CONVERSIONS = new Conversion[] { null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
    /**
     * WRITER and READER are assigned in the static block at the end of the class.
     */
    public static final SpecificDatumWriter WRITER;
    public static final SpecificDatumReader READER;
    /**
     * Fields are declared in a different order from the schema: run_id comes first here but is
     * schema position 25, so edits to put and get must follow the schema order, not this one.
     * Non-null schema fields use primitives or plain references. Nullable numeric fields use boxed
     * Double so they can hold null.
     */
    public CharSequence run_id;
    public long session_count;
    public CharSequence session_id;
    public CharSequence web_subscription_id;
    public Double app_trim_video_length_limit;
    public Double app_trim_video_length_subscription_restriction_limit;
    public CharSequence asset_type;
    public CharSequence flow_id;
    public CharSequence preview_presentation_id;
    public CharSequence process_id;
    public Double video_original_length;
    public CharSequence app_bundle_id;
    public CharSequence app_name;
    public CharSequence app_version_code;
    /**
     * Holds a UUID rather than a string because the conversion at position 10 is applied on read
     * and write.
     */
    public UUID device_info_id;
    /**
     * Held at millisecond precision, matching the timestamp-millis logical type; see
     * setDeviceTimestamp.
     */
    public Instant device_timestamp;
    public CharSequence editing_session_id;
    public UUID event_id;
    public CharSequence first_installation_id;
    /**
     * Primitive, so a record that never sets it encodes 0 rather than failing.
     */
    public long foreground_count;
    public double foreground_run_time;
    public CharSequence installation_id;
    public boolean is_subscriber;
    public CharSequence lt_id;
    public CharSequence open_project_id;
    public CharSequence platform;
    public CharSequence platform_device_id;
    public CharSequence platform_subscription_id;
    public CharSequence platform_user_id;

    /**
     * Inverse of toByteBuffer. Because the raw format has no embedded schema, the bytes must have
     * been produced with SCHEMA.
     */
    public static camera_capture_preview_presented fromByteBuffer(ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    @Override
    public final UUID getEventId() {
        return this.event_id;
    }

    @Override
    public final void setEventId(UUID value) {
        this.event_id = value;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return this.device_timestamp;
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Truncation keeps the in-memory value equal to what survives an encode and decode round
        // trip, since the wire type stores whole milliseconds; for example, 0.123456789 seconds
        // after the epoch is stored as 0.123 seconds. A null argument throws NullPointerException
        // at the truncatedTo call.
        this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        this.device_info_id = value;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platform_device_id = value;
    }

    @Override
    public final void clearPlatformUserId() {
        // Allowed because platform_user_id is a union with null in the schema, so a null value
        // still encodes.
        this.platform_user_id = null;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        this.installation_id = value;
    }

    @Override
    public final void setRunId(CharSequence value) {
        this.run_id = value;
    }

    @Override
    public final void setSessionId(CharSequence value) {
        this.session_id = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        this.foreground_count = value;
    }

    @Override
    public final void setSessionCount(long value) {
        this.session_count = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        this.foreground_run_time = value;
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        this.app_bundle_id = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        this.app_name = value;
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editing_session_id = value;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.first_installation_id = value;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        this.is_subscriber = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        this.lt_id = value;
    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.open_project_id = value;
    }

    @Override
    public final void setPlatformAndroid() {
        // Writes the fixed literal "android"; no setter in this class sets other platform values,
        // which go through put or the public field.
        this.platform = "android";
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platform_subscription_id = value;
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.app_version_code = value;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.web_subscription_id = value;
    }

    public camera_capture_preview_presented() {
    }

    @Override
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // Avro calls this with a schema position while reading and writing, so the array index
        // must line up with the schema field order.
        return CONVERSIONS[field];
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes every field through ENCODER. A plain-typed schema field still left null, such as
        // flow_id, makes encoding fail instead of writing a default.
        return ENCODER.encode(this);
    }

    /**
     * Avro's reader calls this once per field, with values already passed through CONVERSIONS, so
     * positions 10, 11 and 13 receive UUID and Instant objects rather than strings and longs.
     */
    @Override
    public final void put(int field, Object value) {
        switch(field) {
            case 0:
                this.app_trim_video_length_limit = (Double)value;
                break;
            case 1:
                this.app_trim_video_length_subscription_restriction_limit = (Double)value;
                break;
            case 2:
                this.asset_type = (CharSequence)value;
                break;
            case 3:
                this.flow_id = (CharSequence)value;
                break;
            case 4:
                this.preview_presentation_id = (CharSequence)value;
                break;
            case 5:
                this.process_id = (CharSequence)value;
                break;
            case 6:
                this.video_original_length = (Double)value;
                break;
            case 7:
                this.app_bundle_id = (CharSequence)value;
                break;
            case 8:
                this.app_name = (CharSequence)value;
                break;
            case 9:
                this.app_version_code = (CharSequence)value;
                break;
            case 10:
                this.device_info_id = (UUID)value;
                break;
            case 11:
                // Unlike setDeviceTimestamp, no truncation happens here; values arriving from the
                // reader are already whole milliseconds.
                this.device_timestamp = (Instant)value;
                break;
            case 12:
                this.editing_session_id = (CharSequence)value;
                break;
            case 13:
                this.event_id = (UUID)value;
                break;
            case 14:
                this.first_installation_id = (CharSequence)value;
                break;
            case 15:
                // The cast unboxes a Long into the primitive field, so a null value throws
                // NullPointerException and an Integer throws ClassCastException. The same applies
                // at positions 16, 18 and 26.
                this.foreground_count = (Long)value;
                break;
            case 16:
                this.foreground_run_time = (Double)value;
                break;
            case 17:
                this.installation_id = (CharSequence)value;
                break;
            case 18:
                this.is_subscriber = (Boolean)value;
                break;
            case 19:
                this.lt_id = (CharSequence)value;
                break;
            case 20:
                this.open_project_id = (CharSequence)value;
                break;
            case 21:
                this.platform = (CharSequence)value;
                break;
            case 22:
                this.platform_device_id = (CharSequence)value;
                break;
            case 23:
                this.platform_subscription_id = (CharSequence)value;
                break;
            case 24:
                this.platform_user_id = (CharSequence)value;
                break;
            case 25:
                this.run_id = (CharSequence)value;
                break;
            case 26:
                this.session_count = (Long)value;
                break;
            case 27:
                this.session_id = (CharSequence)value;
                break;
            case 28:
                this.web_subscription_id = (CharSequence)value;
                break;
            default:
                // Any position outside 0 to 28 is rejected, and the message reports the index that
                // was asked for.
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }

    }

    @Override
    public final Object get(int field) {
        // Positions match put exactly. Primitive fields come back boxed, for example session_count
        // as a Long, which is what Avro's writer expects.
        switch(field) {
            case 0:
                return this.app_trim_video_length_limit;
            case 1:
                return this.app_trim_video_length_subscription_restriction_limit;
            case 2:
                return this.asset_type;
            case 3:
                return this.flow_id;
            case 4:
                return this.preview_presentation_id;
            case 5:
                return this.process_id;
            case 6:
                return this.video_original_length;
            case 7:
                return this.app_bundle_id;
            case 8:
                return this.app_name;
            case 9:
                return this.app_version_code;
            case 10:
                return this.device_info_id;
            case 11:
                return this.device_timestamp;
            case 12:
                return this.editing_session_id;
            case 13:
                return this.event_id;
            case 14:
                return this.first_installation_id;
            case 15:
                return this.foreground_count;
            case 16:
                return this.foreground_run_time;
            case 17:
                return this.installation_id;
            case 18:
                return this.is_subscriber;
            case 19:
                return this.lt_id;
            case 20:
                return this.open_project_id;
            case 21:
                return this.platform;
            case 22:
                return this.platform_device_id;
            case 23:
                return this.platform_subscription_id;
            case 24:
                return this.platform_user_id;
            case 25:
                return this.run_id;
            case 26:
                return this.session_count;
            case 27:
                return this.session_id;
            case 28:
                return this.web_subscription_id;
            default:
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }
    }

    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<camera_capture_preview_presented> {
        private Builder() {
            super(camera_capture_preview_presented.SCHEMA, camera_capture_preview_presented.MODEL);
        }
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Java serialization hook: instead of default field serialization, the record is written
        // as Avro binary through WRITER onto the object stream.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Overwrites this instance's fields in place from the stream, reading with SCHEMA on both
        // sides, so the data must have come from writeExternal with the same schema.
        READER.read(this, SpecificData.getDecoder(in));
    }

    static {
        // Static initializers run in textual order, so SCHEMA and MODEL are already set when this
        // block builds the writer and reader.
        WRITER = new SpecificDatumWriter(SCHEMA, MODEL);
        // Passing SCHEMA as both writer and reader schema means no field reordering, defaulting or
        // projection happens while reading.
        READER = new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);
    }
}
