/*
 * Avro specific record for one subscription purchase-ended analytics event, holding 29 public
 * fields in the exact order the embedded schema lists them. Avro's generic machinery reads and
 * writes it by position through get and put, and uses getConversion to map the UUID and timestamp
 * fields to their logical types. The event is built by callers through the LTBaseEvent setters. It
 * turns into bytes through the shared ENCODER and DECODER (toByteBuffer, fromByteBuffer) or
 * through Java Externalizable (writeExternal, readExternal via WRITER and READER). All of these
 * share one SCHEMA and MODEL, so any field change must keep positions consistent everywhere.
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
 * Carries the event both as an Avro SpecificRecord and as an LTBaseEvent, so a shared pipeline can
 * stamp common metadata without knowing the concrete event type.
 */
@AvroGenerated
public class subscription_purchase_ended extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization checks this value when an Externalizable stream is read back, so changing
     * it makes streams written by the earlier class fail to load.
     */
    private static final long serialVersionUID = 3170886518832544193L;
    /**
     * Field order in this JSON fixes the index every other member uses, for example app_bundle_id
     * at 0 and web_subscription_id at 28. Fields typed plain "string", "long", "double" or
     * "boolean" have no null branch and must hold values when encoded. Fields declared as
     * ["null","string"] default to null.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_purchase_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when a purchase has ended\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"The description of the error for the purchase failure or cancellation or restore purchase failure. Exists only in purchase_ended, restore_purchase_ended\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a subscription flow. It resets at subscription_screen_presented and exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"original_transaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The original transaction id as received from PX when the purchase or the restore_purchase completed successfully\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier UUID, generated by the app, connecting between started & ended events of the purchase/restore process. Exists only in purchase_started, purchase_ended restore_purchase_started, restore_purchase_ended\"},{\"name\":\"product_id\",\"type\":\"string\",\"doc\":\"The id of the product that was purchased. Exists only in restore_purchase_started, purchase_ended, restore_purchase_ended\"},{\"name\":\"promotional_offer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Identifier for the promotional discount given for the purchase\",\"default\":null},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"A description of the reason for of the event. The result of the process e.g. success, failure\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: renamed as store_purchase_process_ended\"}");
    /**
     * One SpecificData instance is passed to the encoder, decoder, writer, reader and Builder, so
     * all of them resolve this class and its conversions through the same model.
     */
    public static final SpecificData MODEL = new SpecificData();
    /**
     * Raw message encoding writes plain Avro binary for SCHEMA with no header or schema
     * fingerprint, so a reader must already know this exact schema to decode the bytes.
     */
    public static final RawMessageEncoder<subscription_purchase_ended> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
    /**
     * Uses SCHEMA as both writer and reader schema, so it only decodes bytes produced with this
     * same field layout; bytes from another layout are misread or fail.
     */
    public static final RawMessageDecoder<subscription_purchase_ended> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);
    /**
     * Indexed by field position: slots 3 (device_info_id), 7 (event_id) and 21 (process_id)
     * convert uuid strings to java.util.UUID, and slot 4 converts timestamp-millis longs to
     * Instant. A null slot means the field's value is stored as Avro gives it.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null};
    /**
     * Shared writer used by writeExternal; it walks fields by index through get.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, MODEL);
    /**
     * Reads with SCHEMA on both sides, so an Externalizable stream must have been written with
     * this same layout.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);
    /**
     * Required string in the schema; it stays null until set, and encoding a record with it unset
     * cannot produce a valid value.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Held as UUID rather than text because CONVERSIONS slot 3 converts the schema's uuid string.
     */
    public UUID deviceInfoId;
    /**
     * Schema stores epoch milliseconds; setDeviceTimestamp trims any finer precision before it
     * lands here.
     */
    public Instant deviceTimestamp;
    /**
     * Nullable in the schema, so leaving it null is valid on encode.
     */
    public CharSequence editingSessionId;
    public CharSequence error;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public CharSequence flowId;
    /**
     * Primitive, so it defaults to 0 rather than null and is always encodable.
     */
    public long foregroundCount;
    /**
     * Seconds of foreground time as a double, per the schema.
     */
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * Primitive boolean; false when never set.
     */
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence originalTransactionId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    /**
     * Converted to and from the uuid string by CONVERSIONS slot 21.
     */
    public UUID processId;
    public CharSequence productId;
    public CharSequence promotionalOfferId;
    public CharSequence reason;
    public CharSequence runId;
    /**
     * Primitive long; 0 when never set.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    /**
     * Positional read used by Avro writers. The index must match the schema field order, so
     * reordering SCHEMA without updating this switch sends values to the wrong fields.
     */
    @Override // org.apache.avro.specific.SpecificRecord
    public final Object get(int field) {
        switch (field) {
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
                return this.error;
            case 7:
                return this.eventId;
            case 8:
                return this.firstInstallationId;
            case 9:
                return this.flowId;
            case 10:
                // Primitive fields are boxed here because the interface returns Object; for
                // example foregroundCount 5 comes back as Long 5.
                return Long.valueOf(this.foregroundCount);
            case 11:
                return Double.valueOf(this.foregroundRunTime);
            case 12:
                return this.installationId;
            case 13:
                return Boolean.valueOf(this.isSubscriber);
            case 14:
                return this.ltId;
            case 15:
                return this.openProjectId;
            case 16:
                return this.originalTransactionId;
            case 17:
                return this.platform;
            case 18:
                return this.platformDeviceId;
            case 19:
                return this.platformSubscriptionId;
            case 20:
                return this.platformUserId;
            case 21:
                return this.processId;
            case 22:
                return this.productId;
            case 23:
                return this.promotionalOfferId;
            case 24:
                return this.reason;
            case 25:
                return this.runId;
            case 26:
                return Long.valueOf(this.sessionCount);
            case 27:
                return this.sessionId;
            case 28:
                return this.webSubscriptionId;
            default:
                // Any index outside 0..28 ends here, including negatives.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    /**
     * Positional write used by Avro readers while decoding. Each branch casts to the field's Java
     * type, so a value of the wrong class throws ClassCastException.
     */
    @Override // org.apache.avro.specific.SpecificRecord
    public final void put(int field, Object value$) {
        switch (field) {
            case 0:
                this.appBundleId = (CharSequence) value$;
                break;
            case 1:
                this.appName = (CharSequence) value$;
                break;
            case 2:
                this.appVersionCode = (CharSequence) value$;
                break;
            case 3:
                this.deviceInfoId = (UUID) value$;
                break;
            case 4:
                this.deviceTimestamp = (Instant) value$;
                break;
            case 5:
                this.editingSessionId = (CharSequence) value$;
                break;
            case 6:
                this.error = (CharSequence) value$;
                break;
            case 7:
                this.eventId = (UUID) value$;
                break;
            case 8:
                this.firstInstallationId = (CharSequence) value$;
                break;
            case 9:
                this.flowId = (CharSequence) value$;
                break;
            case 10:
                // Unboxing a null value$ for this primitive field throws NullPointerException,
                // since the schema type long has no null branch.
                this.foregroundCount = ((Long) value$).longValue();
                break;
            case 11:
                this.foregroundRunTime = ((Double) value$).doubleValue();
                break;
            case 12:
                this.installationId = (CharSequence) value$;
                break;
            case 13:
                this.isSubscriber = ((Boolean) value$).booleanValue();
                break;
            case 14:
                this.ltId = (CharSequence) value$;
                break;
            case 15:
                this.openProjectId = (CharSequence) value$;
                break;
            case 16:
                this.originalTransactionId = (CharSequence) value$;
                break;
            case 17:
                this.platform = (CharSequence) value$;
                break;
            case 18:
                this.platformDeviceId = (CharSequence) value$;
                break;
            case 19:
                this.platformSubscriptionId = (CharSequence) value$;
                break;
            case 20:
                this.platformUserId = (CharSequence) value$;
                break;
            case 21:
                this.processId = (UUID) value$;
                break;
            case 22:
                this.productId = (CharSequence) value$;
                break;
            case 23:
                this.promotionalOfferId = (CharSequence) value$;
                break;
            case 24:
                this.reason = (CharSequence) value$;
                break;
            case 25:
                this.runId = (CharSequence) value$;
                break;
            case 26:
                this.sessionCount = ((Long) value$).longValue();
                break;
            case 27:
                this.sessionId = (CharSequence) value$;
                break;
            case 28:
                this.webSubscriptionId = (CharSequence) value$;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    /**
     * Instance-level access to the shared SCHEMA, which Avro uses to walk the fields.
     */
    @Override // org.apache.avro.specific.SpecificRecord
    public final Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Counterpart of toByteBuffer: expects raw Avro binary written with SCHEMA. Bad or truncated
     * input surfaces as an IOException or a runtime exception from the decoder.
     */
    public static subscription_purchase_ended fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
        return DECODER.decode(byteBuffer);
    }

    /**
     * Returns the converted UUID set earlier through setEventId or by decoding; null if neither
     * happened.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final UUID getEventId() {
        return this.eventId;
    }

    /**
     * The LTBaseEvent setters below assign fields directly with no validation. A null passed for a
     * required string field is only rejected later, when the record is encoded.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setRunId(CharSequence runId) {
        this.runId = runId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * Truncation matches the schema's timestamp-millis precision, so the value read back after a
     * round trip equals the one stored. For example, 10:00:00.123456789 is kept as 10:00:00.123. A
     * null argument throws NullPointerException here.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setDeviceTimestamp(Instant deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    /**
     * Writes the fixed value "android" into the required platform field; no other platform value
     * is set by this class.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setForegroundRunTime(double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setForegroundCount(long count) {
        this.foregroundCount = count;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setDeviceInfoId(UUID id) {
        this.deviceInfoId = id;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setIsSubscriber(boolean isSub) {
        this.isSubscriber = isSub;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setOpenProjectId(CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setEventId(UUID id) {
        this.eventId = id;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void setPlatformDeviceId(CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    /**
     * Only clears the field; null is valid because platform_user_id is a nullable union in the
     * schema.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    /**
     * Returns the millisecond-truncated instant if it was set through setDeviceTimestamp.
     */
    @Override // com.dravelin.analytics.delta_events.LTBaseEvent
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    /**
     * Encodes this record with the shared ENCODER, so every required field must be set first, or
     * encoding cannot complete.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    /**
     * Binds the shared SCHEMA and MODEL to Avro's builder base; it is abstract and its constructor
     * is private.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<subscription_purchase_ended> {
        private Builder() {
            super(subscription_purchase_ended.SCHEMA, subscription_purchase_ended.MODEL);
        }
    }

    /**
     * Java serialization hook. It writes the same Avro binary as WRITER produces, through an
     * encoder wrapped around the ObjectOutput.
     */
    @Override // java.io.Externalizable
    public final void writeExternal(ObjectOutput out) throws IOException {
        // The raw GenericDatumWriter type receives the shared WRITER; its write call walks fields
        // through get.
        GenericDatumWriter genericDatumWriter = WRITER;
        genericDatumWriter.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Fills this existing instance in place through put, field by field in schema order. The
     * stream must have been written by writeExternal with the same SCHEMA.
     */
    @Override // java.io.Externalizable
    public final void readExternal(ObjectInput in) throws IOException {
        READER.read(this, SpecificData.getDecoder(in));
    }

    /**
     * Avro calls this per field index while reading and writing. A non-null entry converts the
     * logical type, and an index past the array end throws ArrayIndexOutOfBoundsException.
     */
    @Override // org.apache.avro.specific.SpecificRecordBase
    public final Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * Hands Avro the shared MODEL, so generic code touching this record resolves classes and
     * conversions the same way ENCODER, DECODER, WRITER and READER do.
     */
    @Override // org.apache.avro.specific.SpecificRecordBase
    public final SpecificData getSpecificData() {
        return MODEL;
    }
}
