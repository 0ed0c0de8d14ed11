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

@AvroGenerated
public class preset_tab_item_pressed extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = -3959007832135986518L;
    /**
     * This schema is the wire contract. Binary encoding writes the fields in exactly this order
     * with no names, so a field's position here must match its index in CONVERSIONS, get and put.
     * Only the fields whose type is a ["null","string"] union may be left null; the plain string,
     * uuid and timestamp fields have no null branch.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"preset_tab_item_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever a preset tab item was pressed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_type\",\"type\":\"string\",\"doc\":\"The type of asset being edited e.g. image, video\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"item_identifier\",\"type\":\"string\",\"doc\":\"The name of the item that was pressed e.g. PresetToolbar-tempPreset, PresetToolbar-original\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen was last presented to the user\"},{\"name\":\"service_name\",\"type\":\"string\",\"doc\":\"Service in which the other user's profile was watched (i.e. Instagram, Facebook)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":\"string\",\"doc\":\"Source of the import session e.g. inAppDiscover, homePopularPresetsSection\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    public static final SpecificData MODEL$ = new SpecificData();
    /**
     * Entry i is the logical-type conversion for schema field i, and null means the value is
     * stored as is. Fields 4 (device_info_id), 7 (event_id) and 22 (screen_usage_id) map string to
     * UUID, and field 5 (device_timestamp) maps long millis to Instant. Inserting or reordering a
     * schema field means shifting this array to match.
     */
    public static final Conversion<?>[] CONVERSIONS = {
      null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null
    };
    /**
     * Raw messages carry only the binary field data, with no schema header or fingerprint, so the
     * reader has to know the schema in advance.
     */
    public static final RawMessageEncoder<preset_tab_item_pressed> ENCODER = CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);
    /**
     * This decoder assumes the bytes were written with SCHEMA exactly. Bytes from a record with a
     * different field layout are not resolved and will be misread or fail.
     */
    public static final RawMessageDecoder<preset_tab_item_pressed> DECODER = new RawMessageDecoder<>(MODEL$, SCHEMA);

    @Override
    public final Instant getDeviceTimestamp() {
        return this.device_timestamp;
    }

    @Override
    public final void setDeviceTimestamp(Instant instant) {
        // The schema stores whole epoch milliseconds, so precision finer than that would be lost
        // on encoding anyway. Truncating here keeps the in-memory value equal to the decoded one;
        // for example, 12:00:00.123456789Z becomes 12:00:00.123Z. A null instant throws
        // NullPointerException, since truncatedTo is called on it.
        this.device_timestamp = instant.truncatedTo(ChronoUnit.MILLIS);
    }

    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL$);
    /**
     * The writer schema and reader schema are both SCHEMA, so readExternal performs no schema
     * evolution.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

    /**
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     */
    public CharSequence app_bundle_id;
    /**
     * The internal name for the event producer e.g. facetune2, facetune2_android
     */
    public CharSequence app_name;
    /**
     * The software version of the event producer that created this event e.g. 318
     */
    public CharSequence app_version_code;
    /**
     * The type of asset being edited e.g. image, video
     */
    public CharSequence asset_type;
    /**
     * Unique identifier corresponding to the device information in the device_info_log table
     */
    public UUID device_info_id;
    /**
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    public Instant device_timestamp;
    /**
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
     */
    public CharSequence editing_session_id;
    /**
     * A unique identifier for the specific event instance
     */
    public UUID event_id;
    /**
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     */
    public CharSequence first_installation_id;
    /**
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     */
    public long foreground_count;
    /**
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     */
    public double foreground_run_time;
    /**
     * An application generated identifier for this installation, changes upon reinstall
     */
    public CharSequence installation_id;
    /**
     * Indicating whether the user has access to paid content, also true during trial period
     */
    public boolean is_subscriber;
    /**
     * The name of the item that was pressed e.g. PresetToolbar-tempPreset, PresetToolbar-original
     */
    public CharSequence item_identifier;
    /**
     * A unique identifier for this specific user, as returned by the login API
     */
    public CharSequence lt_id;
    /**
     * The id of the project the user is working on
     */
    public CharSequence open_project_id;
    /**
     * The type of platform the event producer or app is running on e.g. ios, android
     */
    public CharSequence platform;
    /**
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     */
    public CharSequence platform_device_id;
    /**
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     */
    public CharSequence platform_subscription_id;
    /**
     * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
     */
    public CharSequence platform_user_id;
    /**
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     */
    public CharSequence run_id;
    /**
     * Which screen was last presented to the user
     */
    public CharSequence screen_name;
    /**
     * The usage id of the screen was last presented to the user
     */
    public UUID screen_usage_id;
    /**
     * Service in which the other user's profile was watched (i.e. Instagram, Facebook)
     */
    public CharSequence service_name;
    /**
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     */
    public long session_count;
    /**
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     */
    public CharSequence session_id;
    /**
     * Source of the import session e.g. inAppDiscover, homePopularPresetsSection
     */
    public CharSequence source;
    /**
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     */
    public CharSequence web_subscription_id;

    /**
     * Reference fields start as null, and the numeric and boolean fields start as 0 and false. The
     * non-nullable fields must be set before encoding.
     */
    public preset_tab_item_pressed() {}

    @Override
    public final SpecificData getSpecificData() { return MODEL$; }

    @Override
    public final Schema getSchema() { return SCHEMA; }

    @Override
    public final Conversion<?> getConversion(int field) {
        // Returns null for fields without a logical type. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    // Used by DatumWriter.  Applications should not call.
    @Override
    public final Object get(int field$) {
        // Cases follow schema field order. The long, double and boolean fields are returned boxed.
        switch (field$) {
        case 0: return app_bundle_id;
        case 1: return app_name;
        case 2: return app_version_code;
        case 3: return asset_type;
        case 4: return device_info_id;
        case 5: return device_timestamp;
        case 6: return editing_session_id;
        case 7: return event_id;
        case 8: return first_installation_id;
        case 9: return foreground_count;
        case 10: return foreground_run_time;
        case 11: return installation_id;
        case 12: return is_subscriber;
        case 13: return item_identifier;
        case 14: return lt_id;
        case 15: return open_project_id;
        case 16: return platform;
        case 17: return platform_device_id;
        case 18: return platform_subscription_id;
        case 19: return platform_user_id;
        case 20: return run_id;
        case 21: return screen_name;
        case 22: return screen_usage_id;
        case 23: return service_name;
        case 24: return session_count;
        case 25: return session_id;
        case 26: return source;
        case 27: return web_subscription_id;
        default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    /** Serializes this preset_tab_item_pressed to a ByteBuffer. */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // Produces the raw form described at ENCODER, with no header in front of the field data.
        return ENCODER.encode(this);
    }

    /** Deserializes a preset_tab_item_pressed from a ByteBuffer. */
    public static preset_tab_item_pressed fromByteBuffer(
            ByteBuffer b) throws IOException {
        // Expects the same headerless layout that toByteBuffer writes, using SCHEMA.
        return DECODER.decode(b);
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        this.app_bundle_id = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        this.app_name = value;
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.app_version_code = value;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        this.device_info_id = value;
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editing_session_id = value;
    }

    @Override
    public final void setEventId(UUID value) {
        this.event_id = value;
    }

    @Override
    public final UUID getEventId() {
        return this.event_id;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.first_installation_id = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        this.foreground_count = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        this.foreground_run_time = value;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        this.installation_id = value;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        this.is_subscriber = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        this.lt_id = value;
    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.open_project_id = value;
    }

    @Override
    public final void setPlatformAndroid() {
        // The platform value is always the literal "android"; there is no setter that accepts
        // another value.
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platform_device_id = value;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platform_subscription_id = value;
    }

    @Override
    public final void setRunId(CharSequence value) {
        this.run_id = value;
    }

    @Override
    public final void setSessionCount(long value) {
        this.session_count = value;
    }

    @Override
    public final void setSessionId(CharSequence value) {
        this.session_id = value;
    }

    @Override
    public final void clearPlatformUserId() {
        // Clearing is allowed because platform_user_id is a null-or-string union in the schema.
        this.platform_user_id = null;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.web_subscription_id = value;
    }

    @Override
    public final void writeExternal(ObjectOutput out)
            throws IOException {
        // The shared static writer is used, so this path goes through the same MODEL$ as the
        // encoder and decoder.
        GenericDatumWriter writer = WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        // Writes the record starting from the writer's root schema, in plain Avro binary, onto the
        // object stream.
        writer.write(this, encoder);
    }

    @Override
    public final void readExternal(ObjectInput in)
            throws IOException {
        // Fills this existing instance in place from Avro binary read with SCHEMA. It must mirror
        // writeExternal field for field.
        READER.read(this, SpecificData
            .getDecoder(in));
    }

    @Override
    public final void put(int field$, Object value$) {
        // Cases follow schema field order and must stay in step with get and CONVERSIONS. For
        // fields 9, 10, 12 and 24, the value is cast to Long, Double or Boolean and then unboxed.
        // A null there throws NullPointerException, and a value of the wrong type throws
        // ClassCastException.
        switch (field$) {
        case 0: app_bundle_id = (CharSequence)value$; break;
        case 1: app_name = (CharSequence)value$; break;
        case 2: app_version_code = (CharSequence)value$; break;
        case 3: asset_type = (CharSequence)value$; break;
        case 4: device_info_id = (UUID)value$; break;
        case 5: device_timestamp = (Instant)value$; break;
        case 6: editing_session_id = (CharSequence)value$; break;
        case 7: event_id = (UUID)value$; break;
        case 8: first_installation_id = (CharSequence)value$; break;
        case 9: foreground_count = (Long)value$; break;
        case 10: foreground_run_time = (Double)value$; break;
        case 11: installation_id = (CharSequence)value$; break;
        case 12: is_subscriber = (Boolean)value$; break;
        case 13: item_identifier = (CharSequence)value$; break;
        case 14: lt_id = (CharSequence)value$; break;
        case 15: open_project_id = (CharSequence)value$; break;
        case 16: platform = (CharSequence)value$; break;
        case 17: platform_device_id = (CharSequence)value$; break;
        case 18: platform_subscription_id = (CharSequence)value$; break;
        case 19: platform_user_id = (CharSequence)value$; break;
        case 20: run_id = (CharSequence)value$; break;
        case 21: screen_name = (CharSequence)value$; break;
        case 22: screen_usage_id = (UUID)value$; break;
        case 23: service_name = (CharSequence)value$; break;
        case 24: session_count = (Long)value$; break;
        case 25: session_id = (CharSequence)value$; break;
        case 26: source = (CharSequence)value$; break;
        case 27: web_subscription_id = (CharSequence)value$; break;
        default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    /**
     * RecordBuilder for preset_tab_item_pressed instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<preset_tab_item_pressed>
            {

        /** Creates a new Builder */
        private Builder() {
            // The builder is bound to the same schema and data model as the record, so any values
            // it produces follow the same field order.
            super(SCHEMA, MODEL$);
        }
    }
}
