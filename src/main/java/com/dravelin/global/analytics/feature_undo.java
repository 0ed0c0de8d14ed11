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

import unnamed.Strings;
import unnamed.CompatHelpers;

@AvroGenerated
public class feature_undo extends SpecificRecordBase implements LTBaseEvent {

    private static final long serialVersionUID = 7488963385317731452L;
    /**
     * Fields typed as a union with "null" and defaulting to null are optional. The others
     * (app_bundle_id, app_name, app_version_code, device_info_id, device_timestamp, event_id,
     * foreground_count, foreground_run_time, installation_id, is_subscriber, platform, run_id,
     * session_count, session_id) must be set before encoding, because Avro rejects null for a
     * non-union type.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_undo\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when an undo button was pressed\",\"fields\":[{\"name\":\"affected_feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature or sub-feature that this undo action cancels. Null if unknown\",\"default\":null},{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"object_class_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"object_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the object (layer) on which the redo action is performed\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the source flow, null if irrelevant.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * This single instance is shared by the encoder, decoder, reader, writer and getSpecificData,
     * so all of them see the same data model.
     */
    public static final SpecificData SPECIFIC_DATA = new SpecificData();

    /**
     * Raw messages carry only the Avro binary body, with no schema header or fingerprint. Bytes
     * from toByteBuffer can only be read back by a decoder that uses this same SCHEMA.
     */
    public static final RawMessageEncoder<feature_undo> ENCODER =
            CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

    /**
     * SCHEMA is used as both the writer and the reader schema, so bytes written under a different
     * schema are not resolved against this one.
     */
    public static final RawMessageDecoder<feature_undo> DECODER =
            new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

    @Override
    public final SpecificData getSpecificData() { return SPECIFIC_DATA; }

    @Override
    public final Schema getSchema() { return SCHEMA; }

    // Used by DatumWriter.  Applications should not call.
    @Override
    public final java.lang.Object get(int field$) {
        // Case numbers are schema field positions. Reordering, adding or removing a schema field
        // means renumbering this switch, put and CONVERSIONS together. Any other index throws
        // IndexOutOfBoundsException.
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
     * This array is indexed by field position, in the same order as the switches in get and put.
     * Entries 8 and 11 turn the uuid strings into UUID objects, and entry 9 turns epoch
     * milliseconds into Instant. A null entry means the value is written and read as its plain
     * Avro type.
     */
    public static final Conversion<?>[] CONVERSIONS =
            new Conversion<?>[]{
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

    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);

    /**
     * The writer and reader schemas are both SCHEMA, so readExternal applies no schema evolution.
     * It expects exactly the layout that writeExternal produces.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

    @Override
    public final Conversion<?> getConversion(int field) {
        // A field index past the end of CONVERSIONS throws ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }

    // Used by DatumReader.  Applications should not call.
    @Override
    public final void put(int field$, java.lang.Object value$) {
        // Values arrive here after CONVERSIONS has been applied, which is why cases 8, 11 and 9
        // cast to UUID and Instant rather than to CharSequence and Long.
        switch (field$) {
            case 0: affectedFeature = (java.lang.CharSequence) value$; break;
            case 1: assetType = (java.lang.CharSequence) value$; break;
            case 2: objectClassName = (java.lang.CharSequence) value$; break;
            case 3: objectId = (java.lang.CharSequence) value$; break;
            case 4: sourceFlowId = (java.lang.CharSequence) value$; break;
            case 5: appBundleId = (java.lang.CharSequence) value$; break;
            case 6: appName = (java.lang.CharSequence) value$; break;
            case 7: appVersionCode = (java.lang.CharSequence) value$; break;
            case 8: deviceInfoId = (java.util.UUID) value$; break;
            // This direct assignment skips the millisecond truncation that setDeviceTimestamp
            // applies.
            case 9: deviceTimestamp = (java.time.Instant) value$; break;
            case 10: editingSessionId = (java.lang.CharSequence) value$; break;
            case 11: eventId = (java.util.UUID) value$; break;
            case 12: firstInstallationId = (java.lang.CharSequence) value$; break;
            // This field is a primitive long, so a null value$ fails on unboxing with
            // NullPointerException instead of clearing the field. The same holds for cases 14, 16
            // and 24.
            case 13: foregroundCount = (java.lang.Long) value$; break;
            case 14: foregroundRunTime = (java.lang.Double) value$; break;
            case 15: installationId = (java.lang.CharSequence) value$; break;
            case 16: isSubscriber = (java.lang.Boolean) value$; break;
            case 17: ltId = (java.lang.CharSequence) value$; break;
            case 18: openProjectId = (java.lang.CharSequence) value$; break;
            case 19: platform = (java.lang.CharSequence) value$; break;
            case 20: platformDeviceId = (java.lang.CharSequence) value$; break;
            case 21: platformSubscriptionId = (java.lang.CharSequence) value$; break;
            case 22: platformUserId = (java.lang.CharSequence) value$; break;
            case 23: runId = (java.lang.CharSequence) value$; break;
            case 24: sessionCount = (java.lang.Long) value$; break;
            case 25: sessionId = (java.lang.CharSequence) value$; break;
            case 26: webSubscriptionId = (java.lang.CharSequence) value$; break;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * The feature or sub-feature that this undo action cancels. Null if unknown
     */
    public java.lang.CharSequence affectedFeature;

    /**
     * This field is optional. Null is encoded as the null branch of the union.
     */
    public java.lang.CharSequence assetType;

    public java.lang.CharSequence objectClassName;

    public java.lang.CharSequence objectId;

    public java.lang.CharSequence sourceFlowId;

    /**
     * This field is required by the schema, so it must be non-null before encoding.
     */
    public java.lang.CharSequence appBundleId;

    public java.lang.CharSequence appName;

    public java.lang.CharSequence appVersionCode;

    /**
     * This is encoded as a string with the uuid logical type, through CONVERSIONS entry 8.
     */
    public java.util.UUID deviceInfoId;

    /**
     * Values set through setDeviceTimestamp hold at most millisecond precision, which matches the
     * timestamp-millis encoding.
     */
    public java.time.Instant deviceTimestamp;

    public java.lang.CharSequence editingSessionId;

    /**
     * This is encoded as a string with the uuid logical type, through CONVERSIONS entry 11.
     */
    public java.util.UUID eventId;

    /**
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     */
    public java.lang.CharSequence firstInstallationId;

    /**
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     */
    public long foregroundCount;

    /**
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     */
    public double foregroundRunTime;

    /**
     * This field is required by the schema, so it must be non-null before encoding.
     */
    public java.lang.CharSequence installationId;

    /**
     * This is a primitive, so it defaults to false and can never be null.
     */
    public boolean isSubscriber;

    public java.lang.CharSequence ltId;

    public java.lang.CharSequence openProjectId;

    /**
     * This field is required by the schema, so it must be non-null before encoding.
     */
    public java.lang.CharSequence platform;

    public java.lang.CharSequence platformDeviceId;

    public java.lang.CharSequence platformSubscriptionId;

    public java.lang.CharSequence platformUserId;

    /**
     * This field is required by the schema, so it must be non-null before encoding.
     */
    public java.lang.CharSequence runId;

    /**
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     */
    public long sessionCount;

    /**
     * This field is required by the schema, so it must be non-null before encoding.
     */
    public java.lang.CharSequence sessionId;

    public java.lang.CharSequence webSubscriptionId;

    /**
     * Sets the value of the 'app_bundle_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(java.lang.CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Sets the value of the 'app_name' field.
     * @param value the value to set.
     */
    @Override
    public final void setAppName(java.lang.CharSequence value) {
        this.appName = value;
    }

    /**
     * Sets the value of the 'app_version_code' field.
     * @param value the value to set.
     */
    @Override
    public final void setAppVersionCode(java.lang.CharSequence value) {
        this.appVersionCode = value;
    }

    /**
     * Sets the value of the 'device_info_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setDeviceInfoId(java.util.UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * Gets the value of the 'device_timestamp' field.
     * @return The value of the 'device_timestamp' field.
     */
    @Override
    public final java.time.Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }


