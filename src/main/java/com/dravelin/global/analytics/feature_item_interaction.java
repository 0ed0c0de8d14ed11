/*
 * Holds one analytics event for an item interaction inside a feature flow as an Avro specific
 * record, and turns it into bytes and back. The static SCHEMA fixes 33 fields. get, put and
 * getConversion all address those fields by schema position, and the Avro writer and reader call
 * them while encoding and decoding. Callers fill the shared event fields through the LTBaseEvent
 * setters and the feature fields directly, then encode with toByteBuffer or writeExternal;
 * fromByteBuffer and readExternal do the reverse. Every instance shares the static DATA model and
 * the encoder, decoder, writer and reader built from SCHEMA.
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

@AvroGenerated
public class feature_item_interaction extends SpecificRecordBase implements LTBaseEvent {
    private static final long serialVersionUID = -5217067534917907764L;
    /**
     * Parsed once when the class loads. The field order in this JSON sets the positions used by
     * get, put and CONVERSIONS, so reordering fields here also means changing those switches and
     * that array. Fields typed as plain string, long, double or boolean have no null branch and
     * need values before encoding, while the union fields default to null.
     */
    public static final Schema SCHEMA =
            CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"feature_item_interaction\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when an item (or sub-sub feature) inside a feature flow has started, or when a new segmentation or face is selected\",\"fields\":[{\"name\":\"asset_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The type of the asset that is being edited. e.g. image, video, gif, sound_effect, music\",\"default\":null},{\"name\":\"eligibility_waiver\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason that the user is able to apply the item irregardless of the restrictions. Null if not relevant\",\"default\":null},{\"name\":\"feature_name\",\"type\":\"string\",\"doc\":\"The name of the parent feature\"},{\"name\":\"feature_state_on_interaction\",\"type\":[\"null\",\"string\"],\"doc\":\"The previous state of the features sub features, including a dictionary of the subfeatures and the final values, e.g.  {'jaw.size': 0.2}\",\"default\":null},{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a feature flow. It resets at feature_flow_started\"},{\"name\":\"interaction_details\",\"type\":[\"null\",\"string\"],\"doc\":\"a JSON structured string which includes the details of the interaction, e.g selected_segmentation, selected_face\",\"default\":null},{\"name\":\"interaction_id\",\"type\":[\"null\",\"string\"],\"doc\":\"ID of the interaction which connects all of the relevant processes\",\"default\":null},{\"name\":\"interaction_location\",\"type\":[\"null\",\"string\"],\"doc\":\"location in the view that the interaction took place (toolbar, canvas, mask)\",\"default\":null},{\"name\":\"is_restricted_item\",\"type\":[\"null\",\"boolean\"],\"doc\":\"true if a restricted item had been applied\",\"default\":null},{\"name\":\"item_name\",\"type\":\"string\",\"doc\":\"The name of the current item\"},{\"name\":\"previously_selected_item\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the previous item\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

    /**
     * A single model shared by the encoder, decoder, writer and reader below and returned by
     * getSpecificData, so every path reads and writes with the same data model.
     */
    public static final SpecificData DATA = new SpecificData();

    /**
     * Raw message encoding writes only the binary record body, with no schema header or
     * fingerprint. Bytes from toByteBuffer can therefore only be read back by a decoder that
     * already uses this exact schema.
     */
    public static final RawMessageEncoder<feature_item_interaction> ENCODER =
            CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

    /**
     * Uses SCHEMA as both the written and the expected schema, so no schema resolution takes
     * place. Data written under a different field layout would not be adapted to this one.
     */
    public static final RawMessageDecoder<feature_item_interaction> DECODER =
            new RawMessageDecoder<>(DATA, SCHEMA);

    public static feature_item_interaction fromByteBuffer(ByteBuffer buffer) throws java.io.IOException {
        // Counterpart of toByteBuffer: the buffer must hold a raw body encoded with this same
        // schema, and a new record is returned.
        return DECODER.decode(buffer);
    }
    /**
     * Indexed by schema position, the same way getConversion reads it. Positions 14 and 17
     * (device_info_id and event_id) map uuid strings to UUID, and 15 (device_timestamp) maps
     * epoch-millisecond longs to Instant. A null slot means the value keeps its plain Avro form,
     * for example a CharSequence for a string.
     */
    public static final Conversion<?>[] CONVERSIONS =
            new Conversion<?>[]{ null, null, null, null, null, null, null, null, null, null, null, null, null, null, new Conversions.UUIDConversion(), new TimeConversions.TimestampMillisConversion(), null, new Conversions.UUIDConversion(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null };

    /**
     * Used by writeExternal. It reads the record through get and getConversion, so the public
     * fields below are exactly what gets serialized.
     */
    public static final SpecificDatumWriter<feature_item_interaction>
            WRITER = new SpecificDatumWriter<>(SCHEMA, DATA);

    /**
     * Used by readExternal to fill an existing instance through put, again with the same schema on
     * both sides.
     */
    public static final SpecificDatumReader<feature_item_interaction>
            READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);

    /**
     * The public fields are declared in a different order from the schema. Only the switch
     * positions in get and put tie each field to its schema slot; for example, platform is
     * declared first but sits at position 25.
     */
    public CharSequence platform;
    public CharSequence platformDeviceId;
    public CharSequence platformSubscriptionId;
    public CharSequence platformUserId;
    public CharSequence runId;
    /**
     * sessionCount, foregroundCount, foregroundRunTime and isSubscriber are primitives, matching
     * schema fields with no null branch. They cannot hold null and stay 0, 0.0 or false if never
     * set.
     */
    public long sessionCount;
    public CharSequence sessionId;
    public CharSequence webSubscriptionId;
    public CharSequence assetType;
    public CharSequence eligibilityWaiver;
    public CharSequence featureName;
    public CharSequence featureStateOnInteraction;
    public CharSequence flowId;
    public CharSequence interactionDetails;
    public CharSequence interactionId;
    public CharSequence interactionLocation;
    /**
     * Boxed because is_restricted_item is a null-or-boolean union, so null means not recorded.
     * isSubscriber, by contrast, is a primitive.
     */
    public Boolean isRestrictedItem;
    public CharSequence itemName;
    public CharSequence previouslySelectedItem;
    public CharSequence appBundleId;
    public CharSequence appName;
    public CharSequence appVersionCode;
    /**
     * Stored as UUID and Instant rather than string and long. The conversions at positions 14, 15
     * and 17 translate them during encoding and decoding.
     */
    public UUID deviceInfoId;
    public Instant deviceTimestamp;
    public CharSequence editingSessionId;
    public UUID eventId;
    public CharSequence firstInstallationId;
    public long foregroundCount;
    public double foregroundRunTime;
    public CharSequence installationId;
    public boolean isSubscriber;
    public CharSequence ltId;
    public CharSequence openProjectId;

    @Override
    public final SpecificData getSpecificData() { return DATA; }

    @Override
    public final Schema getSchema() { return SCHEMA; }

    @Override
    public final Object get(int field$) {
        // Returns the value at a schema position, boxing primitive fields; for example, position
        // 19 yields a Long holding foregroundCount. Any position outside 0 to 32 throws
        // IndexOutOfBoundsException.
        switch (field$) {
            case 0: return assetType;
            case 1: return eligibilityWaiver;
            case 2: return featureName;
            case 3: return featureStateOnInteraction;
            case 4: return flowId;
            case 5: return interactionDetails;
            case 6: return interactionId;
            case 7: return interactionLocation;
            case 8: return isRestrictedItem;
            case 9: return itemName;
            case 10: return previouslySelectedItem;
            case 11: return appBundleId;
            case 12: return appName;
            case 13: return appVersionCode;
            case 14: return deviceInfoId;
            case 15: return deviceTimestamp;
            case 16: return editingSessionId;
            case 17: return eventId;
            case 18: return firstInstallationId;
            case 19: return foregroundCount;
            case 20: return foregroundRunTime;
            case 21: return installationId;
            case 22: return isSubscriber;
            case 23: return ltId;
            case 24: return openProjectId;
            case 25: return platform;
            case 26: return platformDeviceId;
            case 27: return platformSubscriptionId;
            case 28: return platformUserId;
            case 29: return runId;
            case 30: return sessionCount;
            case 31: return sessionId;
            case 32: return webSubscriptionId;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    @SuppressWarnings(value="unchecked")
    public final void put(int field$, Object value$) {
        // Casts each value to the field's type, so a value of the wrong type throws
        // ClassCastException. At positions 19, 20, 22 and 30 the cast also unboxes into a
        // primitive, so passing null there throws NullPointerException instead of storing null.
        switch (field$) {
            case 0: assetType = (CharSequence)value$; break;
            case 1: eligibilityWaiver = (CharSequence)value$; break;
            case 2: featureName = (CharSequence)value$; break;
            case 3: featureStateOnInteraction = (CharSequence)value$; break;
            case 4: flowId = (CharSequence)value$; break;
            case 5: interactionDetails = (CharSequence)value$; break;
            case 6: interactionId = (CharSequence)value$; break;
            case 7: interactionLocation = (CharSequence)value$; break;
            case 8: isRestrictedItem = (Boolean)value$; break;
            case 9: itemName = (CharSequence)value$; break;
            case 10: previouslySelectedItem = (CharSequence)value$; break;
            case 11: appBundleId = (CharSequence)value$; break;
            case 12: appName = (CharSequence)value$; break;
            case 13: appVersionCode = (CharSequence)value$; break;
            case 14: deviceInfoId = (UUID)value$; break;
            case 15: deviceTimestamp = (Instant)value$; break;
            case 16: editingSessionId = (CharSequence)value$; break;
            case 17: eventId = (UUID)value$; break;
            case 18: firstInstallationId = (CharSequence)value$; break;
            case 19: foregroundCount = (Long)value$; break;
            case 20: foregroundRunTime = (Double)value$; break;
            case 21: installationId = (CharSequence)value$; break;
            case 22: isSubscriber = (Boolean)value$; break;
            case 23: ltId = (CharSequence)value$; break;
            case 24: openProjectId = (CharSequence)value$; break;
            case 25: platform = (CharSequence)value$; break;
            case 26: platformDeviceId = (CharSequence)value$; break;
            case 27: platformSubscriptionId = (CharSequence)value$; break;
            case 28: platformUserId = (CharSequence)value$; break;
            case 29: runId = (CharSequence)value$; break;
            case 30: sessionCount = (Long)value$; break;
            case 31: sessionId = (CharSequence)value$; break;
            case 32: webSubscriptionId = (CharSequence)value$; break;
            default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
        }
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // Has no range check of its own. The position goes straight into CONVERSIONS instead of
        // through a switch like get and put, so a negative position throws
        // ArrayIndexOutOfBoundsException.
        return CONVERSIONS[field];
    }


    @Override
    public final void setDeviceInfoId(UUID value) {
        // Stored as given. A null UUID is accepted here, but device_info_id has no null branch, so
        // encoding such a record fails.
        deviceInfoId = value;
    }


    @Override
    public final void setDeviceTimestamp(Instant value) {
        // Drops sub-millisecond precision because the field is timestamp-millis. For example, an
        // Instant with 123456789 nanoseconds is stored with 123000000, so a decoded copy equals
        // the stored value. A null argument throws NullPointerException from truncatedTo.
        deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
    }


    @Override
    public final void setEditingSessionId(CharSequence value) {
        editingSessionId = value;
    }


    @Override
    public final void setEventId(UUID value) {
        // Like deviceInfoId, event_id has no null branch, so the record must get a non-null UUID
        // here before it is encoded.
        eventId = value;
    }


    @Override
    public final void setFirstInstallationId(CharSequence value) {
        firstInstallationId = value;
    }


    @Override
    public final void setForegroundCount(long value) {
        foregroundCount = value;
    }


    @Override
    public final void setForegroundRunTime(double value) {
        foregroundRunTime = value;
    }


    @Override
    public final void setInstallationId(CharSequence value) {
        installationId = value;
    }


    @Override
    public final void setIsSubscriber(boolean value) {
        isSubscriber = value;
    }


    @Override
    public final void setLtId(CharSequence value) {
        ltId = value;
    }


    @Override
    public final void setOpenProjectId(CharSequence value) {
        openProjectId = value;
    }

    @Override
    public final void setPlatformAndroid() {
        // Writes the fixed value android. No shown setter takes another platform value, though the
        // public field and put can still assign one.
        platform = "android";
    }


    @Override
    public final void setPlatformDeviceId(CharSequence value) {
        platformDeviceId = value;
    }


    @Override
    public final void setPlatformSubscriptionId(CharSequence value) {
        platformSubscriptionId = value;
    }


    @Override
    public final void clearPlatformUserId() {
        // Sets platform_user_id to null, which its null-or-string union allows; the writer then
        // encodes the null branch.
        platformUserId = null;
    }


    @Override
    public final void setRunId(CharSequence value) {
        runId = value;
    }


    @Override
    public final void setSessionCount(long value) {
        sessionCount = value;
    }


    @Override
    public final void setSessionId(CharSequence value) {
        sessionId = value;
    }


    @Override
    public final void setAppName(CharSequence value) {
        appName = value;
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
    public final void setWebSubscriptionId(CharSequence value) {
        webSubscriptionId = value;
    }


    @Override
    public final UUID getEventId() {
        return eventId;
    }


    @Override
    public final Instant getDeviceTimestamp() {
        // Returns the millisecond-truncated value when it was set through setDeviceTimestamp, but
        // returns whatever was stored unchanged when it was assigned directly or through put.
        return deviceTimestamp;
    }


    /**
     * Writes this object to the given output stream.
     * @param out The stream to write to.
     */
    @Override
    public final void writeExternal(ObjectOutput out) throws java.io.IOException {
        // Encodes the whole record in Avro binary through WRITER into the Java serialization
        // stream. No schema travels with these bytes, so readExternal must read them with the same
        // SCHEMA.
        WRITER.write(this, SpecificData.getEncoder(out));
    }


    /**
     * Converts this instance to ByteBuffer.
     * @return This instance in the form of ByteBuffer.
     */
    @Override
    public final ByteBuffer toByteBuffer() throws java.io.IOException {
        // Produces a raw body through ENCODER. A required field left null, such as featureName,
        // flowId or itemName, makes encoding fail instead of writing a partial record.
        return ENCODER.encode(this);
    }


    /**
     * Reads from the given input stream so as to initialize this object with it.
     * @param in The stream to read from.
     * @throws IOException
     */
    @Override
    public final void readExternal(ObjectInput in)
            throws IOException {
        // Overwrites this instance's fields in place through put, in schema order. Every field is
        // assigned again, including primitives, so no value from the earlier state survives a
        // complete read.
        READER.read(this, SpecificData.getDecoder(in));
    }


    /**
     * RecordBuilder for feature_item_interaction instances.
     */
    @AvroGenerated
    public static abstract class Builder extends SpecificRecordBuilderBase<feature_item_interaction> {

        private Builder() {
            // Binds the builder base to the same SCHEMA and DATA as the record, so any field
            // defaults it applies come from the schema's default values, such as null for the
            // union fields.
            super(SCHEMA, DATA);
        }

    }
}
