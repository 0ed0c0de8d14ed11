/*
 * Holds one analytics event recorded when a layer menu action ends, as a mutable record whose
 * public fields follow the Avro schema field by field. Avro's datum writer and reader reach those
 * fields through get and put by schema position, and use getConversion to map the UUID and
 * timestamp fields to their string and long wire forms. Shared event code fills the common fields
 * through the LTBaseEvent setters. toByteBuffer and fromByteBuffer then turn the record into raw
 * Avro bytes and back, and the Externalizable hooks reuse the same writer and reader. All the
 * static helpers share one SpecificData instance and the one schema.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;

import unnamed.CompatHelpers;

/**
 * <p>
 * Avro record for the 'feature_layer_menu_action_ended' schema.
 * </p>
 * <p>
 * This class provides specialized Serialization and Deserialization logic for avro data.
 * </p>
 */
@org.apache.avro.specific.AvroGenerated
public class feature_layer_menu_action_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
    /**
     * A private SpecificData rather than the global one, and the builder, encoder, decoder, writer
     * and reader below are all built on it. It must stay above those fields because static
     * initializers run in source order, and any field declared earlier would see null.
     */
    public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();
    /**
     * The avro schema that will be used for encoding and decoding the events.
     */
    public static final org.apache.avro.Schema schema = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_layer_menu_action_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when an action on the layers has ended\",\"fields\":[{\"name\":\"acceptance_status\",\"type\":\"string\",\"doc\":\"The final status of the action. e.g. accept, deny, cancel, occur\"},{\"name\":\"action\",\"type\":\"string\",\"doc\":\"The button the user pressed. e.g. text, sticker, element, conversion, duplication, merging, replace\"},{\"name\":\"action_id\",\"type\":\"string\",\"doc\":\"An identifier that links between layer_menu_action_started and layer_menu_action_ended\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Dravelin name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"layer_counter\",\"type\":\"int\",\"doc\":\"The number of layers in the project following the current action\"},{\"name\":\"layer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the layer that the action is applied on. Null if the layer action was addition\",\"default\":null},{\"name\":\"layer_position\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the layer in the list of layers. Null if the layer action removed a layer\",\"default\":null},{\"name\":\"layer_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the layer that the action is applied on. e.g. text, import (image), draw (brush), sticker, element, fill. Null if the layer action was addition\",\"default\":null},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Dravelin login API\",\"default\":null},{\"name\":\"new_layer_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the new layer, in case of creation of a new layer. Null otherwise\",\"default\":null},{\"name\":\"new_layer_position\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the new layer in the list of layers, in case of creation of a new layer. Null otherwise\",\"default\":null},{\"name\":\"new_layer_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the new layer, in case of creation of a new layer. Null otherwise\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"previous_layer_counter\",\"type\":\"int\",\"doc\":\"The number of layers in the project prior to the current action\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for getting a negative acceptance status. e.g. limitation_alert, merging_popup, conversion_popup_alert, conversion_popup_pro_limitation, sticker_drawer_dismissed, import_screen_dismissed. Null for positive acceptance status (accept, occur)\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"source\",\"type\":[\"null\",\"string\"],\"doc\":\"The location of the layer button in the editor\",\"default\":null},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * Fixed serial version so Java serialization accepts streams written by this class as it
     * stands; readExternal and writeExternal decide what the stream actually contains.
     */
    private static final long serialVersionUID = 1372610017613470315L;

    /**
     * Decodes raw Avro bytes, which carry no header or schema fingerprint, with the shared
     * decoder. The bytes must have been written with this exact field layout, as toByteBuffer
     * does, or decoding fails with an IOException or yields wrong values.
     */
    public static feature_layer_menu_action_ended fromByteBuffer(
            java.nio.ByteBuffer b) throws java.io.IOException {
        return decoder.decode(b);
    }

    /**
     * Ties the base record builder to this record's schema and the shared SpecificData; it
     * declares no field setters or other members of its own.
     */
    @org.apache.avro.specific.AvroGenerated
    public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<feature_layer_menu_action_ended> {


        /** Creates a new Builder */
        private Builder() {
            // Hands the base builder this record's schema, so field defaults such as null for the
            // optional strings come from the schema's default entries.
            super(schema, feature_layer_menu_action_ended.specificData);
        }
    }




    /**
     * Encoder behind toByteBuffer; it depends on specificData and schema already being assigned,
     * which holds only because this line comes after both. Raw message encoding writes the field
     * values in schema order with no header.
     */
    public static final org.apache.avro.message.RawMessageEncoder<feature_layer_menu_action_ended> encoder = CompatHelpers.createRawMessageEncoder(specificData, specificData, schema);
    /**
     * Decoder behind fromByteBuffer; the same schema serves as writer and reader schema, so no
     * resolution between schema versions takes place.
     */
    public static final org.apache.avro.message.RawMessageDecoder<feature_layer_menu_action_ended> decoder = new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);
    /**
     * Indexed by schema field position and returned by getConversion. Positions 6 (device_info_id)
     * and 9 (event_id) map UUID to the uuid string form, and position 7 (device_timestamp) maps
     * Instant to epoch milliseconds. Every other position is null, so that value is written as is.
     * Adding or reordering schema fields means shifting these entries to match, or a conversion
     * lands on the wrong field.
     */
    public static final org.apache.avro.Conversion<?>[] conversions =
            new org.apache.avro.Conversion<?>[] {
                    null,
                    null,
                    null,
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
                    null,
                    null,
                    null,
                    null,
                    null
            };

    /**
     * Writer used by writeExternal; it walks the schema fields in order, pulls each value through
     * get and applies getConversion for that position.
     */
    public static final org.apache.avro.specific.SpecificDatumWriter
            writer = new org.apache.avro.specific.SpecificDatumWriter<feature_layer_menu_action_ended>(schema, specificData);

    /**
     * Reader used by readExternal, with the same schema on both sides; it fills this record
     * through put.
     */
    public static final org.apache.avro.specific.SpecificDatumReader
            reader = new org.apache.avro.specific.SpecificDatumReader<feature_layer_menu_action_ended>(schema, schema, specificData);
    /**
     * Public fields in schema order. get and put index them by that order, so the switch cases
     * must keep matching the schema's field list. Text fields use CharSequence because decoding
     * may hand back Avro Utf8 rather than String.
     */
    public CharSequence acceptanceStatus;
    public CharSequence action;
    public CharSequence actionId;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Held as UUID and encoded as its uuid string through the conversion at position 6.
     */
    public UUID deviceInfoId;
    /**
     * Encoded as epoch milliseconds through the conversion at position 7, so finer precision is
     * dropped; setDeviceTimestamp truncates up front so the in-memory value already matches.
     */
    public Instant deviceTimestamp;
    /**
     * Optional in the schema as a union with null, with default null, like the other nullable
     * CharSequence fields. Required string fields such as action or platform have no null branch,
     * so a null there cannot be encoded.
     */
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    /**
     * Primitive, so a fresh record holds 0 until it is set; put unboxes the decoded Long into it.
     */
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    /**
     * Per the schema, layer_counter is the count after the action and previous_layer_counter the
     * count before it. For example, adding a layer to a two-layer project gives
     * previousLayerCounter 2 and layerCounter 3.
     */
    public int layerCounter;
    public CharSequence layerId;
    public CharSequence layerPosition;
    public CharSequence layerType;
    public CharSequence ltId;
    public CharSequence newLayerId;
    public CharSequence newLayerPosition;
    public CharSequence newLayerType;
    public CharSequence openProjectId;
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public int previousLayerCounter;
    public CharSequence reason;
    public CharSequence runId;
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence source;
    public CharSequence webSubscriptionId;

    @Override
    public final org.apache.avro.specific.SpecificData getSpecificData() { return specificData; }
    @Override
    public final org.apache.avro.Schema getSchema() { return schema; }
    @Override
    public final org.apache.avro.Conversion<?> getConversion(int field) {
        // Looks up by field position with no bounds check of its own, so a position beyond the
        // array raises ArrayIndexOutOfBoundsException.
        return conversions[field];
    }

    // Used by DatumWriter.
    @Override
    public final java.lang.Object get(int field$) {
        // Returns the field at schema position field$, autoboxing primitive fields such as
        // foregroundCount to Long, Double, Boolean or Integer. Any position outside 0 to 34 throws
        // IndexOutOfBoundsException.
        switch (field$) {
            case 0: return acceptanceStatus;
            case 1: return action;
            case 2: return actionId;
            case 3: return appBundleId;
            case 4: return appName;
            case 5: return appVersionCode;
            case 6: return deviceInfoId;
            case 7: return deviceTimestamp;
            case 8: return editingSessionId;
            case 9: return eventId;
            case 10: return firstInstallationId;
            case 11: return foregroundCount;
            case 12: return foregroundRunTime;
            case 13: return installationId;
            case 14: return isSubscriber;
            case 15: return layerCounter;
            case 16: return layerId;
            case 17: return layerPosition;
            case 18: return layerType;
            case 19: return ltId;
            case 20: return newLayerId;
            case 21: return newLayerPosition;
            case 22: return newLayerType;
            case 23: return openProjectId;
            case 24: return platform;
            case 25: return platformDeviceId;
            case 26: return platformSubscriptionId;
            case 27: return platformUserId;
            case 28: return previousLayerCounter;
            case 29: return reason;
            case 30: return runId;
            case 31: return sessionCount;
            case 32: return sessionId;
            case 33: return source;
            case 34: return webSubscriptionId;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    // Used by DatumReader.
    @Override
    public final void put(int field$, java.lang.Object value$) {
        // Stores a decoded value by schema position, so the casts must match what the reader
        // produces after conversions: UUID for positions 6 and 9, Instant for 7, and boxed numbers
        // for the primitive fields. A null for a primitive field, such as position 11, fails on
        // unboxing with NullPointerException. A value of the wrong type fails with
        // ClassCastException.
        switch (field$) {
            case 0: acceptanceStatus = (CharSequence)value$; break;
            case 1: action = (CharSequence)value$; break;
            case 2: actionId = (CharSequence)value$; break;
            case 3: appBundleId = (CharSequence)value$; break;
            case 4: appName = (CharSequence)value$; break;
            case 5: appVersionCode = (CharSequence)value$; break;
            case 6: deviceInfoId = (UUID)value$; break;
            case 7: deviceTimestamp = (Instant)value$; break;
            case 8: editingSessionId = (CharSequence)value$; break;
            case 9: eventId = (UUID)value$; break;
            case 10: firstInstallationId = (CharSequence)value$; break;
            case 11: foregroundCount = (java.lang.Long)value$; break;
            case 12: foregroundRunTime = (java.lang.Double)value$; break;
            case 13: installationId = (CharSequence)value$; break;
            case 14: isSubscriber = (java.lang.Boolean)value$; break;
            case 15: layerCounter = (java.lang.Integer)value$; break;
            case 16: layerId = (CharSequence)value$; break;
            case 17: layerPosition = (CharSequence)value$; break;
            case 18: layerType = (CharSequence)value$; break;
            case 19: ltId = (CharSequence)value$; break;
            case 20: newLayerId = (CharSequence)value$; break;
            case 21: newLayerPosition = (CharSequence)value$; break;
            case 22: newLayerType = (CharSequence)value$; break;
            case 23: openProjectId = (CharSequence)value$; break;
            case 24: platform = (CharSequence)value$; break;
            case 25: platformDeviceId = (CharSequence)value$; break;
            case 26: platformSubscriptionId = (CharSequence)value$; break;
            case 27: platformUserId = (CharSequence)value$; break;
            case 28: previousLayerCounter = (java.lang.Integer)value$; break;
            case 29: reason = (CharSequence)value$; break;
            case 30: runId = (CharSequence)value$; break;
            case 31: sessionCount = (java.lang.Long)value$; break;
            case 32: sessionId = (CharSequence)value$; break;
            case 33: source = (CharSequence)value$; break;
            case 34: webSubscriptionId = (CharSequence)value$; break;
            default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
        }
    }

    /**
     * The LTBaseEvent setters assign the common event fields directly, keeping the caller's
     * reference without validation; only setDeviceTimestamp alters its argument.
     */
    @Override
    public final void setEventId(UUID eventId) {
        this.eventId = eventId;
    }

    @Override
    public final void setDeviceTimestamp(Instant deviceTimestamp) {
        // Cuts the instant to whole milliseconds so the stored value equals what timestamp-millis
        // encoding keeps; for example, 10:00:00.123456789 becomes 10:00:00.123. As a result, the
        // value here matches what a decoded copy holds. A null argument throws
        // NullPointerException.
        this.deviceTimestamp = deviceTimestamp.truncatedTo(ChronoUnit.MILLIS);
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
    public final void setSessionCount(long sessionCount) {
        this.sessionCount = sessionCount;
    }

    @Override
    public final void setSessionId(CharSequence sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final void setRunId(CharSequence runId) {
        this.runId = runId;
    }

    @Override
    public final void setIsSubscriber(boolean isSubscriber) {
        this.isSubscriber = isSubscriber;
    }

    @Override
    public final void setDeviceInfoId(UUID deviceInfoId) {
        this.deviceInfoId = deviceInfoId;
    }

    @Override
    public final void setEditingSessionId(CharSequence editingSessionId) {
        this.editingSessionId = editingSessionId;
    }

    @Override
    public final void setInstallationId(CharSequence installationId) {
        this.installationId = installationId;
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
    public final void setAppName(CharSequence appName) {
        this.appName = appName;
    }

    @Override
    public final void setFirstInstallationId(CharSequence firstInstallationId) {
        this.firstInstallationId = firstInstallationId;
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
    public final void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
        this.platformSubscriptionId = platformSubscriptionId;
    }

    @Override
    public final void setWebSubscriptionId(CharSequence webSubscriptionId) {
        this.webSubscriptionId = webSubscriptionId;
    }

    @Override
    public final void setLtId(CharSequence ltId) {
        this.ltId = ltId;
    }

    @Override
    public final void setPlatformAndroid() {
        // Sets the platform to the fixed text android; no setter here accepts any other platform
        // value.
        this.platform = "android";
    }

    @Override
    public final void clearPlatformUserId() {
        // Null is allowed because platform_user_id is a union with null in the schema.
        this.platformUserId = null;
    }

    @Override
    public final UUID getEventId() {
        return this.eventId;
    }

    @Override
    public final Instant getDeviceTimestamp() {
        // Returns the stored instant, which is at millisecond precision when it came through
        // setDeviceTimestamp or decoding.
        return deviceTimestamp;
    }

    @Override
    public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
        // Encodes with the shared raw encoder, producing bytes that fromByteBuffer can read back.
        // Nothing in the bytes identifies the schema, so both sides rely on the same one.
        return encoder.encode(this);
    }

    @Override public final void readExternal(java.io.ObjectInput in)
            throws java.io.IOException {
        // Reads the fields in schema order from the object stream into this instance, overwriting
        // each one. It mirrors writeExternal's order because both use the same schema.
        reader.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
    }
    @Override public final void writeExternal(java.io.ObjectOutput out)
            throws java.io.IOException {
        // Writes every field in schema order to the stream; a null in a required string field such
        // as action makes the write fail.
        writer.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
    }

}
