/*
 * Holds one analytics event that marks the start of an import flow as an Avro record with 25
 * fields, and converts it to and from Avro binary. The static schema, data model, encoder,
 * decoder, datum writer and datum reader are shared by all instances and bound to one schema, so
 * encoded bytes are expected to follow this exact layout. Callers fill the public fields through
 * the LTBaseEvent setters or through the index-based put. Avro reads them back through get and
 * getConversion, using the schema's field positions. toByteBuffer and fromByteBuffer produce and
 * consume raw message bytes, while writeExternal and readExternal carry the same encoding through
 * Java object streams.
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
import unnamed.Strings;

/**
 * Field positions 0 to 24 follow the order of fields in the schema string. get, put, the
 * conversions array and the public field list must all keep that order, or values land in the
 * wrong slots when Avro reads or writes by index.
 */
@AvroGenerated
public class import_flow_started extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed identifier for Java serialization streams; the field data itself goes through
     * writeExternal and readExternal rather than default field serialization.
     */
    private static final long serialVersionUID = 5822654606384159279L;
    /**
     * Parsed once when the class loads. Fields typed as a union of null and string default to
     * null. flow_id, app_bundle_id, app_name, app_version_code, installation_id, platform, run_id
     * and session_id are plain strings, so they must be set before encoding. device_info_id and
     * event_id carry the uuid logical type, and device_timestamp carries timestamp-millis.
     */
    public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"import_flow_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the import flow starts\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An identifier of the import flow. Resets on import_flow_started and is included in all the import events\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The trigger for the import flow to start. e.g. import_button_pressed, start_new_project\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A UUID formatted string  the flow that triggered the import flow.\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * Single data model for this class, returned by getSpecificData; the encoder, decoder, writer
     * and reader all use it, so logical types resolve the same way on every path.
     */
    public static final SpecificData specificData = new SpecificData();
    /**
     * Produces raw Avro binary with no schema header in front, so whoever reads the bytes must
     * already hold this schema.
     */
    public static final RawMessageEncoder<import_flow_started> encoder = CompatHelpers.createRawMessageEncoder(
            specificData, specificData, schema
    );
    /**
     * Uses this schema as both the writer and the reader schema, so input bytes must have been
     * written with this same field layout.
     */
    public static final RawMessageDecoder<import_flow_started> decoder = new RawMessageDecoder<>(specificData, schema);
    // Logical-type conversions, indexed by field position
    public static final org.apache.avro.Conversion<?>[] conversions = {null, null, null, null, null, null,
            new org.apache.avro.Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null,
            new org.apache.avro.Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null};
    /**
     * Serves writeExternal; it walks the record by field index through get and getConversion.
     */
    public static final SpecificDatumWriter datumWriter = new SpecificDatumWriter<>(schema, specificData);
    /**
     * Writer and reader schemas are identical here; readExternal uses it to fill an existing
     * instance in place through put.
     */
    public static final SpecificDatumReader datumReader = new SpecificDatumReader<>(schema, schema, specificData);

    /**
     * Inverse of toByteBuffer: decodes raw bytes into an instance, with positions 6, 7 and 9
     * turned back into UUID, Instant and UUID by the matching conversions.
     */
    public static import_flow_started fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
        return decoder.decode(byteBuffer);
    }

    @Override
    public final void setEventId(UUID value) {
        eventId = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        foregroundCount = value;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        deviceInfoId = value;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        platformDeviceId = value;
    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        openProjectId = value;
    }

    @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
        return conversions[field];
    }

    @Override
    public final SpecificData getSpecificData() {
        return specificData;
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(CharSequence value) {
        sessionId = value;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return schema;
    }

    @Override
    public final void setPlatformAndroid() {
        platform = "android";
    }

    @Override
    public final void setSessionCount(long value) {
        sessionCount = value;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        installationId = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        foregroundRunTime = value;
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        editingSessionId = value;
    }

    @Override
    public final void clearPlatformUserId() {
        platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        isSubscriber = value;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        firstInstallationId = value;
    }

    @Override
    public final void setRunId(CharSequence value) {
        runId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        platformSubscriptionId = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        ltId = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        appName = value;
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        datumReader.read(this, SpecificData.getDecoder(in));
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        webSubscriptionId = value;
    }

    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        return encoder.encode(this);
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        appVersionCode = value;
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        appBundleId = value;
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        datumWriter.write(this, SpecificData.getEncoder(out)
        );
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public final Object get(int field$) {
        switch (field$) {
            case 0:
                return flowId;
            case 1:
                return source;
            case 2:
                return sourceFlowId;
            case 3:
                return appBundleId;
            case 4:
                return appName;
            case 5:
                return appVersionCode;
            case 6:
                return deviceInfoId;
            case 7:
                return deviceTimestamp;
            case 8:
                return editingSessionId;
            case 9:
                return eventId;
            case 10:
                return firstInstallationId;
            case 11:
                return foregroundCount;
            case 12:
                return foregroundRunTime;
            case 13:
                return installationId;
            case 14:
                return isSubscriber;
            case 15:
                return ltId;
            case 16:
                return openProjectId;
            case 17:
                return platform;
            case 18:
                return platformDeviceId;
            case 19:
                return platformSubscriptionId;
            case 20:
                return platformUserId;
            case 21:
                return runId;
            case 22:
                return sessionCount;
            case 23:
                return sessionId;
            case 24:
                return webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    @SuppressWarnings(value = "unchecked")
    public final void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                flowId = (CharSequence) value$;
                break;
            case 1:
                source = (CharSequence) value$;
                break;
            case 2:
                sourceFlowId = (CharSequence) value$;
                break;
            case 3:
                appBundleId = (CharSequence) value$;
                break;
            case 4:
                appName = (CharSequence) value$;
                break;
            case 5:
                appVersionCode = (CharSequence) value$;
                break;
            case 6:
                deviceInfoId = (UUID) value$;
                break;
            case 7:
                deviceTimestamp = (Instant) value$;
                break;
            case 8:
                editingSessionId = (CharSequence) value$;
                break;
            case 9:
                eventId = (UUID) value$;
                break;
            case 10:
                firstInstallationId = (CharSequence) value$;
                break;
            case 11:
                foregroundCount = (Long) value$;
                break;
            case 12:
                foregroundRunTime = (Double) value$;
                break;
            case 13:
                installationId = (CharSequence) value$;
                break;
            case 14:
                isSubscriber = (Boolean) value$;
                break;
            case 15:
                ltId = (CharSequence) value$;
                break;
            case 16:
                openProjectId = (CharSequence) value$;
                break;
            case 17:
                platform = (CharSequence) value$;
                break;
            case 18:
                platformDeviceId = (CharSequence) value$;
                break;
            case 19:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 20:
                platformUserId = (CharSequence) value$;
                break;
            case 21:
                runId = (CharSequence) value$;
                break;
            case 22:
                sessionCount = (Long) value$;
                break;
            case 23:
                sessionId = (CharSequence) value$;
                break;
            case 24:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    /**
     * Public fields read and written directly by get and put; their order mirrors positions 0 to
     * 24 of the schema.
     */
    public CharSequence flowId;
    public CharSequence source;
    public CharSequence sourceFlowId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Position 6, converted to and from its string form when encoded.
     */
    public UUID deviceInfoId;
    /**
     * Position 7; encoding through timestamp-millis keeps only whole milliseconds.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public java.util.UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Positions 11 and 12 are primitives, so they can never hold null and default to 0 and 0.0.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * Position 14, primitive, so it defaults to false.
     */
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    /**
     * Position 22, primitive, so it defaults to 0.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<import_flow_started> {
        private Builder() {
            super(schema, specificData);
        }
    }
}
