/*
 * Defines an event record for the processing of a push notification, using Apache Avro, that can
 * be turned into bytes and back by three routes. The first is a raw Avro body through ENCODER and
 * DECODER, the second is Java externalization through WRITER and READER, and the third is the
 * positional get and put that Avro itself calls. Every route is driven by the single SCHEMA, and a
 * field's position there is the index that get, put and CONVERSIONS all share. The typed setters
 * write the public fields directly, and only setDeviceTimestamp changes its input before storing
 * it.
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
public class push_notification_processed extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Fixed so that Java serialization accepts streams written by earlier builds of this class;
     * change it only when the layout written by writeExternal changes.
     */
    private static final long serialVersionUID = 7574986615538702561L;
    /**
     * Lists 28 fields, and their order sets the indices 0 to 27 used by get, put and CONVERSIONS,
     * so inserting or reordering a field here means renumbering all three. Fields typed as a union
     * of null and string default to null and may be left unset, while the other fields have no
     * default and must hold a value before encoding.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"push_notification_processed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event sends when a push notification request is processed by the device before presenting the notification. This event is sent from iOS only.\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"campaign_id\",\"type\":[\"null\",\"string\"],\"doc\":\"Id of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"campaign_name\",\"type\":[\"null\",\"string\"],\"doc\":\"Name of the campaign to which these notification belongs to\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"log of the error in case the push notification processing wasn't successful\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"is_successful\",\"type\":\"boolean\",\"doc\":\"Indicating whether the processing of the push notification was successful or not\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"notification_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The unique identifier of the notification\",\"default\":null},{\"name\":\"notification_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the notification\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * One SpecificData instance shared by the schema accessors, the encoder, the decoder, the
     * writer and the reader, so every path resolves classes the same way.
     */
    public static final SpecificData SPECIFIC_DATA = new SpecificData();
    /**
     * A raw encoder writes only the Avro binary body, with no header or schema fingerprint, so the
     * bytes can only be read back by a decoder that already knows this exact schema.
     */
    public static final RawMessageEncoder<push_notification_processed> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
    /**
     * Uses SCHEMA as both the writer and the reader schema, so it expects bytes written with this
     * same schema and performs no schema evolution.
     */
    public static final RawMessageDecoder<push_notification_processed> DECODER = new RawMessageDecoder<push_notification_processed>(SPECIFIC_DATA, SCHEMA);

    /**
     * Indexed by field position, with exactly one entry for each of the 28 fields: UUID
     * conversions sit at 5 (device_info_id) and 9 (event_id), and a timestamp-millis conversion
     * sits at 6 (device_timestamp). These entries let the logical fields be held as UUID and
     * Instant rather than as string and long.
     */
    public static final Conversion<?>[] CONVERSIONS = {null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null};

    /**
     * Shared datum writer used by writeExternal; it asks the record for each field's conversion
     * through getConversion while it writes.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
    /**
     * Shared datum reader used by readExternal, again with the same schema on both sides, so it
     * applies no schema evolution.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

    /**
     * Public fields follow schema order and are read and written both directly and through get and
     * put; string fields are typed as CharSequence, so they may hold a String or a value that the
     * Avro reader supplies.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    public CharSequence campaignId;
    public CharSequence campaignName;
    public UUID deviceInfoId;
    /**
     * Expected to hold at most millisecond precision; the setter ensures this, but direct
     * assignment to the field bypasses it.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public CharSequence error;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive fields can never be null, so a schema field of type long, double or boolean always
     * encodes a value, defaulting to 0, 0.0 or false if it is never set.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public boolean isSuccessful;
    public CharSequence ltId;
    public CharSequence notificationId;
    public CharSequence notificationName;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;

    @Override
    public final SpecificData getSpecificData() {
        return SPECIFIC_DATA;
    }

    @Override
    public final Schema getSchema() {
        return SCHEMA;
    }

    // Returns the value of the field at the given schema position.
    @Override
    public final Object get(int field) {
        // Primitive fields come back autoboxed as Long, Double or Boolean, and logical fields come
        // back as UUID or Instant rather than their encoded string or long.
        switch (field) {
            case 0:
                return appBundleId;
            case 1:
                return appName;
            case 2:
                return appVersionCode;
            case 3:
                return campaignId;
            case 4:
                return campaignName;
            case 5:
                return deviceInfoId;
            case 6:
                return deviceTimestamp;
            case 7:
                return editingSessionId;
            case 8:
                return error;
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
                return isSuccessful;
            case 16:
                return ltId;
            case 17:
                return notificationId;
            case 18:
                return notificationName;
            case 19:
                return openProjectId;
            case 20:
                return platform;
            case 21:
                return platformDeviceId;
            case 22:
                return platformSubscriptionId;
            case 23:
                return platformUserId;
            case 24:
                return runId;
            case 25:
                return sessionCount;
            case 26:
                return sessionId;
            case 27:
                return webSubscriptionId;
            default:
                // Any index outside 0 to 27 is rejected, with the bad index included in the
                // message.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // The array lookup has no bounds check of its own, so an index outside 0 to 27 throws
        // ArrayIndexOutOfBoundsException; a null result means the field is stored in its plain
        // Avro form.
        return CONVERSIONS[field];
    }

    // Sets the value of the field at the given schema position.
    @Override
    public final void put(int field, Object value) {
        // Each case casts to the field's Java type, so a value of the wrong type throws
        // ClassCastException. A null value is accepted for the object fields, but not for the
        // primitive ones.
        switch (field) {
            case 0:
                appBundleId = (CharSequence) value;
                break;
            case 1:
                appName = (CharSequence) value;
                break;
            case 2:
                appVersionCode = (CharSequence) value;
                break;
            case 3:
                campaignId = (CharSequence) value;
                break;
            case 4:
                campaignName = (CharSequence) value;
                break;
            case 5:
                deviceInfoId = (UUID) value;
                break;
            case 6:
                deviceTimestamp = (Instant) value;
                break;
            case 7:
                editingSessionId = (CharSequence) value;
                break;
            case 8:
                error = (CharSequence) value;
                break;
            case 9:
                eventId = (UUID) value;
                break;
            case 10:
                firstInstallationId = (CharSequence) value;
                break;
            case 11:
                // The cast to Long unboxes into a primitive, so passing null here, or at the other
                // long, double and boolean cases, throws NullPointerException.
                foregroundCount = (Long) value;
                break;
            case 12:
                foregroundRunTime = (Double) value;
                break;
            case 13:
                installationId = (CharSequence) value;
                break;
            case 14:
                // The value must be a Boolean; for example, an Integer 1 throws ClassCastException
                // rather than being read as true.
                isSubscriber = (Boolean) value;
                break;
            case 15:
                isSuccessful = (Boolean) value;
                break;
            case 16:
                ltId = (CharSequence) value;
                break;
            case 17:
                notificationId = (CharSequence) value;
                break;
            case 18:
                notificationName = (CharSequence) value;
                break;
            case 19:
                openProjectId = (CharSequence) value;
                break;
            case 20:
                platform = (CharSequence) value;
                break;
            case 21:
                platformDeviceId = (CharSequence) value;
                break;
            case 22:
                platformSubscriptionId = (CharSequence) value;
                break;
            case 23:
                platformUserId = (CharSequence) value;
                break;
            case 24:
                runId = (CharSequence) value;
                break;
            case 25:
                sessionCount = (Long) value;
                break;
            case 26:
                sessionId = (CharSequence) value;
                break;
            case 27:
                webSubscriptionId = (CharSequence) value;
                break;
            default:
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field));
        }
    }

    @Override
    public final void setAppBundleId(CharSequence value) {
        this.appBundleId = value;
    }

    @Override
    public final void setAppName(CharSequence value) {
        this.appName = value;
    }

    @Override
    public final void setAppVersionCode(CharSequence value) {
        this.appVersionCode = value;
    }

    @Override
    public final void setDeviceInfoId(UUID value) {
        this.deviceInfoId = value;
    }

    /**
     * Gets the value of the 'device_timestamp' field. The field is a logical type specified in the schema.
     *
     * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
     */
    @Override
    public final Instant getDeviceTimestamp() {
        return deviceTimestamp;
    }

    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Dropping sub-millisecond precision keeps the stored value equal to what a round trip
        // through the timestamp-millis encoding returns. For example, 12:00:00.123456789 is stored
        // as 12:00:00.123. A null value throws NullPointerException here instead of clearing the
        // field.
        this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setEditingSessionId(CharSequence value) {
        this.editingSessionId = value;
    }

    /**
     * Gets the value of the 'event_id' field.
     *
     * @return A unique identifier for the specific event instance
     */
    @Override
    public final UUID getEventId() {
        return eventId;
    }

    @Override
    public final void setEventId(UUID value) {
        this.eventId = value;
    }

    @Override
    public final void setFirstInstallationId(CharSequence value) {
        this.firstInstallationId = value;
    }

    @Override
    public final void setForegroundCount(long value) {
        this.foregroundCount = value;
    }

    @Override
    public final void setForegroundRunTime(double value) {
        this.foregroundRunTime = value;
    }

    @Override
    public final void setInstallationId(CharSequence value) {
        this.installationId = value;
    }

    @Override
    public final void setIsSubscriber(boolean value) {
        this.isSubscriber = value;
    }

    @Override
    public final void setLtId(CharSequence value) {
        this.ltId = value;
    }

    @Override
    public final void setOpenProjectId(CharSequence value) {
        this.openProjectId = value;
    }

    @Override
    public final void setPlatformAndroid() {
        // Takes no argument and always stores the literal "android" in the platform field.
        this.platform = "android";
    }

    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        this.platformDeviceId = value;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        this.platformSubscriptionId = value;
    }

    @Override
    public final void clearPlatformUserId() {
        // Sets the field to null, which the schema permits because platform_user_id is a union of
        // null and string with a null default.
        this.platformUserId = null;
    }

    @Override
    public final void setRunId(CharSequence value) {
        this.runId = value;
    }

    @Override
    public final void setSessionCount(long value) {
        this.sessionCount = value;
    }

    @Override
    public final void setSessionId(CharSequence value) {
        this.sessionId = value;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence value) {
        this.webSubscriptionId = value;
    }

    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<push_notification_processed> {
        /**
         * The private constructor binds the builder base to the shared SCHEMA and SPECIFIC_DATA,
         * so no code outside this class can extend or create it.
         */
        private Builder() {
            super(SCHEMA, SPECIFIC_DATA);
        }
    }

    /**
     * Serializes this push_notification_processed into a ByteBuffer.
     *
     * @return A new ByteBuffer.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Produces the raw Avro body via ENCODER. Encoding fails with an exception if a non-null
        // schema field such as app_name or event_id is still null.
        return ENCODER.encode(this);
    }

    /**
     * Converts a ByteBuffer into a new push_notification_processed instance.
     *
     * @param bytes A ByteBuffer.
     * @return A push_notification_processed instance.
     */
    public static push_notification_processed fromByteBuffer(ByteBuffer bytes) throws java.io.IOException {
        // Reads a raw body encoded with this same schema, for example one produced by
        // toByteBuffer, and returns a new instance.
        return DECODER.decode(bytes);
    }

    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        // Writes the same Avro binary body as toByteBuffer, but streams it straight into the
        // ObjectOutput.
        GenericDatumWriter writer = WRITER;
        // Wraps the object stream in an Avro binary encoder so that the datum writer can write to
        // it.
        BinaryEncoder encoder = SpecificData.getEncoder(out);
        writer.write(this, encoder);
    }

    @Override
    public final void readExternal(ObjectInput in) throws IOException {
        // Fills this existing instance in place, overwriting every field in schema order, so
        // readExternal must consume exactly the bytes that writeExternal produced.
        READER.read(this, SpecificData.getDecoder(in));
    }

}
