/*
 * Holds one analytics event recording a subscription pop-up being dismissed, as an Avro specific
 * record with 26 public fields, and converts it to and from Avro binary. The schema JSON fixes the
 * field order, and get, put and the CONVERSIONS table all index fields by that position, so a
 * field added to or moved in the schema must be mirrored in all three. Byte buffers pass through
 * the shared ENCODER and DECODER, while Java serialization passes through writeExternal and
 * readExternal using WRITER and READER, all built on the single SpecificData instance DATA. The
 * LTBaseEvent setters mostly assign fields directly, but device_timestamp is truncated to
 * milliseconds on the way in.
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

@AvroGenerated
public class subscription_pop_up_dismissed extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Pinned so that Java serialization of this Externalizable record stays compatible across
     * rebuilds that keep the class shape.
     */
    private static final long serialVersionUID = 1006685397106833714L;
    /**
     * Fields whose type is a union of null and string default to null and may stay unset; every
     * other field is required, so Avro's binary writer cannot encode a null in them.
     * device_info_id and event_id are strings with the uuid logical type, and device_timestamp is
     * a long with the timestamp-millis logical type.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_pop_up_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when the subscription pop up had been dismissed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a subscription flow. It resets at subscription_screen_presented and exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"popup_flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow of the popup. Exists only in subscription_pop_up_presented, subscription_pop_up_dismissed. Resets at subscription_pop_up_presented\"},{\"name\":\"presented_reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for the subscription screen popup to be presented. Alias to source. e.g. trial-reminder, monthly-to-yearly\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"A description of the reason of the event. In subscription_pop_up_dismissed - which button was pressed - i.e. accepted, rejected\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into new event store_view_dismissed\"}");
    /**
     * Shared by the encoder, decoder, writer, reader and Builder, so every path builds and reads
     * records through the same model.
     */
    public static final SpecificData DATA = new SpecificData();
    /**
     * Reused by toByteBuffer for every instance rather than built per call.
     */
    public static final RawMessageEncoder<subscription_pop_up_dismissed> ENCODER = CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);
    /**
     * Built with only SCHEMA, so it assumes every buffer it reads was written with that exact
     * schema.
     */
    public static final RawMessageDecoder<subscription_pop_up_dismissed> DECODER = new RawMessageDecoder<>(DATA, SCHEMA);
    /**
     * Indexed by field position: position 3 (device_info_id) and 6 (event_id) map between UUID and
     * string, position 4 (device_timestamp) maps between Instant and epoch milliseconds, and a
     * null entry leaves that field's value unconverted.
     */
    public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Used by writeExternal; it applies the per-field conversions, so UUID and Instant values are
     * written in their string and long forms.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);
    /**
     * Reader and writer schema are the same SCHEMA, so no schema resolution takes place and the
     * input must match this layout exactly.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

    /**
     * Reads a bare Avro binary datum with no header naming the writer schema, so bytes produced
     * under a different field layout are misread or rejected rather than resolved.
     */
    public static subscription_pop_up_dismissed fromByteBuffer(ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    /**
     * Fields are public and may be assigned directly, bypassing the setters; CharSequence fields
     * start null while the primitive fields start at 0, 0.0 or false until set.
     */
    public CharSequence app_bundle_id;
    public CharSequence app_name;
    public CharSequence app_version_code;
    /**
     * Typed as UUID and Instant rather than strings and longs because CONVERSIONS converts these
     * positions during encoding and decoding.
     */
    public UUID device_info_id;
    public Instant device_timestamp;
    public CharSequence editing_session_id;
    public UUID event_id;
    public CharSequence first_installation_id;
    /**
     * No setter in this class writes flow_id, popup_flow_id, presented_reason or reason; they are
     * filled only through put or direct assignment.
     */
    public CharSequence flow_id;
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
    public CharSequence popup_flow_id;
    public CharSequence presented_reason;
    public CharSequence reason;
    public CharSequence run_id;
    public long session_count;
    public CharSequence session_id;
    public CharSequence web_subscription_id;

    @Override
    public final SpecificData getSpecificData() {
        return DATA;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // A null result tells Avro to read and write the field as its plain schema type.
        return CONVERSIONS[field];
    }

    @Override
    final public Object get(int field) {
        // Case numbers equal schema positions; primitive fields come back autoboxed, so
        // foreground_count holding 5 is returned as Long 5.
        switch (field) {
        case 0:
            return app_bundle_id;
        case 1:
            return app_name;
        case 2:
            return app_version_code;
        case 3:
            return device_info_id;
        case 4:
            return device_timestamp;
        case 5:
            return editing_session_id;
        case 6:
            return event_id;
        case 7:
            return first_installation_id;
        case 8:
            return flow_id;
        case 9:
            return foreground_count;
        case 10:
            return foreground_run_time;
        case 11:
            return installation_id;
        case 12:
            return is_subscriber;
        case 13:
            return lt_id;
        case 14:
            return open_project_id;
        case 15:
            return platform;
        case 16:
            return platform_device_id;
        case 17:
            return platform_subscription_id;
        case 18:
            return platform_user_id;
        case 19:
            return popup_flow_id;
        case 20:
            return presented_reason;
        case 21:
            return reason;
        case 22:
            return run_id;
        case 23:
            return session_count;
        case 24:
            return session_id;
        case 25:
            return web_subscription_id;
        default:
            // Any position outside 0 to 25 ends here, reporting the bad index in the message.
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    @Override
    public final void put(int field, Object value) {
        // Avro readers call this with each decoded value by position. The Long, Double and Boolean
        // casts unbox, so a null for foreground_count, foreground_run_time, is_subscriber or
        // session_count throws NullPointerException, and a value of the wrong type throws
        // ClassCastException. The CharSequence casts accept a String or Avro's Utf8 alike.
        switch (field) {
        case 0:
            app_bundle_id = (CharSequence) value;
            break;
        case 1:
            app_name = (CharSequence) value;
            break;
        case 2:
            app_version_code = (CharSequence) value;
            break;
        case 3:
            device_info_id = (UUID) value;
            break;
        case 4:
            device_timestamp = (Instant) value;
            break;
        case 5:
            editing_session_id = (CharSequence) value;
            break;
        case 6:
            event_id = (UUID) value;
            break;
        case 7:
            first_installation_id = (CharSequence) value;
            break;
        case 8:
            flow_id = (CharSequence) value;
            break;
        case 9:
            foreground_count = (Long) value;
            break;
        case 10:
            foreground_run_time = (Double) value;
            break;
        case 11:
            installation_id = (CharSequence) value;
            break;
        case 12:
            is_subscriber = (Boolean) value;
            break;
        case 13:
            lt_id = (CharSequence) value;
            break;
        case 14:
            open_project_id = (CharSequence) value;
            break;
        case 15:
            platform = (CharSequence) value;
            break;
        case 16:
            platform_device_id = (CharSequence) value;
            break;
        case 17:
            platform_subscription_id = (CharSequence) value;
            break;
        case 18:
            platform_user_id = (CharSequence) value;
            break;
        case 19:
            popup_flow_id = (CharSequence) value;
            break;
        case 20:
            presented_reason = (CharSequence) value;
            break;
        case 21:
            reason = (CharSequence) value;
            break;
        case 22:
            run_id = (CharSequence) value;
            break;
        case 23:
            session_count = (Long) value;
            break;
        case 24:
            session_id = (CharSequence) value;
            break;
        case 25:
            web_subscription_id = (CharSequence) value;
            break;
        default:
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    @Override
    public final void setAppBundleId(CharSequence app_bundle_id) {
        // Stores the caller's reference as given; a mutable CharSequence changed later changes the
        // event too.
        this.app_bundle_id = app_bundle_id;
    }

    @Override
    public final void setAppName(CharSequence app_name) {
        this.app_name = app_name;
    }

    @Override
    public final void setAppVersionCode(CharSequence app_version_code) {
        this.app_version_code = app_version_code;
    }

    @Override
    public final void setDeviceInfoId(UUID device_info_id) {
        this.device_info_id = device_info_id;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return device_timestamp;
    }

    @Override
    public final void setDeviceTimestamp(Instant device_timestamp) {
        // The argument must be non-null, since truncatedTo is called on it. Truncating keeps the
        // in-memory value equal to what survives a timestamp-millis round trip: an Instant
        // 1.234567 seconds after the epoch is stored as 1.234 seconds.
        this.device_timestamp = device_timestamp.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setEditingSessionId(CharSequence editing_session_id) {
        this.editing_session_id = editing_session_id;
    }

    @Override
    public final UUID getEventId() {
        return event_id;
    }

    @Override
    public final void setEventId(UUID event_id) {
        // event_id is a required field, so leaving it null makes encoding fail.
        this.event_id = event_id;
    }

    @Override
    public final void setFirstInstallationId(CharSequence first_installation_id) {
        this.first_installation_id = first_installation_id;
    }

    @Override
    public final void setForegroundCount(long foreground_count) {
        this.foreground_count = foreground_count;
    }

    @Override
    public final void setForegroundRunTime(double foreground_run_time) {
        this.foreground_run_time = foreground_run_time;
    }

    @Override
    public final void setInstallationId(CharSequence installation_id) {
        this.installation_id = installation_id;
    }

    /**
     * Stored as a primitive, so there is no way to mark it as unknown; an unset event reports
     * false.
     */
    @Override
    public final void setIsSubscriber(boolean is_subscriber) {
        this.is_subscriber = is_subscriber;
    }

    @Override
    public final void setLtId(CharSequence lt_id) {
        this.lt_id = lt_id;
    }

    @Override
    public final void setOpenProjectId(CharSequence open_project_id) {
        this.open_project_id = open_project_id;
    }

    @Override
    public final void setPlatformAndroid() {
        // Fixes platform to the literal android; no other platform value can be set through this
        // class except by put or direct assignment.
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(CharSequence platform_device_id) {
        this.platform_device_id = platform_device_id;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence platform_subscription_id) {
        this.platform_subscription_id = platform_subscription_id;
    }

    @Override
    public final void clearPlatformUserId() {
        // Only clears the field; no setter here assigns a non-null platform_user_id, and null is
        // allowed because the schema types it as a union with null.
        this.platform_user_id = null;
    }

    @Override
    public final void setRunId(CharSequence run_id) {
        this.run_id = run_id;
    }

    @Override
    public final void setSessionCount(long session_count) {
        // Stored without validation, so zero or negative counts pass through unchanged.
        this.session_count = session_count;
    }

    @Override
    public final void setSessionId(CharSequence session_id) {
        this.session_id = session_id;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence web_subscription_id) {
        this.web_subscription_id = web_subscription_id;
    }

    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // Delegates to the shared ENCODER; any required string or UUID field still null at this
        // point makes the encoding fail instead of producing a partial buffer.
        return ENCODER.encode(this);
    }

    @AvroGenerated
    static public abstract class Builder extends SpecificRecordBuilderBase<subscription_pop_up_dismissed> {
        /**
         * Binds the builder base to the same SCHEMA and DATA as the record, so defaults and field
         * checks follow this schema.
         */
        private Builder() {
            super(SCHEMA, DATA);
        }
    }

    @Override public final void readExternal(ObjectInput in) throws IOException {
        // Overwrites this instance's fields in place from Avro binary read off the stream, rather
        // than creating a new record.
        READER.read(this, SpecificData.getDecoder(in));
    }

    @Override public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        GenericDatumWriter writer = WRITER;
        // Wraps the ObjectOutput in a binary encoder, so the stream carries plain Avro binary that
        // readExternal can read back with READER.
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        // Writes every field in schema order, with UUID and Instant values converted by the writer
        // through getConversion.
        writer.write(this, encoder);
    }
}
