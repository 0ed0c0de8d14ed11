/*
 * Avro specific record for an analytics event that carries the base fields set through LTBaseEvent
 * plus an optional tag1 string. Avro reads and writes it through the positional get and put
 * methods, whose indexes 0 to 22 follow the field order in SCHEMA, and getConversion maps those
 * same indexes to logical-type conversions for the two UUID fields and the timestamp. Callers fill
 * the record with the LTBaseEvent setters, then serialize it with toByteBuffer or Java
 * externalization; fromByteBuffer and readExternal reverse those paths. The codec objects are
 * static, built once from SCHEMA and MODEL and shared by every instance.
 */
package com.dravelin.android.analytics_playground;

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
import unnamed.Strings;

/**
 * SpecificRecordBase calls get, put, getSchema and getConversion below, so all of them must agree
 * on the same field positions.
 */
@AvroGenerated
public class FakeAnalyticEventNonEssential extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Abstract with no members of its own, so it is usable only through a subclass; passing SCHEMA
     * and MODEL makes the base builder work against the same field list as the record.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<FakeAnalyticEventNonEssential> {
        public Builder() {
            super(SCHEMA, MODEL);
        }
    }

    /**
     * Java serialization version identifier; changing it makes streams written under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 4122802801949943936L;
    /**
     * Record schema with 23 fields in the same order as the get and put indexes. Fields typed as a
     * union with null and defaulting to null may stay null; the other reference fields must be
     * non-null when encoded. device_info_id and event_id are strings with the uuid logical type,
     * and device_timestamp is a long with timestamp-millis.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"FakeAnalyticEventNonEssential\",\"namespace\":\"com.dravelin.android.analytics_playground\",\"doc\":\"This is a base scheme for iOS and Android analytics event schemas. Every event schema must include all field of this schema as-is and may define additional fields\",\"fields\":[{\"name\":\"tag1\",\"type\":[\"null\",\"string\"],\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for the first install id which the user received. etc installation_id for android first idfv for ios\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, Null in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}]}");
    /**
     * Shared model passed to the builder, encoder, decoder, writer and reader, and returned by
     * getSpecificData.
     */
    public static final SpecificData MODEL = new SpecificData();
    /**
     * Encoder behind toByteBuffer, produced by CompatHelpers from MODEL and SCHEMA.
     */
    public static final RawMessageEncoder<FakeAnalyticEventNonEssential> ENCODER = CompatHelpers.newEncoder(MODEL, MODEL, SCHEMA);
    /**
     * RawMessageDecoder reads a bare binary body with no header, so the bytes must have been
     * written with this same SCHEMA.
     */
    public static final RawMessageDecoder<FakeAnalyticEventNonEssential> DECODER = new RawMessageDecoder<>(MODEL, SCHEMA);
    /**
     * Indexed by field position: entries 4 and 7 convert the UUID fields to and from strings,
     * entry 5 converts deviceTimestamp to epoch milliseconds, and null entries pass values through
     * unchanged. Moving a field in SCHEMA requires moving its entry here as well.
     */
    public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[]{null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};
    /**
     * Writes a record by calling get for each schema field in order; used by writeExternal.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);
    /**
     * Uses SCHEMA as both writer and reader schema, so readExternal expects data in exactly this
     * layout and fills fields through put.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);
    /**
     * Optional string at position 0; no LTBaseEvent setter covers it, so it is set through put(0,
     * value) or the public field.
     */
    public CharSequence tag1;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Position 4; encoded as a uuid string through CONVERSIONS[4], so it must be non-null when the
     * record is written.
     */
    public UUID deviceInfoId;
    /**
     * Position 5; setDeviceTimestamp keeps it at millisecond precision, which is all that
     * timestamp-millis stores.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive fields such as this one start at zero and cannot be null, so they are encodable
     * even if never set.
     */
    public long foregroundCount;
    /**
     * Seconds spent in foreground, per the schema doc for foreground_run_time.
     */
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    /**
     * Non-null string required by the schema; setPlatformAndroid is the only LTBaseEvent method
     * that sets it.
     */
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    /**
     * Nullable; cleared by clearPlatformUserId and otherwise set only through put(18, value) or
     * the public field.
     */
    public CharSequence platformUserId;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    /**
     * Decodes a buffer produced by toByteBuffer into a new record; decoder failures surface as the
     * declared IOException.
     */
    public static FakeAnalyticEventNonEssential fromByteBuffer(ByteBuffer byteBuffer) throws IOException {
        return FakeAnalyticEventNonEssential.DECODER.decode(byteBuffer);
    }

    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }

    @Override
    public final void put(int field, Object value) {
        // Called by Avro readers with schema positions. Positions 9, 10, 12 and 20 unbox the
        // value, so a null there throws NullPointerException, and a value of the wrong type throws
        // ClassCastException. For example put(9, 3L) sets foregroundCount to 3.
        switch (field) {
            case 0: {
                this.tag1 = (CharSequence) value;
                return;
            }
            case 1: {
                this.appBundleId = (CharSequence) value;
                return;
            }
            case 2: {
                this.appName = (CharSequence) value;
                return;
            }
            case 3: {
                this.appVersionCode = (CharSequence) value;
                return;
            }
            case 4: {
                this.deviceInfoId = (UUID) value;
                return;
            }
            case 5: {
                this.deviceTimestamp = (Instant) value;
                return;
            }
            case 6: {
                this.editingSessionId = (CharSequence) value;
                return;
            }
            case 7: {
                this.eventId = (UUID) value;
                return;
            }
            case 8: {
                this.firstInstallationId = (CharSequence) value;
                return;
            }
            case 9: {
                this.foregroundCount = ((Long) value).longValue();
                return;
            }
            case 10: {
                this.foregroundRunTime = ((Double) value).doubleValue();
                return;
            }
            case 11: {
                this.installationId = (CharSequence) value;
                return;
            }
            case 12: {
                this.isSubscriber = ((Boolean) value).booleanValue();
                return;
            }
            case 13: {
                this.ltId = (CharSequence) value;
                return;
            }
            case 14: {
                this.openProjectId = (CharSequence) value;
                return;
            }
            case 15: {
                this.platform = (CharSequence) value;
                return;
            }
            case 16: {
                this.platformDeviceId = (CharSequence) value;
                return;
            }
            case 17: {
                this.platformSubscriptionId = (CharSequence) value;
                return;
            }
            case 18: {
                this.platformUserId = (CharSequence) value;
                return;
            }
            case 19: {
                this.runId = (CharSequence) value;
                return;
            }
            case 20: {
                this.sessionCount = ((Long) value).longValue();
                return;
            }
            case 21: {
                this.sessionId = (CharSequence) value;
                return;
            }
            case 22: {
                this.webSubscriptionId = (CharSequence) value;
                return;
            }
        }
        // Reached for any index outside 0 to 22; for example put(23, x) throws with a message
        // built from "Invalid index: " and 23.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }

    @Override  // com.dravelin.analytics.delta_events.LTBaseEvent
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    @Override
    public final void setOpenProjectId(CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // Returns the conversion for a schema position; for example field 5 gives the
        // timestamp-millis conversion and field 0 gives null, meaning no conversion. A negative
        // index throws ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    @Override
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final void setDeviceTimestamp(Instant deviceTimestamp) {
        // Truncates because timestamp-millis stores nothing finer; for example 10:00:00.123456789
        // becomes 10:00:00.123. A null argument throws NullPointerException here rather than at
        // encode time.
        this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void setPlatformAndroid() {
        // Writes a fixed literal, so no caller-supplied value reaches the platform field through
        // LTBaseEvent.
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public final void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override
    public final void setForegroundRunTime(double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }

    @Override
    public final Object get(int field) {
        // Mirror of put used by writers: positions 9, 10, 12 and 20 return boxed copies of the
        // primitives, and the rest return the stored references unchanged, including null.
        switch (field) {
            case 0: {
                return this.tag1;
            }
            case 1: {
                return this.appBundleId;
            }
            case 2: {
                return this.appName;
            }
            case 3: {
                return this.appVersionCode;
            }
            case 4: {
                return this.deviceInfoId;
            }
            case 5: {
                return this.deviceTimestamp;
            }
            case 6: {
                return this.editingSessionId;
            }
            case 7: {
                return this.eventId;
            }
            case 8: {
                return this.firstInstallationId;
            }
            case 9: {
                return Long.valueOf(this.foregroundCount);
            }
            case 10: {
                return Double.valueOf(this.foregroundRunTime);
            }
            case 11: {
                return this.installationId;
            }
            case 12: {
                return Boolean.valueOf(this.isSubscriber);
            }
            case 13: {
                return this.ltId;
            }
            case 14: {
                return this.openProjectId;
            }
            case 15: {
                return this.platform;
            }
            case 16: {
                return this.platformDeviceId;
            }
            case 17: {
                return this.platformSubscriptionId;
            }
            case 18: {
                return this.platformUserId;
            }
            case 19: {
                return this.runId;
            }
            case 20: {
                return Long.valueOf(this.sessionCount);
            }
            case 21: {
                return this.sessionId;
            }
            case 22: {
                return this.webSubscriptionId;
            }
        }
        // Same bound as put: any index outside 0 to 22 throws.
        throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
    }

    @Override
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override
    public final void clearPlatformUserId() {
        // Allowed because platform_user_id is a union with null in SCHEMA, so the record still
        // encodes.
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        return this.eventId;
    }

    @Override
    public final void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }

    @Override
    public final void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }

    @Override
    public final void setRunId(CharSequence runId) {
        this.runId = runId;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    @Override
    public final void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException {
        // Fills this existing instance field by field through put, reading via a decoder wrapped
        // around the ObjectInput.
        FakeAnalyticEventNonEssential.READER.read(this, SpecificData.getDecoder(input));
    }

    @Override
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // The returned buffer holds the raw body that fromByteBuffer accepts.
        return FakeAnalyticEventNonEssential.ENCODER.encode(this);
    }

    @Override
    public final void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @Override
    public final void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException {
        // Writes with the shared WRITER through a binary encoder over the ObjectOutput;
        // readExternal reads the same layout back.
        GenericDatumWriter writer = FakeAnalyticEventNonEssential.WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder(output);
        writer.write(this, encoder);
    }
}
