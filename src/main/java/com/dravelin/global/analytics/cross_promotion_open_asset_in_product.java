/*
 * Holds one analytics event as an Avro specific record with 26 fields and turns it into Avro
 * binary and back. Avro's generic machinery reaches the data only through get, put and
 * getConversion, which map field indices 0 to 25 onto the public fields; the setters and the two
 * getters override LTBaseEvent methods and write or read the same public fields directly. Two byte
 * paths exist, toByteBuffer/fromByteBuffer and writeExternal/readExternal, and both rely on the
 * static schema, data model, encoder, decoder, writer and reader built once when the class loads.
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
import unnamed.Strings;

/**
 * Specific record for the event described by SCHEMA; every serialization path reads and writes
 * fields by schema position, so the get/put switches, CONVERSIONS and the schema's field list must
 * all change together.
 */
@AvroGenerated
public class cross_promotion_open_asset_in_product extends SpecificRecordBase implements LTBaseEvent
{
    /**
     * Java serialization version number, used when instances go through the Externalizable path.
     */
    private static final long serialVersionUID = 6424024418607712417L;
    /**
     * Parsed once when the class loads. Eight string fields are unions with null whose default is
     * null: editing_session_id, first_installation_id, lt_id, open_project_id, platform_device_id,
     * platform_subscription_id, platform_user_id and web_subscription_id. Every other field is
     * required, so it must hold a value before encoding.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema(
        "{\"type\":\"record\",\"name\":\"cross_promotion_open_asset_in_product\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when other product was opened with the intention of loading a selected asset when launched\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_id\",\"type\":\"string\",\"doc\":\"The identifier of the chosen PhotoKit asset. Exists only in ios_facetune2_cross_promotion_open_asset_in_product\"},{\"name\":\"cross_promotion_source\",\"type\":\"string\",\"doc\":\"Where in the app the user clicked the cross promotion link. Alias to source e.g FacetuneVideo App Referral 09-2020 V4, Bio Sites 08-2021. Exists only in ios_facetune2_cross_promotion_open_asset_in_product\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"press_id\",\"type\":\"string\",\"doc\":\"The identifier of the press on the ad of the cross promotion. This identifier will exist in the events of the presenting app and the promoted app, and will enable to match the events of both apps. Exists only in ios_facetune2_cross_promotion_open_asset_in_product\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_cross_promotion_source\",\"type\":\"string\",\"doc\":\"The name of the cross promotion source (e.g. FacetuneVideo App Referral 09-2020 V4) exists only in ios_facetune2_cross_promotion_open_asset_in_product\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * A single data model shared by ENCODER, DECODER, WRITER, READER and getSpecificData.
     */
    public static final SpecificData SPECIFIC_DATA;
    public static final RawMessageEncoder<cross_promotion_open_asset_in_product> ENCODER;
    public static final RawMessageDecoder<cross_promotion_open_asset_in_product> DECODER;
    /**
     * Indexed by field position; a null entry means the field needs no logical-type conversion.
     */
    public static final Conversion<?>[] CONVERSIONS;
    public static final SpecificDatumWriter WRITER;
    public static final SpecificDatumReader READER;
    /**
     * Declared first but written last: its schema index is 25, because position comes from the
     * switches and not from declaration order.
     */
    public CharSequence webSubscriptionId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public CharSequence assetId;
    public CharSequence crossPromotionSource;
    /**
     * Carried as a UUID object, not a string, because the uuid conversion at index 5 converts
     * between the two during encoding and decoding.
     */
    public UUID deviceInfoId;
    /**
     * Carried as an Instant instead of the raw epoch-millisecond long, through the
     * timestamp-millis conversion at index 6.
     */
    public Instant deviceTimestamp;
    /**
     * May stay null: the schema types it as a union with null.
     */
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive, so it is 0 until set and can never be null, unlike the CharSequence fields.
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
    public CharSequence pressId;
    public CharSequence runId;
    public CharSequence screenCrossPromotionSource;
    public long sessionCount;
    public CharSequence sessionId;
    
