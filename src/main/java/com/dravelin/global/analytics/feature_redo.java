package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;

import org.apache.avro.Conversions;
import org.apache.avro.Schema;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.Strings;
import unnamed.CompatHelpers;

@org.apache.avro.specific.AvroGenerated
public class feature_redo extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Written into the Java serialization stream. Changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1492245583913267117L;

    /**
     * The field order in this schema fixes the position numbers used by get, put and CONVERSIONS.
     * Only the ["null","string"] union fields have a null default. app_bundle_id, app_name,
     * app_version_code, installation_id, platform, run_id, session_id, device_timestamp and the
     * two uuid fields have no null branch, so a record with any of them left null fails when
     * written.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_redo\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a redo button was pressed\",\"fields\":[{\"name\":\"affected_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature or sub-feature that this redo action creates. Null if unknown\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the source flow, null if irrelevant.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    public static final SpecificData SPECIFIC_DATA = new SpecificData();
    /**
     * Declared after SCHEMA and SPECIFIC_DATA because static fields initialize in textual order.
     * Moving these above them would build the encoder and decoder from null.
     */
    public static final RawMessageEncoder<feature_redo> ENCODER =
            CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

    public static final RawMessageDecoder<feature_redo> DECODER =
            new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

    /**
     * Expects headerless Avro binary as produced by toByteBuffer. A raw message carries no schema
     * fingerprint, so the bytes are read with SCHEMA as both writer and reader schema. Bytes
     * written with any other schema are misread or rejected, and input that ends early fails.
     */
    public static feature_redo fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    @Override public final org.apache.avro.specific.SpecificData getSpecificData() { return SPECIFIC_DATA; }
    @Override public final org.apache.avro.Schema getSchema() { return SCHEMA; }

    @Override
    public final java.lang.Object get(int field$) {
        // Positions follow the field order in SCHEMA. put and CONVERSIONS use the same numbering,
        // so all three must change together. An index outside 0 to 26 throws
        // IndexOutOfBoundsException. Primitive fields come back boxed.
        switch (field$) {
            case 0: return affectedFeature;
            case 1: return assetType;
            case 2: return objectClassName;
            case 3: return objectId;
            case 4: return sourceFlowId;
            case 5: return appBundleId;
            case 6: return appName;
            case 7: return appVersionCode;
            case 8: return deviceInfoId;
            case 9: return deviceTimestamp;
            case 10: return editingSessionId;
            case 11: return eventId;
            case 12: return firstInstallationId;
            case 13: return foregroundCount;
            case 14: return foregroundRunTime;
            case 15: return installationId;
            case 16: return isSubscriber;
            case 17: return ltId;
            case 18: return openProjectId;
            case 19: return platform;
            case 20: return platformDeviceId;
            case 21: return platformSubscriptionId;
            case 22: return platformUserId;
            case 23: return runId;
            case 24: return sessionCount;
            case 25: return sessionId;
            case 26: return webSubscriptionId;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * There is one entry per schema position, read by getConversion. Only positions 8
     * (device_info_id, uuid), 9 (device_timestamp, timestamp-millis) and 11 (event_id, uuid) carry
     * a conversion, which is why those fields hold UUID and Instant instead of CharSequence and
     * long. Every other position is null, so its value is written as is. Reordering fields in
     * SCHEMA means moving these entries too.
     */
    public static final org.apache.avro.Conversion<?>[] CONVERSIONS = {
            null,
            null,
            null,
            null,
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
    public final org.apache.avro.Conversion<?> getConversion(int field) {
        // Returns null for fields without a logical type. An index past the end of the array
        // throws ArrayIndexOutOfBoundsException, a subclass of the IndexOutOfBoundsException
        // thrown by get and put.
        return CONVERSIONS[field];
    }

    @Override
    @SuppressWarnings(value="unchecked")
    public final void put(int field$, java.lang.Object value$) {
        // Casts without checks, so a value of the wrong type throws ClassCastException. Positions
        // 13, 14, 16 and 24 unbox into primitive fields, so null there throws NullPointerException
        // instead of clearing the field.
        switch (field$) {
            case 0: affectedFeature = (java.lang.CharSequence)value$; break;
            case 1: assetType = (java.lang.CharSequence)value$; break;
            case 2: objectClassName = (java.lang.CharSequence)value$; break;
            case 3: objectId = (java.lang.CharSequence)value$; break;
            case 4: sourceFlowId = (java.lang.CharSequence)value$; break;
            case 5: appBundleId = (java.lang.CharSequence)value$; break;
            case 6: appName = (java.lang.CharSequence)value$; break;
            case 7: appVersionCode = (java.lang.CharSequence)value$; break;
            case 8: deviceInfoId = (java.util.UUID)value$; break;
            case 9: deviceTimestamp = (Instant)value$; break;
            case 10: editingSessionId = (java.lang.CharSequence)value$; break;
            case 11: eventId = (java.util.UUID)value$; break;
            case 12: firstInstallationId = (java.lang.CharSequence)value$; break;
            case 13: foregroundCount = (java.lang.Long)value$; break;
            case 14: foregroundRunTime = (java.lang.Double)value$; break;
            case 15: installationId = (java.lang.CharSequence)value$; break;
            case 16: isSubscriber = (java.lang.Boolean)value$; break;
            case 17: ltId = (java.lang.CharSequence)value$; break;
            case 18: openProjectId = (java.lang.CharSequence)value$; break;
            case 19: platform = (java.lang.CharSequence)value$; break;
            case 20: platformDeviceId = (java.lang.CharSequence)value$; break;
            case 21: platformSubscriptionId = (java.lang.CharSequence)value$; break;
            case 22: platformUserId = (java.lang.CharSequence)value$; break;
            case 23: runId = (java.lang.CharSequence)value$; break;
            case 24: sessionCount = (java.lang.Long)value$; break;
            case 25: sessionId = (java.lang.CharSequence)value$; break;
            case 26: webSubscriptionId = (java.lang.CharSequence)value$; break;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }
    public java.lang.CharSequence affectedFeature;
    public java.lang.CharSequence assetType;
    public java.lang.CharSequence objectClassName;
    public java.lang.CharSequence objectId;
    public java.lang.CharSequence sourceFlowId;
    public java.lang.CharSequence appBundleId;
    public java.lang.CharSequence appName;
    public java.lang.CharSequence appVersionCode;
    public java.util.UUID deviceInfoId;
    public java.time.Instant deviceTimestamp;
    public java.lang.CharSequence editingSessionId;
    public java.util.UUID eventId;
    public java.lang.CharSequence firstInstallationId;
    /**
     * Primitive fields default to 0, 0.0 and false on a new record. An unset counter is therefore
     * written as 0 instead of failing the way unset required strings do.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public java.lang.CharSequence installationId;
    public boolean isSubscriber;
    public java.lang.CharSequence ltId;
    public java.lang.CharSequence openProjectId;
    public java.lang.CharSequence platform;
    public java.lang.CharSequence platformDeviceId;
    public java.lang.CharSequence platformSubscriptionId;
    public java.lang.CharSequence platformUserId;
    public java.lang.CharSequence runId;
    public long sessionCount;
    public java.lang.CharSequence sessionId;
    public java.lang.CharSequence webSubscriptionId;

    /**
     * Gets the value of the 'event_id' field.
     * @return A unique identifier for the specific event instance
     */
    @Override public final java.util.UUID getEventId() {
        return eventId;
    }

    /**
     * Sets the value of the 'event_id' field.
     * A unique identifier for the specific event instance
     * @param value the value to set.
     */
    @Override public final void setEventId(java.util.UUID value) {
        // event_id is a required uuid. A null value is accepted here but makes a later write fail.
        eventId = value;
    }

    /**
     * Sets the value of the 'foreground_count' field.
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     * @param value the value to set.
     */
    @Override public final void setForegroundCount(long value) {
        // There is no range check, so 0 or a negative count is stored and written as given.
        foregroundCount = value;
    }

    /**
     * Gets the value of the 'device_timestamp' field.
     * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override public final java.time.Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    /**
     * Sets the value of the 'device_timestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     * @param value the value to set.
     */
    @Override public final void setDeviceTimestamp(java.time.Instant value) {
        // Truncates to whole milliseconds because the schema stores device_timestamp as
        // timestamp-millis, so the getter returns the same value a round trip through encoding
        // would give. For example, 10:15:30.123456789Z becomes 10:15:30.123Z. A null value throws
        // NullPointerException here, and put(9, ...) stores the Instant without truncating it.
        this.deviceTimestamp = value.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);;
    }

    /**
     * Sets the value of the 'session_id' field.
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     * @param value the value to set.
     */
    @Override public final void setSessionId(java.lang.CharSequence value) {
        sessionId = value;
    }

    /**
     * Sets the value of the 'run_id' field.
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     * @param value the value to set.
     */
    @Override public final void setRunId(java.lang.CharSequence value) {
        runId = value;
    }

    /**
     * Sets the value of the 'app_bundle_id' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     * @param value the value to set.
     */
    @Override public final void setAppBundleId(java.lang.CharSequence value) {
        appBundleId = value;
    }

    /**
     * Sets the value of the 'app_name' field.
     * The internal name for the event producer e.g. facetune2, facetune2_android
     * @param value the value to set.
     */
    @Override public final void setAppName(java.lang.CharSequence value) {
        appName = value;
    }

    /**
     * Sets the value of the 'app_version_code' field.
     * The software version of the event producer that created this event e.g. 318
     * @param value the value to set.
     */
    @Override public final void setAppVersionCode(java.lang.CharSequence value) {
        appVersionCode = value;
    }

    /**
     * Sets the value of the 'installation_id' field.
     * An application generated identifier for this installation, changes upon reinstall
     * @param value the value to set.
     */
    @Override public final void setInstallationId(java.lang.CharSequence value) {
        installationId = value;
    }

    /**
     * Sets the value of the 'first_installation_id' field.
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     * @param value the value to set.
     */
    @Override public final void setFirstInstallationId(java.lang.CharSequence value) {
        firstInstallationId = value;
    }

    /**
     * Sets the value of the 'lt_id' field.
     * A unique identifier for this specific user, as returned by the login API
     * @param value the value to set.
     */
    @Override public final void setLtId(java.lang.CharSequence value) {
        ltId = value;
    }

    /**
     * Sets the value of the 'editing_session_id' field.
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
     * @param value the value to set.
     */
    @Override public final void setEditingSessionId(java.lang.CharSequence value) {
        editingSessionId = value;
    }

    /**
     * Sets the value of the 'open_project_id' field.
     * The id of the project the user is working on
     * @param value the value to set.
     */
    @Override public final void setOpenProjectId(java.lang.CharSequence value) {
        openProjectId = value;
    }

    /**
     * Sets the value of the 'device_info_id' field.
     * Unique identifier corresponding to the device information in the device_info_log table
     * @param value the value to set.
     */
    @Override public final void setDeviceInfoId(java.util.UUID value) {
        // device_info_id is a required uuid. A null value is accepted here but makes a later write
        // fail.
        deviceInfoId = value;
    }

    /**
     * Sets the value of the 'foreground_run_time' field.
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     * @param value the value to set.
     */
    @Override public final void setForegroundRunTime(double value) {
        foregroundRunTime = value;
    }

    /**
     * Sets the value of the 'session_count' field.
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     * @param value the value to set.
     */
    @Override public final void setSessionCount(long value) {
        // There is no range check, so 0 or a negative count is stored and written as given.
        sessionCount = value;
    }

    /**
     * Sets the value of the 'is_subscriber' field.
     * Indicating whether the user has access to paid content, also true during trial period
     * @param value the value to set.
     */
    @Override public final void setIsSubscriber(boolean value) {
        isSubscriber = value;
    }

    /**
     * Sets the 'platform' field to "android".
     */
    @Override public final void setPlatformAndroid() {
        // Stores the literal "android". platform is a required string, so a record that never has
        // it set here or through put fails when written.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platform_device_id' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     * @param value the value to set.
     */
    @Override public final void setPlatformDeviceId(java.lang.CharSequence value) {
        platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platform_subscription_id' field.
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     * @param value the value to set.
     */
    @Override public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
        platformSubscriptionId = value;
    }

    /** Clears the value of the 'platform_user_id' field */
    @Override public final void clearPlatformUserId() {
        // platform_user_id is a ["null","string"] union, so null is a valid value and is written
        // as the null branch.
        platformUserId = null;
    }

    /**
     * Sets the value of the 'web_subscription_id' field.
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     * @param value the value to set.
     */
    @Override public final void setWebSubscriptionId(java.lang.CharSequence value) {
        webSubscriptionId = value;
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Fills this instance in place from Avro binary in the stream, replacing every field.
        READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // Writes this record as Avro binary to the stream. Required fields left null make the
        // write fail.
        WRITER.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
    }

    @SuppressWarnings("unchecked")
    public static final SpecificDatumWriter<feature_redo>
            WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

    /**
     * SCHEMA is passed as both writer and reader schema, so no schema resolution takes place. The
     * stream must hold data written by writeExternal with this same schema.
     */
    @SuppressWarnings("unchecked")
    public static final SpecificDatumReader<feature_redo>
            READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

    /**
     * RecordBuilder for feature_redo instances.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_redo> {


        /** Creates a new Builder */
        private Builder() {
            // The constructor is private, so only code inside feature_redo can create a Builder.
            super(SCHEMA, SPECIFIC_DATA);
        }

    }

    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // Returns the record as raw Avro binary with no header. Required fields left null make
        // encoding fail.
        return ENCODER.encode(this);
    }

}
