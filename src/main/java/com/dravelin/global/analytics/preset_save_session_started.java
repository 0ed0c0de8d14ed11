/*
 * Holds one Avro record for the event that marks the start of a preset-save session, and converts
 * it to and from bytes. SCHEMA$ fixes 26 fields in a set order, and the indexed put and get
 * switches map each index to a Java field. The shared static MODEL$, ENCODER, DECODER, WRITER$ and
 * READER$ all work from that one schema. Avro's generic code drives the record through put, get
 * and getConversion, while LTBaseEvent callers fill it through the typed setters before encoding
 * with toByteBuffer or Java externalization.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.temporal.ChronoUnit;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;

import unnamed.CompatHelpers;
import unnamed.Strings;

/**
 * Extends SpecificRecordBase, so Avro reads and writes it through index-based get and put rather
 * than through the named fields.
 */
@org.apache.avro.specific.AvroGenerated
public class preset_save_session_started extends SpecificRecordBase implements LTBaseEvent {

    /**
     * Used by Java serialization, which this class supports through readExternal and
     * writeExternal.
     */
    private static final long serialVersionUID = 4051197689471613040L;
    /**
     * Parsed once when the class loads. The field order in this JSON sets the indices that put,
     * get and CONVERSIONS rely on, so reordering or adding a field means changing all three
     * together. Fields typed as a union with null default to null; the rest have no null branch,
     * so a null in them cannot be written.
     */
    public static final org.apache.avro.Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_save_session_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"The event will be sent once the session to save a preset starts\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of asset that the preset was created in. Null if irrelevant\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the flow. Exists in all preset events. Resets on preset_save_session_started\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"What triggered the save preset session to open\"},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The flow id of the flow that triggered the save preset session. Null if there's no flow_id to the source\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Abstract builder tied to this record type; only its constructor is shown here.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<preset_save_session_started> {

