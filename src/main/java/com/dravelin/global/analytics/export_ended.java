/*
 * Holds one analytics event about an export ending as an Avro specific record, and converts it to
 * and from bytes. Data comes in through the LTBaseEvent setters, the public fields, or put by
 * schema position. It goes out through get, toByteBuffer or writeExternal, and each of these is
 * driven by SCHEMA. The position numbers in put, get and CONVERSIONS must follow the field order
 * in SCHEMA, because Avro's reader and writer address fields by position. Every instance shares
 * the static codec objects MODEL$, ENCODER, DECODER, WRITER and READER.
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

@AvroGenerated
public class export_ended extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixes the Java serialization id, so streams written through writeExternal keep matching this
     * class while the value stays the same.
     */
    private static final long serialVersionUID = 8961427369007565880L;
    /**
     * Parsed once at class load through CompatHelpers. The field order in this JSON sets positions
     * 0 to 25 used by put, get and CONVERSIONS, running from error at 0 to web_subscription_id at
     * 25. Fields typed as a union with null may stay null. Plain string, uuid, double, long,
     * boolean and timestamp fields need a value before encoding.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01]  This event is sent when the export process ends. Either successfully or when failed or canceled\",\"fields\":[{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Log of the error in case of failure , null otherwise\",\"default\":null},{\"name\":\"foreground_export_duration\",\"type\":\"double\",\"doc\":\"The number of seconds that the app was in foreground since export_started\"},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier for all the events in the export process. Resets on export_started\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason why the export process has ended. e.g. success, failure, cancel\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as export_process_ended\"}");

    /**
     * A single SpecificData shared by getSpecificData, the raw encoder and decoder, and the datum
     * reader and writer. No logical-type conversions are registered on it here, so per-field
     * conversions come from CONVERSIONS through getConversion.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    @Override
    public java.nio.ByteBuffer toByteBuffer() throws IOException {
        // Uses the raw message encoder, so the bytes are bare Avro binary with no header naming
        // the schema. Encoding fails if a required field such as processId or appName is still
        // null.
        return ENCODER.encode(this);
    }

    public static export_ended fromByteBuffer(
            java.nio.ByteBuffer b) throws IOException {
        // Reverses toByteBuffer and assumes the buffer was written with exactly SCHEMA, since a
        // raw message carries no schema fingerprint to check against.
        return DECODER.decode(b);
    }

    /**
     * Indexed by field position. Entries 2, 7 and 10 turn the uuid strings process_id,
     * device_info_id and event_id into UUID, and entry 8 turns the timestamp-millis long into an
     * Instant. A null entry leaves the Avro value unchanged, so string fields stay CharSequence.
     */
    public static final Conversion<?>[] CONVERSIONS =
            new Conversion<?>[]{
                    null,
                    null,
                    new Conversions.UUIDConversion(),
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

    @Override
    public org.apache.avro.specific.SpecificData getSpecificData() {
        return MODEL$;
    }

    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public Conversion<?> getConversion(int field) {
        // Avro's specific reader and writer ask for the conversion per field position, which is
        // how processId reads back as a UUID rather than text. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    /**
     * Fields are public and declared in schema order. error, foregroundExportDuration, processId
     * and reason have no setter in this class, so callers fill them directly or through put.
     */
    public CharSequence error;
    public double foregroundExportDuration;
    public UUID processId;
    public CharSequence reason;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public UUID deviceInfoId;
    /**
     * Holds millisecond precision when set through setDeviceTimestamp, while put stores whatever
     * Instant it receives.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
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

    /**
     * Abstract with only a private constructor, so only code nested in export_ended can subclass
     * it. Its constructor binds the builder base to SCHEMA and MODEL$.
     */
    @AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<export_ended> {


        private Builder() {
            super(SCHEMA, MODEL$);
        }

    }

    /**
     * Like the other LTBaseEvent setters below, it stores the given reference without checks. A
     * null passed for a non-union field only surfaces as a failure when the record is encoded.
     */
    @Override
    public void setEditingSessionId(CharSequence value) {
        editingSessionId = value;
    }

    @Override
    public void setOpenProjectId(CharSequence value) {
        openProjectId = value;
    }

    @Override
    public void setPlatformDeviceId(CharSequence value) {
        platformDeviceId = value;
    }

    @Override
    public Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public void setDeviceTimestamp(Instant value) {
        // Truncates because the field is timestamp-millis. For example, an Instant at 10.123456789
        // seconds becomes 10.123, so a value decoded later equals the one stored. A null argument
        // throws NullPointerException at the truncatedTo call.
        deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public UUID getEventId() {
        return eventId;
    }

    @Override
    public void setEventId(UUID value) {
        // event_id is a plain uuid field rather than a null union, so it must be set before
        // encoding.
        eventId = value;
    }

    @Override
    public void setDeviceInfoId(UUID value) {
        deviceInfoId = value;
    }

    @Override
    public void setSessionCount(long value) {
        sessionCount = value;
    }

    @Override
    public void setForegroundRunTime(double value) {
        foregroundRunTime = value;
    }

    @Override
    public void setForegroundCount(long value) {
        foregroundCount = value;
    }

    @Override
    public void setPlatformAndroid() {
        // The only setter for platform, and it writes the fixed value android. Any other platform
        // value must go through put at position 18 or through the public field.
        platform = "android";
    }

    @Override
    public void setLtId(CharSequence value) {
        ltId = value;
    }

    @Override
    public void setPlatformSubscriptionId(CharSequence value) {
        platformSubscriptionId = value;
    }

    @Override
    public void setWebSubscriptionId(CharSequence webSubscriptionId) {
        // Parameter shadows the field name, so the assignment goes through this; the other setters
        // use value instead.
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override
    public void setFirstInstallationId(CharSequence value) {
        firstInstallationId = value;
    }

    @Override
    public void setInstallationId(CharSequence value) {
        installationId = value;
    }

    @Override
    public void setSessionId(CharSequence value) {
        sessionId = value;
    }

    @Override
    public void setIsSubscriber(boolean value) {
        isSubscriber = value;
    }

    @Override
    public void setAppBundleId(CharSequence value) {
        appBundleId = value;
    }

    @Override
    public void setRunId(CharSequence value) {
        runId = value;
    }

    @Override
    public void setAppName(CharSequence value) {
        appName = value;
    }

    @Override
    public void setAppVersionCode(CharSequence value) {
        appVersionCode = value;
    }

    @Override
    public void clearPlatformUserId() {
        // platform_user_id is a union with null, so clearing it makes the record encode the null
        // branch for that field.
        platformUserId = null;
    }


    @Override
    public void put(int i, Object v) {
        // Avro's reader calls this with the field position, after any conversion at that index has
        // been applied.
        switch (i) {
            case 0:
                error = (CharSequence) v;
                break;
            case 1:
                // Unboxing cast. A null value throws NullPointerException and a value of another
                // boxed type throws ClassCastException, because the field is a primitive double.
                foregroundExportDuration = (Double) v;
                break;
            case 2:
                // Expects a UUID because CONVERSIONS holds a UUID conversion at index 2. A raw
                // CharSequence here would throw ClassCastException.
                processId = (UUID) v;
                break;
            case 3:
                reason = (CharSequence) v;
                break;
            case 4:
                appBundleId = (CharSequence) v;
                break;
            case 5:
                appName = (CharSequence) v;
                break;
            case 6:
                appVersionCode = (CharSequence) v;
                break;
            case 7:
                deviceInfoId = (UUID) v;
                break;
            case 8:
                // Stores the Instant as given, without the millisecond truncation that
                // setDeviceTimestamp applies.
                deviceTimestamp = (Instant) v;
                break;
            case 9:
                editingSessionId = (CharSequence) v;
                break;
            case 10:
                eventId = (UUID) v;
                break;
            case 11:
                firstInstallationId = (CharSequence) v;
                break;
            case 12:
                // foregroundCount is a primitive long, so a null or an Integer value fails at this
                // cast instead of being widened.
                foregroundCount = (Long) v;
                break;
            case 13:
                foregroundRunTime = (Double) v;
                break;
            case 14:
                installationId = (CharSequence) v;
                break;
            case 15:
                // Unboxes into a primitive boolean, so null throws NullPointerException here.
                isSubscriber = (Boolean) v;
                break;
            case 16:
                ltId = (CharSequence) v;
                break;
            case 17:
                openProjectId = (CharSequence) v;
                break;
            case 18:
                platform = (CharSequence) v;
                break;
            case 19:
                platformDeviceId = (CharSequence) v;
                break;
            case 20:
                platformSubscriptionId = (CharSequence) v;
                break;
            case 21:
                platformUserId = (CharSequence) v;
                break;
            case 22:
                runId = (CharSequence) v;
                break;
            case 23:
                // Same unboxing rule as position 12: only a non-null Long is accepted.
                sessionCount = (Long) v;
                break;
            case 24:
                sessionId = (CharSequence) v;
                break;
            case 25:
                webSubscriptionId = (CharSequence) v;
                break;
            default:
                // Any position outside 0 to 25, including negatives, is rejected here rather than
                // ignored.
                throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    @Override
    public Object get(int i) {
        // Mirrors put position by position, so the writer reads back exactly what put stored at
        // the same index.
        switch (i) {
            case 0:
                return error;
            case 1:
                // Primitive fields come back autoboxed, for example foregroundExportDuration as a
                // Double, so the writer receives an object for every position.
                return foregroundExportDuration;
            case 2:
                return processId;
            case 3:
                return reason;
            case 4:
                return appBundleId;
            case 5:
                return appName;
            case 6:
                return appVersionCode;
            case 7:
                return deviceInfoId;
            case 8:
                return deviceTimestamp;
            case 9:
                return editingSessionId;
            case 10:
                return eventId;
            case 11:
                return firstInstallationId;
            case 12:
                return foregroundCount;
            case 13:
                return foregroundRunTime;
            case 14:
                return installationId;
            case 15:
                return isSubscriber;
            case 16:
                return ltId;
            case 17:
                return openProjectId;
            case 18:
                return platform;
            case 19:
                return platformDeviceId;
            case 20:
                return platformSubscriptionId;
            case 21:
                return platformUserId;
            case 22:
                return runId;
            case 23:
                return sessionCount;
            case 24:
                return sessionId;
            case 25:
                return webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Uses SCHEMA as both writer and reader schema, so the stream must come from writeExternal
        // with this same layout. No resolution of an older field layout takes place.
        READER.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes the same Avro binary body that the shared datum writer produces, wrapped around
        // the ObjectOutput by SpecificData.getEncoder.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Built through CompatHelpers with MODEL$ and SCHEMA. Being a static field declared after the
     * methods is fine, because static initialization finishes before toByteBuffer can run.
     */
    public static final RawMessageEncoder<export_ended> ENCODER =
            CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
    /**
     * Decodes only raw messages written with SCHEMA, paired with ENCODER above.
     */
    public static final RawMessageDecoder<export_ended> DECODER =
            new RawMessageDecoder<>(MODEL$, SCHEMA);
    /**
     * Shared writer used by writeExternal. It relies on get and getConversion to read each field.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL$);
    /**
     * Reader whose writer and reader schemas are both SCHEMA, so readExternal performs no schema
     * evolution.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);
}
