package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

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

/**
 * An Avro specific record for one event. Every field maps by position to a field of SCHEMA, and
 * get, put and conversions must all keep that same order.
 */
@AvroGenerated
public class subscription_global_process_started extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization of this Externalizable record checks this value, so changing it makes
     * streams written before the change unreadable.
     */
    private static final long serialVersionUID = 732211154505353326L;

    /**
     * The field order in this schema sets the positions used by get, put and conversions. Fields
     * appear in alphabetical order, so inserting a field shifts every later index. Fields typed as
     * a union with "null" may stay null; all others must be set before encoding.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"subscription_global_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a background process related to subscription has started running\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier UUID, generated by the app, connecting between global_process_started, global_process_ended\"},{\"name\":\"product_ids\",\"type\":[\"null\",{\"type\":\"array\",\"items\":\"string\"}],\"doc\":\"The product ids that are being fetched during the process. null when not using a product for fetching, for example when reason is receiptValidation or localeFetchingFromStorefront\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The name of the background process that initiated this event. e.g.: productInfoFetching, receiptValidation, countryCodeFetching\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    public static final SpecificData specificData = new SpecificData();
    /**
     * Raw encoding writes only the datum bytes, with no header or schema fingerprint, so a reader
     * must already use this exact schema.
     */
    public static final RawMessageEncoder<subscription_global_process_started> encoder = CompatHelpers.createRawMessageEncoder(specificData,specificData,SCHEMA);
    /**
     * SCHEMA serves as both writer and reader schema, so no schema resolution happens. Bytes
     * written with any other layout are misread or fail rather than being converted.
     */
    public static final RawMessageDecoder<subscription_global_process_started> decoder = new RawMessageDecoder<>(specificData,SCHEMA);

    /**
     * One entry per schema field, in schema order. A non-null entry makes the reader hand put a
     * UUID or Instant instead of the raw string or long. Without it, the casts in put would throw
     * ClassCastException. The last entry has no matching field.
     */
    public static final Conversion<?>[] conversions = {
        null, /* app_bundle_id */
        null, /* app_name */
        null, /* app_version_code */
        new Conversions.UUIDConversion(), /* device_info_id */
        new TimeConversions.TimestampMillisConversion(), /* device_timestamp */
        null, /* editing_session_id */
        new Conversions.UUIDConversion(), /* event_id */
        null, /* first_installation_id */
        null, /* foreground_count */
        null, /* foreground_run_time */
        null, /* installation_id */
        null, /* is_subscriber */
        null, /* lt_id */
        null, /* open_project_id */
        null, /* platform */
        null, /* platform_device_id */
        null, /* platform_subscription_id */
        null, /* platform_user_id */
        new Conversions.UUIDConversion(), /* process_id */
        null, /* product_ids */
        null, /* reason */
        null, /* run_id */
        null, /* session_count */
        null, /* session_id */
        null, /* web_subscription_id */
        null
    };

    /**
     * Used by writeExternal. It takes per-field conversions from getConversion, so the UUID and
     * Instant fields are written as string and long.
     */
    public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(SCHEMA, specificData);
    /**
     * Uses the same schema on both sides, so readExternal performs no schema evolution.
     */
    public static final SpecificDatumReader reader = new SpecificDatumReader<>(SCHEMA, SCHEMA, specificData);

    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public java.util.UUID deviceInfoId;
    /**
     * When set through setDeviceTimestamp, this holds at most millisecond precision, matching the
     * timestamp-millis logical type.
     */
    public java.time.Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public java.util.UUID eventId;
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
    public java.util.UUID processId;
    public java.util.List<CharSequence> productIds;
    public CharSequence reason;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    /**
     * Leaves references null and numbers at 0 or false. The fields whose schema type is not a
     * union with null must be filled before encoding.
     */
    public subscription_global_process_started() {
    }

    @Override
    public final SpecificData getSpecificData() {
        return specificData;
    }
    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }
    @Override
    public final Conversion<?> getConversion(int field) {
        // Indexed by schema position. Any field outside 0..25 throws
        // ArrayIndexOutOfBoundsException.
        return conversions[field];
    }

    // Used by DatumWriter.  Applications should not call.
    @Override
    public final Object get(int field) {
        // Cases must follow the schema field order. The long, double and boolean fields come back
        // boxed.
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
                return this.processId;
            case 19:
                return this.productIds;
            case 20:
                return this.reason;
            case 21:
                return this.runId;
            case 22:
                return this.sessionCount;
            case 23:
                return this.sessionId;
            case 24:
                return this.webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    // Used by DatumReader.  Applications should not call.
    @Override
    @SuppressWarnings(value="unchecked")
    public final void put(int field, Object value) {
        // Values arrive already passed through conversions, so UUID and Instant fields receive
        // objects, not strings or longs.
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
                this.deviceTimestamp = (java.time.Instant) value;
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
                // Unboxing cast: a null value here, or for the other long, double and boolean
                // fields, throws NullPointerException, because those schema types are not
                // nullable.
                this.foregroundCount = (java.lang.Long) value;
                break;
            case 9:
                this.foregroundRunTime = (java.lang.Double) value;
                break;
            case 10:
                this.installationId = (CharSequence) value;
                break;
            case 11:
                this.isSubscriber = (java.lang.Boolean) value;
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
                this.processId = (java.util.UUID) value;
                break;
            case 19:
                this.productIds = (java.util.List<CharSequence>) value;
                break;
            case 20:
                this.reason = (CharSequence) value;
                break;
            case 21:
                this.runId = (CharSequence) value;
                break;
            case 22:
                this.sessionCount = (java.lang.Long) value;
                break;
            case 23:
                this.sessionId = (CharSequence) value;
                break;
            case 24:
                this.webSubscriptionId = (CharSequence) value;
                break;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    /**
     * Sets the value of the 'app_bundle_id' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'app_name' field.
     * The internal name for the event producer e.g. facetune2, facetune2_android
     * @param value the value to set.
     */
    @Override
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    /**
     * Sets the value of the 'app_version_code' field.
     * The software version of the event producer that created this event e.g. 318
     * @param value the value to set.
     */
    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    /**
     * Sets the value of the 'device_info_id' field.
     * Unique identifier corresponding to the device information in the device_info_log table
     * @param value the value to set.
     */
    @Override
    public final void setDeviceInfoId(java.util.UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * Gets the value of the 'device_timestamp' field.
     * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final java.time.Instant getDeviceTimestamp() {
        // Returns whatever was stored. If the value came through the setter, it has no
        // sub-millisecond part.
        return deviceTimestamp;
    }

    /**
     * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     * @param value the value to set.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant value) {
        // Truncating matches timestamp-millis, so a value survives an encode/decode round trip
        // unchanged and still compares equal. For example, 10:00:00.123456789Z becomes
        // 10:00:00.123Z. A null value throws NullPointerException here.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of the 'editing_session_id' field.
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
     * @param value the value to set.
     */
    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    /**
     * Gets the value of the 'event_id' field.
     * @return A unique identifier for the specific event instance
     */
    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }

    /**
     * Sets the value of the 'event_id' field.
     * A unique identifier for the specific event instance
     * @param value the value to set.
     */
    @Override
    public final void setEventId(java.util.UUID value) {
        this.eventId = value;
    }

    /**
     * Sets the value of the 'first_installation_id' field.
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     * @param value the value to set.
     */
    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    /**
     * Sets the value of the 'foreground_count' field.
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     * @param value the value to set.
     */
    @Override
    public final void setForegroundCount(long value) {
        this.foregroundCount = value;
    }

    /**
     * Sets the value of the 'foreground_run_time' field.
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     * @param value the value to set.
     */
    @Override
    public final void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    /**
     * Sets the value of the 'installation_id' field.
     * An application generated identifier for this installation, changes upon reinstall
     * @param value the value to set.
     */
    @Override
    public final void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    /**
     * Sets the value of the 'is_subscriber' field.
     * Indicating whether the user has access to paid content, also true during trial period
     * @param value the value to set.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    /**
     * Sets the value of the 'lt_id' field.
     * A unique identifier for this specific user, as returned by the login API
     * @param value the value to set.
     */
    @Override
    public final void setLtId(CharSequence value) {
        this.ltId = value;
    }

    /**
     * Sets the value of the 'open_project_id' field.
     * The id of the project the user is working on
     * @param value the value to set.
     */
    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Sets the 'platform' field to android.
     */
    @Override
    public final void setPlatformAndroid() {
        // This is the only platform value the setters produce; put can still store any other
        // string.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platform_device_id' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     * @param value the value to set.
     */
    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platform_subscription_id' field.
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     * @param value the value to set.
     */
    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Clears the 'platform_user_id' field, which is null in Android.
     */
    @Override
    public final void clearPlatformUserId() {
        // platform_user_id is a union with null in the schema, so a null here encodes as the null
        // branch.
        this.platformUserId = null;
    }

    /**
     * Sets the value of the 'run_id' field.
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     * @param value the value to set.
     */
    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
    }

    /**
     * Sets the value of the 'session_count' field.
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     * @param value the value to set.
     */
    @Override
    public final void setSessionCount(long value) {
        this.sessionCount = value;
    }

    /**
     * Sets the value of the 'session_id' field.
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     * @param value the value to set.
     */
    @Override
    public final void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the value of the 'web_subscription_id' field.
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     * @param value the value to set.
     */
    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * RecordBuilder for subscription_global_process_started instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<subscription_global_process_started>
        {

        /**
         * Private: builders can only be created inside this class.
         */
        private Builder() {
            super(SCHEMA, specificData);
        }

        @Override
        public subscription_global_process_started build() {
            return new subscription_global_process_started();
        }
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // The output holds no schema information, so only fromByteBuffer or a decoder using this
        // same schema can read it back. Encoding fails if a field whose type is not a union with
        // null is still null.
        return encoder.encode(this);
    }

    public static subscription_global_process_started fromByteBuffer(ByteBuffer b) throws IOException {
        // Returns a new instance on each call. The buffer must hold bytes written by toByteBuffer
        // under this schema.
        return decoder.decode(b);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
        throws java.io.IOException {
        // Writes the Avro binary form of the fields, in schema order, into the Java serialization
        // stream.
        writer.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
        throws java.io.IOException {
        // Overwrites this instance's fields in place from the stream, in schema order.
        reader.read(this, SpecificData.getDecoder(in));
    }

}