        private Builder() {
            // Binds the builder to the same schema and data model as the record, so defaults and
            // validation follow SCHEMA$.
            super(SCHEMA$, MODEL$);
        }
    }

    /**
     * Must stay above ENCODER, DECODER, WRITER$ and READER$. Static initializers run top to
     * bottom, so moving it below them would hand them a null model.
     */
    public static final SpecificData MODEL$ = new SpecificData();
    /**
     * Built through a helper that receives MODEL$ twice along with SCHEMA$. Being a raw message
     * encoder, its output has no schema header, so a reader must already know SCHEMA$ to decode
     * it.
     */
    public static final org.apache.avro.message.RawMessageEncoder<preset_save_session_started> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);
    /**
     * Decodes raw messages using SCHEMA$ as the expected layout, so bytes written under a
     * different schema will not line up field by field.
     */
    public static final org.apache.avro.message.RawMessageDecoder<preset_save_session_started> DECODER = new org.apache.avro.message.RawMessageDecoder<>(MODEL$, SCHEMA$);
    // Logical-type conversion for each field index (UUID and timestamp fields only)
    public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
            null, null, null, null,
            new org.apache.avro.Conversions.UUIDConversion(),
            new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
            null,
            new org.apache.avro.Conversions.UUIDConversion(),
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };
    /**
     * One writer shared by all instances and used by writeExternal.
     */
    public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter<>(SCHEMA$, MODEL$);
    /**
     * SCHEMA$ is passed as both the writer and the reader schema, so no schema resolution happens.
     * Input must have been written with exactly this layout.
     */
    public static final SpecificDatumReader READER$ = new SpecificDatumReader<>(SCHEMA$, SCHEMA$, MODEL$);

    /**
     * Declaration order differs from schema order. Only the put and get switches tie each field to
     * its index; webSubscriptionId, for example, is index 25, not 0.
     */
    public java.lang.CharSequence webSubscriptionId;
    public java.lang.CharSequence appBundleId;
    public java.lang.CharSequence appName;
    public java.lang.CharSequence appVersionCode;
    public java.lang.CharSequence assetType;
    public java.util.UUID deviceInfoId;
    public java.time.Instant deviceTimestamp;
    public java.lang.CharSequence editingSessionId;
    public java.util.UUID eventId;
    public java.lang.CharSequence firstInstallationId;
    public java.lang.CharSequence flowId;
    /**
     * Primitive fields (this one, foregroundRunTime, isSubscriber, sessionCount) can never hold
     * null, matching their non-union schema types.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public java.lang.CharSequence installationId;
    public boolean isSubscriber;
    public java.lang.CharSequence ltId;
    public java.lang.CharSequence openProjectId;
    public java.lang.CharSequence platform;
    public java.lang.CharSequence platformDeviceId;
    public java.lang.CharSequence platformSubscriptionId;
    public java.lang.CharSequence platformUserId;
    public java.lang.CharSequence runId;
    public long sessionCount;
    public java.lang.CharSequence sessionId;
    public java.lang.CharSequence source;
    public java.lang.CharSequence sourceFlowId;

    /**
     * Inverse of toByteBuffer. It reads a buffer that carries no schema header and throws
     * IOException when the bytes do not match SCHEMA$.
     */
    public static preset_save_session_started fromByteBuffer(
            java.nio.ByteBuffer byteBuffer) throws java.io.IOException {
        return DECODER.decode(byteBuffer);
    }

    @Override
    public final void setEventId(java.util.UUID value) {
        this.eventId = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        this.foregroundCount = value;
    }

    /**
     * Called by Avro's reader with indices in schema order, after any logical-type conversion from
     * getConversion. Values arrive already converted, for example a UUID at index 4 rather than a
     * string.
     */
    @Override
    public final void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                this.appBundleId = (java.lang.CharSequence) value$;
                break;
            case 1:
                this.appName = (java.lang.CharSequence) value$;
                break;
            case 2:
                this.appVersionCode = (java.lang.CharSequence) value$;
                break;
            case 3:
                this.assetType = (java.lang.CharSequence) value$;
                break;
            case 4:
                this.deviceInfoId = (java.util.UUID) value$;
                break;
            case 5:
                this.deviceTimestamp = (java.time.Instant) value$;
                break;
            case 6:
                this.editingSessionId = (java.lang.CharSequence) value$;
                break;
            case 7:
                this.eventId = (java.util.UUID) value$;
                break;
            case 8:
                this.firstInstallationId = (java.lang.CharSequence) value$;
                break;
            case 9:
                this.flowId = (java.lang.CharSequence) value$;
                break;
            case 10:
                // The cast is unboxed into a primitive, so a null value here (and at indices 11,
                // 13 and 21) throws NullPointerException.
                this.foregroundCount = (java.lang.Long) value$;
                break;
            case 11:
                this.foregroundRunTime = (java.lang.Double) value$;
                break;
            case 12:
                this.installationId = (java.lang.CharSequence) value$;
                break;
            case 13:
                this.isSubscriber = (java.lang.Boolean) value$;
                break;
            case 14:
                this.ltId = (java.lang.CharSequence) value$;
                break;
            case 15:
                this.openProjectId = (java.lang.CharSequence) value$;
                break;
            case 16:
                this.platform = (java.lang.CharSequence) value$;
                break;
            case 17:
                this.platformDeviceId = (java.lang.CharSequence) value$;
                break;
            case 18:
                this.platformSubscriptionId = (java.lang.CharSequence) value$;
                break;
            case 19:
                this.platformUserId = (java.lang.CharSequence) value$;
                break;
            case 20:
                this.runId = (java.lang.CharSequence) value$;
                break;
            case 21:
                this.sessionCount = (java.lang.Long) value$;
                break;
            case 22:
                this.sessionId = (java.lang.CharSequence) value$;
                break;
            case 23:
                this.source = (java.lang.CharSequence) value$;
                break;
            case 24:
                this.sourceFlowId = (java.lang.CharSequence) value$;
                break;
            case 25:
                this.webSubscriptionId = (java.lang.CharSequence) value$;
                break;
            default:
                // Any index outside 0 to 25 lands here, for example put(26, x) or put(-1, x).
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final java.time.Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(java.util.UUID value) {
        this.deviceInfoId = value;
    }

    @Override
    public final void setPlatformDeviceId(java.lang.CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public final void setOpenProjectId(java.lang.CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Avro calls this per field index to decide whether to convert a value. It returns null for
     * plain fields, and an index beyond the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    @Override
    public final SpecificData getSpecificData() {
        return MODEL$;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA$;
    }

    /**
     * Sub-millisecond precision is dropped to match the timestamp-millis logical type. For
     * example, 12:00:00.123456789 is stored as 12:00:00.123. A null value throws
     * NullPointerException, and put at index 5 stores the Instant without this truncation.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant value) {
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(java.lang.CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the lowercase literal android; no other platform value is set by a method in this
     * class.
     */
    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long value) {
        this.sessionCount = value;
    }

    @Override
    public final void setInstallationId(java.lang.CharSequence value) {
        this.installationId = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    /**
     * Mirror of put for the writer side. Primitive fields at indices 10, 11, 13 and 21 come back
     * autoboxed, for example foregroundCount 3 becomes Long 3.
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
                return assetType;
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
                return flowId;
            case 10:
                return foregroundCount;
            case 11:
                return foregroundRunTime;
            case 12:
                return installationId;
            case 13:
                return isSubscriber;
            case 14:
                return ltId;
            case 15:
                return openProjectId;
            case 16:
                return platform;
            case 17:
                return platformDeviceId;
            case 18:
                return platformSubscriptionId;
            case 19:
                return platformUserId;
            case 20:
                return runId;
            case 21:
                return sessionCount;
            case 22:
                return sessionId;
            case 23:
                return source;
            case 24:
                return sourceFlowId;
            case 25:
                return webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final void setEditingSessionId(java.lang.CharSequence value) {
        this.editingSessionId = value;
    }

    /**
     * Null is a valid value here because platform_user_id is a union with null in SCHEMA$.
     */
    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public final void setFirstInstallationId(java.lang.CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public final void setRunId(java.lang.CharSequence value) {
        this.runId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
        this.platformSubscriptionId = value;
    }

    @Override
    public final void setLtId(java.lang.CharSequence value) {
        this.ltId = value;
    }

    @Override
    public final void setAppName(java.lang.CharSequence value) {
        this.appName = value;
    }

    @Override
    public final void setWebSubscriptionId(java.lang.CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * Encodes through the shared ENCODER, so fromByteBuffer on the result gives back an equal
     * record. Fails with an error if a required field is still null.
     */
    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    @Override
    public final void setAppVersionCode(java.lang.CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public final void setAppBundleId(java.lang.CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Fills this existing instance in place through put, using the shared READER$ over a decoder
     * wrapped around the object stream.
     */
    @Override
    public final void readExternal(java.io.ObjectInput in) throws java.io.IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }

    /**
     * Writes the record's binary Avro form to the object stream through the shared WRITER$.
     * readExternal must read it back with the same SCHEMA$.
     */
    @Override
    public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
        GenericDatumWriter writer = WRITER$;
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        writer.write(this, encoder);
    }
}
