/*
 * Holds one login-step-ended analytics event as an Avro specific record and converts it to and
 * from Avro binary. The static schema, model, conversions, encoder, decoder, writer and reader are
 * shared by every instance. get and put map each schema field position to a public field, and
 * Avro's generic reading and writing goes through that mapping. Callers fill an instance through
 * the LTBaseEvent setters, the public fields or put, then serialize it with toByteBuffer or
 * writeExternal; fromByteBuffer and readExternal do the reverse. Both directions use only SCHEMA$,
 * so bytes must have been written with this same field layout.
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

/**
 * Record type whose field order is fixed by SCHEMA$. Every position-based method below (get, put,
 * getConversion) must keep that same order.
 */
@AvroGenerated
public class login_step_ended extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = 3217186103258096467L;
    /**
     * Field order in this JSON defines the indexes used by get, put and CONVERSIONS. Unions with
     * "null" mark the optional fields, and only those may be left null when encoding. The uuid and
     * timestamp-millis logical types are why two fields are UUID and one is Instant.
     */
    public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"login_step_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event reports when an asynchronous response is returned during the login process\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"The error that was presented in case of failure. e.g. incorrect_code, code_expired, too_many_tries. If no informative error message was presented to the user, the log of the error is used instead. Null if the result is success\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the login flow. Resets on login_session_started and is included in all the login events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_final_step\",\"type\":[\"null\",\"boolean\"],\"doc\":\"True if this step is a final step in the login flow. False otherwise\",\"default\":null},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier that links between a single login_step_started/ended pair\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason why the request was returned. e.g. success, failure, cancelled\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed and split into login_process_ended/login_process_transition\"}");
    /**
     * A dedicated model instance rather than a global one. Per-field logical-type handling comes
     * from getConversion, not from conversions registered on this model.
     */
    public static final SpecificData MODEL$ = new SpecificData();
    /**
     * Produces raw Avro binary for toByteBuffer. Raw messages carry no schema header, so the
     * reader must already know SCHEMA$.
     */
    public static final RawMessageEncoder<login_step_ended> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA$);
    /**
     * Decodes raw bytes assuming they were written with SCHEMA$. No schema resolution happens, so
     * data written under a different layout is read position by position as if it matched.
     */
    public static final RawMessageDecoder<login_step_ended> DECODER = new RawMessageDecoder<>(MODEL$, SCHEMA$);
    /**
     * Looked up by field index. Index 3 (deviceInfoId) and 7 (eventId) convert between string and
     * UUID. Index 4 (deviceTimestamp) converts between epoch-millis long and Instant. null entries
     * leave the value as read.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter(SCHEMA$, MODEL$);
    /**
     * Writer schema and reader schema are the same object, so readExternal expects bytes from
     * writeExternal of this exact schema.
     */
    public static final SpecificDatumReader READER$ = new SpecificDatumReader(SCHEMA$, SCHEMA$, MODEL$);

    /**
     * Builder base bound to this record's schema and model. Its only constructor is private, so it
     * can be subclassed only inside this class.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<login_step_ended> {
        private Builder() {
            super(login_step_ended.SCHEMA$, login_step_ended.MODEL$);
        }
    }

    /**
     * Returning the shared model lets Avro readers and writers handling this record resolve types
     * through MODEL$.
     */
    @Override
    public SpecificData getSpecificData() {
        return MODEL$;
    }

    @Override
    public Schema getSchema() {
        return SCHEMA$;
    }

    /**
     * Avro calls this per field index while reading and writing. An index outside the CONVERSIONS
     * array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * Encodes the current field values. A null in any non-union field, such as appName or flowId,
     * makes encoding fail.
     */
    @Override
    public ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    /**
     * Returns a new instance built from the buffer's bytes. The buffer must hold a raw message
     * written with SCHEMA$.
     */
    public static login_step_ended fromByteBuffer(ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    /**
     * Decoded string fields arrive as CharSequence values that are not necessarily String. Compare
     * them via toString rather than equals against a String.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Typed UUID rather than CharSequence because conversion index 3 turns the uuid logical string
     * into a UUID.
     */
    public UUID deviceInfoId;
    /**
     * Epoch-millisecond precision on the wire. See setDeviceTimestamp.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public CharSequence error;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public CharSequence flowId;
    /**
     * Primitive because the schema field is non-nullable; a fresh instance holds 0.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * Boxed Boolean because the schema allows null here, unlike isSubscriber below.
     */
    public Boolean isFinalStep;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence processId;
    public CharSequence reason;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    /**
     * Leaves every reference field null and the primitives at 0, 0.0 and false. Required string,
     * UUID and Instant fields must be set before encoding.
     */
    public login_step_ended() {
    }

    /**
     * Avro's writer calls this with schema positions 0 to 26. The case order must match the field
     * order in SCHEMA$.
     */
    @Override
    public Object get(int i) {
        switch (i) {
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
                // Primitive fields are boxed because the method returns Object.
                return Long.valueOf(this.foregroundCount);
            case 11:
                return Double.valueOf(this.foregroundRunTime);
            case 12:
                return this.installationId;
            case 13:
                return this.isFinalStep;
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
                return this.processId;
            case 22:
                return this.reason;
            case 23:
                return this.runId;
            case 24:
                return Long.valueOf(this.sessionCount);
            case 25:
                return this.sessionId;
            case 26:
                return this.webSubscriptionId;
            default:
                // Guards against positions beyond the last schema field, for example get(27).
                throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    /**
     * Avro's reader calls this with decoded values. Each cast must match the value type the reader
     * produces for that position after conversions.
     */
    @Override
    public void put(int i, Object obj) {
        switch (i) {
            case 0:
                this.appBundleId = (CharSequence) obj;
                return;
            case 1:
                this.appName = (CharSequence) obj;
                return;
            case 2:
                this.appVersionCode = (CharSequence) obj;
                return;
            case 3:
                this.deviceInfoId = (UUID) obj;
                return;
            case 4:
                this.deviceTimestamp = (Instant) obj;
                return;
            case 5:
                this.editingSessionId = (CharSequence) obj;
                return;
            case 6:
                this.error = (CharSequence) obj;
                return;
            case 7:
                this.eventId = (UUID) obj;
                return;
            case 8:
                this.firstInstallationId = (CharSequence) obj;
                return;
            case 9:
                this.flowId = (CharSequence) obj;
                return;
            case 10:
                // Unboxing fails with NullPointerException if obj is null. The same holds for
                // positions 11, 14 and 24, which back non-nullable primitive fields.
                this.foregroundCount = ((Long) obj).longValue();
                return;
            case 11:
                this.foregroundRunTime = ((Double) obj).doubleValue();
                return;
            case 12:
                this.installationId = (CharSequence) obj;
                return;
            case 13:
                this.isFinalStep = (Boolean) obj;
                return;
            case 14:
                this.isSubscriber = ((Boolean) obj).booleanValue();
                return;
            case 15:
                this.ltId = (CharSequence) obj;
                return;
            case 16:
                this.openProjectId = (CharSequence) obj;
                return;
            case 17:
                this.platform = (CharSequence) obj;
                return;
            case 18:
                this.platformDeviceId = (CharSequence) obj;
                return;
            case 19:
                this.platformSubscriptionId = (CharSequence) obj;
                return;
            case 20:
                this.platformUserId = (CharSequence) obj;
                return;
            case 21:
                this.processId = (CharSequence) obj;
                return;
            case 22:
                this.reason = (CharSequence) obj;
                return;
            case 23:
                this.runId = (CharSequence) obj;
                return;
            case 24:
                this.sessionCount = ((Long) obj).longValue();
                return;
            case 25:
                this.sessionId = (CharSequence) obj;
                return;
            case 26:
                this.webSubscriptionId = (CharSequence) obj;
                return;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + i);
        }
    }

    /**
     * The LTBaseEvent setters cover the shared event fields. error, flowId, isFinalStep, processId
     * and reason have no setter here and are filled through the public fields or put.
     */
    @Override
    public void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    @Override
    public void setAppName(CharSequence value) {
        this.appName = value;
    }

    @Override
    public void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    @Override
    public Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    @Override
    public void setDeviceTimestamp(Instant value) {
        // Drops sub-millisecond digits so the value matches what timestamp-millis can store. For
        // example, 12:00:00.123456789Z becomes 12:00:00.123Z. A null argument throws
        // NullPointerException.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    @Override
    public UUID getEventId() {
        return this.eventId;
    }

    @Override
    public void setEventId(UUID value) {
        this.eventId = value;
    }

    @Override
    public void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public void setForegroundCount(long value) {
        this.foregroundCount = value;
    }

    @Override
    public void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    @Override
    public void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    @Override
    public void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public void setLtId(CharSequence value) {
        this.ltId = value;
    }

    @Override
    public void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Writes a fixed platform value instead of taking a parameter. There is no general platform
     * setter in this class.
     */
    @Override
    public void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Allowed only because platform_user_id is a null union in the schema.
     */
    @Override
    public void clearPlatformUserId() {
        this.platformUserId = null;
    }

    @Override
    public void setRunId(CharSequence value) {
        this.runId = value;
    }

    @Override
    public void setSessionCount(long value) {
        this.sessionCount = value;
    }

    @Override
    public void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    @Override
    public void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * Streams the record as Avro binary through WRITER$ for Java object serialization.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws java.io.IOException {
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        WRITER$.write(this, encoder);
    }

    /**
     * Fills this existing instance in place rather than creating a new one. The input must come
     * from writeExternal with the same schema.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        READER$.read(this, SpecificData.getDecoder(in));
    }
}
