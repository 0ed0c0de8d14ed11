/*
 * Holds one analytics event describing which paid features a project has used so far, as a mutable
 * Avro specific record with one public field per schema field. Avro's readers and writers move
 * data in and out through the indexed put and get methods. getConversion tells them to turn the
 * two UUID fields and the device timestamp into UUID and Instant objects instead of strings and
 * longs. The class serialises itself in two ways: toByteBuffer and fromByteBuffer use the shared
 * raw message encoder and decoder, and writeExternal and readExternal use the shared datum writer
 * and reader. Either pair round-trips only when both sides use this same SCHEMA. The named setters
 * and getters implement the shared event interface, so common code can fill in identity, session
 * and timing fields without knowing which event class it holds.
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

/**
 * One event instance. All static codec objects below are built once per class and shared by every
 * instance, so per-event cost is only the field values.
 */
@AvroGenerated
public class pro_features_usage_state extends SpecificRecordBase implements LTBaseEvent
{
    private static final long serialVersionUID = -2111159247065840153L;
    /**
     * Parsed once at class load. Field order in this JSON fixes the indices used by put, get and
     * CONVERSIONS, so adding, removing or reordering a field means updating all three together.
     * Fields typed as a union with null default to null, and every other string field has no
     * default.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"pro_features_usage_state\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"A general event reporting the state of the pro-features used so far in the project. Can have multiple triggers to be sent\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"editor_type\",\"type\":[\"null\",\"string\"],\"doc\":\"type of the editor opened at the time of the event. Null if the event is triggered outside of the editor. E.g. main_editor, template_editor\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"An id that links all pro-features violations events. Resets at pro_features_violations_presented\"},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"reason\",\"type\":\"string\",\"doc\":\"The reason why the event was triggered. e.g. pro_features_violations_screen, session_analytics_reported, screen_recording\"},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"trigger_flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"An id of the flow that triggered this event, in case it's accessible. Null otherwise\",\"default\":null},{\"name\":\"trigger_flow_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the trigger_flow_id (to be able to know to what event we can link it ) e.g. button_pressed\",\"default\":null},{\"name\":\"violations_list\",\"type\":[\"null\",\"string\"],\"doc\":\"A JSON list of pro features that were used in the project. object_identifier - id of the object. In case of overlapping_layers id of the first layer that turns the project as pro. Null if the violation is not connected to a specific object. selected_option - The option that was selected in the specific pro feature. Null if irrelevant. violation_class - The general type of the pro feature that was used. e.g. overlapping_layers, pro_tool, pro_trait. violation_name - Specific data about the violation. e.g. The name of the pro feature used or the number of the layer\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * Data model passed to every encoder, decoder, reader and writer here, and returned by
     * getSpecificData, so they all resolve classes and conversions the same way.
     */
    public static final SpecificData SPECIFIC_DATA = new SpecificData();
    
    /**
     * Used by toByteBuffer to write the record as bare Avro binary in SCHEMA order.
     */
    public static final RawMessageEncoder<pro_features_usage_state> ENCODER = CompatHelpers.createRawMessageEncoder(SPECIFIC_DATA, SPECIFIC_DATA, SCHEMA);
    
    /**
     * Built with only SCHEMA, so it reads bytes as if they were written with this same schema and
     * performs no schema resolution; bytes from a different field layout decode wrongly or fail.
     */
    public static final RawMessageDecoder<pro_features_usage_state> DECODER = new RawMessageDecoder<>(SPECIFIC_DATA, SCHEMA);
    
