/*
 * Holds one analytics event recording that an intro view was shown, as an Avro record whose schema
 * fixes 27 fields in a set order. Generic Avro code reaches the fields by position through get,
 * put and getConversion, which share that order with SCHEMA and CONVERSIONS. The LTBaseEvent
 * setters fill the app, device and session fields, while the intro fields (flow, intro type,
 * presentation, view index and name) are set directly or through put. Static SCHEMA and MODEL back
 * the encoder, decoder, writer and reader. toByteBuffer and fromByteBuffer move raw Avro bytes,
 * and writeExternal and readExternal carry the same binary form through Java serialization.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.specific.SpecificData;

import unnamed.Strings;
import unnamed.CompatHelpers;

/** This event sent each time a view that contains a page of the intro is presented to the user */
@org.apache.avro.specific.AvroGenerated
public class intro_view_presented extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * Changing this value makes streams written under the old value fail Java deserialization with
     * an InvalidClassException.
     */
    private static final long serialVersionUID = -5978650973742541553L;



    /**
     * The order of the fields array sets the positions used by get, put and CONVERSIONS: flow_id
     * is 0, view_index is 3, device_timestamp is 9, web_subscription_id is 26. Only fields typed
     * as a union with null and given a null default may hold null. Writing null into any other
     * field fails while encoding. device_timestamp is a long of epoch milliseconds tagged
     * timestamp-millis.
     */
    public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"intro_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sent each time a view that contains a page of the intro is presented to the user\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the flow. included in all the flow events, resets at intro_flow_started\"},{\"name\":\"intro_type\",\"type\":\"string\",\"doc\":\"The type of the intro that the current view belongs to.\"},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the specific view. Resets at intro_view_presented\"},{\"name\":\"view_index\",\"type\":\"long\",\"doc\":\"The index of the view\"},{\"name\":\"view_name\",\"type\":\"string\",\"doc\":\"The name of the view\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * A single model instance is shared by the encoder, decoder, writer, reader and Builder so
     * they all resolve this record the same way.
     */
    public static final org.apache.avro.specific.SpecificData MODEL = new org.apache.avro.specific.SpecificData();
    /**
     * A raw message holds only the binary-encoded field values, with no header naming the schema,
     * so whoever decodes it must already use SCHEMA.
     */
    public static final org.apache.avro.message.RawMessageEncoder<intro_view_presented> ENCODER =
            CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);
    /**
     * SCHEMA is given as the only schema, so bytes are read as if they were written with exactly
     * these fields in this order.
     */
    public static final org.apache.avro.message.RawMessageDecoder<intro_view_presented> DECODER =
            new org.apache.avro.message.RawMessageDecoder<intro_view_presented>(MODEL, SCHEMA);

    /**
     * Indexed by field position. Entries 8 and 11 turn uuid strings into java.util.UUID for
     * deviceInfoId and eventId. Entry 9 turns timestamp-millis longs into Instant for
     * deviceTimestamp. A null entry means the value is written and read unchanged.
     */
    public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
            {null, null, null, null, null, null, null, null, new org.apache.avro.Conversions.UUIDConversion(), new org.apache.avro.data.TimeConversions.TimestampMillisConversion(), null, new org.apache.avro.Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Reads each field through get and applies getConversion before encoding. writeExternal uses
     * it.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter WRITER =
            new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, MODEL);
    /**
     * SCHEMA serves as both writer and reader schema, so no field resolution takes place. Decoded
     * values are stored through put.
     */
    public static final org.apache.avro.specific.SpecificDatumReader READER =
            new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, MODEL);

    /**
     * Ties record building to SCHEMA and MODEL. The private constructor lets only code inside this
     * class create an instance.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<intro_view_presented>
    {
        private Builder()
        {
            super(SCHEMA, MODEL);
        }
    }

    /**
     * Declaration order does not match schema order, since sessionId and webSubscriptionId come
     * first here but are positions 25 and 26. Only the switch cases in get and put define the
     * mapping.
     */
    public java.lang.CharSequence sessionId;
    public java.lang.CharSequence webSubscriptionId;
    public java.lang.CharSequence flowId;
    public java.lang.CharSequence introType;
    public java.lang.CharSequence presentationId;
    /**
     * A primitive, so it cannot be null and reads as 0 until set.
     */
    public long viewIndex;
    public java.lang.CharSequence viewName;
    public java.lang.CharSequence appBundleId;
    public java.lang.CharSequence appName;
    public java.lang.CharSequence appVersionCode;
    /**
     * Carried as a UUID in memory and as a uuid string on the wire through CONVERSIONS entry 8.
     */
    public java.util.UUID deviceInfoId;
    /**
     * setDeviceTimestamp truncates to whole milliseconds, so a value stored through it keeps its
     * exact value when encoded and decoded.
     */
    public Instant deviceTimestamp;
    /**
     * Nullable in the schema. A null here is encoded as the null branch of the union.
     */
    public java.lang.CharSequence editingSessionId;
    public java.util.UUID eventId;
    public java.lang.CharSequence firstInstallationId;
    public long foregroundCount;
    public double foregroundRunTime;
    public java.lang.CharSequence installationId;
    /**
     * A primitive boolean, so it defaults to false and is never null.
     */
    public boolean isSubscriber;
    public java.lang.CharSequence ltId;
    public java.lang.CharSequence openProjectId;
    public java.lang.CharSequence platform;
    public java.lang.CharSequence platformDeviceId;
    public java.lang.CharSequence platformSubscriptionId;
    public java.lang.CharSequence platformUserId;
    public java.lang.CharSequence runId;
    public long sessionCount;

    @Override
    public final org.apache.avro.specific.SpecificData getSpecificData() {
        return MODEL;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    /**
     * Primitive fields come back boxed (viewIndex as Long, isSubscriber as Boolean), and Avro
     * writers expect exactly that. Any index outside 0 to 26 throws instead of returning null.
     */
    @Override
    public final Object get(int field) {
        switch (field) {
            case 0:
                return flowId;
            case 1:
                return introType;
            case 2:
                return presentationId;
            case 3:
                return viewIndex;
            case 4:
                return viewName;
            case 5:
                return appBundleId;
            case 6:
                return appName;
            case 7:
                return appVersionCode;
            case 8:
                return deviceInfoId;
            case 9:
                // Returned as an Instant. The writer turns it into epoch milliseconds through
                // CONVERSIONS entry 9.
                return deviceTimestamp;
            case 10:
                return editingSessionId;
            case 11:
                return eventId;
            case 12:
                return firstInstallationId;
            case 13:
                return foregroundCount;
            case 14:
                return foregroundRunTime;
            case 15:
                return installationId;
            case 16:
                return isSubscriber;
            case 17:
                return ltId;
            case 18:
                return openProjectId;
            case 19:
                return platform;
            case 20:
                return platformDeviceId;
            case 21:
                return platformSubscriptionId;
            case 22:
                return platformUserId;
            case 23:
                return runId;
            case 24:
                return sessionCount;
            case 25:
                return sessionId;
            case 26:
                return webSubscriptionId;
            default:
                // The message carries the bad index, for example "Invalid index: 27".
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    /**
     * Each value is cast to the field's type, so a wrong type throws ClassCastException. Passing
     * null for a primitive field (positions 3, 13, 14, 16 and 24) throws NullPointerException
     * while unboxing. The reader calls this with values already converted, such as a UUID at
     * position 8.
     */
    @Override
    public final void put(int field, Object value) {
        switch (field) {
            case 0:
                flowId = (java.lang.CharSequence) value;
                break;
            case 1:
                introType = (java.lang.CharSequence) value;
                break;
            case 2:
                presentationId = (java.lang.CharSequence) value;
                break;
            case 3:
                // Unboxes a Long into the primitive field. An Integer value would fail the cast
                // here rather than widen.
                viewIndex = (java.lang.Long) value;
                break;
            case 4:
                viewName = (java.lang.CharSequence) value;
                break;
            case 5:
                appBundleId = (java.lang.CharSequence) value;
                break;
            case 6:
                appName = (java.lang.CharSequence) value;
                break;
            case 7:
                appVersionCode = (java.lang.CharSequence) value;
                break;
            case 8:
                deviceInfoId = (java.util.UUID) value;
                break;
            case 9:
                // Unlike setDeviceTimestamp, this stores the Instant without truncating it. Values
                // from the reader are already whole milliseconds.
                deviceTimestamp = (java.time.Instant) value;
                break;
            case 10:
                editingSessionId = (java.lang.CharSequence) value;
                break;
            case 11:
                eventId = (java.util.UUID) value;
                break;
            case 12:
                firstInstallationId = (java.lang.CharSequence) value;
                break;
            case 13:
                foregroundCount = (java.lang.Long) value;
                break;
            case 14:
                foregroundRunTime = (java.lang.Double) value;
                break;
            case 15:
                installationId = (java.lang.CharSequence) value;
                break;
            case 16:
                isSubscriber = (java.lang.Boolean) value;
                break;
            case 17:
                ltId = (java.lang.CharSequence) value;
                break;
            case 18:
                openProjectId = (java.lang.CharSequence) value;
                break;
            case 19:
                platform = (java.lang.CharSequence) value;
                break;
            case 20:
                platformDeviceId = (java.lang.CharSequence) value;
                break;
            case 21:
                platformSubscriptionId = (java.lang.CharSequence) value;
                break;
            case 22:
                platformUserId = (java.lang.CharSequence) value;
                break;
            case 23:
                runId = (java.lang.CharSequence) value;
                break;
            case 24:
                sessionCount = (java.lang.Long) value;
                break;
            case 25:
                sessionId = (java.lang.CharSequence) value;
                break;
            case 26:
                webSubscriptionId = (java.lang.CharSequence) value;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    /**
     * No bounds check is made here, so an index past the array end throws
     * ArrayIndexOutOfBoundsException. A null result tells Avro to use the value as it is.
     */
    @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
        return CONVERSIONS[field];
    }

    /**
     * Hands back the stored reference. It is null until setDeviceTimestamp or put at position 9
     * fills it.
     */
    @Override
    public final java.time.Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final java.util.UUID getEventId() {
        return eventId;
    }

    /**
     * Code holding an LTBaseEvent uses this and the setters below to fill the common fields. Each
     * setter stores the reference it is given as is.
     */
    @Override
    public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    @Override
    public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    @Override
    public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
        this.openProjectId = openProjectId;
    }

    /**
     * Drops anything finer than a millisecond to match the timestamp-millis encoding. For example,
     * 10 seconds plus 123456789 ns becomes 10 seconds plus 123000000 ns. A null argument throws
     * NullPointerException because truncatedTo is called on it.
     */
    @Override
    public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
        this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(java.lang.CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    /**
     * Always writes the fixed literal "android". None of the setters shown can put another
     * platform value.
     */
    @Override
    public final void setPlatformAndroid() {
        this.platform = "android";
    }

    @Override
    public final void setInstallationId(java.lang.CharSequence installationId) {
        this.installationId = installationId;
    }

    @Override
    public final void setForegroundRunTime(double foregroundRunTime) {
        // Stored as given. No check is made for negative or non-finite values.
        this.foregroundRunTime = foregroundRunTime;
    }

    @Override
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public final void setRunId(java.lang.CharSequence runId) {
        this.runId = runId;
    }

    @Override
    public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
    }

    @Override
    public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    @Override
    public final void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }

    @Override
    public final void setLtId(java.lang.CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override
    public final void setAppName(java.lang.CharSequence appName) {
        this.appName = appName;
    }

    @Override
    public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    /**
     * platform_user_id is a nullable union in the schema, so clearing it leaves a record that
     * still encodes.
     */
    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }

    @Override
    public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override
    public final void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }

    @Override
    public final void setAppBundleId(java.lang.CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }

    @Override
    public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    /**
     * Builds a new record from raw bytes written with this same SCHEMA, such as the output of
     * toByteBuffer. The bytes hold no schema marker, so data written under a different schema is
     * read by position into the wrong fields or fails.
     */
    public static intro_view_presented fromByteBuffer(java.nio.ByteBuffer b) throws IOException {
        return DECODER.decode(b);
    }

    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws IOException {
        return ENCODER.encode(this);
    }

    @Override
    public final void writeExternal(java.io.ObjectOutput out) throws IOException {
        WRITER.write(this, SpecificData.getEncoder(out));
    }

    @Override
    public final void readExternal(java.io.ObjectInput in) throws IOException {
        READER.read(this, SpecificData.getDecoder(in));
    }
}
