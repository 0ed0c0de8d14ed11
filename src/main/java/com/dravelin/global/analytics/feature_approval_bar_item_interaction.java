/*
 * Holds one analytics event recording a tap on a feature approval bar, such as the button pressed,
 * the feature and flow, and the destination, together with shared app, device, session and
 * subscription context. Callers fill the public fields or the interface setters, then
 * `toByteBuffer` encodes the record with `ENCODER` against `SCHEMA`, and `fromByteBuffer` turns
 * such bytes back into a new instance. Avro's reader and writer reach the fields by schema
 * position through `get` and `put`, and ask `getConversion` for the UUID and timestamp conversions
 * at each position. Java externalization goes through `writeExternal` and `readExternal`, which
 * use the same binary encoding through the static `WRITER` and `READER`.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

/**
 * The field positions in `get`, `put` and `MODEL$CONVERSIONS` must follow the order of fields in
 * `SCHEMA`. Reordering, adding or removing a schema field therefore means changing all three
 * together, or values land in the wrong fields.
 */
@AvroGenerated
public class feature_approval_bar_item_interaction extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed version id for Java serialization. Changing it makes streams written with the old
     * value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8681124572582203399L;

    /**
     * Parsed once when the class loads. Its field order fixes the positions, with asset_type at 0
     * and web_subscription_id at 27. Fields typed as a union with null default to null. Fields
     * without that union, such as button_name, feature_name, flow_id, platform and the id fields,
     * have no default and must hold a value when the record is encoded.
     */
    public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_approval_bar_item_interaction\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the user clicked on the feature approval bar. e.g. clicked to approve or dismiss the changes made in this feature flow\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"button_name\",\"type\":\"string\",\"doc\":\"The name of the button the user interacted with. e.g. accept, dismiss\"},{\"name\":\"destination\",\"type\":[\"null\",\"string\"],\"doc\":\"The destination of the user after interacting with the approval bar (editor or store)\",\"default\":null},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the feature\"},{\"name\":\"feature_state\",\"type\":[\"null\",\"string\"],\"doc\":\"The current state of the features sub features, including a dictionary of the subfeatures and the final values, e.g.  {'jaw.size': 0.2}\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_flow_started\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");


    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    /**
     * A separate SpecificData instance, not the shared default one. Every reader, writer, encoder
     * and decoder here is built with it, and `getSpecificData` hands it to Avro.
     */
    public static final SpecificData DATA_MODEL = new SpecificData();

    /**
     * One writer shared by every instance, used only by `writeExternal`.
     */
    public static final SpecificDatumWriter WRITER =
            new SpecificDatumWriter(SCHEMA, DATA_MODEL);

    /**
     * Passes `SCHEMA` as both writer and reader schema, so no schema resolution happens. Input
     * must have been written with this exact schema.
     */
    public static final SpecificDatumReader READER =
            new SpecificDatumReader(SCHEMA, SCHEMA, DATA_MODEL);

    /**
     * Used by `toByteBuffer`. A raw message encoder writes only the record body, with no header or
     * schema fingerprint.
     */
    public static final RawMessageEncoder<feature_approval_bar_item_interaction> ENCODER =
            unnamed.CompatHelpers.createRawMessageEncoder(DATA_MODEL, DATA_MODEL, SCHEMA);

    /**
     * Raw decoding given only `SCHEMA`. The bytes carry no header, so they must have been encoded
     * with this same schema; nothing in them lets the decoder detect or resolve another one.
     */
    public static final RawMessageDecoder<feature_approval_bar_item_interaction> DECODER =
            new RawMessageDecoder<feature_approval_bar_item_interaction>(DATA_MODEL, SCHEMA);

    /**
     * Indexed by field position. Position 9 (device_info_id) and 12 (event_id) map between the
     * schema string and java.util.UUID, and 10 (device_timestamp) maps an epoch-millisecond long
     * to an Instant. For example, 1500 becomes 1.5 seconds after the epoch. A null entry means the
     * value is stored and written as is.
     */
    public static final Conversion<?>[] MODEL$CONVERSIONS = new Conversion<?>[]{
            null, null, null, null, null, null, null, null, null, new org.apache.avro.Conversions.UUIDConversion(),
            new org.apache.avro.data.TimeConversions.TimestampMillisConversion(), null, new org.apache.avro.Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    };

    /**
     * Avro's specific reader and writer call this for each field while encoding and decoding. A
     * position past the end of the array throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Conversion<?> getConversion(int fieldIndex) {
        return MODEL$CONVERSIONS[fieldIndex];
    }

    @Override
    public final org.apache.avro.specific.SpecificData getSpecificData() {
        return DATA_MODEL;
    }

    /**
     * Decodes raw bytes, as produced by `toByteBuffer`, into a new instance. A round trip
     * `fromByteBuffer(e.toByteBuffer())` yields a record with the same field values.
     */
    public static feature_approval_bar_item_interaction fromByteBuffer(java.nio.ByteBuffer raw) throws java.io.IOException {
        return DECODER.decode(raw);
    }

    /**
     * The primitive fields start at 0, 0.0 or false, so they always encode a value even if never
     * set.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    /**
     * Kept at millisecond precision when set through `setDeviceTimestamp`. `put` stores whatever
     * Instant it is given, and encoding then keeps only milliseconds.
     */
    public java.time.Instant deviceTimestamp;
    /**
     * Required in the schema (not a null union), so it must be set before encoding.
     */
    public UUID eventId;

    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    @Override
    public final UUID getEventId() {
        return this.eventId;
    }

    public CharSequence appVersionCode;
    public CharSequence appName;
    public CharSequence appBundleId;
    public CharSequence platformDeviceId;
    /**
     * Nullable in the schema, so `clearPlatformUserId` leaving it null encodes the null branch.
     */
    public CharSequence platformUserId;

    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    public CharSequence firstInstallationId;
    public CharSequence installationId;
    /**
     * Required by the schema, like `eventId`, and carried as a uuid-typed string on the wire.
     */
    public java.util.UUID deviceInfoId;
    public CharSequence sessionId;
    public long sessionCount;
    public CharSequence runId;
    /**
     * This field and those down to `featureState` have no setter in this class. They are assigned
     * directly or through `put`.
     */
    public CharSequence flowId;
    public CharSequence editingSessionId;
    public CharSequence openProjectId;
    public CharSequence assetType;
    public CharSequence buttonName;
    public CharSequence destination;
    public CharSequence featureName;
    public CharSequence featureState;
    public CharSequence ltId;
    public CharSequence platform;
    /**
     * Defaults to false, so a record that never sets it reports a non-subscriber.
     */
    public boolean isSubscriber;
    public CharSequence webSubscriptionId;
    public CharSequence platformSubscriptionId;

    /**
     * Avro's specific reader creates records through this no-argument constructor and then fills
     * them with `put`. It leaves every reference field null, including the required ones.
     */
    public feature_approval_bar_item_interaction() {
    }


    /**
     * Truncates to whole milliseconds to match the timestamp-millis type. For example,
     * 10:00:00.123456789 becomes 10:00:00.123. A null argument throws NullPointerException from
     * the `truncatedTo` call.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
    }

    @Override
    public final java.time.Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }

    @Override
    public final void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }

    @Override
    public final void setForegroundRunTime(double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }

    @Override
    public final void setOpenProjectId(CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }

    /**
     * Writes the fixed value "android" into the required platform field. No other platform value
     * has a setter here, so any other value goes through the field or `put`.
     */
    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    @Override
    public final void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    @Override
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override
    public final void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }

    @Override
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    @Override
    public final void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override
    public final void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override
    public final void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override
    public final void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }

    @Override
    public final void setRunId(CharSequence runId) {
        this.runId = runId;
    }

    @Override
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public final void setDeviceInfoId(UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    /**
     * Returns a new buffer holding the raw encoding. A null in any required field makes the Avro
     * writer fail instead of producing bytes.
     */
    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        return ENCODER.encode(this);
    }

    /**
     * Returns the field at a schema position. For example, 7 gives `appName`. The primitive fields
     * at 14, 15, 17 and 25 come back boxed as Long, Double and Boolean, and any position outside 0
     * to 27 throws.
     */
    @Override
    public final Object get(int field) {
        switch (field) {
            case 0:
                return this.assetType;
            case 1:
                return this.buttonName;
            case 2:
                return this.destination;
            case 3:
                return this.featureName;
            case 4:
                return this.featureState;
            case 5:
                return this.flowId;
            case 6:
                return this.appBundleId;
            case 7:
                return this.appName;
            case 8:
                return this.appVersionCode;
            case 9:
                return this.deviceInfoId;
            case 10:
                return this.deviceTimestamp;
            case 11:
                return this.editingSessionId;
            case 12:
                return this.eventId;
            case 13:
                return this.firstInstallationId;
            case 14:
                return this.foregroundCount;
            case 15:
                return this.foregroundRunTime;
            case 16:
                return this.installationId;
            case 17:
                return this.isSubscriber;
            case 18:
                return this.ltId;
            case 19:
                return this.openProjectId;
            case 20:
                return this.platform;
            case 21:
                return this.platformDeviceId;
            case 22:
                return this.platformSubscriptionId;
            case 23:
                return this.platformUserId;
            case 24:
                return this.runId;
            case 25:
                return this.sessionCount;
            case 26:
                return this.sessionId;
            case 27:
                return this.webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    /**
     * Sets a field by schema position, casting the value to the field's type. A wrong type throws
     * ClassCastException. A null value at 14, 15, 17 or 25 throws NullPointerException when it is
     * unboxed into the primitive field.
     */
    @Override
    public final void put(int field, Object value) {
        switch (field) {
            case 0:
                this.assetType = (CharSequence) value;
                break;
            case 1:
                this.buttonName = (CharSequence) value;
                break;
            case 2:
                this.destination = (CharSequence) value;
                break;
            case 3:
                this.featureName = (CharSequence) value;
                break;
            case 4:
                this.featureState = (CharSequence) value;
                break;
            case 5:
                this.flowId = (CharSequence) value;
                break;
            case 6:
                this.appBundleId = (CharSequence) value;
                break;
            case 7:
                this.appName = (CharSequence) value;
                break;
            case 8:
                this.appVersionCode = (CharSequence) value;
                break;
            case 9:
                this.deviceInfoId = (java.util.UUID) value;
                break;
            case 10:
                // Stored without the millisecond truncation that `setDeviceTimestamp` applies.
                this.deviceTimestamp = (java.time.Instant) value;
                break;
            case 11:
                this.editingSessionId = (CharSequence) value;
                break;
            case 12:
                this.eventId = (UUID) value;
                break;
            case 13:
                this.firstInstallationId = (CharSequence) value;
                break;
            case 14:
                this.foregroundCount = (Long) value;
                break;
            case 15:
                this.foregroundRunTime = (Double) value;
                break;
            case 16:
                this.installationId = (CharSequence) value;
                break;
            case 17:
                this.isSubscriber = (Boolean) value;
                break;
            case 18:
                this.ltId = (CharSequence) value;
                break;
            case 19:
                this.openProjectId = (CharSequence) value;
                break;
            case 20:
                this.platform = (CharSequence) value;
                break;
            case 21:
                this.platformDeviceId = (CharSequence) value;
                break;
            case 22:
                this.platformSubscriptionId = (CharSequence) value;
                break;
            case 23:
                this.platformUserId = (CharSequence) value;
                break;
            case 24:
                this.runId = (CharSequence) value;
                break;
            case 25:
                this.sessionCount = (Long) value;
                break;
            case 26:
                this.sessionId = (CharSequence) value;
                break;
            case 27:
                this.webSubscriptionId = (CharSequence) value;
                break;
            default:
                throw new IndexOutOfBoundsException("Invalid index: " + field);
        }
    }

    /**
     * Binds the base builder to `SCHEMA` and `DATA_MODEL`. The private constructor means only code
     * inside this class can create or extend it.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feature_approval_bar_item_interaction> {

        private Builder() {
            super(SCHEMA, feature_approval_bar_item_interaction.DATA_MODEL);
        }
    }

    /**
     * Java externalization writes the record in Avro binary through the shared `WRITER`. No schema
     * goes into the stream, so `readExternal` can only read it back with the same schema.
     */
    @Override
    public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        GenericDatumWriter<feature_approval_bar_item_interaction> writer = WRITER;
        writer.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Passes `this` as the reuse object, so the decoded values overwrite this instance's
        // fields in place rather than building a new record.
        READER.read(this, SpecificData.getDecoder(in));
    }

}
