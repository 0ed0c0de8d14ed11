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

import unnamed.CompatHelpers;
import unnamed.Strings;

/** [deprecated 2023-04-01] This event sends when the subscription screen had been dismissed */
@AvroGenerated
public class subscription_screen_dismissed extends SpecificRecordBase implements LTBaseEvent
{
    /**
     * The order of "fields" in this JSON defines the positions used by get, put and CONVERSIONS.
     * Fields typed ["null", ...] with "default": null are optional. Every other field is required
     * and cannot be encoded while it is null. The "doc" texts repeat in the setter Javadoc below.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema(
            "{\"type\":\"record\",\"name\":\"subscription_screen_dismissed\",\"namespace\":\"com" +
                    ".dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This " +
                    "event sends when the subscription screen had been " +
                    "dismissed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\"," +
                    "\"doc\":\"Uniquely identifies a single application. bundleIdentifier in " +
                    "iOS. Alias to package_name in Android, bundle_id and " +
                    "current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\"," +
                    "\"doc\":\"The internal Exampleco name for the event producer e.g. " +
                    "facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":" +
                    "\"string\",\"doc\":\"The software version of the event producer that created" +
                    " this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":" +
                    "\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier " +
                    "corresponding to the device information in the device_info_log " +
                    "table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\"," +
                    "\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock " +
                    "time (in UTC, epoch milliseconds) as seen by the event producer the moment " +
                    "the event was created\"},{\"name\":\"editing_session_id\",\"type\":" +
                    "[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It" +
                    " resets every time the user starts editing a project (or return to edit an" +
                    " existing project). Alias to image_session_id and video_session_id in " +
                    "VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\"" +
                    ",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific" +
                    " event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\"," +
                    "\"string\"],\"doc\":\"The first installation_id value that was assigned to " +
                    "the user on that device. Does not change over reinstalls. Note: In Android" +
                    " this fields should be equal to installation_id\",\"default\":null},{\"name" +
                    "\":\"flow_id\",\"type\":\"string\",\"doc\":\"This is an identifier of a " +
                    "subscription flow. It resets at subscription_screen_presented and exists in" +
                    " all the subscription events\"},{\"name\":\"foreground_count\",\"type\":" +
                    "\"long\",\"doc\":\"A counter that show how many times the app/producer was " +
                    "foregrounded until this event, natural number. The counter is reset once " +
                    "the app is uninstalled (it will start from 1 on the next install)\"}," +
                    "{\"name\":\"foreground_duration_since_screen_presented\",\"type\":\"double" +
                    "\",\"doc\":\"The total time in seconds that the application was in " +
                    "foreground since the last subscription_screen_presented event in the flow." +
                    " This metric is intended to measure the time the user was in the app until" +
                    " the screen was ready or dismissed. Exists only in screen_ready and " +
                    "screen_dismissed events\"},{\"name\":\"foreground_duration_since_screen_" +
                    "ready\",\"type\":[\"null\",\"double\"],\"doc\":\"The total time in seconds" +
                    " that the application was in foreground since the last subscription_screen_" +
                    "ready event in the flow. null if was_screen_ready is false. This metric is" +
                    " intended to measure the time that took for the user to complete the " +
                    "subscription process or until it was dismissed\",\"default\":null}," +
                    "{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent" +
                    " (in seconds) in foreground since the app started (in epoch ms), at the " +
                    "time the event was created. It resets with run_id. Alias to " +
                    "app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\"," +
                    "\"doc\":\"An application generated identifier for this installation, " +
                    "changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\"," +
                    "\"doc\":\"Indicating whether the user has access to paid content, also true" +
                    " during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"]," +
                    "\"doc\":\"A unique identifier for this specific user, as returned by the " +
                    "Exampleco login API\",\"default\":null},{\"name\":\"open_project_id\"," +
                    "\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is" +
                    " working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\"" +
                    ",\"doc\":\"The type of platform the event producer or app is running on " +
                    "e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\"," +
                    "\"string\"],\"doc\":\"The device issued identifier by the platform for the " +
                    "user. Alias to IDFV in iOS, android_id in Android\",\"default\":null}," +
                    "{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"]," +
                    "\"doc\":\"The identifier of the subscription that the user experiences at " +
                    "the time of the event. Alias to purchase token in android, " +
                    "original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user" +
                    "_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued " +
                    "identifier for the user. Alias to icloud_id in iOS, null in Android\"," +
                    "\"default\":null},{\"name\":\"presented_reason\",\"type\":[\"null\"," +
                    "\"string\"],\"doc\":\"The reason for the subscription screen to be " +
                    "presented. Alias to source. e.g. first_launch, FACE\",\"default\":null}," +
                    "{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"A description of the " +
                    "reason for of the event. The reason the screen was dismissed  e.g. closed," +
                    " purchase, fetching_failed\"},{\"name\":\"run_id\",\"type\":\"string\"," +
                    "\"doc\":\"A unique identifier to group all the events sent during the same" +
                    " run of the application. A run is reset every time the app is relaunch" +
                    " (fresh launch)\"},{\"name\":\"screen_was_ready\",\"type\":\"boolean\"," +
                    "\"doc\":\"A flag that indicated if the subscription screen was ready " +
                    "before the dismiss event, meaning the products were successfully loaded. " +
                    "Exists only in subscription_screen_dismissed\"},{\"name\":\"session_count" +
                    "\",\"type\":\"long\",\"doc\":\"An incremental counter for the session " +
                    "number. Incremented every time a new session_id is generated. The counter " +
                    "resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":" +
                    "\"string\",\"doc\":\"A unique identifier per app session. A session groups" +
                    " user interaction in a given time frame. The session identifier changes if" +
                    " more than 30 min. passed since the app has been running in the background" +
                    " or relaunch of the app (new run_id). The new identifier will be used the " +
                    "next time the application moves to foreground\"},{\"name\":\"web_" +
                    "subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier " +
                    "of the web subscription that the user experiences at the time of the event." +
                    " Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":" +
                    "[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01 " +
                    "there is no need for it\"}");
    /**
     * This single SpecificData instance is shared by the encoder, decoder, datum reader and
     * writer, and the Builder. All of them resolve this class and its conversions through the same
     * data model.
     */
    public static final SpecificData SPECIFIC_DATA = new SpecificData();

