/*
 * Holds one Avro record describing a feature process that has started, with 28 schema fields
 * covering identifiers, counters, flags and a device timestamp. Avro reaches the fields by schema
 * position through put and get, so each index in those switches must match the field order in
 * SCHEMA. Byte-buffer conversion goes through the shared raw ENCODER and DECODER. Java
 * serialization goes through writeExternal and readExternal, which use the shared WRITER and
 * READER. The LTBaseEvent setters fill common event metadata directly, and setDeviceTimestamp
 * trims the time to milliseconds so it fits the timestamp-millis field.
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

import unnamed.CompatHelpers;
import unnamed.Strings;

@AvroGenerated
public class feature_process_started extends SpecificRecordBase implements LTBaseEvent
{
    private static final long serialVersionUID = 4633139115548937409L;
    
    /**
     * Parsed once when the class loads. Field order in this JSON fixes the positional indices 0 to
     * 27 used by put, get and CONVERSIONS, and the binary layout on the wire, so reordering fields
     * breaks both. Fields typed as a union with null default to null and may be cleared. The
     * others have no null branch, so they must hold a value before the record is written. The
     * clustering entry is an extra top-level property that travels with the schema.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema( "{\"type\":\"record\",\"name\":\"feature_process_started\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a feature process has started\",\"fields\":[{\"name\":\"endpoint\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the endpoint the request is sent to.\",\"default\":null},{\"name\":\"interaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the interaction which connects all of the relevant processes\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the action. that links between general_backend_process_started and general_backend_process_ended\"},{\"name\":\"process_name\",\"type\":\"string\",\"doc\":\"The name of the process that has ended. e.g. reverse, point_tracking, audio_recording, replace\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The action that triggered the backend process to start.\",\"default\":null},{\"name\":\"source_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique id of the flow that triggered this process. Null if irrelevant\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}" );
    /**
     * One model instance is shared by the encoder, decoder, writer, reader and getSpecificData, so
     * every path resolves types and conversions the same way.
     */
    public static final SpecificData DATA_MODEL = new SpecificData();
    /**
     * Produces raw Avro binary with no header or schema fingerprint, so a reader must already know
     * SCHEMA to decode the bytes.
     */
    public static final RawMessageEncoder<feature_process_started> ENCODER = CompatHelpers.createRawMessageEncoder( DATA_MODEL, feature_process_started.DATA_MODEL, SCHEMA );
    /**
     * SCHEMA serves as both the writer and the reader schema, so it only decodes bytes laid out
     * exactly as this schema writes them. No schema resolution happens.
     */
    public static final RawMessageDecoder<feature_process_started> DECODER = new RawMessageDecoder<feature_process_started>( DATA_MODEL, SCHEMA );
    /**
     * Logical-type conversions indexed by schema position. Entries 9 and 12 turn uuid strings into
     * UUID (device_info_id, event_id), and entry 10 turns epoch-millisecond longs into Instant
     * (device_timestamp). A null entry means the value is used without conversion.
     */
    public static final Conversion<?>[] CONVERSIONS = { null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter( SCHEMA, DATA_MODEL );
    /**
     * SCHEMA is given twice, matching DECODER: bytes read through readExternal must have been
     * written with this same schema, as writeExternal does.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader( SCHEMA, SCHEMA, DATA_MODEL );
    /**
     * Fields are declared in a different order from the schema; only the put and get switches map
     * them, for example sessionCount is index 25 and endpoint is index 0. A new instance holds 0,
     * 0.0 or false in primitive fields and null everywhere else.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;
    public CharSequence endpoint;
    public CharSequence interactionId;
    public CharSequence processId;
    public CharSequence processName;
    public CharSequence source;
    public CharSequence sourceFlowId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Stored as a UUID object, and converted to and from the uuid string form by CONVERSIONS[9].
     */
    public UUID deviceInfoId;
    /**
     * Serialized as epoch milliseconds through CONVERSIONS[10], so any precision finer than a
     * millisecond does not survive a round trip.
     */
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    /**
     * Elapsed foreground time in seconds, going by the schema doc, stored as a double.
     */
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    
    /**
     * Decodes bytes produced by toByteBuffer or another raw encoder using this exact schema.
     * Malformed or truncated input surfaces as an IOException from the decoder.
     */
    public static feature_process_started fromByteBuffer( final ByteBuffer byteBuffer ) throws java.io.IOException {
        return feature_process_started.DECODER.decode( byteBuffer );
    }
    
    @Override
    public final void setEventId( final UUID name ) {
        this.eventId = name;
    }
    
    /**
     * No range check: the schema doc describes a natural number starting at 1, but any long,
     * including 0 or a negative value, is stored as given.
     */
    @Override
    public final void setForegroundCount( final long name ) {
        this.foregroundCount = name;
    }
    
    /**
     * Avro's datum reader calls this with the schema position while decoding. Each cast must match
     * the type the conversion or decoder supplies. For the primitive fields at 14, 15, 17 and 25,
     * a null argument fails on unboxing with NullPointerException, and a wrong boxed type fails
     * with ClassCastException.
     */
    @Override
    public final void put( final int n, final Object o ) {
        switch ( n ) {
            case 0: {
                this.endpoint = (CharSequence)o;
                return;
            }
            case 1: {
                this.interactionId = (CharSequence)o;
                return;
            }
            case 2: {
                this.processId = (CharSequence)o;
                return;
            }
            case 3: {
                this.processName = (CharSequence)o;
                return;
            }
            case 4: {
                this.source = (CharSequence)o;
                return;
            }
            case 5: {
                this.sourceFlowId = (CharSequence)o;
                return;
            }
            case 6: {
                this.appBundleId = (CharSequence)o;
                return;
            }
            case 7: {
                this.appName = (CharSequence)o;
                return;
            }
            case 8: {
                this.appVersionCode = (CharSequence)o;
                return;
            }
            case 9: {
                this.deviceInfoId = (UUID)o;
                return;
            }
            case 10: {
                // Stored as given. Instants decoded from timestamp-millis already have
                // whole-millisecond precision, so no truncation is applied here.
                this.deviceTimestamp = (Instant)o;
                return;
            }
            case 11: {
                this.editingSessionId = (CharSequence)o;
                return;
            }
            case 12: {
                this.eventId = (UUID)o;
                return;
            }
            case 13: {
                this.firstInstallationId = (CharSequence)o;
                return;
            }
            case 14: {
                this.foregroundCount = (long)o;
                return;
            }
            case 15: {
                this.foregroundRunTime = (double)o;
                return;
            }
            case 16: {
                this.installationId = (CharSequence)o;
                return;
            }
            case 17: {
                this.isSubscriber = (boolean)o;
                return;
            }
            case 18: {
                this.ltId = (CharSequence)o;
                return;
            }
            case 19: {
                this.openProjectId = (CharSequence)o;
                return;
            }
            case 20: {
                this.platform = (CharSequence)o;
                return;
            }
            case 21: {
                this.platformDeviceId = (CharSequence)o;
                return;
            }
            case 22: {
                this.platformSubscriptionId = (CharSequence)o;
                return;
            }
            case 23: {
                this.platformUserId = (CharSequence)o;
                return;
            }
            case 24: {
                this.runId = (CharSequence)o;
                return;
            }
            case 25: {
                this.sessionCount = (long)o;
                return;
            }
            case 26: {
                this.sessionId = (CharSequence)o;
                return;
            }
            case 27: {
                this.webSubscriptionId = (CharSequence)o;
                return;
            }
            default: {
                // Any position outside 0 to 27 is rejected, for example 28 gives the message
                // "Invalid index: 28".
                throw new IndexOutOfBoundsException(Strings.concatStringAndInt("Invalid index: ", n));
            }
        }
    }
    
    @Override
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
    }
    
    @Override
    public final void setDeviceInfoId( final UUID name ) {
        this.deviceInfoId = name;
    }
    
    @Override
    public final void setPlatformDeviceId( final CharSequence name ) {
        this.platformDeviceId = name;
    }
    
    @Override
    public final void setOpenProjectId( final CharSequence name ) {
        this.openProjectId = name;
    }
    
    /**
     * Avro consults this per field while reading and writing. An index outside the array throws
     * ArrayIndexOutOfBoundsException rather than the IndexOutOfBoundsException message used in put
     * and get.
     */
    @Override
    public final Conversion<?> getConversion( final int n ) {
        return feature_process_started.CONVERSIONS[ n ];
    }
    
    @Override
    public final SpecificData getSpecificData() {
        return feature_process_started.DATA_MODEL;
    }
    
    @Override
    public final Schema getSchema() {
        return feature_process_started.SCHEMA;
    }
    
    @Override
    public final void setDeviceTimestamp( final Instant instant ) {
        // Truncation keeps the in-memory value equal to what survives serialization:
        // 2020-01-01T00:00:00.123456789Z becomes 2020-01-01T00:00:00.123Z. A null instant throws
        // NullPointerException on the truncatedTo call.
        this.deviceTimestamp = instant.truncatedTo( ChronoUnit.MILLIS );
    }
    
    @Override
    public final void setSessionId( final CharSequence name ) {
        this.sessionId = name;
    }
    
    @Override
    public final void setPlatformAndroid() {
        // Writes the fixed string android into the required platform field. No setter shown here
        // sets any other platform value.
        this.platform = "android";
    }
    
    /**
     * Like foregroundCount, any long is accepted, though the schema doc describes a counter that
     * restarts at 1 on install.
     */
    @Override
    public final void setSessionCount( final long name ) {
        this.sessionCount = name;
    }
    
    @Override
    public final void setInstallationId( final CharSequence name ) {
        this.installationId = name;
    }
    
    @Override
    public final void setForegroundRunTime( final double name ) {
        this.foregroundRunTime = name;
    }
    
    /**
     * Avro's datum writer calls this by schema position while encoding. Primitive fields are
     * autoboxed, so case 14 returns a Long and case 17 a Boolean. Required fields still null at
     * this point make the write fail.
     */
    @Override
    public final Object get( final int n ) {
        switch ( n ) {
            case 0: {
                return this.endpoint;
            }
            case 1: {
                return this.interactionId;
            }
            case 2: {
                return this.processId;
            }
            case 3: {
                return this.processName;
            }
            case 4: {
                return this.source;
            }
            case 5: {
                return this.sourceFlowId;
            }
            case 6: {
                return this.appBundleId;
            }
            case 7: {
                return this.appName;
            }
            case 8: {
                return this.appVersionCode;
            }
            case 9: {
                return this.deviceInfoId;
            }
            case 10: {
                return this.deviceTimestamp;
            }
            case 11: {
                return this.editingSessionId;
            }
            case 12: {
                return this.eventId;
            }
            case 13: {
                return this.firstInstallationId;
            }
            case 14: {
                return this.foregroundCount;
            }
            case 15: {
                return this.foregroundRunTime;
            }
            case 16: {
                return this.installationId;
            }
            case 17: {
                return this.isSubscriber;
            }
            case 18: {
                return this.ltId;
            }
            case 19: {
                return this.openProjectId;
            }
            case 20: {
                return this.platform;
            }
            case 21: {
                return this.platformDeviceId;
            }
            case 22: {
                return this.platformSubscriptionId;
            }
            case 23: {
                return this.platformUserId;
            }
            case 24: {
                return this.runId;
            }
            case 25: {
                return this.sessionCount;
            }
            case 26: {
                return this.sessionId;
            }
            case 27: {
                return this.webSubscriptionId;
            }
            default: {
                throw new IndexOutOfBoundsException(Strings.concatStringAndInt("Invalid index: ", n));
            }
        }
    }
    
    @Override
    public final void setEditingSessionId( final CharSequence name ) {
        this.editingSessionId = name;
    }
    
    @Override
    public final void clearPlatformUserId() {
        // Allowed because platform_user_id is a union with null. A cleared value is written as the
        // null branch.
        this.platformUserId = null;
    }
    
    @Override
    public final UUID getEventId() {
        return this.eventId;
    }
    
    /**
     * Per the schema doc, this is true whenever the user has paid access, including during a
     * trial.
     */
    @Override
    public final void setIsSubscriber( final boolean name ) {
        this.isSubscriber = name;
    }
    
    @Override
    public final void setFirstInstallationId( final CharSequence name ) {
        this.firstInstallationId = name;
    }
    
    @Override
    public final void setRunId( final CharSequence name ) {
        this.runId = name;
    }
    
    @Override
    public final void setPlatformSubscriptionId( final CharSequence name ) {
        this.platformSubscriptionId = name;
    }
    
    @Override
    public final void setLtId( final CharSequence name ) {
        this.ltId = name;
    }
    
    @Override
    public final void readExternal( final ObjectInput objectInput ) throws IOException {
        // Overwrites this instance's fields in place from the stream, one by one through put, so
        // values left over from before the read are replaced by decoded ones.
        feature_process_started.READER.read( this, SpecificData.getDecoder( objectInput ) );
    }
    
    @Override
    public final void setAppName( final CharSequence name ) {
        this.appName = name;
    }
    
    @Override
    public final void setWebSubscriptionId( final CharSequence name ) {
        this.webSubscriptionId = name;
    }
    
    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Output carries no schema header, so fromByteBuffer with the same SCHEMA is needed to
        // read it back.
        return feature_process_started.ENCODER.encode( this );
    }
    
    @Override
    public final void setAppVersionCode( final CharSequence name ) {
        this.appVersionCode = name;
    }
    
    @Override
    public final void setAppBundleId( final CharSequence name ) {
        this.appBundleId = name;
    }
    
    @Override
    public final void writeExternal( final ObjectOutput objectOutput ) throws java.io.IOException {
        // Uses the shared static writer bound to SCHEMA, so the bytes match what readExternal
        // expects. The encoder wraps the object stream, and the record is read field by field
        // through get.
        GenericDatumWriter writer = feature_process_started.WRITER;
        BinaryEncoder encoder = SpecificData.getEncoder( objectOutput );
        // Serialize this record against the writer's root schema
        writer.write(this, encoder );
    }
    
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feature_process_started>
    {
        /**
         * Binds the builder base to the same schema and data model as the record. The constructor
         * is private, so only code nested in this class can create a Builder.
         */
        private Builder() {
            super(feature_process_started.SCHEMA, feature_process_started.DATA_MODEL);
        }
    }
}
