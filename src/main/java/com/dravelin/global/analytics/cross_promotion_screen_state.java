/*
 * Defines an Avro specific record for a cross-promotion screen event. It has 24 schema fields held
 * as public members, reached by schema position through get and put, and turned to and from bytes.
 * The schema is parsed once from the embedded JSON. The static block then builds one SpecificData
 * and, from it, a raw encoder, a raw decoder, a datum writer and a datum reader, all shared by
 * every instance. Positions 0 to 23 must follow the schema's field order, because get, put and
 * CONVERSIONS are all indexed by them. toByteBuffer and writeExternal serialize a record;
 * fromByteBuffer and readExternal restore one.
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
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

/**
 * Extends SpecificRecordBase, which builds equality, hashing, text output and Externalizable
 * support on the get, getSchema and getSpecificData defined here; the setters override
 * LTBaseEvent.
 */
@org.apache.avro.specific.AvroGenerated
public class cross_promotion_screen_state extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed version id checked by Java serialization, whose payload is written by writeExternal
     * and read by readExternal below; changing it makes streams written under the old id
     * unreadable by this class.
     */
    private static final long serialVersionUID = -5305635867729624854L;
    /**
     * Parsed during class loading before the static block runs, because static initializers
     * execute in textual order, and every codec below takes it. String fields typed as a union
     * with null default to null and are the only string fields allowed to hold null when written;
     * the uuid and timestamp-millis logical types mark positions 3, 4 and 6.
     */
    public static final Schema SCHEMA =  CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"cross_promotion_screen_state\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event for tracking main states of a promotion screen. it is sent when each of the product promotion components were interacted by the user. The components are: 1. Banner in the editor screen. 2. feature in the main tool bar. 3.interstitial screen in that is shown on second launch (only relevant for FTV)\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_cross_promotion_source\",\"type\":\"string\",\"doc\":\"The name of the cross promotion source (e.g. FacetuneVideo App Referral 09-2020 V4) exists only in ios_facetune2_cross_promotion_screen_state\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"user_action\",\"type\":\"string\",\"doc\":\"The action that the user made e.g. started, closed, triggered-app-store-alert. Exists only in ios_facetune2_cross_promotion_screen_state\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * One SpecificData shared by getSpecificData and all four codecs built in the static block.
     */
    public static final SpecificData DATA;
    /**
     * Writes raw Avro binary with no header or schema fingerprint, so readers must already know
     * SCHEMA.
     */
    public static final RawMessageEncoder<cross_promotion_screen_state> ENCODER;
    public static final RawMessageDecoder<cross_promotion_screen_state> DECODER;

    /**
     * Indexed by schema position. Entries 3 and 6 convert between java.util.UUID and the uuid
     * string, and entry 4 converts between Instant and epoch milliseconds; a null entry means the
     * value is stored as is. Avro's specific reader and writer ask getConversion for each field,
     * which is why those fields can hold UUID and Instant. Example: a deviceTimestamp of
     * 1970-01-01T00:00:01.500Z is written as the long 1500.
     */
    public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[] {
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
            null,
            null,
            null,
    };

    /**
     * Used by writeExternal; raw type, so it accepts any datum without a compile-time check.
     */
    public static final SpecificDatumWriter WRITER;

    /**
     * Used by readExternal; built with SCHEMA as both writer and reader schema.
     */
    public static final SpecificDatumReader READER;

    @Override
    public final SpecificData getSpecificData() {
        return DATA;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    static {
        // Must exist before the next four assignments, each of which receives it.
        DATA = new SpecificData();

        // Built by CompatHelpers from DATA, passed twice, and the record schema; toByteBuffer is
        // its only caller here.
        ENCODER = CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

        // Uses SCHEMA on both sides, so no schema resolution happens and bytes from a different
        // field layout are misread or rejected.
        DECODER = new RawMessageDecoder<>(DATA, SCHEMA);

        WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);

        // Writer and reader schema are both SCHEMA, mirroring WRITER, so readExternal expects
        // exactly what writeExternal produced.
        READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Encodes each field in position order through the shared encoder, applying CONVERSIONS. A
        // null in a non-nullable string or uuid field, such as a never-assigned userAction, makes
        // encoding fail with an exception. The primitive fields simply write their defaults of 0
        // or false.
        return ENCODER.encode(this);
    }


    /**
     * Static counterpart of toByteBuffer. It returns a new record; string fields come back as Avro
     * Utf8 objects rather than String, since the schema sets no Java string type, and
     * deviceTimestamp keeps millisecond precision.
     */
    public static cross_promotion_screen_state fromByteBuffer(
            ByteBuffer b) throws IOException {
        // This expects the raw layout produced by toByteBuffer. Bytes that do not match the
        // schema cause an exception or a wrongly populated record.
        return DECODER.decode(b);
    }


    /**
     * Declared in schema order: appBundleId is position 0 and webSubscriptionId is position 23.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * CONVERSIONS[3] maps this UUID to the uuid string on the wire.
     */
    public java.util.UUID deviceInfoId;
    /**
     * CONVERSIONS[4] maps this to epoch milliseconds; setDeviceTimestamp truncates to that
     * precision before storing.
     */
    public Instant deviceTimestamp;
    /**
     * Nullable in the schema, so null is written as the union's null branch.
     */
    public CharSequence editingSessionId;
    public java.util.UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive, so an unset count is written as 0 rather than making encoding fail.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * Primitive, so an unset flag is written as false.
     */
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    /**
     * setPlatformAndroid is the only method here besides put that assigns it.
     */
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    /**
     * clearPlatformUserId sets this to null, which the field's null union accepts.
     */
    public CharSequence platformUserId;
    public CharSequence runId;
    /**
     * Not nullable in the schema, and only put(19, ...) or direct assignment sets it in this
     * class; it must be filled before encoding.
     */
    public CharSequence screenCrossPromotionSource;
    public long sessionCount;
    public CharSequence sessionId;
    /**
     * Not nullable, and only put(22, ...) or direct assignment sets it in this class; it must be
     * filled before encoding.
     */
    public CharSequence userAction;
    public CharSequence webSubscriptionId;

    @Override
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
                return this.eventId;
            case 7:
                return this.firstInstallationId;
            case 8:
                return this.foregroundCount;
            case 9:
                return this.foregroundRunTime;
            case 10:
                return this.installationId;
            case 11:
                return this.isSubscriber;
            case 12:
                return this.ltId;
            case 13:
                return this.openProjectId;
            case 14:
                return this.platform;
            case 15:
                return this.platformDeviceId;
            case 16:
                return this.platformSubscriptionId;
            case 17:
                return this.platformUserId;
            case 18:
                return this.runId;
            case 19:
                return this.screenCrossPromotionSource;
            case 20:
                return this.sessionCount;
            case 21:
                return this.sessionId;
            case 22:
                return this.userAction;
            case 23:
                return this.webSubscriptionId;

            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", (field)));
        }
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }


    @Override
    @SuppressWarnings(value = "unchecked")
    public final void put(int field, Object value) {
        switch (field) {
            case 0:
                this.appBundleId = (CharSequence) value;
                break;
            case 1:
                this.appName = (CharSequence) value;
                break;
            case 2:
                this.appVersionCode = (CharSequence) value;
                break;
            case 3:
                this.deviceInfoId = (java.util.UUID) value;
                break;
            case 4:
                this.deviceTimestamp = (Instant) value;
                break;
            case 5:
                this.editingSessionId = (CharSequence) value;
                break;
            case 6:
                this.eventId = (java.util.UUID) value;
                break;
            case 7:
                this.firstInstallationId = (CharSequence) value;
                break;
            case 8:
                this.foregroundCount = (Long) value;
                break;
            case 9:
                this.foregroundRunTime = (Double) value;
                break;
            case 10:
                this.installationId = (CharSequence) value;
                break;
            case 11:
                this.isSubscriber = (Boolean) value;
                break;
            case 12:
                this.ltId = (CharSequence) value;
                break;
            case 13:
                this.openProjectId = (CharSequence) value;
                break;
            case 14:
                this.platform = (CharSequence) value;
                break;
            case 15:
                this.platformDeviceId = (CharSequence) value;
                break;
            case 16:
                this.platformSubscriptionId = (CharSequence) value;
                break;
            case 17:
                this.platformUserId = (CharSequence) value;
                break;
            case 18:
                this.runId = (CharSequence) value;
                break;
            case 19:
                this.screenCrossPromotionSource = (CharSequence) value;
                break;
            case 20:
                this.sessionCount = (Long) value;
                break;
            case 21:
                this.sessionId = (CharSequence) value;
                break;
            case 22:
                this.userAction = (CharSequence) value;
                break;
            case 23:
                this.webSubscriptionId = (CharSequence) value;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", (field)));
        }
    }


    @Override
    public final void setAppBundleId(final CharSequence value) {
        this.appBundleId = value;
    }

    @Override
    public final void setAppName(final CharSequence value) {
        this.appName = value;
    }

    @Override
    public final void setAppVersionCode(final CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public final void setDeviceInfoId(final java.util.UUID value) {
        this.deviceInfoId = value;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    // The schema stores timestamp-millis, so finer precision is dropped here.
    @Override
    public final void setDeviceTimestamp(final Instant value) {
        // For example, 10:15:30.123456789Z is stored as 10:15:30.123Z, matching what a decode of
        // the encoded record would return.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setEditingSessionId(final CharSequence value) {
        this.editingSessionId = value;
    }

    @Override
    public final UUID getEventId() {
        return this.eventId;
    }

    @Override
    public final void setEventId(final java.util.UUID value) {
        this.eventId = value;
    }

    @Override
    public final void setFirstInstallationId(final CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public final void setForegroundCount(final long value) {
        this.foregroundCount = value;
    }

    @Override
    public final void setForegroundRunTime(final double value) {
        this.foregroundRunTime = value;
    }

    @Override
    public final void setInstallationId(final CharSequence value) {
        this.installationId = value;
    }

    @Override
    public final void setIsSubscriber(final boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public final void setLtId(final CharSequence value) {
        this.ltId = value;
    }

    @Override
    public final void setOpenProjectId(final CharSequence value) {
        this.openProjectId = value;
    }

    @Override
    public final void setPlatformAndroid() {
        // Assigns the fixed literal android; the caller supplies no value.
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(final CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(final CharSequence value) {
        this.platformSubscriptionId = value;
    }

    @Override
    public final void clearPlatformUserId() {
        // Stores null rather than an empty string, so the writer takes the null branch of the
        // field's union.
        this.platformUserId = null;
    }

    @Override
    public final void setRunId(final CharSequence value) {
        this.runId = value;
    }

    @Override
    public final void setSessionCount(final long value) {
        this.sessionCount = value;
    }

    @Override
    public final void setSessionId(final CharSequence value) {
        this.sessionId = value;
    }

    @Override
    public final void setWebSubscriptionId(final CharSequence value) {
        this.webSubscriptionId = value;
    }




    /**
     * Abstract with a private constructor, so it can only be extended by classes nested inside
     * this record; the constructor binds the shared SCHEMA and DATA.
     */
    @AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<cross_promotion_screen_state> {
        private Builder() {
            super(SCHEMA, DATA);
        }
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Decodes from the object stream straight into this instance, with READER overwriting each
        // field in position order through put; the stream must hold what writeExternal wrote.
        READER.read(this, SpecificData.getDecoder(in));
    }

    /**
     * Writes this record as Avro binary through SpecificData.getEncoder, for readExternal to read
     * back. The stream holds no schema or header, so both ends must use the same SCHEMA.
     */
    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // This fails on the same unset non-nullable fields as toByteBuffer.
        WRITER.write(this, SpecificData.getEncoder(out));
    }


}
