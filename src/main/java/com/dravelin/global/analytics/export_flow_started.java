/*
 * Holds one export-flow-started analytics event as an Avro specific record with 25 fields, kept in
 * the same order as the embedded schema. Avro's generic machinery reads and writes the fields by
 * position through put and get. The typed setters and getters let shared event code fill in
 * device, session, installation and subscription data without knowing the positions. The static
 * encoder, decoder, datum reader and datum writer all share SCHEMA and SPECIFIC_DATA. As a result,
 * byte-buffer and Externalizable round trips both expect the same schema on the writing and
 * reading side.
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
 * Record class whose public fields are filled either through positional put calls during decoding
 * or through the typed setters; field positions 0 to 24 follow the schema's field list exactly.
 */
@AvroGenerated
public class export_flow_started extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = 8987068139267746542L;
    /**
     * Nine fields are unions of null and string with a null default, so they may stay null; the
     * other strings, UUIDs and the timestamp are non-union types, and leaving one of them null
     * makes encoding fail.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when an export flow is triggered. An export flow starts when the user has expressed an intention to save the project to their device or share it through an external app\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the export events. Resets at export_flow_started\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"The  user action that triggered the export flow to start. e.g. export_button_pressed\"},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered this export. Null if irrelevant\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Northwind name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Northwind login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    public static final SpecificData SPECIFIC_DATA = new SpecificData();
    /**
     * The raw message format writes only the binary datum, with no header or schema fingerprint,
     * so whoever decodes the bytes must already know this exact schema.
     */
    public static final RawMessageEncoder<export_flow_started> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
    /**
     * SCHEMA is passed as the only schema here, so it serves as both the writer and the reader
     * schema. Bytes produced under a different field layout are not resolved and will decode into
     * the wrong fields or fail.
     */
    public static final RawMessageDecoder<export_flow_started> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
    /**
     * Indexed by field position, so entries 6, 7 and 9 line up with deviceInfoId, deviceTimestamp
     * and eventId. The datum reader and writer use these to turn uuid strings into UUID objects
     * and timestamp-millis longs into Instant objects; a null entry means the value passes through
     * unconverted.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Used only by writeExternal and readExternal, with SCHEMA given as both writer and reader
     * schema.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);
    public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);
    /**
     * Public fields, declared in schema order; assigning them directly skips the millisecond
     * truncation that setDeviceTimestamp applies.
     */
    public CharSequence flowId;
    public CharSequence source;
    public CharSequence sourceFlowId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Holds the converted form of the uuid logical type, so decoding yields a UUID rather than a
     * CharSequence.
     */
    public UUID deviceInfoId;
    /**
     * Holds the converted form of timestamp-millis, so only millisecond precision survives an
     * encode and decode round trip.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * The long, double and boolean fields are primitives, so when unset they read as 0, 0.0 and
     * false rather than null.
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

    /**
     * Reverses toByteBuffer; it expects headerless bytes written with the same schema and throws
     * IOException when the bytes cannot be decoded.
     */
    public static export_flow_started fromByteBuffer(ByteBuffer buffer) throws IOException {
        return DECODER.decode(buffer);
    }

    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void setForegroundCount(long j) {
        this.foregroundCount = j;
    }

    @Override
    public final void put(int i, Object obj) {
        // Positional setter used by Avro while decoding. Each index casts the value to the field's
        // Java type, so the caller must pass converted objects: put(6, someUuid) needs a UUID, not
        // a string.
        if (i == 0) {
            this.flowId = (CharSequence) obj;
        } else if (i == 1) {
            this.source = (CharSequence) obj;
        } else if (i == 2) {
            this.sourceFlowId = (CharSequence) obj;
        } else if (i == 3) {
            this.appBundleId = (CharSequence) obj;
        } else if (i == 4) {
            this.appName = (CharSequence) obj;
        } else if (i == 5) {
            this.appVersionCode = (CharSequence) obj;
        } else if (i == 6) {
            this.deviceInfoId = (UUID) obj;
        } else if (i == 7) {
            this.deviceTimestamp = (Instant) obj;
        } else if (i == 8) {
            this.editingSessionId = (CharSequence) obj;
        } else if (i == 9) {
            this.eventId = (UUID) obj;
        } else if (i == 10) {
            this.firstInstallationId = (CharSequence) obj;
        } else if (i == 11) {
            // Cast then unbox: put(11, Long.valueOf(3)) sets foregroundCount to 3, an Integer
            // throws ClassCastException, and null throws NullPointerException because the field
            // cannot hold null.
            this.foregroundCount = ((Long) obj).longValue();
        } else if (i == 12) {
            this.foregroundRunTime = ((Double) obj).doubleValue();
        } else if (i == 13) {
            this.installationId = (CharSequence) obj;
        } else if (i == 14) {
            // Same unboxing rule as the counters: only a non-null Boolean is accepted.
            this.isSubscriber = ((Boolean) obj).booleanValue();
        } else if (i == 15) {
            this.ltId = (CharSequence) obj;
        } else if (i == 16) {
            this.openProjectId = (CharSequence) obj;
        } else if (i == 17) {
            this.platform = (CharSequence) obj;
        } else if (i == 18) {
            this.platformDeviceId = (CharSequence) obj;
        } else if (i == 19) {
            this.platformSubscriptionId = (CharSequence) obj;
        } else if (i == 20) {
            this.platformUserId = (CharSequence) obj;
        } else if (i == 21) {
            this.runId = (CharSequence) obj;
        } else if (i == 22) {
            this.sessionCount = ((Long) obj).longValue();
        } else if (i == 23) {
            this.sessionId = (CharSequence) obj;
        } else if (i == 24) {
            this.webSubscriptionId = (CharSequence) obj;
        } else {
            // Any index outside 0 to 24 ends up here, including negative indexes.
            throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
        }
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID uuid) {
        this.deviceInfoId = uuid;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence charSequence) {
        this.platformDeviceId = charSequence;
    }

    @Override
    public final void setOpenProjectId(CharSequence charSequence) {
        this.openProjectId = charSequence;
    }

    @Override
    public final Conversion<?> getConversion(int i) {
        // Looks up the conversion for a field position; there is no range check of its own, so an
        // index past the array end throws ArrayIndexOutOfBoundsException.
        return CONVERSIONS[i];
    }

    @Override
    public final SpecificData getSpecificData() {
        // Returns the shared instance that the encoder, decoder, reader and writer were built
        // with, so all of them resolve types the same way.
        return SPECIFIC_DATA;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    /**
     * A null argument throws NullPointerException from truncatedTo. Example: an Instant with
     * 123456789 nanoseconds is stored with 123000000, the same value a decode would return.
     */
    @Override
    public final void setDeviceTimestamp(Instant instant) {
        // The schema stores timestamp-millis, so finer precision is dropped
        this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(CharSequence charSequence) {
        this.sessionId = charSequence;
    }

    @Override
    public final void setPlatformAndroid() {
        // Stores the literal string so that get(17) and encoding see "android"; the schema types
        // platform as a plain string, so it must be set before encoding.
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long j) {
        this.sessionCount = j;
    }

    @Override
    public final void setInstallationId(CharSequence charSequence) {
        this.installationId = charSequence;
    }

    @Override
    public final void setForegroundRunTime(double d) {
        this.foregroundRunTime = d;
    }

    @Override
    public final Object get(int i) {
        // Positional getter used by Avro while encoding. It boxes the primitives: with
        // foregroundCount at 3, get(11) returns Long 3, and get(14) returns Boolean.FALSE until
        // setIsSubscriber(true) is called.
        switch (i) {
            case 0:
                return this.flowId;
            case 1:
                return this.source;
            case 2:
                return this.sourceFlowId;
            case 3:
                return this.appBundleId;
            case 4:
                return this.appName;
            case 5:
                return this.appVersionCode;
            case 6:
                return this.deviceInfoId;
            case 7:
                return this.deviceTimestamp;
            case 8:
                return this.editingSessionId;
            case 9:
                return this.eventId;
            case 10:
                return this.firstInstallationId;
            case 11:
                return Long.valueOf(this.foregroundCount);
            case 12:
                return Double.valueOf(this.foregroundRunTime);
            case 13:
                return this.installationId;
            case 14:
                return Boolean.valueOf(this.isSubscriber);
            case 15:
                return this.ltId;
            case 16:
                return this.openProjectId;
            case 17:
                return this.platform;
            case 18:
                return this.platformDeviceId;
            case 19:
                return this.platformSubscriptionId;
            case 20:
                return this.platformUserId;
            case 21:
                return this.runId;
            case 22:
                return Long.valueOf(this.sessionCount);
            case 23:
                return this.sessionId;
            case 24:
                return this.webSubscriptionId;
            default:
                // Mirrors put: only indexes 0 to 24 are valid.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", i));
        }
    }

    @Override
    public final void setEditingSessionId(CharSequence charSequence) {
        this.editingSessionId = charSequence;
    }

    @Override
    public final void clearPlatformUserId() {
        // Allowed because platform_user_id is a null-or-string union; a later encode writes the
        // null branch.
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        // Returns whatever UUID was last set or decoded, or null if neither happened; encoding
        // with a null eventId fails because event_id is not nullable.
        return this.eventId;
    }

    @Override
    public final void setIsSubscriber(boolean z) {
        // Primitive field, so the subscriber flag can only be true or false, never absent.
        this.isSubscriber = z;
    }

    @Override
    public final void setFirstInstallationId(CharSequence charSequence) {
        this.firstInstallationId = charSequence;
    }

    @Override
    public final void setRunId(CharSequence charSequence) {
        this.runId = charSequence;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence charSequence) {
        this.platformSubscriptionId = charSequence;
    }

    @Override
    public final void setLtId(CharSequence charSequence) {
        this.ltId = charSequence;
    }

    @Override
    public final void setAppName(CharSequence charSequence) {
        this.appName = charSequence;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence charSequence) {
        this.webSubscriptionId = charSequence;
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes with ENCODER, so the result carries no header; decode it with fromByteBuffer,
        // not with a decoder that expects Avro's single-object framing.
        return ENCODER.encode(this);
    }

    @Override
    public final void setAppVersionCode(CharSequence charSequence) {
        this.appVersionCode = charSequence;
    }

    @Override
    public final void setAppBundleId(CharSequence charSequence) {
        this.appBundleId = charSequence;
    }

    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException {
        // Reads the Avro binary datum from the object stream straight into this instance,
        // overwriting every field through put, so it must match what writeExternal wrote with the
        // same schema.
        READER.read(this, SpecificData.getDecoder(objectInput));
    }

    @Override
    public final void writeExternal(ObjectOutput objectOutput) throws IOException {
        // Writes the fields in schema order through get; any required field left null makes this
        // throw.
        WRITER.write(this, SpecificData.getEncoder(objectOutput));
    }

    /**
     * Builder base tied to this record's schema and shared SpecificData; the private constructor
     * means only code nested in this class can create one.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<export_flow_started> {
        private Builder() {
            // Passes the same SCHEMA and SPECIFIC_DATA that the record uses, so field defaults and
            // conversions match the record's.
            super(export_flow_started.SCHEMA, export_flow_started.SPECIFIC_DATA);
        }
    }
}
