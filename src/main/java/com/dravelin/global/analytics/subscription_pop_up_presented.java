/*
 * Holds one subscription pop-up analytics event as an Avro specific record and converts it to and
 * from Avro binary. Callers fill the public fields directly or through the LTBaseEvent setters,
 * then call toByteBuffer, or rely on Java serialization through writeExternal and readExternal.
 * Avro's datum readers and writers reach the fields by position through get and put, and ask
 * getConversion for each position so UUID and timestamp logical types become java.util.UUID and
 * java.time.Instant. The schema, SpecificData, encoder, decoder, writer and reader are static, so
 * every instance shares them.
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

import unnamed.CompatHelpers;
import unnamed.StringConcat;

/**
 * Field positions 0 to 24 in get, put and CONVERSIONS follow the field order of the SCHEMA JSON,
 * so adding, removing or reordering a schema field means changing all three together.
 */
@org.apache.avro.specific.AvroGenerated
public class subscription_pop_up_presented extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = 9045080230898249801L;
    /**
     * The JSON record definition is parsed once through CompatHelpers.parseSchema when the class
     * loads; a malformed string here would make the class fail to initialise. Fields whose type is
     * a union with null and a null default may stay null; every other field is required.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_pop_up_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when a pop up is presented inside the subscription flow\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a subscription flow. It resets at subscription_screen_presented and exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"popup_flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow of the popup. Exists only in subscription_pop_up_presented, subscription_pop_up_dismissed. Resets at subscription_pop_up_presented\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"A description of the reason of the event. In subscription_pop_up_presented - the type of popup i.e. monthly_to_yearly\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into new event store_view_presented\"}");
    /**
     * Passed to the encoder, decoder, writer and reader below and returned by getSpecificData, so
     * all of them use the same data model.
     */
    public static final SpecificData SPECIFIC_DATA = new SpecificData();
    /**
     * Produces raw Avro binary from SCHEMA without a single-object header, so the bytes can only
     * be read back by something that already knows this schema, such as DECODER.
     */
    public static final RawMessageEncoder<subscription_pop_up_presented> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
    /**
     * Uses SCHEMA as both the writer and the reader schema, so fromByteBuffer expects bytes
     * encoded with this exact field layout.
     */
    public static final RawMessageDecoder<subscription_pop_up_presented> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
    /**
     * Looked up by field position in getConversion. Positions 3 and 6 map the uuid logical type to
     * UUID, and position 4 maps timestamp-millis to Instant. Every other position is null, so that
     * value is written as its plain Avro type.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Shared by every writeExternal call; it holds only the schema and data model, not the output
     * stream.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
    /**
     * Built with SCHEMA as both writer and reader schema, so readExternal does no schema
     * resolution and expects bytes in this layout.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);
    /**
     * Required strings: leaving appBundleId, appName or any other non-union string field null
     * makes Avro's writer fail when the record is encoded.
     */
    public java.lang.CharSequence appBundleId;
    public java.lang.CharSequence appName;
    public java.lang.CharSequence appVersionCode;
    /**
     * Stored in Avro as a string with the uuid logical type; the conversion at CONVERSIONS
     * position 3 translates between the two.
     */
    public java.util.UUID deviceInfoId;
    /**
     * Stored in Avro as a long of epoch milliseconds. An Instant set directly on this field with
     * sub-millisecond detail loses that detail on a round trip through the encoder.
     */
    public java.time.Instant deviceTimestamp;
    /**
     * Nullable in the schema, a union of null and string with a null default, like the other
     * identifier fields typed the same way.
     */
    public java.lang.CharSequence editingSessionId;
    public java.util.UUID eventId;
    public java.lang.CharSequence firstInstallationId;
    public java.lang.CharSequence flowId;
    /**
     * Primitive, so it starts at 0 and cannot be null. put unboxes into it.
     */
    public long foregroundCount;
    /**
     * Primitive double holding seconds, per the schema's documentation.
     */
    public double foregroundRunTime;
    public java.lang.CharSequence installationId;
    public boolean isSubscriber;
    public java.lang.CharSequence ltId;
    public java.lang.CharSequence openProjectId;
    public java.lang.CharSequence platform;
    public java.lang.CharSequence platformDeviceId;
    public java.lang.CharSequence platformSubscriptionId;
    public java.lang.CharSequence platformUserId;
    public java.lang.CharSequence popupFlowId;
    public java.lang.CharSequence reason;
    public java.lang.CharSequence runId;
    public long sessionCount;
    public java.lang.CharSequence sessionId;
    public java.lang.CharSequence webSubscriptionId;

    /**
     * Counterpart of toByteBuffer; decoding bytes written with a different field layout misreads
     * or fails with an exception.
     */
    public static subscription_pop_up_presented fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final SpecificData getSpecificData() {
        return SPECIFIC_DATA;
    }

    /**
     * Avro calls this with a field position; indices past the end of CONVERSIONS throw
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Conversion<?> getConversion(int field$) {
        return CONVERSIONS[field$];
    }

    /**
     * Returns the field at the given schema position. Primitive fields come back boxed, for
     * example foregroundCount as a Long. Positions outside 0 to 24 throw
     * IndexOutOfBoundsException.
     */
    @Override
    public final Object get(int field$) {
        switch (field$) {
            case 0: return this.appBundleId;
            case 1: return this.appName;
            case 2: return this.appVersionCode;
            case 3: return this.deviceInfoId;
            case 4: return this.deviceTimestamp;
            case 5: return this.editingSessionId;
            case 6: return this.eventId;
            case 7: return this.firstInstallationId;
            case 8: return this.flowId;
            case 9: return this.foregroundCount;
            case 10: return this.foregroundRunTime;
            case 11: return this.installationId;
            case 12: return this.isSubscriber;
            case 13: return this.ltId;
            case 14: return this.openProjectId;
            case 15: return this.platform;
            case 16: return this.platformDeviceId;
            case 17: return this.platformSubscriptionId;
            case 18: return this.platformUserId;
            case 19: return this.popupFlowId;
            case 20: return this.reason;
            case 21: return this.runId;
            case 22: return this.sessionCount;
            case 23: return this.sessionId;
            case 24: return this.webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException(StringConcat.concat("Invalid index: ", field$));
        }
    }

    /**
     * Stores a value by schema position, used by Avro's reader while decoding. Each value is cast
     * to the field's Java type, so a wrong type throws ClassCastException.
     */
    @Override
    public final void put(int field$, Object value$) {
        switch (field$) {
            case 0: this.appBundleId = (java.lang.CharSequence)value$; break;
            case 1: this.appName = (java.lang.CharSequence)value$; break;
            case 2: this.appVersionCode = (java.lang.CharSequence)value$; break;
            case 3: this.deviceInfoId = (java.util.UUID)value$; break;
            case 4: this.deviceTimestamp = (java.time.Instant)value$; break;
            case 5: this.editingSessionId = (java.lang.CharSequence)value$; break;
            case 6: this.eventId = (java.util.UUID)value$; break;
            case 7: this.firstInstallationId = (java.lang.CharSequence)value$; break;
            case 8: this.flowId = (java.lang.CharSequence)value$; break;
            // Unboxing a null Long here, and likewise at positions 10, 12 and 22, throws
            // NullPointerException, because these fields are primitives.
            case 9: this.foregroundCount = (java.lang.Long)value$; break;
            case 10: this.foregroundRunTime = (java.lang.Double)value$; break;
            case 11: this.installationId = (java.lang.CharSequence)value$; break;
            case 12: this.isSubscriber = (java.lang.Boolean)value$; break;
            case 13: this.ltId = (java.lang.CharSequence)value$; break;
            case 14: this.openProjectId = (java.lang.CharSequence)value$; break;
            case 15: this.platform = (java.lang.CharSequence)value$; break;
            case 16: this.platformDeviceId = (java.lang.CharSequence)value$; break;
            case 17: this.platformSubscriptionId = (java.lang.CharSequence)value$; break;
            case 18: this.platformUserId = (java.lang.CharSequence)value$; break;
            case 19: this.popupFlowId = (java.lang.CharSequence)value$; break;
            case 20: this.reason = (java.lang.CharSequence)value$; break;
            case 21: this.runId = (java.lang.CharSequence)value$; break;
            case 22: this.sessionCount = (java.lang.Long)value$; break;
            case 23: this.sessionId = (java.lang.CharSequence)value$; break;
            case 24: this.webSubscriptionId = (java.lang.CharSequence)value$; break;
            default:
                throw new IndexOutOfBoundsException(StringConcat.concat("Invalid index: ", field$));
        }
    }

    /**
     * Nulls the field rather than setting an empty value, which the schema allows because
     * platform_user_id is a union with null.
     */
    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        return this.eventId;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    // The schema stores the timestamp with millisecond precision.
    @Override
    public final void setDeviceTimestamp(Instant value) {
        // A null value throws NullPointerException here. Truncation example: an Instant with
        // 123456789 nanoseconds past the second is stored with 123000000, so encoding and decoding
        // give back the same Instant.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    @Override
    public final void setEventId(UUID value) {
        this.eventId = value;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        this.foregroundCount = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        this.ltId = value;
    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Writes the fixed literal "android" into the required platform field.
     */
    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
    }

    @Override
    public final void setSessionCount(long value) {
        this.sessionCount = value;
    }

    @Override
    public final void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * Extends Avro's builder base with this record's schema and data model. The private
     * constructor leaves it reachable only from inside this class.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<subscription_pop_up_presented> {
        private Builder() {
            super(subscription_pop_up_presented.SCHEMA, subscription_pop_up_presented.SPECIFIC_DATA);
        }
    }

    /**
     * Encodes the whole record as raw Avro binary through the shared ENCODER; required fields left
     * null make this throw.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    // Writes this record with the writer's root schema.
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // SpecificData.getEncoder wraps the ObjectOutput so the Avro binary goes straight into the
        // Java serialization stream; readExternal must read it back with the same schema.
        GenericDatumWriter gatw = WRITER;
        BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
        gatw.write(this, binaryEncoder);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Fills this existing instance in place rather than creating a new one, as Externalizable
        // requires, decoding the bytes that writeExternal wrote.
        READER.read(this, SpecificData.getDecoder(in));
    }
}
