/*
 * Holds one analytics event that carries a snapshot of the open project's state, as an Avro
 * specific record whose 28 public fields map by position to the fields of SCHEMA. The LTBaseEvent
 * setters fill the shared per-event metadata, such as ids, counters, timestamp and app info. The
 * project-specific fields (editor type, source, state, state id and type) are assigned directly or
 * through put. toByteBuffer and fromByteBuffer go through the raw ENCODER and DECODER, and
 * writeExternal and readExternal go through WRITER$ and READER$. All of them read and write values
 * by position via get and put, with getConversion mapping UUID and Instant fields to their string
 * and long wire forms. Every codec shares SCHEMA and MODEL$, so the field order in get, put and
 * CONVERSIONS must stay in step with the schema's field list.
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

/** A general event to send a snapshot of the state of the currently open project. Can have multiple triggers to be sent. The structure of the state is different per app. */
@AvroGenerated
public class project_state extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Nullable in the schema, as a union with null and a null default, so leaving it null still
     * encodes; the schema documents null for events raised outside an editor.
     */
    public CharSequence editorType;
    /**
     * Required string in the schema, like state, stateType and every other field without a null
     * union, so leaving it null makes encoding fail. No setter in this class writes it, so callers
     * assign it directly or through put(1, ...).
     */
    public CharSequence source;
    public CharSequence sourceFlowId;
    /**
     * Per the schema, a JSON string whose layout differs per app; this class stores and encodes it
     * as an opaque string and never parses it.
     */
    public CharSequence state;
    public CharSequence stateId;
    public CharSequence stateType;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Stored as a UUID object but written as a string, through the UUID conversion at position 9
     * of CONVERSIONS.
     */
    public UUID deviceInfoId;
    /**
     * Written as epoch milliseconds through the timestamp-millis conversion at position 10;
     * setDeviceTimestamp truncates so the stored value matches what survives a round trip.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * The primitive fields (this one, foregroundRunTime, isSubscriber and sessionCount) default to
     * 0, 0.0 or false and cannot be null, so they always encode even if never set.
     */
    public long foregroundCount;
    /**
     * Seconds of foreground time as a plain double, per the schema; unlike deviceTimestamp it is
     * neither truncated nor converted.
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
    private static final long serialVersionUID = 1279089811170409705L;
    /**
     * Parsed once at class load. Its field order fixes the positions used by get, put and
     * CONVERSIONS, so a field added or moved here must be mirrored in all three. Nullable fields
     * are unions of null and string with default null, and required ones have no default.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"project_state\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general event to send a snapshot of the state of the currently open project. Can have multiple triggers to be sent. The structure of the state is different per app.\",\"fields\":[{\"name\":\"editor_type\",\"type\":[\"null\",\"string\"],\"doc\":\"Type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor\",\"default\":null},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The action that triggered this event. e.g. export, brand_collab_submit, mini_to_full\"},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered this event. Null if there's no id.\",\"default\":null},{\"name\":\"state\",\"type\":\"string\",\"doc\":\"A json structured string which include all of the required data about the current project. The definition of the json is per app and detailed here: https://schemas.example/event-schemas/edit/global/new_subscription/resources/docs/analytics-global-v3/global_json_fields.json\"},{\"name\":\"state_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of this current state. Links between multiple project_state events that can be sent at the same time. Null if irrelevant.\",\"default\":null},{\"name\":\"state_type\",\"type\":\"string\",\"doc\":\"The type of state structure that's being sent in this event. e.g. project_summary, project_structure (in VL)\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * A dedicated SpecificData instance rather than a shared default; every codec below is built
     * on it, and getSpecificData returns it.
     */
    public static final SpecificData MODEL$ = new SpecificData();
    /**
     * Raw message encoding carries no header or schema fingerprint, so a reader must already know
     * SCHEMA to make sense of the bytes.
     */
    public static final RawMessageEncoder<project_state> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
    /**
     * Pairs with ENCODER and uses SCHEMA as both writer and reader schema, so bytes written under
     * any other field layout will misdecode or fail.
     */
    public static final RawMessageDecoder<project_state> DECODER = new RawMessageDecoder<>(MODEL$, SCHEMA);
    /**
     * Indexed by field position. Entries 9 and 12 map UUID to and from string, and entry 10 maps
     * Instant to and from an epoch-millis long. Every null entry means that field is written as
     * stored.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Used by writeExternal; writes fields in schema order, reading each value through get.
     */
    public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA, MODEL$);
    /**
     * Used by readExternal; since writer and reader schema are the same object, no schema
     * resolution happens and data written under a different layout is not adapted.
     */
    public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

    @Override // org.apache.avro.specific.SpecificRecordBase
    public final SpecificData getSpecificData() {
        // Returns the same MODEL$ the static codecs use, so generic Avro code handling this record
        // resolves it against one model.
        return MODEL$;
    }

    @Override // org.apache.avro.specific.SpecificRecordBase
    public final Conversion<?> getConversion(int field) {
        // Avro's specific reader and writer look up conversions by field position. For example,
        // getConversion(10) yields the timestamp conversion, while getConversion(14) yields null,
        // so foregroundCount goes out as a plain long. An index past the array throws
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    @Override // org.apache.avro.specific.SpecificRecordBase, org.apache.avro.generic.GenericContainer
    public final Schema getSchema() {
        // Returns the static SCHEMA, so all instances share one schema object.
        return SCHEMA;
    }

    public static project_state fromByteBuffer(ByteBuffer b) throws IOException {
        // Builds a new record from a raw, header-less encoding under SCHEMA, such as the output of
        // toByteBuffer; malformed input surfaces as an exception instead of a partial record.
        return DECODER.decode(b);
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final Instant getDeviceTimestamp() {
        // Holds at most millisecond precision when set through setDeviceTimestamp, though put(10,
        // ...) stores an Instant untruncated.
        return this.deviceTimestamp;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setDeviceTimestamp(Instant value) {
        // Truncation keeps the value equal to what a write and read-back yields; for example,
        // 12:00:00.123456789Z is stored as 12:00:00.123Z. A null value throws NullPointerException
        // here, because truncatedTo is called on it.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void clearPlatformUserId() {
        // Null is valid here because platform_user_id is a union with null in the schema, so the
        // record still encodes afterwards.
        this.platformUserId = null;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setSessionId(CharSequence value) {
        // Like the setters below, this stores the reference without copying, so a mutable
        // CharSequence changed later by the caller changes the record too. session_id is a
        // required string, so null makes encoding fail.
        this.sessionId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setDeviceInfoId(UUID value) {
        // device_info_id is a required uuid field, so a null value makes encoding fail; the
        // conversion at position 9 writes it as a string.
        this.deviceInfoId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setEventId(UUID value) {
        // Required in the schema and converted at position 12; getEventId returns this same
        // reference.
        this.eventId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final UUID getEventId() {
        return this.eventId;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformDeviceId(CharSequence value) {
        // Nullable in the schema, so null is an accepted value.
        this.platformDeviceId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setInstallationId(CharSequence value) {
        // Required string; null here makes encoding fail.
        this.installationId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setEditingSessionId(CharSequence value) {
        // Nullable in the schema, so passing null clears the editing session without breaking
        // encoding.
        this.editingSessionId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setRunId(CharSequence value) {
        // Required string; null here makes encoding fail.
        this.runId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setForegroundRunTime(double value) {
        // No conversion or range check; the value is encoded exactly as given.
        this.foregroundRunTime = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setForegroundCount(long value) {
        // No range check, so zero or negative values are stored and encoded as given.
        this.foregroundCount = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setIsSubscriber(boolean value) {
        // Stored as a primitive; get boxes it back to a Boolean.
        this.isSubscriber = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setSessionCount(long value) {
        // No range check, so any long, including zero, is stored and encoded as given.
        this.sessionCount = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setLtId(CharSequence value) {
        // Nullable in the schema, so null is accepted.
        this.ltId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformAndroid() {
        // Writes a fixed literal; another platform value can be stored only through put(20, ...)
        // or by direct assignment.
        this.platform = "android";
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppBundleId(CharSequence value) {
        // Required string, like appName and appVersionCode below; null makes encoding fail.
        this.appBundleId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setOpenProjectId(CharSequence value) {
        // Nullable in the schema, as is webSubscriptionId below.
        this.openProjectId = value;
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    @Override
    // org.apache.avro.specific.SpecificRecordBase, org.apache.avro.generic.GenericRecord
    public final Object get(int field$) {
        // The index is the schema field position, and primitives are boxed on the way out; for
        // example, get(17) returns Boolean.TRUE when isSubscriber is true.
        switch (field$) {
            case 0:
                return this.editorType;
            case 1:
                return this.source;
            case 2:
                return this.sourceFlowId;
            case 3:
                return this.state;
            case 4:
                return this.stateId;
            case 5:
                return this.stateType;
            case 6:
                return this.appBundleId;
            case 7:
                return this.appName;
            case 8:
                return this.appVersionCode;
            case 9:
                return this.deviceInfoId;
            case 10:
                return this.deviceTimestamp;
            case 11:
                return this.editingSessionId;
            case 12:
                return this.eventId;
            case 13:
                return this.firstInstallationId;
            case 14:
                return Long.valueOf(this.foregroundCount);
            case 15:
                return Double.valueOf(this.foregroundRunTime);
            case 16:
                return this.installationId;
            case 17:
                return Boolean.valueOf(this.isSubscriber);
            case 18:
                return this.ltId;
            case 19:
                return this.openProjectId;
            case 20:
                return this.platform;
            case 21:
                return this.platformDeviceId;
            case 22:
                return this.platformSubscriptionId;
            case 23:
                return this.platformUserId;
            case 24:
                return this.runId;
            case 25:
                return Long.valueOf(this.sessionCount);
            case 26:
                return this.sessionId;
            case 27:
                return this.webSubscriptionId;
            default:
                // Any index outside 0 to 27, including a negative one, lands here.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    // org.apache.avro.specific.SpecificRecordBase, org.apache.avro.generic.GenericRecord
    public final void put(int field$, Object value$) {
        // Casts without checks, so a value of the wrong type throws ClassCastException. A null
        // passed for position 14, 15, 17 or 25 throws NullPointerException while unboxing. Unlike
        // setDeviceTimestamp, case 10 stores the Instant without truncation.
        switch (field$) {
            case 0:
                this.editorType = (CharSequence) value$;
                return;
            case 1:
                this.source = (CharSequence) value$;
                return;
            case 2:
                this.sourceFlowId = (CharSequence) value$;
                return;
            case 3:
                this.state = (CharSequence) value$;
                return;
            case 4:
                this.stateId = (CharSequence) value$;
                return;
            case 5:
                this.stateType = (CharSequence) value$;
                return;
            case 6:
                this.appBundleId = (CharSequence) value$;
                return;
            case 7:
                this.appName = (CharSequence) value$;
                return;
            case 8:
                this.appVersionCode = (CharSequence) value$;
                return;
            case 9:
                this.deviceInfoId = (UUID) value$;
                return;
            case 10:
                this.deviceTimestamp = (Instant) value$;
                return;
            case 11:
                this.editingSessionId = (CharSequence) value$;
                return;
            case 12:
                this.eventId = (UUID) value$;
                return;
            case 13:
                this.firstInstallationId = (CharSequence) value$;
                return;
            case 14:
                // Expects exactly a Long; an Integer here throws ClassCastException rather than
                // widening, and the same holds for Double at 15 and Boolean at 17.
                this.foregroundCount = ((Long) value$).longValue();
                return;
            case 15:
                this.foregroundRunTime = ((Double) value$).doubleValue();
                return;
            case 16:
                this.installationId = (CharSequence) value$;
                return;
            case 17:
                this.isSubscriber = ((Boolean) value$).booleanValue();
                return;
            case 18:
                this.ltId = (CharSequence) value$;
                return;
            case 19:
                this.openProjectId = (CharSequence) value$;
                return;
            case 20:
                this.platform = (CharSequence) value$;
                return;
            case 21:
                this.platformDeviceId = (CharSequence) value$;
                return;
            case 22:
                this.platformSubscriptionId = (CharSequence) value$;
                return;
            case 23:
                this.platformUserId = (CharSequence) value$;
                return;
            case 24:
                this.runId = (CharSequence) value$;
                return;
            case 25:
                this.sessionCount = ((Long) value$).longValue();
                return;
            case 26:
                this.sessionId = (CharSequence) value$;
                return;
            case 27:
                this.webSubscriptionId = (CharSequence) value$;
                return;
            default:
                // Same bound as get: only positions 0 to 27 are accepted.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    // com.dravelin.analytics.delta_events.LTBaseEvent
    public final ByteBuffer toByteBuffer() throws IOException {
        // Produces a raw, header-less encoding that fromByteBuffer reads back; a required field
        // left null makes this throw instead of returning a buffer.
        return ENCODER.encode(this);
    }

    @Override
    // org.apache.avro.specific.SpecificRecordBase, java.io.Externalizable
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes the Avro binary form of this record into the object stream through an encoder
        // adapted by SpecificData, instead of Java's field-by-field serialization.
        WRITER$.write(this, SpecificData.getEncoder(out));
    }

    @Override
    // org.apache.avro.specific.SpecificRecordBase, java.io.Externalizable
    public final void readExternal(ObjectInput in) throws IOException {
        // Fills this existing instance in place rather than creating a new one, reading in the
        // same schema order that writeExternal writes.
        READER$.read(this, SpecificData.getDecoder(in));
    }

    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<project_state> {
        private Builder() {
            // Binds the builder base to the same SCHEMA and MODEL$ that the record's codecs use.
            super(project_state.SCHEMA, project_state.MODEL$);
        }
    }
}