    /**
     * DECODER uses SCHEMA as both the writer's and the reader's schema, so the bytes must follow
     * this exact field order, as toByteBuffer produces them; malformed or truncated input throws
     * IOException.
     */
    public static cross_promotion_open_asset_in_product fromByteBuffer(final ByteBuffer b) throws java.io.IOException {
        return cross_promotion_open_asset_in_product.DECODER.decode(b);
    }
    
    /**
     * event_id is a required uuid field, so it has to be set before any encoding.
     */
    @Override
    public final void setEventId(final UUID eventId) {
        this.eventId = eventId;
    }
    
    @Override
    public final void setForegroundCount(final long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }
    
    // Field indices follow the order of the fields in the schema.
    @Override
    public final void put(final int n, final Object o) {
        // Avro's reader calls this once per field with its schema index. The casts are unchecked:
        // a value of the wrong type throws ClassCastException, and a null for index 10, 11, 13 or
        // 23 throws NullPointerException when it is unboxed into a primitive field.
        switch (n) {
            case 0: {
                this.appBundleId = (CharSequence)o;
                return;
            }
            case 1: {
                this.appName = (CharSequence)o;
                return;
            }
            case 2: {
                this.appVersionCode = (CharSequence)o;
                return;
            }
            case 3: {
                this.assetId = (CharSequence)o;
                return;
            }
            case 4: {
                this.crossPromotionSource = (CharSequence)o;
                return;
            }
            case 5: {
                // Arrives as a UUID because getConversion(5) supplies the UUID conversion on read.
                this.deviceInfoId = (UUID)o;
                return;
            }
            case 6: {
                // Arrives as an Instant through the conversion at index 6; it is stored as
                // received, with no truncation here.
                this.deviceTimestamp = (Instant)o;
                return;
            }
            case 7: {
                this.editingSessionId = (CharSequence)o;
                return;
            }
            case 8: {
                this.eventId = (UUID)o;
                return;
            }
            case 9: {
                this.firstInstallationId = (CharSequence)o;
                return;
            }
            case 10: {
                this.foregroundCount = (long)o;
                return;
            }
            case 11: {
                this.foregroundRunTime = (double)o;
                return;
            }
            case 12: {
                this.installationId = (CharSequence)o;
                return;
            }
            case 13: {
                this.isSubscriber = (boolean)o;
                return;
            }
            case 14: {
                this.ltId = (CharSequence)o;
                return;
            }
            case 15: {
                this.openProjectId = (CharSequence)o;
                return;
            }
            case 16: {
                this.platform = (CharSequence)o;
                return;
            }
            case 17: {
                this.platformDeviceId = (CharSequence)o;
                return;
            }
            case 18: {
                this.platformSubscriptionId = (CharSequence)o;
                return;
            }
            case 19: {
                this.platformUserId = (CharSequence)o;
                return;
            }
            case 20: {
                this.pressId = (CharSequence)o;
                return;
            }
            case 21: {
                this.runId = (CharSequence)o;
                return;
            }
            case 22: {
                this.screenCrossPromotionSource = (CharSequence)o;
                return;
            }
            case 23: {
                this.sessionCount = (long)o;
                return;
            }
            case 24: {
                this.sessionId = (CharSequence)o;
                return;
            }
            case 25: {
                this.webSubscriptionId = (CharSequence)o;
                return;
            }
            default: {
                // Reached for any index outside 0 to 25, for example 26 or -1.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", n));
            }
        }
    }
    
    @Override
    public final Instant getDeviceTimestamp() {
        // The stored Instant is at millisecond precision only if it was set through
        // setDeviceTimestamp; put and direct assignment to the public field store it as given.
        return this.deviceTimestamp;
    }
    
