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
import org.apache.avro.specific.SpecificRecordBase;
import org.apache.avro.specific.SpecificRecordBuilderBase;

import unnamed.CompatHelpers;

@AvroGenerated
public class logout_started extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization checks this number when reading an instance back. Changing it makes
     * earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 5288295181594055984L;

    /**
     * Static fields initialize in declaration order. SCHEMA and MODEL must stay above WRITER,
     * READER, ENCODER and DECODER, which read them when they are built.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"logout_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event reports that a logout request has started\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"login_provider\",\"type\":\"string\",\"doc\":\"The login provider the user requests to logout from e.g. apple, facebook, google\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"process_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The process id of the logout events. Exists in logout_started, logout_ended. Resets at logout_started\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Every instance shares this one model through getSpecificData, as do the static writer,
     * reader, encoder and decoder.
     */
    public static final SpecificData MODEL = new SpecificData();

    /**
     * Fields whose schema type is a union with null may stay null: editing_session_id,
     * first_installation_id, lt_id, open_project_id, platform_device_id, platform_subscription_id,
     * platform_user_id and web_subscription_id. The other reference fields have no null branch in
     * the schema, so they must be set before encoding. The long, double and boolean fields start
     * at 0, 0.0 and false when not set.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public UUID deviceInfoId;
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence loginProvider;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public UUID processId;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    @Override
    public final SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final Object get(int field$) {
        // Positions follow the field order of SCHEMA. Avro's readers and writers address fields by
        // this index, so reordering the schema without reordering these cases mixes up values.
        // Primitive fields are returned boxed.
        switch (field$) {
        case 0: return appBundleId;
        case 1: return appName;
        case 2: return appVersionCode;
        case 3: return deviceInfoId;
        case 4: return deviceTimestamp;
        case 5: return editingSessionId;
        case 6: return eventId;
        case 7: return firstInstallationId;
        case 8: return foregroundCount;
        case 9: return foregroundRunTime;
        case 10: return installationId;
        case 11: return isSubscriber;
        case 12: return loginProvider;
        case 13: return ltId;
        case 14: return openProjectId;
        case 15: return platform;
        case 16: return platformDeviceId;
        case 17: return platformSubscriptionId;
        case 18: return platformUserId;
        case 19: return processId;
        case 20: return runId;
        case 21: return sessionCount;
        case 22: return sessionId;
        case 23: return webSubscriptionId;
        default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    @Override
    @SuppressWarnings(value="unchecked")
    public final void put(int field$, Object value$) {
        // This uses the same field order as get. The casts to Long, Double and Boolean unbox, so a
        // null for foreground_count, foreground_run_time, is_subscriber or session_count throws
        // NullPointerException. A value of the wrong type throws ClassCastException.
        switch (field$) {
        case 0: appBundleId = (CharSequence)value$; break;
        case 1: appName = (CharSequence)value$; break;
        case 2: appVersionCode = (CharSequence)value$; break;
        case 3: deviceInfoId = (UUID)value$; break;
        case 4: deviceTimestamp = (Instant)value$; break;
        case 5: editingSessionId = (CharSequence)value$; break;
        case 6: eventId = (UUID)value$; break;
        case 7: firstInstallationId = (CharSequence)value$; break;
        case 8: foregroundCount = (Long)value$; break;
        case 9: foregroundRunTime = (Double)value$; break;
        case 10: installationId = (CharSequence)value$; break;
        case 11: isSubscriber = (Boolean)value$; break;
        case 12: loginProvider = (CharSequence)value$; break;
        case 13: ltId = (CharSequence)value$; break;
        case 14: openProjectId = (CharSequence)value$; break;
        case 15: platform = (CharSequence)value$; break;
        case 16: platformDeviceId = (CharSequence)value$; break;
        case 17: platformSubscriptionId = (CharSequence)value$; break;
        case 18: platformUserId = (CharSequence)value$; break;
        case 19: processId = (UUID)value$; break;
        case 20: runId = (CharSequence)value$; break;
        case 21: sessionCount = (Long)value$; break;
        case 22: sessionId = (CharSequence)value$; break;
        case 23: webSubscriptionId = (CharSequence)value$; break;
        default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    /**
     * Entries are indexed by field position, in the same order as get and put. The UUID conversion
     * sits at 3, 6 and 19 (device_info_id, event_id, process_id), and the timestamp-millis
     * conversion sits at 4 (device_timestamp). A null entry means the field is written and read
     * without any logical type conversion. Moving a field in the schema means moving its entry
     * here as well.
     */
    public static final Conversion<?>[] conversions =
      new Conversion<?>[] {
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
        new Conversions.UUIDConversion(),
        null,
        null,
        null,
        null,
        null
      };

    @Override 
    public final Conversion<?> getConversion(int field) {
      // An index past the end of the array throws ArrayIndexOutOfBoundsException.
      return conversions[field];
    }

    /**
     * Gets the value of the 'event_id' field.
     * A unique identifier for the specific event instance
     * @return The value of the 'event_id' field.
     */
    @Override
    public final UUID getEventId() {
        return eventId;
    }

    
    /**
     * Sets the value of the 'event_id' field.
     * A unique identifier for the specific event instance
     * @param value the value to set.
     */
    @Override
    public final void setEventId(UUID value) {
        this.eventId = value;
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
     * Gets the value of the 'device_timestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     * @return The value of the 'device_timestamp' field.
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    
    /**
     * Sets the value of the 'device_timestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     * @param value the value to set.
     */
    @Override
    public final void setDeviceTimestamp(Instant value) {
        // The schema stores this field as timestamp-millis, so anything finer than a millisecond
        // is dropped here instead of during encoding. The value held in memory then equals what a
        // decode returns. For example, 10:15:30.123456789Z is kept as 10:15:30.123Z. A null value
        // throws NullPointerException because truncatedTo is called on it.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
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
     * Sets the value of the 'platform' field to 'android'
     */
    @Override
    public final void setPlatformAndroid() {
        // platform is a required string in the schema, and this fills it with a fixed literal.
        this.platform = "android";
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
     * Sets the value of the 'open_project_id' field.
     * The id of the project the user is working on
     * @param value the value to set.
     */
    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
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
     * Sets the value of the 'run_id' field.
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     * @param value the value to set.
     */
    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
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
     * Sets the value of the 'first_installation_id' field.
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     * @param value the value to set.
     */
    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    /**
     * Sets the value of the 'device_info_id' field.
     * Unique identifier corresponding to the device information in the device_info_log table
     * @param value the value to set.
     */
    @Override
    public final void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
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
     * Sets the value of the 'app_bundle_id' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    /**
     * Clears the value of the 'platform_user_id' field.
     * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
     */
    @Override
    public final void clearPlatformUserId() {
        // platform_user_id is a union with null in the schema, so null is a valid value to encode.
        platformUserId = null;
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
     * Sets the value of the 'foreground_run_time' field.
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     * @param value the value to set.
     */
    @Override
    public final void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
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
     * Sets the value of the 'is_subscriber' field.
     * Indicating whether the user has access to paid content, also true during trial period
     * @param value the value to set.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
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
     * Sets the value of the 'platform_device_id' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     * @param value the value to set.
     */
    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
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
     * RecordBuilder for logout_started instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<logout_started>
        {

        /**
         * This binds the builder to this record's schema and model, so the fields it fills follow
         * SCHEMA.
         */
        private Builder() {
            super(SCHEMA, MODEL);
        }
    }

    @Override
    public final void readExternal(java.io.ObjectInput in)
        throws java.io.IOException {
        // This decodes Avro binary from the stream into this instance, and it must stay the mirror
        // of writeExternal.
        READER.read(this, SpecificData.getDecoder(in));
    }

    public static final SpecificDatumWriter WRITER =
        new SpecificDatumWriter(SCHEMA, MODEL);

    @Override
    public final void writeExternal(java.io.ObjectOutput out)
        throws java.io.IOException {
        // This encodes this instance as Avro binary onto the stream, and readExternal reads it
        // back in the same field order.
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    /**
     * The writer and reader schema are both SCHEMA, so bytes are read as if written with exactly
     * this schema. Data written with a different schema version gets no resolution.
     */
    public static final SpecificDatumReader READER =
        new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);

    public static final RawMessageEncoder<logout_started> ENCODER =
        CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

    /**
     * Raw messages carry no schema header, so the bytes must have been written with SCHEMA.
     * Otherwise decoding misreads the fields or fails.
     */
    public static final RawMessageDecoder<logout_started> DECODER =
        new RawMessageDecoder<>(MODEL, SCHEMA);

    /**
     * This is the inverse of toByteBuffer and returns an instance decoded from the buffer.
     */
    public static logout_started fromByteBuffer(ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        // This produces a raw Avro message with no header, which fromByteBuffer reads back.
        return ENCODER.encode(this);
    }
}
