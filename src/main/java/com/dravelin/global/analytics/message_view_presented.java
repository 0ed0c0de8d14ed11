/*
 * Holds one analytics event of 28 fields, about a message view that was presented, and turns it
 * into Avro binary and back. Avro's machinery reaches the fields through get and put, which map
 * schema positions 0 to 27 onto the public fields, while getConversion turns the UUID and
 * timestamp positions into typed values. Callers fill the shared event fields through the
 * LTBaseEvent setters and then call toByteBuffer, and fromByteBuffer reverses it. The schema,
 * model, encoder, decoder, writer and reader are static, built once when the class loads and
 * shared by every instance.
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

import unnamed.Strings;
import unnamed.CompatHelpers;

/*
This event is sent whenever an message view is presented to the user. Either popup window, tooltip or banner. Except for subscription_popup that is reported separately
 */
@AvroGenerated
public class message_view_presented extends SpecificRecordBase
        implements LTBaseEvent
{
    /**
     * Java serialization checks this version stamp, while the record's contents travel as Avro
     * binary through writeExternal and readExternal. Changing the value makes streams written with
     * the old value unreadable.
     */
    private static final long serialVersionUID = 4311814329725762726L;

    /**
     * The record schema is parsed once when the class loads. Its field order, not the order of the
     * Java field declarations, fixes the positions used by get, put and the conversions array.
     * Fields typed as a union with null accept null. The others, such as presentation_id,
     * view_name and device_timestamp, must be set before encoding, or encoding a null there fails.
     */
    public static final Schema SCHEMA$ = CompatHelpers.parseSchema(
            "{\"type\":\"record\",\"name\":\"message_view_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever an message view is presented to the user. Either popup window, tooltip or banner. Except for subscription_popup that is reported separately\",\"fields\":[{\"name\":\"context\",\"type\":[\"null\",\"string\"],\"doc\":\"The title/name of the presented message. e.g. Whatsnew,  promotion\",\"default\":null},{\"name\":\"presentation_id\",\"type\":\"string\",\"doc\":\"This is an identifier of the message flow. It resets at message_presented and exists in all the message events\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The screen that triggered the message. e.g. general, export, feature\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The flow_id of the flow that triggered the message. null if no flow_id is defined for the triggering flow\",\"default\":null},{\"name\":\"view_name\",\"type\":\"string\",\"doc\":\"Unique identifier that describes the specific message. e.g. whats_new_fire_text\"},{\"name\":\"view_type\",\"type\":\"string\",\"doc\":\"The type of the view. e.g screen, popup\",\"recommendedValues\":[\"screen\",\"popup\",\"alert\",\"error\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Data model shared by the encoder, decoder, reader, writer and builder. Per-field
     * logical-type conversions reach them through getConversion and are not registered on this
     * instance.
     */
    public static final SpecificData MODEL$ = new SpecificData();

    /**
     * Raw encoder used by toByteBuffer. It writes only the datum bytes, with no schema fingerprint
     * or header, so whoever decodes them must already hold SCHEMA$.
     */
    public static final RawMessageEncoder<message_view_presented> ENCODER = CompatHelpers.createRawMessageEncoder(
            message_view_presented.MODEL$,
            message_view_presented.MODEL$,
            message_view_presented.SCHEMA$);

    /**
     * Raw decoder used by fromByteBuffer. Given only SCHEMA$, it reads the bytes as if they had
     * been written with that same schema, so no schema resolution takes place.
     */
    public static final RawMessageDecoder<message_view_presented> DECODER = new RawMessageDecoder<>(
            message_view_presented.MODEL$,
            message_view_presented.SCHEMA$);

    /**
     * Logical-type conversions indexed by field position in schema order. Positions 9
     * (device_info_id) and 12 (event_id) map uuid strings to UUID, and position 10
     * (device_timestamp) maps epoch milliseconds to Instant. A null entry means the stored value
     * is used without any conversion.
     */
    public static final Conversion<?>[] conversions = new Conversion<?>[] { null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(),
                                                                             new TimeConversions.TimestampMillisConversion(),
                                                                             null, new Conversions.UUIDConversion(),
                                                                             null, null,
                                                                             null, null,
                                                                             null, null,
                                                                             null, null,
                                                                             null, null,
                                                                             null, null,
                                                                             null, null,
                                                                             null, null };

    /**
     * Writer used by writeExternal. It asks getConversion about each field, so device_timestamp
     * leaves the Instant and is written as epoch milliseconds.
     */
    public static final SpecificDatumWriter WRITER$ = new SpecificDatumWriter(
            message_view_presented.SCHEMA$,
            message_view_presented.MODEL$);

    /**
     * Reader used by readExternal. The writer and reader schema are both SCHEMA$, so incoming data
     * must have been written with exactly this field layout.
     */
    public static final SpecificDatumReader READER$ = new SpecificDatumReader(
            message_view_presented.SCHEMA$,
            message_view_presented.SCHEMA$,
            message_view_presented.MODEL$);

    /**
     * These fields are declared in a different order from the schema. Only the position switches
     * in get and put tie each field to its schema slot, so reordering the declarations changes
     * nothing on the wire.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;
    public CharSequence context;
    /**
     * Non-null in the schema, unlike context and source, so it must be set before encoding.
     */
    public CharSequence presentationId;
    public CharSequence source;
    public CharSequence sourceFlowId;
    public CharSequence viewName;
    public CharSequence viewType;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * When decoding, the uuid conversion at position 9 fills this field. It stays null until set,
     * and encoding needs it set.
     */
    public UUID deviceInfoId;
    /**
     * Held at millisecond precision when set through setDeviceTimestamp, which matches what the
     * timestamp-millis encoding can carry. A value stored by put at position 10 is kept as given.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    /**
     * Seconds of foreground time, held as a double to match the schema's double type.
     */
    public double foregroundRunTime;
    public CharSequence installationId;
    /**
     * A primitive, so it starts as false and can never be null.
     */
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    /*
     A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
     */
    public CharSequence runId;

    /**
     * Leaves every reference field null and every primitive at zero or false. The decoder and Java
     * serialization create an empty instance this way and then fill it through put or
     * readExternal.
     */
    public message_view_presented() {
    }

    /**
     * Expects the raw datum bytes that toByteBuffer produces, with no header, laid out by SCHEMA$.
     * It returns a newly filled record.
     */
    public static message_view_presented fromByteBuffer(
            ByteBuffer b) throws IOException
    {
        return message_view_presented.DECODER.decode(b);
    }

    @Override
    public final void setEventId(UUID param)
    {
        this.eventId = param;
    }

    @Override
    public final void setForegroundCount(long param)
    {
        this.foregroundCount = param;
    }

    /**
     * The Avro reader calls this with schema positions. Each case casts to the Java type of its
     * slot, so a value of the wrong type fails with ClassCastException. Positions 9, 10 and 12
     * expect UUID and Instant values because the reader applies getConversion before calling put.
     */
    @Override
    public final void put(int field$, Object value$) {
        switch(field$) {
            case 0:
                this.context = (CharSequence)value$;
                break;
            case 1:
                this.presentationId = (CharSequence)value$;
                break;
            case 2:
                this.source = (CharSequence)value$;
                break;
            case 3:
                this.sourceFlowId = (CharSequence)value$;
                break;
            case 4:
                this.viewName = (CharSequence)value$;
                break;
            case 5:
                this.viewType = (CharSequence)value$;
                break;
            case 6:
                this.appBundleId = (CharSequence)value$;
                break;
            case 7:
                this.appName = (CharSequence)value$;
                break;
            case 8:
                this.appVersionCode = (CharSequence)value$;
                break;
            case 9:
                this.deviceInfoId = (UUID)value$;
                break;
            case 10:
                this.deviceTimestamp = (Instant)value$;
                break;
            case 11:
                this.editingSessionId = (CharSequence)value$;
                break;
            case 12:
                this.eventId = (UUID)value$;
                break;
            case 13:
                this.firstInstallationId = (CharSequence)value$;
                break;
            case 14:
                // Unboxing cast. A null value here, or at positions 15, 17 and 25, fails with
                // NullPointerException because those fields are primitives.
                this.foregroundCount = (Long)value$;
                break;
            case 15:
                this.foregroundRunTime = (Double)value$;
                break;
            case 16:
                this.installationId = (CharSequence)value$;
                break;
            case 17:
                this.isSubscriber = (Boolean)value$;
                break;
            case 18:
                this.ltId = (CharSequence)value$;
                break;
            case 19:
                this.openProjectId = (CharSequence)value$;
                break;
            case 20:
                this.platform = (CharSequence)value$;
                break;
            case 21:
                this.platformDeviceId = (CharSequence)value$;
                break;
            case 22:
                this.platformSubscriptionId = (CharSequence)value$;
                break;
            case 23:
                this.platformUserId = (CharSequence)value$;
                break;
            case 24:
                this.runId = (CharSequence)value$;
                break;
            case 25:
                this.sessionCount = (Long)value$;
                break;
            case 26:
                this.sessionId = (CharSequence)value$;
                break;
            case 27:
                this.webSubscriptionId = (CharSequence)value$;
                break;
            default:
                // Any position outside 0 to 27, negative ones included, is rejected here with an
                // IndexOutOfBoundsException, for example put(28, x).
                throw new IndexOutOfBoundsException(Strings.prepareStringConcat("Invalid index: ", field$));
        }
    }

    @Override
    public final Instant getDeviceTimestamp()
    {
        return this.deviceTimestamp;
    }

    @Override
    public final void setDeviceInfoId(UUID param)
    {
        this.deviceInfoId = param;
    }

    @Override
    public final void setPlatformDeviceId(CharSequence param)
    {
        this.platformDeviceId = param;
    }

    @Override
    public final void setOpenProjectId(CharSequence param)
    {
        this.openProjectId = param;
    }

    /**
     * Looks up the conversion for a field position in the conversions array. Positions 9, 10 and
     * 12 return the UUID and timestamp conversions. A null entry tells Avro to pass the stored
     * value through unchanged.
     */
    @Override
    public final Conversion<?> getConversion(int field) {
        return conversions[field];
    }

    @Override
    public final SpecificData getSpecificData()
    {
        return MODEL$;
    }

    @Override
    public final Schema getSchema()
    {
        return SCHEMA$;
    }

    /**
     * Drops any precision finer than a millisecond. For example, an Instant 5.123456789 s after
     * the epoch becomes 5.123 s, so the stored value equals what survives an encode and decode
     * round trip. A null argument fails with NullPointerException.
     */
    @Override
    public final void setDeviceTimestamp(Instant param)
    {
        this.deviceTimestamp = param.truncatedTo(ChronoUnit.MILLIS);
    }

    @Override
    public final void setSessionId(CharSequence param)
    {
        this.sessionId = param;
    }

    /**
     * Writes the fixed value "android" into the platform field, schema position 20. It takes no
     * parameter.
     */
    @Override
    public final void setPlatformAndroid()
    {
        this.platform = "android";
    }

    @Override
    public final void setSessionCount(long param)
    {
        this.sessionCount = param;
    }

    @Override
    public final void setInstallationId(CharSequence param)
    {
        this.installationId = param;
    }

    @Override
    public final void setForegroundRunTime(double param)
    {
        this.foregroundRunTime = param;
    }

    /**
     * The Avro writer calls this to read the field at a schema position. Primitives are autoboxed,
     * so positions 14, 15, 17 and 25 yield a Long, Double, Boolean and Long.
     */
    @Override
    public final Object get(int field$) {
        switch(field$) {
            case 0:
                return context;
            case 1:
                return presentationId;
            case 2:
                return source;
            case 3:
                return sourceFlowId;
            case 4:
                return viewName;
            case 5:
                return viewType;
            case 6:
                return appBundleId;
            case 7:
                return appName;
            case 8:
                return appVersionCode;
            case 9:
                return deviceInfoId;
            case 10:
                return deviceTimestamp;
            case 11:
                return editingSessionId;
            case 12:
                return eventId;
            case 13:
                return firstInstallationId;
            case 14:
                return foregroundCount;
            case 15:
                return foregroundRunTime;
            case 16:
                return installationId;
            case 17:
                return isSubscriber;
            case 18:
                return ltId;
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
                throw new IndexOutOfBoundsException(Strings.prepareStringConcat("Invalid index: ", field$));
        }
    }

    @Override
    public final void setEditingSessionId(CharSequence param)
    {
        this.editingSessionId = param;
    }

    /**
     * Sets platform_user_id to null, which its schema union with null allows to be encoded.
     */
    @Override
    public final void clearPlatformUserId()
    {
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId()
    {
        return this.eventId;
    }

    @Override
    public final void setIsSubscriber(boolean param)
    {
        this.isSubscriber = param;
    }

    @Override
    public final void setFirstInstallationId(CharSequence param)
    {
        this.firstInstallationId = param;
    }

    @Override
    public final void setRunId(CharSequence param)
    {
        this.runId = param;
    }

    @Override
    public final void setPlatformSubscriptionId(CharSequence param)
    {
        this.platformSubscriptionId = param;
    }

    @Override
    public final void setLtId(CharSequence param)
    {
        this.ltId = param;
    }

    /**
     * Fills this instance in place from Avro binary read off the Java object stream. It uses
     * READER$, which has the same schema on both sides, and each field is set through put.
     */
    @Override
    public final void readExternal(ObjectInput objectInput) throws IOException
    {
        message_view_presented.READER$.read(this, SpecificData.getDecoder(objectInput));
    }

    @Override
    public final void setAppName(CharSequence param)
    {
        this.appName = param;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence param)
    {
        this.webSubscriptionId = param;
    }

    /**
     * Encodes the current field values as raw Avro bytes through ENCODER. Every field whose schema
     * type is not a union with null must be set first, or encoding fails.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException
    {
        return message_view_presented.ENCODER.encode(this);
    }

    @Override
    public final void setAppVersionCode(CharSequence param)
    {
        this.appVersionCode = param;
    }

    @Override
    public final void setAppBundleId(CharSequence param)
    {
        this.appBundleId = param;
    }

    /**
     * Writes this record to the Java object stream as Avro binary through WRITER$. readExternal
     * reads the same form back.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws IOException {
        message_view_presented.WRITER$.write(this, SpecificData.getEncoder(out));
    }

    /**
     * Builder base tied to this record's schema and model. Its private constructor means only code
     * inside message_view_presented can create or extend it.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<message_view_presented>
    {
        private Builder()
        {
            super(message_view_presented.SCHEMA$, message_view_presented.MODEL$);
        }
    }
}