    /**
     * Raw message encoding writes only the datum, with no header or schema fingerprint. The bytes
     * can therefore be read back only with a decoder built on this same SCHEMA, as DECODER is.
     */
    public static final RawMessageEncoder<subscription_screen_dismissed> ENCODER =
            CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);

    public static final RawMessageDecoder<subscription_screen_dismissed> DECODER =
            new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);

    // Logical type conversions, indexed by field position.
    public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[]{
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
            null,
            null,
            null,
            null,
            null,
            null,
            null
    };

    public static final SpecificDatumWriter DATUM_WRITER$ = new SpecificDatumWriter<>(SCHEMA, SPECIFIC_DATA);
    /**
     * The reader and writer schema are the same object, so no schema resolution happens. Data
     * written under a different field layout cannot be read through this reader.
     */
    public static final SpecificDatumReader DATUM_READER$ = new SpecificDatumReader<>(SCHEMA, SCHEMA, SPECIFIC_DATA);

    /**
     * Changing this value makes previously Java-serialized instances unreadable by this class.
     */
    private static final long serialVersionUID = 6576952178420060212L;

    /**
     * The buffer must hold a raw datum written against SCHEMA, for example by toByteBuffer. The
     * decoder has no header from which to detect a different schema.
     */
    public static subscription_screen_dismissed fromByteBuffer(
            ByteBuffer b) throws java.io.IOException { return DECODER.decode(b);
    }

    /**
     * Decoding may fill string fields with org.apache.avro.util.Utf8 rather than String, so
     * compare these values through toString().
     */
    public java.lang.CharSequence app_bundle_id;
    public java.lang.CharSequence app_name;
    public java.lang.CharSequence app_version_code;
    /**
     * This field is typed UUID because CONVERSIONS maps position 3 to UUIDConversion.
     */
    public UUID device_info_id;
    /**
     * This field is typed Instant because CONVERSIONS maps position 4 to
     * TimestampMillisConversion. Only the millisecond part is kept on encode.
     */
    public Instant device_timestamp;
    public java.lang.CharSequence editing_session_id;
    /**
     * This field is typed UUID because CONVERSIONS maps position 6 to UUIDConversion.
     */
    public UUID event_id;
    public java.lang.CharSequence first_installation_id;
    public java.lang.CharSequence flow_id;
    /**
     * A primitive long, so the field always has a value. It is 0 until set.
     */
    public long foreground_count;
    public double foreground_duration_since_screen_presented;
    /**
     * This field is a boxed Double rather than a primitive because its schema type is the union
     * ["null","double"]. Per the schema doc, it stays null when the screen was not ready.
     */
    public java.lang.Double foreground_duration_since_screen_ready;
    public double foreground_run_time;
    public java.lang.CharSequence installation_id;
    public boolean is_subscriber;
    public java.lang.CharSequence lt_id;
    public java.lang.CharSequence open_project_id;
    public java.lang.CharSequence platform;
    public java.lang.CharSequence platform_device_id;
    public java.lang.CharSequence platform_subscription_id;
    public java.lang.CharSequence platform_user_id;
    public java.lang.CharSequence presented_reason;
    public java.lang.CharSequence reason;
    public java.lang.CharSequence run_id;
    /**
     * A primitive boolean, so the field is false until set. It is a required field of the schema.
     */
    public boolean screen_was_ready;
    public long session_count;
    public java.lang.CharSequence session_id;
    public java.lang.CharSequence web_subscription_id;

    /**
     * Default constructor.
     */
    public subscription_screen_dismissed()
    {
    }

    @Override
    public final SpecificData getSpecificData()
    {
        return SPECIFIC_DATA;
    }

    @Override
    public final org.apache.avro.Schema getSchema()
    {
        return SCHEMA;
    }

    @Override
    public final Object get(int field$)
    {
        // Case numbers follow the field order of SCHEMA, not the order of declaration or of the
        // setters. The long, double and boolean fields come back boxed.
        switch(field$)
        {
            case 0:
                return app_bundle_id;
            case 1:
                return app_name;
            case 2:
                return app_version_code;
            case 3:
                return device_info_id;
            case 4:
                return device_timestamp;
            case 5:
                return editing_session_id;
            case 6:
                return event_id;
            case 7:
                return first_installation_id;
            case 8:
                return flow_id;
            case 9:
                return foreground_count;
            case 10:
                return foreground_duration_since_screen_presented;
            case 11:
                return foreground_duration_since_screen_ready;
            case 12:
                return foreground_run_time;
            case 13:
                return installation_id;
            case 14:
                return is_subscriber;
            case 15:
                return lt_id;
            case 16:
                return open_project_id;
            case 17:
                return platform;
            case 18:
                return platform_device_id;
            case 19:
                return platform_subscription_id;
            case 20:
                return platform_user_id;
            case 21:
                return presented_reason;
            case 22:
                return reason;
            case 23:
                return run_id;
            case 24:
                return screen_was_ready;
            case 25:
                return session_count;
            case 26:
                return session_id;
            case 27:
                return web_subscription_id;
            default:
                // Indexes outside 0..27 fail here instead of returning null.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // There is no range check here. An index outside 0..27 throws
        // ArrayIndexOutOfBoundsException straight from the array rather than the "Invalid index"
        // message that get and put use.
        return CONVERSIONS[field];
    }

    @Override
    public final void put(int field$, Object value$)
    {
        // The cast fixes the accepted type per index, and a value of any other type throws
        // ClassCastException. Fields held as primitives (foreground_count,
        // foreground_duration_since_screen_presented, foreground_run_time, is_subscriber,
        // screen_was_ready, session_count) are unboxed here, so passing null for them throws
        // NullPointerException. Only fields whose schema type is a union with "null" can hold
        // null.
        switch(field$)
        {
            case 0:
                app_bundle_id = (java.lang.CharSequence)value$;
                break;
            case 1:
                app_name = (java.lang.CharSequence)value$;
                break;
            case 2:
                app_version_code = (java.lang.CharSequence)value$;
                break;
            case 3:
                device_info_id = (UUID)value$;
                break;
            case 4:
                device_timestamp = (Instant)value$;
                break;
            case 5:
                editing_session_id = (java.lang.CharSequence)value$;
                break;
            case 6:
                event_id = (UUID)value$;
                break;
            case 7:
                first_installation_id = (java.lang.CharSequence)value$;
                break;
            case 8:
                flow_id = (java.lang.CharSequence)value$;
                break;
            case 9:
                // Throws NullPointerException when value$ is null, because the target field is a
                // primitive long.
                foreground_count = (java.lang.Long)value$;
                break;
            case 10:
                foreground_duration_since_screen_presented = (java.lang.Double)value$;
                break;
            case 11:
                // A null value is kept as is, since this field is a boxed Double.
                foreground_duration_since_screen_ready = (java.lang.Double)value$;
                break;
            case 12:
                foreground_run_time = (java.lang.Double)value$;
                break;
            case 13:
                installation_id = (java.lang.CharSequence)value$;
                break;
            case 14:
                // Throws NullPointerException when value$ is null, because the target field is a
                // primitive boolean.
                is_subscriber = (java.lang.Boolean)value$;
                break;
            case 15:
                lt_id = (java.lang.CharSequence)value$;
                break;
            case 16:
                open_project_id = (java.lang.CharSequence)value$;
                break;
            case 17:
                platform = (java.lang.CharSequence)value$;
                break;
            case 18:
                platform_device_id = (java.lang.CharSequence)value$;
                break;
            case 19:
                platform_subscription_id = (java.lang.CharSequence)value$;
                break;
            case 20:
                platform_user_id = (java.lang.CharSequence)value$;
                break;
            case 21:
                presented_reason = (java.lang.CharSequence)value$;
                break;
            case 22:
                reason = (java.lang.CharSequence)value$;
                break;
            case 23:
                run_id = (java.lang.CharSequence)value$;
                break;
            case 24:
                screen_was_ready = (java.lang.Boolean)value$;
                break;
            case 25:
                session_count = (java.lang.Long)value$;
                break;
            case 26:
                session_id = (java.lang.CharSequence)value$;
                break;
            case 27:
                web_subscription_id = (java.lang.CharSequence)value$;
                break;
            default:
                // Indexes outside 0..27 fail here, and no field is changed.
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // The output carries no schema identifier. Read it back with fromByteBuffer or another
        // RawMessageDecoder that uses SCHEMA.
        return ENCODER.encode(this);
    }

    @Override
    public final void readExternal(ObjectInput input) throws IOException {
        // The stream must contain a binary datum written by writeExternal under the same SCHEMA.
        // Fields are read into this instance in schema order.
        DATUM_READER$.read(this, SpecificData.getDecoder(input));
    }

    @Override
    public final void writeExternal(ObjectOutput output) throws java.io.IOException {
        GenericDatumWriter writer = DATUM_WRITER$;
        BinaryEncoder encoder = SpecificData.getEncoder(output);
        // This writes the fields in schema order through the shared static DATUM_WRITER$. The
        // result pairs with readExternal.
        writer.write(this, encoder);
    }

    /**
     * Sets the value of <code>app_bundle_id</code> field. Uniquely identifies
     * a single application. bundleIdentifier in iOS. Alias to package_name in
     * Android, bundle_id and current_application_bundle_id
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppBundleId(java.lang.CharSequence value) {
        this.app_bundle_id = value;
    }

    /**
     * Sets the value of <code>app_name</code> field. The internal name for
     * the event producer e.g. facetune2, facetune2_android
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppName(java.lang.CharSequence value) {
        this.app_name = value;
    }

    /**
     * Sets the value of <code>app_version_code</code> field. The software
     * version of the event producer that created this event e.g. 318
     *
     * @param value the value to set.
     */
    @Override
    public final void setAppVersionCode(java.lang.CharSequence value) {
        this.app_version_code = value;
    }

    /**
     * Sets the value of <code>device_info_id</code> field. Unique identifier
     * corresponding to the device information in the device_info_log table
     *
     * @param value the value to set.
     */
    @Override
    public final void setDeviceInfoId(UUID value) {
        this.device_info_id = value;
    }

    /**
     * Retrieves the <code>device_timestamp</code> field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the
     * event producer the moment the event was created
     *
     * @return The value of field <code>device_timestamp</code>.
     */
    @Override
    public final Instant getDeviceTimestamp() {
        // The value is millisecond-precise only when it was stored through setDeviceTimestamp.
        // Writes through put or the public field skip that truncation.
        return device_timestamp;
    }


    /**
     * Sets the value of <code>device_timestamp</code> field. The local wall
     * clock time (in UTC, epoch milliseconds) as seen by the event producer
     * the moment the event was created
     *
     * @param value the value to set.
     */
    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Truncating to milliseconds keeps the in-memory value equal to what survives encoding,
        // since the schema stores this field as timestamp-millis. For example,
        // 2020-01-01T00:00:00.123456789Z becomes 2020-01-01T00:00:00.123Z. A null value throws
        // NullPointerException, because truncatedTo is called on it before anything is stored.
        this.device_timestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Sets the value of <code>editing_session_id</code> field. A unique
     * identifier for editing session. It resets every time the user starts
     * editing a project (or return to edit an existing project). Alias to
     * image_session_id and video_session_id in VL
     *
     * @param value the value to set.
     */
    @Override
    public final void setEditingSessionId(java.lang.CharSequence value) {
        this.editing_session_id = value;
    }

    /**
     * Retrieves the <code>event_id</code> field.
     * A unique identifier for the specific event instance
     *
     * @return The value of field <code>event_id</code>.
     */
    @Override
    public final UUID getEventId() {
        return event_id;
    }


    /**
     * Sets the value of <code>event_id</code> field. A unique identifier for
     * the specific event instance
     *
     * @param value the value to set.
     */
    @Override
    public final void setEventId(UUID value) {
        this.event_id = value;
    }

    /**
     * Sets the value of <code>first_installation_id</code> field. The first
     * installation_id value that was assigned to the user on that device.
     * Does not change over reinstalls. Note: In Android this fields should be
     * equal to installation_id
     *
     * @param value the value to set.
     */
    @Override
    public final void setFirstInstallationId(java.lang.CharSequence value) {
        this.first_installation_id = value;
    }

    /**
     * Sets the value of <code>foreground_count</code> field. A counter that
     * show how many times the app/producer was foregrounded until this event,
     * natural number. The counter is reset once the app is uninstalled (it
     * will start from 1 on the next install)
     *
     * @param value the value to set.
     */
    @Override
    public final void setForegroundCount(long value) {
        this.foreground_count = value;
    }

    /**
     * Sets the value of <code>foreground_run_time</code> field. Time spent (in
     * seconds) in foreground since the app started (in epoch ms), at the time
     * the event was created. It resets with run_id. Alias to
     * app_foreground_time
     *
     * @param value the value to set.
     */
    @Override
    public final void setForegroundRunTime(double value) {
        this.foreground_run_time = value;
    }

    /**
     * Sets the value of <code>installation_id</code> field. An application
     * generated identifier for this installation, changes upon reinstall
     *
     * @param value the value to set.
     */
    @Override
    public final void setInstallationId(java.lang.CharSequence value) {
        this.installation_id = value;
    }

    /**
     * Sets the value of <code>is_subscriber</code> field. Indicating whether
     * the user has access to paid content, also true during trial period
     *
     * @param value the value to set.
     */
    @Override
    public final void setIsSubscriber(boolean value) {
        this.is_subscriber = value;
    }

    /**
     * Sets the value of <code>lt_id</code> field. A unique identifier for this
     * specific user, as returned by the login API
     *
     * @param value the value to set.
     */
    @Override
    public final void setLtId(java.lang.CharSequence value) {
        this.lt_id = value;
    }

    /**
     * Sets the value of <code>open_project_id</code> field. The id of the
     * project the user is working on
     *
     * @param value the value to set.
     */
    @Override
    public final void setOpenProjectId(java.lang.CharSequence value) {
        this.open_project_id = value;
    }

    /**
     * Sets the <code>platform</code> field to "android". The type of platform
     * the event producer or app is running on e.g. ios, android
     */
    @Override
    public final void setPlatformAndroid() {

        // The field takes only this fixed value here, and no other setter for platform appears in
        // this class.
        this.platform = "android";

    }

    /**
     * Sets the value of <code>platform_device_id</code> field. The device
     * issued identifier by the platform for the user. Alias to IDFV in iOS,
     * android_id in Android
     *
     * @param value the value to set.
     */
    @Override
    public final void setPlatformDeviceId(java.lang.CharSequence value) {
        this.platform_device_id = value;
    }

    /**
     * Sets the value of <code>platform_subscription_id</code> field. The
     * identifier of the subscription that the user experiences at the time of
     * the event. Alias to purchase token in android,
     * original_transaction_id in iOS
     *
     * @param value the value to set.
     */
    @Override
    public final void setPlatformSubscriptionId(java.lang.CharSequence value) {
        this.platform_subscription_id = value;
    }

    /**
     * Clears the <code>platform_user_id</code> field. The platform issued
     * identifier for the user. Alias to icloud_id in iOS, null in Android
     */
    @Override
    public final void clearPlatformUserId() {

        // Setting null is allowed because the schema type of platform_user_id is ["null","string"]
        // with default null.
        this.platform_user_id = null;

    }

    /**
     * Sets the value of <code>run_id</code> field. A unique identifier to
     * group all the events sent during the same run of the application. A run
     * is reset every time the app is relaunch (fresh launch)
     *
     * @param value the value to set.
     */
    @Override
    public final void setRunId(java.lang.CharSequence value) {
        this.run_id = value;
    }

    /**
     * Sets the value of <code>session_count</code> field. An incremental
     * counter for the session number. Incremented every time a new session_id
     * is generated. The counter resets to 1 upon install/reinstall
     *
     * @param value the value to set.
     */
    @Override
    public final void setSessionCount(long value) {
        this.session_count = value;
    }

    /**
     * Sets the value of <code>session_id</code> field. A unique identifier per
     * app session. A session groups user interaction in a given time frame.
     * The session identifier changes if more than 30 min. passed since the
     * app has been running in the background or relaunch of the app (new
     * run_id). The new identifier will be used the next time the application
     * moves to foreground
     *
     * @param value the value to set.
     */
    @Override
    public final void setSessionId(java.lang.CharSequence value) {
        this.session_id = value;
    }

    /**
     * Sets the value of <code>web_subscription_id</code> field. The identifier
     * of the web subscription that the user experiences at the time of the
     * event. Taken from griffin
     *
     * @param value the value to set.
     */
    @Override
    public final void setWebSubscriptionId(java.lang.CharSequence value) {
        this.web_subscription_id = value;
    }

    /**
     * RecordBuilder for subscription_screen_dismissed instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<subscription_screen_dismissed>
    {

        /** Creates a new Builder */
        private Builder()
        {
            // The builder is tied to the same SCHEMA and SPECIFIC_DATA as the record, so defaults
            // and conversions match what the record itself uses.
            super(SCHEMA, SPECIFIC_DATA);
        }
    }
}
