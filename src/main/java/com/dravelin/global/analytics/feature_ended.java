/*
 * Defines an Avro specific record for an analytics event that marks the end of a feature flow,
 * carrying both feature details and common app, device and session fields. The embedded schema
 * fixes the order of 32 fields. get, put and the conversion table all index fields by that same
 * position, so Avro readers and writers can move values in and out of the public fields.
 * Serialization takes three routes: raw Avro bytes through the static encoder and decoder, Java
 * Externalizable through the static datum writer and reader, and the event-interface setters that
 * fill the common fields before sending.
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

/**
 * Implements the shared event interface, so generic event code can stamp ids, timestamps and
 * session data through the setters without knowing the feature-specific fields. The interface's
 * common setters are overridden here by direct field assignment.
 */
@AvroGenerated
public class feature_ended extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed stream identifier for Java serialization; changing it makes previously serialized
     * instances unreadable by readExternal callers that check the class version.
     */
    private static final long serialVersionUID = 381024099127029222L;


    /**
     * Parsed once at class load, so a malformed schema string fails class initialization. Field
     * positions in this schema are the contract for get, put and CONVERSIONS. Required string
     * fields such as feature_name, reason and run_id have no null branch, while the union fields
     * default to null. device_info_id and event_id are strings with the uuid logical type, and
     * device_timestamp is a long with the timestamp-millis logical type.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-05-01] This event is sent when a main feature flow has ended, either with approving or canceling the  changes\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"did_project_change\",\"type\":\"boolean\",\"doc\":\"True if any changes were made to the project\"},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the feature\"},{\"name\":\"feature_usage_duration\",\"type\":\"double\",\"doc\":\"The time in seconds that the app was in foreground since feature_started\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_started\"},{\"name\":\"is_vip_sub_features_used\",\"type\":\"boolean\",\"doc\":\"Whether one of the applied sub_features is a vip feature\"},{\"name\":\"layer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the layer that the feature was applied on. Null in apps without layers\",\"default\":null},{\"name\":\"layer_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the layer that the feature wass applied on. e.g. draw, sticker, image. Null in apps without layers\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason why the feature session has ended. e.g accept, cancel\"},{\"name\":\"sub_feature_state\",\"type\":[\"null\",\"string\"],\"doc\":\"The current state of the features sub features, including a dictionary of the subfeatures and the final values, e.g.  {'jaw.size': 0.2}\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-05-01 renamed as feature_flow_ended\"}");
    
    /**
     * A private SpecificData instance rather than the process-wide default, so type lookups and
     * conversions for this record go through one model shared by the encoder, decoder, writer and
     * reader.
     */
    public static final SpecificData DATA_MODEL = new SpecificData();
    
    
    /**
     * Produces raw Avro binary with no header or schema fingerprint, so the reader must already
     * know this exact schema to decode the bytes.
     */
    public static final RawMessageEncoder<feature_ended> ENCODER = CompatHelpers.createRawMessageEncoder(
            feature_ended.DATA_MODEL, feature_ended.DATA_MODEL,
            feature_ended.SCHEMA);
    /**
     * Reads the raw format written by ENCODER, using SCHEMA as both the writer and the reader
     * schema, so bytes produced under any other field order or types will misdecode or fail.
     */
    public static final RawMessageDecoder<feature_ended> DECODER = new RawMessageDecoder<>(
            feature_ended.DATA_MODEL,
            feature_ended.SCHEMA);
    
    // One entry per field (device_info_id, device_timestamp, event_id use logical types), plus a trailing null
    public static final Conversion<?>[] CONVERSIONS = {
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            new Conversions.UUIDConversion(),
            new TimeConversions.TimestampMillisConversion(),
            null,
            new Conversions.UUIDConversion(),
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null
    };
    
    /**
     * Avro's specific reader and writer ask the record for a per-field conversion. For positions
     * 13, 14 and 16 this returns UUID and timestamp conversions, so a uuid string is turned into a
     * UUID and epoch milliseconds into an Instant. Any other position returns null, so its value
     * is passed through unchanged. An index past the array end throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }
    
    
    
    /**
     * Nullable union field; null is written as the schema's null branch. Decoded strings arrive as
     * whatever CharSequence the data model produces, so compare them with toString rather than by
     * reference or against a String with equals.
     */
    public CharSequence assetType;
    /**
     * Primitive field for a required boolean; it starts as false and can never hold null.
     */
    public boolean didProjectChange;
    public CharSequence featureName;
    /**
     * Seconds in foreground since the feature started, according to the schema doc; stored as a
     * double, so fractions of a second survive.
     */
    public double featureUsageDuration;
    /**
     * Required string tying together the events of one feature flow; it must be set before writing
     * because the schema has no null branch for it.
     */
    public CharSequence featureUsageId;
    public boolean isVipSubFeaturesUsed;
    public CharSequence layerId;
    public CharSequence layerType;
    /**
     * Required end reason, for example accept or cancel per the schema doc; it stays null until it
     * is assigned.
     */
    public CharSequence reason;
    /**
     * Optional free-form text holding the final sub-feature values, such as a serialized map like
     * {'jaw.size': 0.2}.
     */
    public CharSequence subFeatureState;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Holds a UUID object, not a string; the conversion at position 13 maps it to and from the
     * uuid-typed string on the wire.
     */
    public UUID deviceInfoId;
    /**
     * Stored with millisecond precision on the wire; setDeviceTimestamp truncates its input, so a
     * value read back equals the value that was set.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    /**
     * Exposed through getEventId and setEventId so generic code can assign the per-instance
     * identifier; it is converted like deviceInfoId, at position 16.
     */
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Foreground counter as a primitive long, starting at 0 until it is set.
     */
    public long foregroundCount;
    /**
     * Seconds in foreground since the current run began, as a double.
     */
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * Required boolean that is also true during a trial period, per the schema doc.
     */
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    /**
     * Required string; setPlatformAndroid is the only setter here that writes it.
     */
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    /**
     * Session counter as a primitive long, assigned through setSessionCount.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;
    
    
    /**
     * Leaves every reference field null and every primitive at false or 0; all required strings,
     * UUIDs and the timestamp must be filled before encoding, or writing a non-nullable field will
     * fail.
     */
    public feature_ended() {
    }
    
    
    /**
     * Returns the same model the static encoder, decoder, writer and reader use, so conversions
     * stay consistent however the record is serialized.
     */
    @Override
    public SpecificData getSpecificData() {
        return DATA_MODEL;
    }
    
    /**
     * Returns the shared static schema; every instance reports the same one.
     */
    @Override
    public Schema getSchema() {
        return SCHEMA;
    }
    
    
    
    /**
     * Called by Avro writers with schema field positions; the cases must stay in the same order as
     * the schema's fields.
     */
    @Override
    public Object get(int field$) {
        switch (field$) {
            case 0:
                return assetType;
            case 1:
                // Primitive fields come back autoboxed, for example a Boolean for position 1 or a
                // Long for position 18.
                return didProjectChange;
            case 2:
                return featureName;
            case 3:
                return featureUsageDuration;
            case 4:
                return featureUsageId;
            case 5:
                return isVipSubFeaturesUsed;
            case 6:
                return layerId;
            case 7:
                return layerType;
            case 8:
                return reason;
            case 9:
                return subFeatureState;
            case 10:
                return appBundleId;
            case 11:
                return appName;
            case 12:
                return appVersionCode;
            case 13:
                return deviceInfoId;
            case 14:
                return deviceTimestamp;
            case 15:
                return editingSessionId;
            case 16:
                return eventId;
            case 17:
                return firstInstallationId;
            case 18:
                return foregroundCount;
            case 19:
                return foregroundRunTime;
            case 20:
                return installationId;
            case 21:
                return isSubscriber;
            case 22:
                return ltId;
            case 23:
                return openProjectId;
            case 24:
                return platform;
            case 25:
                return platformDeviceId;
            case 26:
                return platformSubscriptionId;
            case 27:
                return platformUserId;
            case 28:
                return runId;
            case 29:
                return sessionCount;
            case 30:
                return sessionId;
            case 31:
                return webSubscriptionId;
            default:
                // Positions outside 0 to 31 are rejected here, while getConversion accepts one
                // extra slot, 32.
                throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }
    
    /**
     * Called by Avro readers with decoded values; the casts assume each value has already gone
     * through the conversion for its position.
     */
    @Override
    public void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                assetType = (CharSequence) value$;
                break;
            case 1:
                // Unboxing cast: passing null for a primitive field throws NullPointerException,
                // and passing a value of the wrong wrapper type throws ClassCastException.
                didProjectChange = (Boolean) value$;
                break;
            case 2:
                featureName = (CharSequence) value$;
                break;
            case 3:
                featureUsageDuration = (Double) value$;
                break;
            case 4:
                featureUsageId = (CharSequence) value$;
                break;
            case 5:
                isVipSubFeaturesUsed = (Boolean) value$;
                break;
            case 6:
                layerId = (CharSequence) value$;
                break;
            case 7:
                layerType = (CharSequence) value$;
                break;
            case 8:
                reason = (CharSequence) value$;
                break;
            case 9:
                subFeatureState = (CharSequence) value$;
                break;
            case 10:
                appBundleId = (CharSequence) value$;
                break;
            case 11:
                appName = (CharSequence) value$;
                break;
            case 12:
                appVersionCode = (CharSequence) value$;
                break;
            case 13:
                // Expects a UUID object; a raw CharSequence here means the conversion at position
                // 13 was skipped, and the cast throws ClassCastException.
                deviceInfoId = (UUID) value$;
                break;
            case 14:
                // Expects an Instant, as produced by the timestamp-millis conversion. Unlike
                // setDeviceTimestamp, this path does not truncate its input.
                deviceTimestamp = (Instant) value$;
                break;
            case 15:
                editingSessionId = (CharSequence) value$;
                break;
            case 16:
                eventId = (UUID) value$;
                break;
            case 17:
                firstInstallationId = (CharSequence) value$;
                break;
            case 18:
                foregroundCount = (Long) value$;
                break;
            case 19:
                foregroundRunTime = (Double) value$;
                break;
            case 20:
                installationId = (CharSequence) value$;
                break;
            case 21:
                isSubscriber = (Boolean) value$;
                break;
            case 22:
                ltId = (CharSequence) value$;
                break;
            case 23:
                openProjectId = (CharSequence) value$;
                break;
            case 24:
                platform = (CharSequence) value$;
                break;
            case 25:
                platformDeviceId = (CharSequence) value$;
                break;
            case 26:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 27:
                platformUserId = (CharSequence) value$;
                break;
            case 28:
                runId = (CharSequence) value$;
                break;
            case 29:
                sessionCount = (Long) value$;
                break;
            case 30:
                sessionId = (CharSequence) value$;
                break;
            case 31:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                // Mirrors the bounds check in get, so both accessors reject the same indices.
                throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }
    
    /**
     * Lets generic event code read the id without knowing this concrete type.
     */
    @Override
    public UUID getEventId() {
        return eventId;
    }
    
    @Override
    public void setEventId(UUID newEventId) {
        eventId = newEventId;
    }
    
    @Override
    public void setDeviceInfoId(UUID newDeviceInfoId) {
        this.deviceInfoId = newDeviceInfoId;
    }
    
    /**
     * Removes the optional platform user id by setting it to null, which the union type allows.
     */
    @Override
    public void clearPlatformUserId() {
        this.platformUserId = null;
    }
    
    @Override
    public void setFirstInstallationId(CharSequence newFirstInstallationId) {
        this.firstInstallationId = newFirstInstallationId;
    }
    
    @Override
    public Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }
    
    /**
     * Truncating drops everything below milliseconds: 12:00:00.123456789Z is stored as
     * 12:00:00.123Z, which matches what the timestamp-millis field can hold. A null argument
     * throws NullPointerException before anything is assigned.
     */
    @Override
    public void setDeviceTimestamp(Instant newDeviceTimestamp) {
        deviceTimestamp = (newDeviceTimestamp.truncatedTo(ChronoUnit.MILLIS));
    }
    
    /**
     * Writes the fixed value "android" into the required platform field, overwriting any previous
     * value.
     */
    @Override
    public void setPlatformAndroid() {
        this.platform = "android";
    }
    
    @Override
    public void setInstallationId(CharSequence newInstallationId) {
        this.installationId = newInstallationId;
    }
    
    @Override
    public void setRunId(CharSequence newRunId) {
        this.runId = newRunId;
    }
    
    @Override
    public void setSessionId(CharSequence newSessionId) {
        this.sessionId = newSessionId;
    }
    
    @Override
    public void setAppBundleId(CharSequence newAppBundleId) {
        this.appBundleId = newAppBundleId;
    }
    
    @Override
    public void setAppVersionCode(CharSequence newAppVersionCode) {
        this.appVersionCode = newAppVersionCode;
    }
    
    /**
     * Plain assignment; the value is not checked, so negative counts are stored as given.
     */
    @Override
    public void setForegroundCount(long newForegroundCount) {
        this.foregroundCount = newForegroundCount;
    }
    
    @Override
    public void setForegroundRunTime(double newForegroundRunTime) {
        this.foregroundRunTime = newForegroundRunTime;
    }
    
    @Override
    public void setLtId(CharSequence newLtId) {
        this.ltId = newLtId;
    }
    
    @Override
    public void setPlatformDeviceId(CharSequence newPlatformDeviceId) {
        this.platformDeviceId = newPlatformDeviceId;
    }
    
    @Override
    public void setPlatformSubscriptionId(CharSequence newPlatformSubscriptionId) {
        this.platformSubscriptionId = newPlatformSubscriptionId;
    }
    
    @Override
    public void setIsSubscriber(boolean newIsSubscriber) {
        this.isSubscriber = newIsSubscriber;
    }
    
    
    
    /**
     * Optional field; passing null clears it, which the schema's union allows.
     */
    @Override
    public void setEditingSessionId(CharSequence newEditingSessionId) {
        this.editingSessionId = newEditingSessionId;
    }
    
    @Override
    public void setOpenProjectId(CharSequence newOpenProjectId) {
        this.openProjectId = newOpenProjectId;
    }
    
    @Override
    public void setAppName(CharSequence newAppName) {
        this.appName = newAppName;
    }
    
    @Override
    public void setWebSubscriptionId(CharSequence newWebSubscriptionId) {
        this.webSubscriptionId = newWebSubscriptionId;
    }
    
    /**
     * Plain assignment without validation, like setForegroundCount.
     */
    @Override
    public void setSessionCount(long newSessionCount) {
        sessionCount = newSessionCount;
    }
    
    
    /**
     * Deserializes a {@code  feature_ended} from the given buffer.
     */
    public static feature_ended fromByteBuffer(
            ByteBuffer byteBuffer) throws IOException {
        // Expects raw bytes in the ENCODER format. Bytes written under another schema, or
        // truncated input, make the decode throw instead of returning a partial record.
        return DECODER.decode(byteBuffer);
    }
    
    /** Serializes this {@code  feature_ended} to a ByteBuffer.
     * @return a buffer holding the serialized data for this instance
     * @throws IOException if this instance could not be serialized
     */
    @Override
    public ByteBuffer toByteBuffer() throws IOException {
        // Encodes all 32 fields in schema order; a null in any required field fails the encode
        // with an exception.
        return ENCODER.encode(this);
    }
    
    /**
     * Writes with SCHEMA and DATA_MODEL so the field conversions apply; writeExternal uses it for
     * Java serialization.
     */
    @SuppressWarnings("unchecked")
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, DATA_MODEL);
    /**
     * Passes SCHEMA as both the writer and the reader schema, so the stream must have been written
     * by WRITER under this same schema.
     */
    @SuppressWarnings("unchecked")
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA_MODEL);
    
    /**
     * Java serialization path: the fields go out as Avro binary through an encoder wrapped around
     * the object stream, not as ordinary Java field data.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        WRITER.write(this, SpecificData.getEncoder(out));
    }
    
    /**
     * Fills this existing instance in place from the stream; it must be called on a record whose
     * fields may be overwritten, and it expects data written by writeExternal.
     */
    @Override
    public void readExternal(ObjectInput in) throws IOException {
        READER.read(this, SpecificData.getDecoder(in));
    }
    
    
    /**
     * RecordBuilder for feature_ended instances.
     */
    @AvroGenerated
    public static abstract class Builder
            extends SpecificRecordBuilderBase<feature_ended> {
    
        
        /**
         * Private constructor on an abstract class, so only a class nested inside feature_ended
         * can subclass it.
         */
        private Builder() {
            // Hands the base builder the same schema and model the record uses, so any defaults it
            // resolves come from the schema above.
            super(feature_ended.SCHEMA, feature_ended.DATA_MODEL);
        }
    
    }
}