    @Override
    public final void setDeviceInfoId(final UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }
    
    @Override
    public final void setPlatformDeviceId(final CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }
    
    @Override
    public final void setOpenProjectId(final CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }
    
    @Override
    public final Conversion<?> getConversion(final int n) {
        // Avro asks for this per field index. Indices 5 and 8 return the UUID conversion, index 6
        // returns the timestamp-millis conversion, and the other field indices return null. Index
        // 26 also returns null, and indices past 26 or below 0 throw
        // ArrayIndexOutOfBoundsException.
        return cross_promotion_open_asset_in_product.CONVERSIONS[n];
    }
    
    @Override
    public final SpecificData getSpecificData() {
        return cross_promotion_open_asset_in_product.SPECIFIC_DATA;
    }
    
    @Override
    public final Schema getSchema() {
        // The writer and the reader take the field order from this schema, so it must agree with
        // the indices in get and put.
        return cross_promotion_open_asset_in_product.SCHEMA;
    }
    
    // The schema stores the timestamp with millisecond precision.
    @Override
    public final void setDeviceTimestamp(final Instant i) {
        // A null argument throws NullPointerException. Example: an Instant whose nano-of-second is
        // 1,234,567 is stored with nano-of-second 1,000,000, so the sub-millisecond part is
        // dropped before encoding rather than by it.
        this.deviceTimestamp = i.truncatedTo(ChronoUnit.MILLIS);
    }
    
    @Override
    public final void setSessionId(final CharSequence sessionId) {
        this.sessionId = sessionId;
    }
    
    @Override
    public final void setPlatformAndroid() {
        // Assigns the fixed literal "android"; no other platform value has a setter in this class,
        // so any other value has to go through the public field or put(16, ...).
        this.platform = "android";
    }
    
    @Override
    public final void setSessionCount(final long sessionCount) {
        this.sessionCount = sessionCount;
    }
    
    @Override
    public final void setInstallationId(final CharSequence installationId) {
        this.installationId = installationId;
    }
    
    @Override
    public final void setForegroundRunTime(final double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }
    
    @Override
    public final Object get(final int n) {
        // The counterpart of put that the writer uses. For indices 10, 11, 13 and 23 the primitive
        // field is auto-boxed to Long, Double or Boolean on return.
        switch (n) {
            case 0: {
                return this.appBundleId;
            }
            case 1: {
                return this.appName;
            }
            case 2: {
                return this.appVersionCode;
            }
            case 3: {
                return this.assetId;
            }
            case 4: {
                return this.crossPromotionSource;
            }
            case 5: {
                return this.deviceInfoId;
            }
            case 6: {
                return this.deviceTimestamp;
            }
            case 7: {
                return this.editingSessionId;
            }
            case 8: {
                return this.eventId;
            }
            case 9: {
                return this.firstInstallationId;
            }
            case 10: {
                return this.foregroundCount;
            }
            case 11: {
                return this.foregroundRunTime;
            }
            case 12: {
                return this.installationId;
            }
            case 13: {
                return this.isSubscriber;
            }
            case 14: {
                return this.ltId;
            }
            case 15: {
                return this.openProjectId;
            }
            case 16: {
                return this.platform;
            }
            case 17: {
                return this.platformDeviceId;
            }
            case 18: {
                return this.platformSubscriptionId;
            }
            case 19: {
                return this.platformUserId;
            }
            case 20: {
                return this.pressId;
            }
            case 21: {
                return this.runId;
            }
            case 22: {
                return this.screenCrossPromotionSource;
            }
            case 23: {
                return this.sessionCount;
            }
            case 24: {
                return this.sessionId;
            }
            case 25: {
                return this.webSubscriptionId;
            }
            default: {
                // Same bounds as put: only indices 0 to 25 are valid.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", n));
            }
        }
    }
    
    @Override
    public final void setEditingSessionId(final CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }
    