    /**
     * Indexed by field position: index 3 and index 7 (device_info_id, event_id) map UUID to and
     * from the uuid string, index 4 (device_timestamp) maps Instant to and from epoch
     * milliseconds, and a null entry means the value is stored as is.
     */
    public static final Conversion<?>[] CONVERSIONS = new Conversion[] { null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };
    /**
     * Shared by writeExternal; writes fields in schema order by calling get on each index.
     */
    public static final SpecificDatumWriter WRITER = new SpecificDatumWriter(SCHEMA, SPECIFIC_DATA);
    /**
     * Writer and reader schemas are both SCHEMA, so readExternal expects input produced by
     * writeExternal of this same class.
     */
    public static final SpecificDatumReader READER = new SpecificDatumReader(SCHEMA, SCHEMA, SPECIFIC_DATA);
    /**
     * Public fields may be set directly or through put and the setters. Fields for non-union
     * schema strings must not be null when the record is encoded, because the schema allows no
     * null there.
     */
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Kept as UUID in memory; conversion index 3 turns it into the uuid string form on the wire.
     */
    public UUID deviceInfoId;
    /**
     * Millisecond precision on the wire; see setDeviceTimestamp for how extra precision is
     * dropped.
     */
    public Instant deviceTimestamp;
    /**
     * This and the other fields that map to null unions may stay null, and null is written as the
     * union's null branch.
     */
    public CharSequence editingSessionId;
    public CharSequence editorType;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public CharSequence flowId;
    /**
     * Primitive fields start as 0, 0.0 or false when never set, and those values are encoded as is
     * rather than being missing.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence reason;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence triggerFlowId;
    public CharSequence triggerFlowName;
    public CharSequence violationsList;
    public CharSequence webSubscriptionId;
    
    /**
     * Reverses toByteBuffer. The buffer must hold exactly one record written with this SCHEMA, and
     * malformed input surfaces as an IOException from the decoder.
     */
    public static pro_features_usage_state fromByteBuffer(ByteBuffer buffer) throws IOException {
        return DECODER.decode(buffer);
    }
    
    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }
    
    @Override
    public final void setForegroundCount(long foregroundCount) {
        this.foregroundCount = foregroundCount;
    }
    
    /**
     * Called by Avro's reader once per field index while decoding, with values already converted
     * through getConversion; index n follows the field order of SCHEMA.
     */
    @Override
    public final void put(int n, Object o) {
        switch (n) {
            default: {
                // Any index outside 0 to 27 is rejected, including negative ones, for example
                // put(28, x) fails with the message "Invalid index: 28".
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", n));
            }
            case 27: {
                this.webSubscriptionId = (CharSequence)o;
                break;
            }
            case 26: {
                this.violationsList = (CharSequence)o;
                break;
            }
            case 25: {
                this.triggerFlowName = (CharSequence)o;
                break;
            }
            case 24: {
                this.triggerFlowId = (CharSequence)o;
                break;
            }
            case 23: {
                this.sessionId = (CharSequence)o;
                break;
            }
            case 22: {
                // Unboxing casts: o must be a Long here, so a null or an Integer value throws
                // rather than being stored.
                this.sessionCount = (long)o;
                break;
            }
            case 21: {
                this.runId = (CharSequence)o;
                break;
            }
            case 20: {
                this.reason = (CharSequence)o;
                break;
            }
            case 19: {
                this.platformUserId = (CharSequence)o;
                break;
            }
            case 18: {
                this.platformSubscriptionId = (CharSequence)o;
                break;
            }
            case 17: {
                this.platformDeviceId = (CharSequence)o;
                break;
            }
            case 16: {
                this.platform = (CharSequence)o;
                break;
            }
            case 15: {
                this.openProjectId = (CharSequence)o;
                break;
            }
            case 14: {
                this.ltId = (CharSequence)o;
                break;
            }
            case 13: {
                // o must be a Boolean; a null value throws NullPointerException on unboxing.
                this.isSubscriber = (boolean)o;
                break;
            }
            case 12: {
                this.installationId = (CharSequence)o;
                break;
            }
            case 11: {
                // o must be a Double; an integer value boxed as Integer or Long throws
                // ClassCastException.
                this.foregroundRunTime = (double)o;
                break;
            }
            case 10: {
                this.foregroundCount = (long)o;
                break;
            }
            case 9: {
                this.flowId = (CharSequence)o;
                break;
            }
            case 8: {
                this.firstInstallationId = (CharSequence)o;
                break;
            }
            case 7: {
                this.eventId = (UUID)o;
                break;
            }
            case 6: {
                this.editorType = (CharSequence)o;
                break;
            }
            case 5: {
                this.editingSessionId = (CharSequence)o;
                break;
            }
            case 4: {
                // Stores the Instant exactly as given, without the millisecond truncation that
                // setDeviceTimestamp applies.
                this.deviceTimestamp = (Instant)o;
                break;
            }
            case 3: {
                this.deviceInfoId = (UUID)o;
                break;
            }
            case 2: {
                this.appVersionCode = (CharSequence)o;
                break;
            }
            case 1: {
                this.appName = (CharSequence)o;
                break;
            }
            case 0: {
                this.appBundleId = (CharSequence)o;
                break;
            }
        }
    }
    
    @Override
    public final Instant getDeviceTimestamp() {
        return this.deviceTimestamp;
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
    
    /**
     * Returns null for plain fields, which tells Avro to use the value directly. An index past the
     * array end throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Conversion<?> getConversion(int n) {
        return pro_features_usage_state.CONVERSIONS[n];
    }
    
    @Override
    public final SpecificData getSpecificData() {
        return pro_features_usage_state.SPECIFIC_DATA;
    }
    
    @Override
    public final Schema getSchema() {
        return pro_features_usage_state.SCHEMA;
    }
    
    /**
     * instant must not be null; truncatedTo would throw NullPointerException.
     */
    @Override
    public final void setDeviceTimestamp(Instant instant) {
        // Drops sub-millisecond digits so the value held in memory equals what a timestamp-millis
        // field can round-trip; for example 10:15:30.123456789Z becomes 10:15:30.123Z.
        this.deviceTimestamp = instant.truncatedTo(ChronoUnit.MILLIS);
    }
    
    @Override
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }
    
    /**
     * Writes the fixed string "android" into the required platform field; no other platform value
     * has a setter here, so other platforms must assign the field directly or use put(16, value).
     */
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
    
    /**
     * Called by Avro's writer once per field index while encoding, and returns the raw field value
     * for getConversion to turn into its wire form. Primitive fields come back boxed, for example
     * foregroundCount as a Long.
     */
    @Override
    public final Object get(int n) {
        switch (n) {
            default: {
                throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", n));
            }
            case 27: {
                return this.webSubscriptionId;
            }
            case 26: {
                return this.violationsList;
            }
            case 25: {
                return this.triggerFlowName;
            }
            case 24: {
                return this.triggerFlowId;
            }
            case 23: {
                return this.sessionId;
            }
            case 22: {
                // Returned boxed as Long, which is the type put(22, value) expects back when a
                // decoded record is filled in.
                return this.sessionCount;
            }
            case 21: {
                return this.runId;
            }
            case 20: {
                return this.reason;
            }
            case 19: {
                return this.platformUserId;
            }
            case 18: {
                return this.platformSubscriptionId;
            }
            case 17: {
                return this.platformDeviceId;
            }
            case 16: {
                return this.platform;
            }
            case 15: {
                return this.openProjectId;
            }
            case 14: {
                return this.ltId;
            }
            case 13: {
                return this.isSubscriber;
            }
            case 12: {
                return this.installationId;
            }
            case 11: {
                return this.foregroundRunTime;
            }
            case 10: {
                return this.foregroundCount;
            }
            case 9: {
                return this.flowId;
            }
            case 8: {
                return this.firstInstallationId;
            }
            case 7: {
                return this.eventId;
            }
            case 6: {
                return this.editorType;
            }
            case 5: {
                return this.editingSessionId;
            }
            case 4: {
                return this.deviceTimestamp;
            }
            case 3: {
                return this.deviceInfoId;
            }
            case 2: {
                return this.appVersionCode;
            }
            case 1: {
                return this.appName;
            }
            case 0: {
                return this.appBundleId;
            }
        }
    }
    
    @Override
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }
    
    /**
     * Allowed because platform_user_id is a null union; the field is then written as null.
     */
    @Override
    public final void clearPlatformUserId() {
        this.platformUserId = null;
    }
    
    @Override
    public final UUID getEventId() {
        return this.eventId;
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
    
    /**
     * Fills this existing instance in place from the Java serialisation stream. It expects bytes
     * written by writeExternal with the same SCHEMA, because the reader performs no schema
     * resolution.
     */
    @Override
    public final void readExternal(final ObjectInput objectInput) throws IOException {
        pro_features_usage_state.READER.read(this, SpecificData.getDecoder(objectInput));
    }
    
    @Override
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }
    
    @Override
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }
    
    /**
     * The result holds only field values, with no schema or identifier attached, so the reader
     * must already know to decode it with fromByteBuffer of this class.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws IOException {
        return pro_features_usage_state.ENCODER.encode(this);
    }
    
    @Override
    public final void setAppVersionCode(CharSequence appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
    
    @Override
    public final void setAppBundleId(CharSequence appBundleId) {
        this.appBundleId = appBundleId;
    }
    
    /**
     * Lets Java object serialisation write this record as Avro binary instead of default field
     * serialisation; readExternal must read it back.
     */
    @Override
    public final void writeExternal(final ObjectOutput objectOutput) throws IOException {
        final GenericDatumWriter writer = pro_features_usage_state.WRITER;
        // Wraps the ObjectOutput so Avro's binary output goes into the Java serialisation stream.
        final BinaryEncoder encoder = SpecificData.getEncoder(objectOutput);
        writer.write(this, encoder);
    }
    
    /**
     * Builder base bound to this record's SCHEMA and SPECIFIC_DATA, so any field defaults it
     * applies come from the same schema as the record.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<pro_features_usage_state>
    {
        /**
         * Private constructor: only code nested inside pro_features_usage_state can create a
         * subclass of this builder.
         */
        private Builder() {
            super(pro_features_usage_state.SCHEMA, pro_features_usage_state.SPECIFIC_DATA);
        }
    }
}
