/*
 * Models one analytics event as an Avro specific record with 28 fields and moves it between Java
 * objects and Avro binary. All instances share one schema, parsed from the embedded JSON, together
 * with one SpecificData, encoder, decoder, writer and reader. The generic put and get methods map
 * a field's position in the schema to a typed Java field, and Avro's reader and writer use them
 * for every field. The conversions table supplies the logical-type conversions for UUID and
 * millisecond timestamp values, so those fields hold UUID and Instant objects rather than strings
 * and longs. Callers fill the common fields through the LTBaseEvent setters, then serialize with
 * toByteBuffer or writeExternal.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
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
 * This event is sent when a main toolbar feature has entered
 */

@AvroGenerated
public class feature_flow_started extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixes the Java serialization identity so that writeExternal and readExternal keep working
     * with streams written by other builds of this same class shape.
     */
    private static final long serialVersionUID = 3762454309304093143L;

    /**
     * Leaves every reference field null and every primitive at zero or false. Avro's reflective
     * instantiation and Java's Externalizable contract both need a public no-argument constructor.
     */
    public feature_flow_started() {
    }


    /**
     * The order of the schema's fields defines the indexes used by put, get and getConversion. For
     * example, field 3 is preprocessing_percentage_completion and field 10 is device_timestamp.
     * Reordering fields here without changing those switches would send values into the wrong Java
     * fields. Fields typed as a union with null may stay null; the others have no default and must
     * be set before writing.
     */
    public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a main toolbar feature has entered\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the selected feature\"},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"preprocessing_percentage_completion\",\"type\":\"float\",\"doc\":\"The percentage of pre-processing that is required for the feature that has been completed when the feature starts\"},{\"name\":\"restrictions\",\"type\":[\"null\",\"string\"],\"doc\":\"Is this feature normally restricted in terms of use. Null when there are no restrictions\",\"default\":null},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The source from which the feature was opened. e.g. main_toolbar, top_bar\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Static fields initialize in textual order, so schema and specificData must stay declared
     * above the encoder and decoder that read them; moving them lower would hand null to those
     * constructors.
     */
    public static final SpecificData specificData = new SpecificData();

    /**
     * Writes the raw Avro binary body with no schema header or fingerprint, so the bytes can only
     * be read by a decoder that already knows this exact schema.
     */
    public static final RawMessageEncoder<feature_flow_started> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
    /**
     * Built with one schema, so it treats incoming bytes as written with this same schema and does
     * no schema resolution; bytes from another layout decode wrongly or fail.
     */
    public static final RawMessageDecoder<feature_flow_started> decoder = new RawMessageDecoder<>(specificData, schema);

    @Override
    public final org.apache.avro.Schema getSchema() {
        return schema;
    }

    @Override
    public final SpecificData getSpecificData() {
        return specificData;
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes the current field values, including logical-type fields converted through
        // getConversion, into a new buffer. A required field still null makes the encoding fail
        // with an exception.
        return encoder.encode(this);
    }

    public static feature_flow_started fromByteBuffer(
            ByteBuffer buffer) throws IOException {
        // Returns a new instance filled from the buffer; the buffer must hold bytes produced by
        // toByteBuffer or by another writer using the identical schema.
        return decoder.decode(buffer);
    }

    public java.lang.CharSequence assetType;
    public java.lang.CharSequence featureName;
    public java.lang.CharSequence flowId;
    /**
     * Primitive fields such as this one start at zero or false, so an event that never had them
     * set is still written with those values rather than rejected.
     */
    public float preprocessingPercentageCompletion;
    public java.lang.CharSequence restrictions;
    public java.lang.CharSequence source;
    public java.lang.CharSequence appBundleId;
    public java.lang.CharSequence appName;
    public java.lang.CharSequence appVersionCode;
    /**
     * Holds a UUID object because conversion entry 9 maps the schema's uuid string to and from
     * java.util.UUID.
     */
    public java.util.UUID deviceInfoId;
    /**
     * Holds an Instant because conversion entry 10 maps the schema's timestamp-millis long to and
     * from java.time.Instant.
     */
    public java.time.Instant deviceTimestamp;
    public java.lang.CharSequence editingSessionId;
    public java.util.UUID eventId;
    public java.lang.CharSequence firstInstallationId;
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
    public java.lang.CharSequence webSubscriptionId;
    /**
     * Indexed by schema field position: entries 9 and 12 convert the two uuid fields and entry 10
     * converts device_timestamp, and each null entry means that field is read and written as its
     * plain Avro type.
     */
    public static final Conversion<?>[] conversions =
            new Conversion<?>[] {
                    null,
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

    /**
     * Used only by writeExternal. Like the encoder, it must be declared after schema and
     * specificData so that it receives initialized values.
     */
    public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(schema, specificData);
    /**
     * Passes the same schema as both writer and reader schema, so readExternal expects data in
     * exactly this layout.
     */
    public static final SpecificDatumReader reader = new SpecificDatumReader<>(schema, schema, specificData);

    @Override
    public final Conversion<?> getConversion(int field) {
        // Avro calls this per field index while reading and writing. An index outside the array's
        // bounds throws ArrayIndexOutOfBoundsException instead of the IndexOutOfBoundsException
        // message used by put and get.
        return conversions[field];
    }

    /**
     * Binds the shared schema and SpecificData into the base builder, so anything built through it
     * follows the same field layout as the record.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feature_flow_started> {

        private Builder() {
            super(schema, specificData);
        }
    }

    /**
     * Avro's reader calls this once per decoded field, after any logical-type conversion, so value
     * already has the target Java type. The casts enforce that: put(14, Integer.valueOf(5)) throws
     * ClassCastException because index 14 expects a Long. For the primitive fields at indexes 3,
     * 14, 15, 17 and 25, a null value throws NullPointerException on unboxing.
     */
    @Override
    public final void put(int fieldIndex, Object value) {
        switch (fieldIndex) {
            case 0:
                this.assetType = (java.lang.CharSequence) value;
                break;
            case 1:
                this.featureName = (java.lang.CharSequence) value;
                break;
            case 2:
                this.flowId = (java.lang.CharSequence) value;
                break;
            case 3:
                // Unboxes the Float into the primitive field; for example, put(3, 0.5f) stores
                // 0.5.
                this.preprocessingPercentageCompletion = (java.lang.Float) value;
                break;
            case 4:
                this.restrictions = (java.lang.CharSequence) value;
                break;
            case 5:
                this.source = (java.lang.CharSequence) value;
                break;
            case 6:
                this.appBundleId = (java.lang.CharSequence) value;
                break;
            case 7:
                this.appName = (java.lang.CharSequence) value;
                break;
            case 8:
                this.appVersionCode = (java.lang.CharSequence) value;
                break;
            case 9:
                this.deviceInfoId = (java.util.UUID) value;
                break;
            case 10:
                this.deviceTimestamp = (java.time.Instant) value;
                break;
            case 11:
                this.editingSessionId = (java.lang.CharSequence) value;
                break;
            case 12:
                this.eventId = (java.util.UUID) value;
                break;
            case 13:
                this.firstInstallationId = (java.lang.CharSequence) value;
                break;
            case 14:
                this.foregroundCount = (java.lang.Long) value;
                break;
            case 15:
                this.foregroundRunTime = (java.lang.Double) value;
                break;
            case 16:
                this.installationId = (java.lang.CharSequence) value;
                break;
            case 17:
                this.isSubscriber = (java.lang.Boolean) value;
                break;
            case 18:
                this.ltId = (java.lang.CharSequence) value;
                break;
            case 19:
                this.openProjectId = (java.lang.CharSequence) value;
                break;
            case 20:
                this.platform = (java.lang.CharSequence) value;
                break;
            case 21:
                this.platformDeviceId = (java.lang.CharSequence) value;
                break;
            case 22:
                this.platformSubscriptionId = (java.lang.CharSequence) value;
                break;
            case 23:
                this.platformUserId = (java.lang.CharSequence) value;
                break;
            case 24:
                this.runId = (java.lang.CharSequence) value;
                break;
            case 25:
                this.sessionCount = (java.lang.Long) value;
                break;
            case 26:
                this.sessionId = (java.lang.CharSequence) value;
                break;
            case 27:
                this.webSubscriptionId = (java.lang.CharSequence) value;
                break;
            default:
                // Any index past 27, or a negative one, reaches this branch, so a schema with more
                // fields than these cases would fail while decoding.
                throw new IndexOutOfBoundsException("Invalid index: " + fieldIndex);
        }
    }

    @Override
    public final Object get(int field) {
        // Mirrors put index for index; primitive fields come back autoboxed. For example, get(17)
        // returns Boolean.FALSE on a fresh instance, and get(14) returns Long 0.
        switch (field) {
            case 0:
                return this.assetType;
            case 1:
                return this.featureName;
            case 2:
                return this.flowId;
            case 3:
                return this.preprocessingPercentageCompletion;
            case 4:
                return this.restrictions;
            case 5:
                return this.source;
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
                return this.foregroundCount;
            case 15:
                return this.foregroundRunTime;
            case 16:
                return this.installationId;
            case 17:
                return this.isSubscriber;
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
                return this.sessionCount;
            case 26:
                return this.sessionId;
            case 27:
                return this.webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // Streams the record as Avro binary straight into the ObjectOutput, bypassing default Java
        // field serialization, so only schema fields are written.
        writer.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Fills this existing instance in place, field by field through put, so any earlier values
        // are overwritten by the decoded ones.
        reader.read(this, SpecificData.getDecoder(in));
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
    public final void setDeviceInfoId(UUID value)  {
        this.deviceInfoId = value;
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Drops everything below the millisecond, because the timestamp-millis field stores only
        // epoch milliseconds. For example, 12:00:00.123456789 becomes 12:00:00.123, so a read-back
        // value equals the stored one. A null argument throws NullPointerException here instead of
        // clearing the field.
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

    @Override
    public final void setPlatformAndroid() {
        // Hard-codes the platform string rather than taking a value, so every event set through
        // this method reports the same platform.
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
    public final void clearPlatformUserId() {
        // Allowed because platform_user_id is a null union in the schema; setting a required
        // string field to null in the same way would make encoding fail.
        this.platformUserId = null;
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

    @Override
    public final UUID getEventId() {
        // Returns the stored UUID without conversion, so it is null until setEventId or a decode
        // sets it.
        return this.eventId;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        // Returns the already millisecond-truncated value when it was set through
        // setDeviceTimestamp; a value assigned directly to the public field or through put keeps
        // any finer precision until it is written.
        return this.deviceTimestamp;
    }
}