    @Override
    public final void clearPlatformUserId() {
        // Null is allowed here because platform_user_id is a union with null, so the writer
        // encodes the null branch instead of failing.
        this.platformUserId = null;
    }
    
    @Override
    public final UUID getEventId() {
        return this.eventId;
    }
    
    @Override
    public final void setIsSubscriber(final boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }
    
    @Override
    public final void setFirstInstallationId(final CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }
    
    @Override
    public final void setRunId(final CharSequence runId) {
        this.runId = runId;
    }
    
    @Override
    public final void setPlatformSubscriptionId(final CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }
    
    @Override
    public final void setLtId(final CharSequence ltId) {
        this.ltId = ltId;
    }
    
    @Override
    public final void readExternal(final ObjectInput objectInput) throws IOException {
        // Fills this instance in place through put, reading Avro binary from the object stream
        // with SCHEMA on both sides; it can only read data written by writeExternal with the same
        // field layout.
        cross_promotion_open_asset_in_product.READER.read(this, SpecificData.getDecoder(objectInput));
    }
    
    @Override
    public final void setAppName(final CharSequence appName) {
        this.appName = appName;
    }
    
    @Override
    public final void setWebSubscriptionId(final CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }
    
    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Produces a raw Avro message: only the binary field values in schema order, with no
        // header or schema fingerprint, so a reader must already know SCHEMA, as fromByteBuffer
        // does.
        return cross_promotion_open_asset_in_product.ENCODER.encode(this);
    }
    
    @Override
    public final void setAppVersionCode(final CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
    
    @Override
    public final void setAppBundleId(final CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }
    
    @Override
    public final void writeExternal(final ObjectOutput objectOutput) throws java.io.IOException {
        // Fields are written in schema order through get and getConversion. A required field left
        // null, such as appName or runId, makes the write fail, while the eight union fields may
        // remain null.
        final GenericDatumWriter writer = cross_promotion_open_asset_in_product.WRITER;
        final BinaryEncoder encoder = SpecificData.getEncoder(objectOutput);
        writer.write(this, encoder);
    }
    
    static {
        // Order matters here: SPECIFIC_DATA has to exist before the statics that receive it are
        // built. SCHEMA is already set, because its initializer comes earlier in the class text
        // than this block.
        SPECIFIC_DATA = new SpecificData();
        ENCODER = CompatHelpers.newRawMessageEncoder(cross_promotion_open_asset_in_product.SPECIFIC_DATA, cross_promotion_open_asset_in_product.SPECIFIC_DATA, cross_promotion_open_asset_in_product.SCHEMA);
        DECODER = new RawMessageDecoder<>(cross_promotion_open_asset_in_product.SPECIFIC_DATA, cross_promotion_open_asset_in_product.SCHEMA);
        // One entry per schema field, plus a trailing slot
        CONVERSIONS = new Conversion[] { null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
        // The writer encodes the instance through get and getConversion against SCHEMA.
        WRITER = new SpecificDatumWriter(cross_promotion_open_asset_in_product.SCHEMA, cross_promotion_open_asset_in_product.SPECIFIC_DATA);
        // The writer schema and reader schema are both SCHEMA, so no schema resolution takes place
        // and stored data is matched to fields by position alone.
        READER = new SpecificDatumReader(cross_promotion_open_asset_in_product.SCHEMA, cross_promotion_open_asset_in_product.SCHEMA, cross_promotion_open_asset_in_product.SPECIFIC_DATA);
    }
    
    /**
     * Builder base bound to this record's schema and shared data model; it declares no setters of
     * its own.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<cross_promotion_open_asset_in_product>
    {
        /**
         * Passes SCHEMA and the shared SPECIFIC_DATA, so the builder's field defaults and
         * validation follow the same schema that the record serializes with.
         */
        private Builder() {
            super(cross_promotion_open_asset_in_product.SCHEMA, SPECIFIC_DATA);
        }
    }
}