    /**
     * Sets the value of the 'device_timestamp' field.
     * @param value the value to set.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant value) {
        // The schema stores timestamp-millis, so precision below a millisecond is dropped here
        // rather than during encoding. For example, 12:00:00.123456789 is stored as 12:00:00.123.
        // A null value throws NullPointerException.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of the 'editing_session_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setEditingSessionId(java.lang.CharSequence value) {
        this.editingSessionId = value;
    }

    /**
     * Gets the value of the 'event_id' field.
     * @return The value of the 'event_id' field.
     */
    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }


    /**
     * Sets the value of the 'event_id' field.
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
    public final void setFirstInstallationId(java.lang.CharSequence value) {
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
     * @param value the value to set.
     */
    @Override
    public final void setInstallationId(java.lang.CharSequence value) {
        this.installationId = value;
    }

    /**
     * Sets the value of the 'is_subscriber' field.
     * @param value the value to set.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    /**
     * Sets the value of the 'lt_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setLtId(java.lang.CharSequence value) {
        this.ltId = value;
    }

    /**
     * Sets the value of the 'open_project_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setOpenProjectId(java.lang.CharSequence value) {
        this.openProjectId = value;
    }

    /**
     * Sets the 'platform' field to "android".
     */
    @Override
    public final void setPlatformAndroid() {
        // The platform value is fixed to "android". Other values can enter only through put.
        this.platform = "android";
    }

    /**
     * Sets the value of the 'platform_device_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setPlatformDeviceId(java.lang.CharSequence value) {
        this.platformDeviceId = value;
    }

    /**
     * Sets the value of the 'platform_subscription_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
        this.platformSubscriptionId = value;
    }

    /**
     * Clears the 'platform_user_id' field.
     */
    @Override
    public final void clearPlatformUserId() {
        // Null is allowed only because platform_user_id is a union with null. Required fields need
        // a non-null value when encoded.
        this.platformUserId = null;
    }

    /**
     * Sets the value of the 'run_id' field.
     * @param value the value to set.
     */
    @Override
    public final void setRunId(java.lang.CharSequence value) {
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
     * @param value the value to set.
     */
    @Override
    public final void setSessionId(java.lang.CharSequence value) {
        this.sessionId = value;
    }

    /**
     * Sets the value of the 'web_subscription_id' field.
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     * @param value the value to set.
     */
    @Override
    public final void setWebSubscriptionId(java.lang.CharSequence value) {
        this.webSubscriptionId = value;
    }

    /**
     * The buffer must hold a raw message written with SCHEMA, for example one produced by
     * toByteBuffer.
     */
    public static feature_undo fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        return DECODER.decode(b);
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException {
        // This reads the same Avro binary layout that writeExternal writes, through the shared
        // static READER.
        READER.read(this, SpecificData.getDecoder(input));
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws IOException {
        // The shared static WRITER and SCHEMA field order define the serialized form. Changing the
        // schema makes earlier serialized instances unreadable here.
        GenericDatumWriter writer = WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder(output);
        writer.write(this, encoder);
    }

    /**
     * RecordBuilder for feature_undo instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feature_undo> {

        /** Creates a new Builder */
        private Builder() {
            // The constructor is private, so builders can be created only from inside
            // feature_undo.
            super(SCHEMA, SPECIFIC_DATA);
        }

    }
}
