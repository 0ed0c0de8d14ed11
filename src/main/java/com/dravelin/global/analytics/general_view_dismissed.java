/*
 * Holds one analytics event recording that a view was dismissed, as an Avro specific record with
 * 25 fields indexed in the order of the embedded schema. Callers fill it through the public
 * fields, the setters or put. Avro reads it back through get and getConversion, which map field
 * positions to members and to logical-type converters. Serialization runs through shared static
 * objects built from one schema and one model: the raw message encoder and decoder for the
 * ByteBuffer form, and the datum writer and reader for Java object streams. Each of these paths
 * writes and reads with that same schema, so bytes only round-trip between code that uses this
 * exact field layout.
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

/**
 * Avro addresses fields by position, so the order of the cases in get and put and the slots of
 * CONVERSIONS must follow the field order in SCHEMA. Adding or reordering a schema field means
 * updating all three together.
 */
@AvroGenerated
public class general_view_dismissed extends SpecificRecordBase implements LTBaseEvent {

    /**
     * Fixed so that Java serialization does not derive an identifier from the class shape;
     * changing it makes streams written earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5804175797581797012L;

    /**
     * Parsed once at class load and shared by the encoder, decoder, writer, reader and builder.
     * Fields typed as a union with null, such as destination or ltId, may hold null, while plain
     * string fields such as presentation_id or run_id must be non-null when written.
     * device_info_id and event_id carry the uuid logical type, and device_timestamp is epoch
     * milliseconds.
     */
    public static final Schema SCHEMA = CompatHelpers
            .parseSchema("{\"type\":\"record\",\"name\":\"general_view_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general event that reports on specific views that are dismissed. Should not be sent without analytics specific requirements\",\"fields\":[{\"name\":\"destination\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the new view that will be presented on dismiss of the current view\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the view events. Links between view_presented and view_dismissed. Resets on view_presented.\"},{\"name\":\"view_details\",\"type\":[\"null\",\"string\"],\"doc\":\"JSON formatted string containing the view specific details of what was presented\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * A dedicated model instance; every static codec below and getSpecificData use this same
     * object.
     */
    public static final SpecificData MODEL = new SpecificData();

    /**
     * Encodes to Avro binary with no header or schema fingerprint, so the output carries nothing
     * that identifies SCHEMA, and the reader must already know it.
     */
    public static final RawMessageEncoder<general_view_dismissed> ENCODER =
            CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

    /**
     * Decodes the same headerless form using SCHEMA both as the schema the bytes were written with
     * and as the schema to read into, so no schema resolution takes place.
     */
    public static final RawMessageDecoder<general_view_dismissed> DECODER =
            new RawMessageDecoder<general_view_dismissed>(MODEL, SCHEMA);

    /**
     * Decode a buffer of raw bytes into an instance of this class.
     *
     * @param b a byte buffer holding Avro binary-encoded data for an instance of this
     *          class.
     * @return a general_view_dismissed instance decoded from the given buffer
     * @throws java.io.IOException if the given bytes could not be deserialized into an
     *                             instance of this class.
     */
    public static general_view_dismissed fromByteBuffer(ByteBuffer b) throws IOException {
        // The buffer is read strictly with SCHEMA; bytes written under another field layout are
        // misread or make decoding fail.
        return DECODER.decode(b);
    }

    /**
     * Logical-type converters indexed by field position. Slot 6 maps the device_info_id string to
     * a UUID, slot 7 maps the device_timestamp long to an Instant, and slot 9 handles event_id. A
     * null slot means the value is written and read as its plain Avro type. For example, a
     * deviceTimestamp one second after the epoch is written as the long 1000.
     */
    public static final Conversion<?>[] CONVERSIONS =
            new Conversion<?>[]{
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
     * Avro calls this with each field index while writing and reading, so the numbering in get and
     * put must line up with the slots above. An index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * Used by writeExternal; it writes fields in SCHEMA order by calling get and getConversion for
     * each position.
     */
    public static final SpecificDatumWriter<general_view_dismissed> WRITER =
            new SpecificDatumWriter<>(SCHEMA, MODEL);
    /**
     * Used by readExternal; the writer schema and reader schema are both SCHEMA, so streams must
     * come from this same field layout.
     */
    public static final SpecificDatumReader<general_view_dismissed> READER =
            new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

    /**
     * Serializes this general_view_dismissed to a ByteBuffer.
     *
     * @return a buffer holding the serialized data for this instance
     * @throws java.io.IOException if this instance could not be serialized
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Produces the headerless binary form that fromByteBuffer reads back. A null in a
        // non-nullable field, such as presentationId, makes encoding throw instead of returning a
        // buffer.
        return ENCODER.encode(this);
    }

    /**
     * A builder for general_view_dismissed instances.
     */
    @AvroGenerated
    public static abstract class Builder
            extends SpecificRecordBuilderBase<general_view_dismissed> {

        /**
         * Creates a new Builder
         */
        private Builder() {
            // Binds the builder base to the record's own schema and model, so defaults and checks
            // in the base class use the same definition as serialization.
            super(general_view_dismissed.SCHEMA, general_view_dismissed.MODEL);
        }


    }

    /**
     * Writes this object to the given output stream.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        // Writes the same Avro binary body as toByteBuffer, but onto the object stream through an
        // encoder wrapped around it. Only field values go out in schema order, with no schema, so
        // readExternal must read with SCHEMA.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Reads this object from the given input stream.
     */
    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Fills this existing instance in place rather than creating a new one. Java
        // deserialization first builds the object through the implicit public no-argument
        // constructor, then READER overwrites each field in schema order.
        READER.read(this, SpecificData.getDecoder(in));
    }

    /**
     * Returns the model the static codecs were built with, so generic Avro code that asks the
     * record for its data model converts fields the same way.
     */
    @Override
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    /**
     * Returns the shared SCHEMA, whose field order defines the indexes used by get, put and
     * getConversion.
     */
    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Members back schema fields 0 to 24 in order. destination, presentationId and viewDetails
     * have no setter in this class, so they are filled directly or through put.
     */
    public CharSequence destination;
    public CharSequence presentationId;
    public CharSequence viewDetails;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Held as a UUID object; CONVERSIONS slot 6 turns it into the schema's uuid string on write.
     */
    public UUID deviceInfoId;
    /**
     * Holds millisecond precision only when set through setDeviceTimestamp; direct assignment or
     * put skips the truncation.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive members default to 0 or false and cannot be null, so they are written with those
     * values even if no setter ran.
     */
    public long foregroundCount;
    /**
     * Seconds as a double, matching the schema's double type.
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

    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Drops everything below a millisecond so that the stored value equals what survives
        // encoding. For example, an Instant 1.234567 s after the epoch becomes 1.234 s and encodes
        // as the long 1234. A null argument throws NullPointerException here instead of storing
        // null.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    @Override
    public final UUID getEventId() {
        return eventId;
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
        // Fixes platform to the literal "android"; apart from this, platform is set only through
        // the field or put.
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
        // Null is allowed because platform_user_id is a union with null; a non-null value can be
        // set only through the field or put.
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
    public final Object get(int field$) {
        // Positions follow SCHEMA's field order. Primitive members come back boxed, for example
        // foregroundCount as a Long and isSubscriber as a Boolean.
        switch (field$) {
            case 0:
                return destination;
            case 1:
                return presentationId;
            case 2:
                return viewDetails;
            case 3:
                return appBundleId;
            case 4:
                return appName;
            case 5:
                return appVersionCode;
            case 6:
                return deviceInfoId;
            case 7:
                return deviceTimestamp;
            case 8:
                return editingSessionId;
            case 9:
                return eventId;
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
                return runId;
            case 22:
                return sessionCount;
            case 23:
                return sessionId;
            case 24:
                return webSubscriptionId;
            default:
                // Reached for any index outside 0 to 24, including negative values.
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
        }
    }

    @Override
    public final void put(int field$, Object value$) {
        // Values arrive already converted through CONVERSIONS, so cases 6 and 9 receive a UUID and
        // case 7 an Instant. A value of any other type throws ClassCastException.
        switch (field$) {
            case 0:
                destination = (CharSequence) value$;
                break;
            case 1:
                presentationId = (CharSequence) value$;
                break;
            case 2:
                viewDetails = (CharSequence) value$;
                break;
            case 3:
                appBundleId = (CharSequence) value$;
                break;
            case 4:
                appName = (CharSequence) value$;
                break;
            case 5:
                appVersionCode = (CharSequence) value$;
                break;
            case 6:
                deviceInfoId = (UUID) value$;
                break;
            case 7:
                deviceTimestamp = (Instant) value$;
                break;
            case 8:
                editingSessionId = (CharSequence) value$;
                break;
            case 9:
                eventId = (UUID) value$;
                break;
            case 10:
                firstInstallationId = (CharSequence) value$;
                break;
            case 11:
                // Unboxing cast: a null value$ throws NullPointerException because the primitive
                // member cannot hold null. The same holds for cases 12, 14 and 22.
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
                runId = (CharSequence) value$;
                break;
            case 22:
                sessionCount = (Long) value$;
                break;
            case 23:
                sessionId = (CharSequence) value$;
                break;
            case 24:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                // Same range rule as get: only indexes 0 to 24 name a field of this record.
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field$));
        }
    }
}
