/*
 * Holds one login-process-ended analytics event as an Avro record and converts it to and from
 * bytes. Values sit in public fields that Avro reaches by position through get and put, and the
 * index order there matches the field order in SCHEMA. getConversion supplies the UUID and
 * timestamp-millis logical-type conversions for positions 8, 9 and 11. The LTBaseEvent setters let
 * shared code fill the common attributes. Bytes go out and come back either through the raw
 * ENCODER and DECODER (toByteBuffer, fromByteBuffer) or through Java externalization (WRITER,
 * READER), and all of them share the one SCHEMA and MODEL.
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

/**
 * A mutable event record with no internal locking; position 0 is error and position 26 is
 * web_subscription_id, in schema order.
 */
@AvroGenerated
public class login_process_ended extends SpecificRecordBase
        implements
        LTBaseEvent {
    /**
     * Fixes the Java serialization identity of the class, so externalized bytes are only read back
     * into a class that declares the same value.
     */
    private static final long
            serialVersionUID = 2410474898629550342L;
    /**
     * The record schema has 27 fields. The ten union ["null","string"] fields default to null,
     * such as error, result and lt_id. The plain string, uuid, long, double and boolean fields
     * have no default and have no null branch to encode.
     */
    public static final Schema
            SCHEMA =
            CompatHelpers.parseSchema(
                    "{\"type\":\"record\",\"name\":\"login_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports when an asynchronous response is returned during the login process\",\"fields\":[{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"The error that was presented in case of failure. e.g. incorrect_code, code_expired, too_many_tries. If no informative error message was presented to the user, the log of the error is used instead. Null if the result is success\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_process_started to login_process_ended\"},{\"name\":\"provider\",\"type\":\"string\",\"doc\":\"The login provider the user requests to login through e.g. apple, facebook, google, wechat, fortress (in case of login with email)\",\"recommendedValues\":[\"apple\",\"facebook\",\"google\",\"fortress\",\"wechat\"]},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the process\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * One shared SpecificData is passed to the encoder, decoder, writer and reader so that all of
     * them resolve this class through the same data model.
     */
    public static final SpecificData MODEL = new SpecificData();

    /**
     * Encoder behind toByteBuffer, built by CompatHelpers from MODEL and SCHEMA.
     */
    public static final RawMessageEncoder<login_process_ended>
            ENCODER =
            CompatHelpers
                    .createRawMessageEncoder(MODEL, MODEL,
                            SCHEMA);

    /**
     * With a single schema argument, the decoder uses SCHEMA as both writer and reader schema, so
     * input bytes must have been written with exactly this layout. A body written under a
     * different field list is not resolved against this one.
     */
    public static final RawMessageDecoder<login_process_ended>
            DECODER =
            new RawMessageDecoder<>(MODEL, SCHEMA);

    /**
     * Returns a new record decoded from the buffer's remaining bytes and throws IOException when
     * they do not parse against SCHEMA.
     */
    public static login_process_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }
    /**
     * Entries are indexed by field position: 8 (device_info_id) and 11 (event_id) map uuid strings
     * to java.util.UUID, and 9 (device_timestamp) maps epoch milliseconds to Instant. A null entry
     * means the value is written and read as its plain Avro type.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * The writer and reader ask for a conversion per field position while encoding or decoding,
     * which is how deviceInfoId, eventId and deviceTimestamp are stored as UUID and Instant rather
     * than as text and long.
     */
    @Override
    public final Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * Null when the outcome is success, as stated in the schema; being a union with null, it may
     * be left unset when writing.
     */
    public CharSequence error;
    public CharSequence flowId;
    public CharSequence processId;
    public CharSequence provider;
    public CharSequence result;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Held as a UUID and turned into its string form by the position-8 conversion when written.
     */
    public UUID deviceInfoId;
    /**
     * Written as epoch milliseconds through the position-9 conversion, so any precision finer than
     * a millisecond would be lost on encoding; setDeviceTimestamp trims it up front.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * A primitive, so an unset record holds 0 here rather than null.
     */
    public long foregroundCount;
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
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Maps a schema position to its field so generic Avro code can read the record. The primitive
     * fields come back boxed as Long, Double or Boolean.
     */
    @Override
    public final Object get(int field) {
        switch (field) {
            case 0:
                return error;
            case 1:
                return flowId;
            case 2:
                return processId;
            case 3:
                return provider;
            case 4:
                return result;
            case 5:
                return appBundleId;
            case 6:
                return appName;
            case 7:
                return appVersionCode;
            case 8:
                return deviceInfoId;
            case 9:
                return deviceTimestamp;
            case 10:
                return editingSessionId;
            case 11:
                return eventId;
            case 12:
                return firstInstallationId;
            case 13:
                return foregroundCount;
            case 14:
                return foregroundRunTime;
            case 15:
                return installationId;
            case 16:
                return isSubscriber;
            case 17:
                return ltId;
            case 18:
                return openProjectId;
            case 19:
                return platform;
            case 20:
                return platformDeviceId;
            case 21:
                return platformSubscriptionId;
            case 22:
                return platformUserId;
            case 23:
                return runId;
            case 24:
                return sessionCount;
            case 25:
                return sessionId;
            case 26:
                return webSubscriptionId;
            // Any position outside 0 to 26 is rejected, for example get(27).
            default:
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }
    }

    /**
     * Stores a value by schema position, which is how the reader fills the record while decoding.
     * The cast for each case must match the field type, or a ClassCastException is raised.
     */
    @Override
    @SuppressWarnings(value =
            "unchecked")
    public final void put(int field, Object value$) {
        switch (field) {
            case 0:
                error = (CharSequence) value$;
                break;
            case 1:
                flowId = (CharSequence) value$;
                break;
            case 2:
                processId = (CharSequence) value$;
                break;
            case 3:
                provider = (CharSequence) value$;
                break;
            case 4:
                result = (CharSequence) value$;
                break;
            case 5:
                appBundleId = (CharSequence) value$;
                break;
            case 6:
                appName = (CharSequence) value$;
                break;
            case 7:
                appVersionCode = (CharSequence) value$;
                break;
            case 8:
                deviceInfoId = (UUID) value$;
                break;
            case 9:
                deviceTimestamp = (Instant) value$;
                break;
            case 10:
                editingSessionId = (CharSequence) value$;
                break;
            case 11:
                eventId = (UUID) value$;
                break;
            case 12:
                firstInstallationId = (CharSequence) value$;
                break;
            case 13:
                // Unboxing a Long into the primitive field throws NullPointerException when value$
                // is null; the same holds for positions 14, 16 and 24.
                foregroundCount = (Long) value$;
                break;
            case 14:
                foregroundRunTime = (Double) value$;
                break;
            case 15:
                installationId = (CharSequence) value$;
                break;
            case 16:
                isSubscriber = (Boolean) value$;
                break;
            case 17:
                ltId = (CharSequence) value$;
                break;
            case 18:
                openProjectId = (CharSequence) value$;
                break;
            case 19:
                platform = (CharSequence) value$;
                break;
            case 20:
                platformDeviceId = (CharSequence) value$;
                break;
            case 21:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 22:
                platformUserId = (CharSequence) value$;
                break;
            case 23:
                runId = (CharSequence) value$;
                break;
            case 24:
                sessionCount = (Long) value$;
                break;
            case 25:
                sessionId = (CharSequence) value$;
                break;
            case 26:
                webSubscriptionId = (CharSequence) value$;
                break;
            // Positions beyond 26, or negative ones, end here instead of being ignored.
            default:
                throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", field));
        }
    }

    @Override
    public final void setEventId(UUID value) {
        eventId = value;

    }

    @Override
    public final void setForegroundCount(long value) {
        foregroundCount = value;

    }

    /**
     * Returns the stored Instant, already trimmed to whole milliseconds when it was set through
     * setDeviceTimestamp.
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        deviceInfoId = value;

    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        platformDeviceId = value;

    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        openProjectId = value;

    }

    /**
     * Requires a non-null Instant, since truncatedTo is called on it directly.
     */
    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Drops sub-millisecond digits so the in-memory value equals what the timestamp-millis
        // encoding can round-trip. For example, 10:15:30.123456789Z is stored as 10:15:30.123Z.
        deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);

    }

    @Override
    public final void setSessionId(CharSequence value) {
        sessionId = value;

    }

    /**
     * Hard-codes the platform field to the literal "android"; no other platform value is set by
     * this class.
     */
    @Override
    public final void setPlatformAndroid() {
        platform = "android";

    }

    @Override
    public final void setSessionCount(long value) {
        sessionCount = value;

    }

    @Override
    public final void setInstallationId(CharSequence value) {
        installationId = value;

    }

    @Override
    public final void setForegroundRunTime(double value) {
        foregroundRunTime = value;

    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        editingSessionId = value;

    }

    /**
     * Sets platform_user_id to null, which the schema allows because that field is a union with
     * null.
     */
    @Override public final void clearPlatformUserId() {
        platformUserId =  null;
    }

    @Override
    public final UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        isSubscriber = value;

    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        firstInstallationId = value;

    }

    @Override
    public final void setRunId(CharSequence value) {
        runId = value;

    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        platformSubscriptionId = value;

    }

    @Override
    public final void setLtId(CharSequence value) {
        ltId = value;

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
    public final void setAppVersionCode(CharSequence value) {
        appVersionCode = value;

    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        appBundleId = value;

    }

    /**
     * Encodes this record through ENCODER into a new buffer. A required field left null, such as
     * flowId or runId, cannot be encoded, and the call fails.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    /**
     * Builder only passes SCHEMA and MODEL to its base, and its constructor is private, so it
     * cannot be instantiated or subclassed from outside this class.
     */
    @AvroGenerated
    public static abstract class Builder extends
            SpecificRecordBuilderBase<login_process_ended> {

        private Builder() {
            super(SCHEMA, MODEL);
        }
    }

    /**
     * One writer is shared by every instance and bound to SCHEMA and MODEL; each writeExternal
     * call reuses it.
     */
    public static final
    SpecificDatumWriter
            WRITER =
            new SpecificDatumWriter(SCHEMA,
                    MODEL);

    /**
     * Supports Java externalization by writing the record in Avro binary form to the object stream
     * instead of Java's default field-by-field format.
     */
    @Override
    public final void writeExternal(ObjectOutput out)
            throws IOException {
        GenericDatumWriter
                out_ = WRITER;
        // Adapts the ObjectOutput into an Avro BinaryEncoder so the datum writer can emit bytes
        // onto the object stream.
        BinaryEncoder out_encoder = SpecificData.getEncoder(out);
        // writes this record against the writer's own schema
        out_.write(this, out_encoder);
    }

    /**
     * Uses SCHEMA for both the writer and the reader side, so readExternal expects bytes laid out
     * exactly as writeExternal produces them.
     */
    public static final
    SpecificDatumReader
            READER =
            new SpecificDatumReader(SCHEMA,
                    SCHEMA,
                    MODEL);

    /**
     * The counterpart of writeExternal: it must consume the same Avro binary layout, in the same
     * field order, from the stream.
     */
    @Override
    public final void readExternal(ObjectInput in)
            throws IOException {
        // Passes this as the reuse target, so the decoded values are written into the current
        // instance through put, position by position.
        READER.read(this,
                SpecificData.getDecoder(in));
    }


}
