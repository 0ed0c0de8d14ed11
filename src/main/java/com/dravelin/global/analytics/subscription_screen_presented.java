/*
 * Holds one analytics event recording that a subscription screen was shown, and converts it
 * between a Java object and Avro binary form. The SCHEMA string fixes each field's name, position
 * and type. The public fields, the get and put switches and the CONVERSIONS table all follow that
 * same position order, so Avro's datum reader and writer can reach each field by index. Values
 * come in through the LTBaseEvent setters or through put during decoding. toByteBuffer and
 * fromByteBuffer use raw Avro message coding, writeExternal and readExternal route Java
 * serialization through the datum writer and reader, and every codec shares the one SCHEMA and
 * SPECIFIC_DATA pair.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/**
 * SpecificRecordBase builds equals, hashCode, toString and Externalizable support on top of get,
 * put and getSchema. Implementing LTBaseEvent lets code written against that interface fill the
 * common fields through the setters below.
 */
@org.apache.avro.specific.AvroGenerated
public class subscription_screen_presented extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization checks this value when reading a stream, so changing it makes streams
     * written before the change unreadable.
     */
    private static final long serialVersionUID = -3631369475171169865L;
    /**
     * Parsed once when the class loads. The order of the fields array defines indices 0 to 27, and
     * get, put and CONVERSIONS depend on it, so reordering or inserting a field here also means
     * renumbering those. Union fields with null listed first default to null, and every other
     * field is required. device_info_id and event_id are uuid strings, and device_timestamp is an
     * epoch-millis long.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_screen_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event sends when a subscription flow starts for the user (and the products fetching start as well)\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"country_locale_available\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Indicating whether locale is currently available or not\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. Exists in all the subscription events\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"presented_product_ids\",\"type\":{\"type\":\"array\",\"items\":\"string\"},\"doc\":\"An array of the product ids that should be presented to the user. Exists only in subscription_screen_presented\"},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason for the subscription screen to appear. Alias to source. e.g. first_launch, FACE\"},{\"name\":\"receipt_validation_status_available\",\"type\":[\"null\",\"boolean\"],\"doc\":\"Indicating whether receipt validation is currently available or not. false in android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_type\",\"type\":\"string\",\"doc\":\"The type of the screen that can help to differentiate designs. e.g. SpliceScreen, SBSSscreen, Chinadesignscreen\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 renamed as store_view_presented\"}");
    /**
     * A dedicated SpecificData instance that the encoder, decoder, datum writer, datum reader and
     * Builder all receive, so they agree on how this record is read and written.
     */
    public static final org.apache.avro.specific.SpecificData SPECIFIC_DATA = new org.apache.avro.specific.SpecificData();

    @Override
    public org.apache.avro.specific.SpecificData getSpecificData() {
        return SPECIFIC_DATA;
    }

    @Override
    public org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Raw encoding writes only the binary field values, with no header or schema fingerprint, so
     * whoever reads the bytes must already know SCHEMA.
     */
    public static final org.apache.avro.message.RawMessageEncoder<subscription_screen_presented> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

    /**
     * Uses SCHEMA as both writer and reader schema, so it can only read bytes laid out exactly as
     * this schema lays them out; bytes written with any other field list are not resolved.
     */
    public static final org.apache.avro.message.RawMessageDecoder<subscription_screen_presented> DECODER = new org.apache.avro.message.RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

    @Override
    public ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    /**
     * Reads only the raw format produced by toByteBuffer and returns a new record filled through
     * put.
     */
    public static subscription_screen_presented fromByteBuffer(
            ByteBuffer byteBuffer) throws IOException {
        return DECODER.decode(byteBuffer);
    }

    /**
     * Indexed by field position and consulted by the datum reader and writer for each field.
     * Entries 4 and 7 map uuid strings to UUID and back, and entry 5 maps an epoch-millis long to
     * Instant. For example, an event_id string read from bytes becomes a UUID before put(7, value)
     * casts it. A null entry leaves the value as it was read.
     */
    public static final Conversion<?>[] CONVERSIONS = {
            null,
            null,
            null,
            null,
            new org.apache.avro.Conversions.UUIDConversion(),
            new org.apache.avro.data.TimeConversions.TimestampMillisConversion(),
            null,
            new org.apache.avro.Conversions.UUIDConversion(),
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
            null,
            null,
            null
    };

    @Override
    public Conversion<?> getConversion(int field) {
        // An index past the array throws ArrayIndexOutOfBoundsException, while a valid index with
        // a null entry means no conversion.
        return CONVERSIONS[field];
    }

    /**
     * Used only by writeExternal; it writes every field in schema order.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter DATUM_WRITER =
            new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);

    /**
     * Used only by readExternal, with identical writer and reader schemas, so no schema resolution
     * takes place.
     */
    public static final org.apache.avro.specific.SpecificDatumReader DATUM_READER =
            new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);

    /**
     * Fields appear in schema order. Every field typed as a union with null uses a boxed or
     * reference type so that null can be stored. The required long, double and boolean fields are
     * primitives, which read as 0, 0.0 or false until they are set. Decoded strings may arrive as
     * Avro Utf8 objects instead of String, so compare them through toString().
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public Boolean countryLocaleAvailable;
    public UUID deviceInfoId;
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public CharSequence flowId;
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
    /**
     * The schema gives this array no null branch, so it must be set before the record is encoded.
     */
    public List<CharSequence> presentedProductIds;
    public CharSequence reason;
    public Boolean receiptValidationStatusAvailable;
    public CharSequence runId;
    public CharSequence screenType;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    @Override
    public void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }

    @Override
    public void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override
    public void setDeviceTimestamp(Instant instant) {
        // The schema stores only whole milliseconds, so the value is truncated here to match what
        // survives a round trip. For example, 12:00:00.123456789Z is stored as 12:00:00.123Z. A
        // null argument throws NullPointerException.
        this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public Instant getDeviceTimestamp() {
        // After decoding, this is the Instant built by the timestamp conversion at index 5, so it
        // has millisecond precision.
        return deviceTimestamp;
    }

    @Override
    public void setDeviceInfoId(UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    @Override
    public void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override
    public void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    @Override
    public UUID getEventId() {
        return eventId;
    }

    @Override
    public void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    @Override
    public void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @Override
    public void setForegroundRunTime(double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }

    @Override
    public void setRunId(CharSequence runId) {
        this.runId = runId;
    }

    @Override
    public void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }

    @Override
    public void setPlatformDeviceId(CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    /**
     * Returns a field by schema position, boxing the primitive fields. For example, get(10)
     * returns foregroundCount as a Long.
     */
    @Override
    public Object get(int field) {
        return switch (field) {
            case 0 -> appBundleId;
            case 1 -> appName;
            case 2 -> appVersionCode;
            case 3 -> countryLocaleAvailable;
            case 4 -> deviceInfoId;
            case 5 -> deviceTimestamp;
            case 6 -> editingSessionId;
            case 7 -> eventId;
            case 8 -> firstInstallationId;
            case 9 -> flowId;
            case 10 -> foregroundCount;
            case 11 -> foregroundRunTime;
            case 12 -> installationId;
            case 13 -> isSubscriber;
            case 14 -> ltId;
            case 15 -> openProjectId;
            case 16 -> platform;
            case 17 -> platformDeviceId;
            case 18 -> platformSubscriptionId;
            case 19 -> platformUserId;
            case 20 -> presentedProductIds;
            case 21 -> reason;
            case 22 -> receiptValidationStatusAvailable;
            case 23 -> runId;
            case 24 -> screenType;
            case 25 -> sessionCount;
            case 26 -> sessionId;
            case 27 -> webSubscriptionId;
            // Any index outside 0 to 27 fails here, including 28, even though CONVERSIONS has an
            // entry at that index.
            default -> throw new IndexOutOfBoundsException("Invalid index: " + field);
        };
    }

    /**
     * The counterpart of get, used by the decoder to fill fields by position. A value of the wrong
     * type throws ClassCastException.
     */
    @Override
    public void put(int field, Object value) {
        switch (field) {
            case 0 -> appBundleId = (CharSequence) value;
            case 1 -> appName = (CharSequence) value;
            case 2 -> appVersionCode = (CharSequence) value;
            case 3 -> countryLocaleAvailable = (Boolean) value;
            case 4 -> deviceInfoId = (UUID) value;
            case 5 -> deviceTimestamp = (Instant) value;
            case 6 -> editingSessionId = (CharSequence) value;
            case 7 -> eventId = (UUID) value;
            case 8 -> firstInstallationId = (CharSequence) value;
            case 9 -> flowId = (CharSequence) value;
            // Unboxing means a null value for any primitive field (indices 10, 11, 13 and 25)
            // throws NullPointerException.
            case 10 -> foregroundCount = (Long) value;
            case 11 -> foregroundRunTime = (Double) value;
            case 12 -> installationId = (CharSequence) value;
            case 13 -> isSubscriber = (Boolean) value;
            case 14 -> ltId = (CharSequence) value;
            case 15 -> openProjectId = (CharSequence) value;
            case 16 -> platform = (CharSequence) value;
            case 17 -> platformDeviceId = (CharSequence) value;
            case 18 -> platformSubscriptionId = (CharSequence) value;
            case 19 -> platformUserId = (CharSequence) value;
            // The element type is not checked when the list is stored; a wrong element type only
            // shows up when an element is later read as a CharSequence.
            case 20 -> presentedProductIds = (List<CharSequence>) value;
            case 21 -> reason = (CharSequence) value;
            case 22 -> receiptValidationStatusAvailable = (Boolean) value;
            case 23 -> runId = (CharSequence) value;
            case 24 -> screenType = (CharSequence) value;
            case 25 -> sessionCount = (Long) value;
            case 26 -> sessionId = (CharSequence) value;
            case 27 -> webSubscriptionId = (CharSequence) value;
            default -> throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    @Override
    public void clearPlatformUserId() {
        // Allowed because platform_user_id is a union with null, so the record still encodes
        // afterwards.
        this.platformUserId = null;
    }

    @Override
    public void setPlatformAndroid() {
        // Overwrites any platform value already set with the fixed string "android".
        this.platform = "android";
    }

    @Override
    public void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    @Override
    public void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override
    public void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }

    @Override
    public void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override
    public void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }

    @Override
    public void setOpenProjectId(CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }

    /**
     * RecordBuilder for subscription_screen_presented instances.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<subscription_screen_presented> {

        /** Creates a new Builder */
        private Builder() {
            // Hands the builder the same schema and SpecificData as the record, so field defaults
            // come from SCHEMA.
            super(SCHEMA, SPECIFIC_DATA);
        }
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        // Writes the Avro binary form of every field, in schema order, into the Java serialization
        // stream through an encoder that wraps it.
        DATUM_WRITER.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException {
        // Reads the Avro binary form back into this existing instance, overwriting each field
        // through put. The stream must have been written by writeExternal with the same schema.
        DATUM_READER.read(this, SpecificData.getDecoder(in));
    }
}
