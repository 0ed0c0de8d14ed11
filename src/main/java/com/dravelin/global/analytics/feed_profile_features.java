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

/**
 * Event is triggered when a action is made in the feed profile features
 */
@AvroGenerated
public class feed_profile_features extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Changing this value makes instances serialized through Java serialization under the current
     * value unreadable by this class.
     */
    private static final long serialVersionUID = -8674866299021805973L;


    /**
     * The order of fields in this schema fixes the indices 0 to 26 used by put, get and the
     * conversions array. Fields typed as a union with null default to null and may stay unset. All
     * other fields, such as event_id, device_timestamp, run_id and session_id, have no null branch
     * and must be set before the record is encoded.
     */
    public static final Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feed_profile_features\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Event is triggered when a action is made in the feed profile features\",\"fields\":[{\"name\":\"action\",\"type\":[\"null\",\"string\"],\"doc\":\"The performed action, possible values: 1. add, 2. remove (when the user delete an existing value) 3. replace\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmeware name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editor_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing his profile\",\"default\":null},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature\",\"type\":[\"null\",\"string\"],\"doc\":\"The edited feature (field), possible values:    1. name (full name)    2. username    3. bio    4. profile image    5. instagram    6. tiktok    7. youtube    8. facebook    9. snapchat\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Profile flow id, used to identify profile user travel (between profiles / user feeds), generated in two cases: 1. For self-profile, once in app run. 2. Each time a user enters user-profile from feed item. The profile flow id will be the same for the entire travel; for example, if a user clicked profile in feed item and from that profile went to it's liked items feed and from that feed to other user profile, the profile flow id will be the one that was generated once entering the first profile from the feed. Any travel from the self-profile will use the self-profile flow_id that was generated once in an app run\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmeware login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"value\",\"type\":[\"null\",\"string\"],\"doc\":\"The value identifier at which the action was performed, for profile / cover photo, the media id will be sent, for social link field only the handle will be sent, (not the full link)\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * One SpecificData instance is shared by the encoder, decoder, writer and reader, so all four
     * resolve this record and its logical types the same way.
     */
    public static final SpecificData specificData = new SpecificData();

    /**
     * The raw encoding carries no header or schema fingerprint, so the bytes can be read back only
     * by code that already holds this same schema.
     */
    public static final RawMessageEncoder<feed_profile_features> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);

    /**
     * The decoder uses this schema for both writing and reading. It performs no schema resolution,
     * so bytes written under any other field layout are misread or rejected.
     */
    public static final RawMessageDecoder<feed_profile_features> decoder = new RawMessageDecoder<>(specificData, schema);

    /**
     * This array is positional, with one entry per schema field index. Index 4 (device_info_id)
     * and index 8 (event_id) map uuid strings to UUID. Index 5 (device_timestamp) maps
     * timestamp-millis longs to Instant. A null entry leaves that field as its plain Avro value.
     * Adding or reordering schema fields without shifting these entries attaches a conversion to
     * the wrong field.
     */
    public static final Conversion<?>[] conversions = new Conversion<?>[]{
            null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(),
            null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null};

    public static final SpecificDatumWriter writer = new SpecificDatumWriter<>(schema, specificData);

    /**
     * The reader is built with this schema as both writer and reader schema, so the input stream
     * must hold exactly this field order.
     */
    public static final SpecificDatumReader reader = new SpecificDatumReader<>(schema, schema, specificData);

    /**
     * The performed action, possible values: 1. add, 2. remove (when the user delete an existing value) 3. replace
     */
    public CharSequence action;


    /**
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
     */
    public CharSequence appBundleId;


    /**
     * The internal name for the event producer e.g. facetune2, facetune2_android
     */
    public CharSequence appName;


    /**
     * The software version of the event producer that created this event e.g. 318
     */
    public CharSequence appVersionCode;


    /**
     * Unique identifier corresponding to the device information in the device_info_log table
     */
    public UUID deviceInfoId;


    /**
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    public Instant deviceTimestamp;


    /**
     * A unique identifier for editing session. It resets every time the user starts editing his profile
     */
    public CharSequence editorFlowId;


    /**
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
     */
    public CharSequence editingSessionId;


    /**
     * A unique identifier for the specific event instance
     */
    public UUID eventId;


    /**
     * The edited feature (field), possible values:    1. name (full name)    2. username    3. bio    4. profile image    5. instagram    6. tiktok    7. youtube    8. facebook    9. snapchat
     */
    public CharSequence feature;


    /**
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
     */
    public CharSequence firstInstallationId;


    /**
     * Profile flow id, used to identify profile user travel (between profiles / user feeds), generated in two cases: 1. For self-profile, once in app run. 2. Each time a user enters user-profile from feed item. The profile flow id will be the same for the entire travel; for example, if a user clicked profile in feed item and from that profile went to it's liked items feed and from that feed to other user profile, the profile flow id will be the one that was generated once entering the first profile from the feed. Any travel from the self-profile will use the self-profile flow_id that was generated once in an app run
     */
    public CharSequence flowId;


    /**
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
     */
    public long foregroundCount;


    /**
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
     */
    public double foregroundRunTime;


    /**
     * An application generated identifier for this installation, changes upon reinstall
     */
    public CharSequence installationId;


    /**
     * Indicating whether the user has access to paid content, also true during trial period
     */
    public boolean isSubscriber;


    /**
     * A unique identifier for this specific user, as returned by the login API
     */
    public CharSequence ltId;


    /**
     * The id of the project the user is working on
     */
    public CharSequence openProjectId;


    /**
     * The type of platform the event producer or app is running on e.g. ios, android
     */
    public CharSequence platform;


    /**
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
     */
    public CharSequence platformDeviceId;


    /**
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
     */
    public CharSequence platformSubscriptionId;


    /**
     * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
     */
    public CharSequence platformUserId;


    /**
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     */
    public CharSequence runId;


    /**
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
     */
    public long sessionCount;


    /**
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
     */
    public CharSequence sessionId;


    /**
     * The value identifier at which the action was performed, for profile / cover photo, the media id will be sent, for social link field only the handle will be sent, (not the full link)
     */
    public CharSequence value;


    /**
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
     */
    public CharSequence webSubscriptionId;


    /**
     * The buffer must contain raw Avro binary written against this schema, as produced by
     * toByteBuffer, with no header in front.
     */
    public static feed_profile_features fromByteBuffer(
            ByteBuffer byteBuffer) throws java.io.IOException {
        return decoder.decode(byteBuffer);
    }


    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }


    @Override
    public final void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }


    @Override
    public final void put(int field$, Object value$) {
        switch (field$) {
            case 0:
                action = (CharSequence) value$;
                break;
            case 1:
                appBundleId = (CharSequence) value$;
                break;
            case 2:
                appName = (CharSequence) value$;
                break;
            case 3:
                appVersionCode = (CharSequence) value$;
                break;
            case 4:
                deviceInfoId = (UUID) value$;
                break;
            case 5:
                deviceTimestamp = (Instant) value$;
                break;
            case 6:
                editorFlowId = (CharSequence) value$;
                break;
            case 7:
                editingSessionId = (CharSequence) value$;
                break;
            case 8:
                eventId = (UUID) value$;
                break;
            case 9:
                feature = (CharSequence) value$;
                break;
            case 10:
                firstInstallationId = (CharSequence) value$;
                break;
            case 11:
                flowId = (CharSequence) value$;
                break;
            case 12:
                foregroundCount = (Long) value$;
                break;
            case 13:
                foregroundRunTime = (Double) value$;
                break;
            case 14:
                installationId = (CharSequence) value$;
                break;
            case 15:
                isSubscriber = (Boolean) value$;
                break;
            case 16:
                ltId = (CharSequence) value$;
                break;
            case 17:
                openProjectId = (CharSequence) value$;
                break;
            case 18:
                platform = (CharSequence) value$;
                break;
            case 19:
                platformDeviceId = (CharSequence) value$;
                break;
            case 20:
                platformSubscriptionId = (CharSequence) value$;
                break;
            case 21:
                platformUserId = (CharSequence) value$;
                break;
            case 22:
                runId = (CharSequence) value$;
                break;
            case 23:
                sessionCount = (Long) value$;
                break;
            case 24:
                sessionId = (CharSequence) value$;
                break;
            case 25:
                value = (CharSequence) value$;
                break;
            case 26:
                webSubscriptionId = (CharSequence) value$;
                break;
            default:
                // Only indices 0 to 26 exist. Any other index throws here and leaves the record
                // unchanged.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }


    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }


    @Override
    public final void setDeviceInfoId(UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }


    @Override
    public final void setPlatformDeviceId(CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }


    @Override
    public final void setOpenProjectId(CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }


    @Override
    public final Conversion<?> getConversion(int field) {
        return conversions[field];
    }


    @Override
    public final SpecificData getSpecificData() {
        return specificData;
    }


    @Override
    public final Schema getSchema() {
        return schema;
    }


    @Override
    public final void setDeviceTimestamp(Instant deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
    }


    @Override
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public final void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override
    public final void setForegroundRunTime(double foregroundRunTime) {
        this.foregroundRunTime = foregroundRunTime;
    }


    @Override
    public final Object get(int field$) {
        switch (field$) {
            case 0:
                return action;
            case 1:
                return appBundleId;
            case 2:
                return appName;
            case 3:
                return appVersionCode;
            case 4:
                return deviceInfoId;
            case 5:
                return deviceTimestamp;
            case 6:
                return editorFlowId;
            case 7:
                return editingSessionId;
            case 8:
                return eventId;
            case 9:
                return feature;
            case 10:
                return firstInstallationId;
            case 11:
                return flowId;
            case 12:
                return foregroundCount;
            case 13:
                return foregroundRunTime;
            case 14:
                return installationId;
            case 15:
                return isSubscriber;
            case 16:
                return ltId;
            case 17:
                return openProjectId;
            case 18:
                return platform;
            case 19:
                return platformDeviceId;
            case 20:
                return platformSubscriptionId;
            case 21:
                return platformUserId;
            case 22:
                return runId;
            case 23:
                return sessionCount;
            case 24:
                return sessionId;
            case 25:
                return value;
            case 26:
                return webSubscriptionId;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }


    @Override
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }


    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }


    @Override
    public final UUID getEventId() {
        return eventId;
    }


    @Override
    public final void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }


    @Override
    public final void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }


    @Override
    public final void setRunId(CharSequence runId) {
        this.runId = runId;
    }


    @Override
    public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }


    @Override
    public final void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }


    @Override
    public final void readExternal(ObjectInput in)
            throws IOException {
        reader.read(this, SpecificData.getDecoder(in));
    }


    @Override
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }


    @Override
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }


    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        return encoder.encode(this);
    }


    @Override
    public final void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }


    @Override
    public final void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }


    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        GenericDatumWriter datumWriter = writer;
        BinaryEncoder binaryEncoder = SpecificData.getEncoder(out);
        datumWriter.write(this, binaryEncoder);
    }

    /**
     * RecordBuilder for feed_profile_features instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feed_profile_features> {
        /**
         * The builder is bound to this class's schema and SpecificData, so field defaults and
         * validation follow the same schema the record encodes with.
         */
        private Builder() {
            super(schema, specificData);
        }

    }
}
