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

import unnamed.CompatHelpers;
import unnamed.Strings;

@AvroGenerated
public class store_products_presented extends SpecificRecordBase implements LTBaseEvent {
    /**
     * Java serialization checks this value when reading an object stream. Changing it makes
     * previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 3004963158158667072L;


    /**
     * Field order in this schema fixes the positional index of every field: flow_id is 0 and
     * web_subscription_id is 24. The get, put and conversions tables below rely on that order, so
     * adding, removing or reordering a field means changing all three together. Fields whose type
     * is the union of null and string with a null default are the only ones that may stay null. A
     * null in any other string field makes encoding fail.
     */
    public static final Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"store_products_presented\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Sent when the products that should be presented on the view are successfully fetched and displayed on the view\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow. Exists in all the store events. initialized at store_flow_started and resets at store_flow_ended\"},{\"name\":\"presentation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the specific view. Resets at store_view_presented\",\"default\":null},{\"name\":\"product_offers\",\"type\":[\"null\",\"string\"],\"doc\":\"Array of dictionaries holding data about the presented product(s). the exact definition for the dictionary can be found here: https://docs.example/event-schemas/global_json_fields.json\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
    /**
     * One shared instance serves the encoder, the decoder, the datum reader and the datum writer.
     * Per-field logical types come from getConversion rather than from conversions registered on
     * this instance.
     */
    public static final SpecificData specificData = new SpecificData();

    /**
     * The raw message form writes only the binary datum, with no header or schema fingerprint. A
     * reader must already know SCHEMA to decode these bytes.
     */
    public static final RawMessageEncoder<store_products_presented> messageEncoder =
        CompatHelpers.createRawMessageEncoder(specificData, specificData, SCHEMA);
    /**
     * This decoder is built with one schema, so it assumes the bytes were written with exactly
     * SCHEMA. Bytes written with a different field list are misread rather than resolved.
     */
    public static final RawMessageDecoder<store_products_presented> messageDecoder =
        new RawMessageDecoder<>(specificData, SCHEMA);
    /**
     * Entries are looked up by field index. Positions 6 and 9 turn the uuid strings of
     * device_info_id and event_id into UUID. Position 7 turns the timestamp-millis long of
     * device_timestamp into Instant. A null entry means the field keeps its plain Avro
     * representation.
     */
    public static final Conversion<?>[] conversions =
        new Conversion<?>[] {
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
            null
                          };

    @Override
    public final SpecificData getSpecificData() {
        return specificData;
    }

    @Override
    public final org.apache.avro.Schema getSchema() {
        return SCHEMA;
    }

    @Override
    public final Conversion<?> getConversion(int field) {
        // The index comes from the field position in SCHEMA. An index past the end of the array
        // throws ArrayIndexOutOfBoundsException.
        return conversions[field];
    }


    public static final SpecificDatumWriter datumWriter = new SpecificDatumWriter(SCHEMA, specificData);
    /**
     * Writer schema and reader schema are the same object, so no schema resolution takes place.
     * The stream must hold data written with this exact SCHEMA.
     */
    public static final SpecificDatumReader datumReader = new SpecificDatumReader(SCHEMA, SCHEMA, specificData);


    /**
         * A unique identifier of the flow. Exists in all the store events. initialized at store_flow_started and resets at store_flow_ended
         */
        public CharSequence flowId;

        /**
         * A unique identifier of the specific view. Resets at store_view_presented
         */
        public CharSequence presentationId;

        /**
         * Array of dictionaries holding data about the presented product(s).
         */
        public CharSequence productOffers;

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
         * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
         */
        public CharSequence editingSessionId;

        /**
         * A unique identifier for the specific event instance
         */
        public UUID eventId;

        /**
         * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
         */
        public CharSequence firstInstallationId;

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
         * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
         */
        public CharSequence webSubscriptionId;

        /**
         * Decodes a raw Avro datum with no header, the counterpart of toByteBuffer. The buffer
         * must contain bytes written with this same SCHEMA.
         */
        public static store_products_presented fromByteBuffer(ByteBuffer byteBuffer) throws java.io.IOException {
          return messageDecoder.decode(byteBuffer);
        }

        /**
         * Returns the value of the field with the given index.
         * @param index the index of the field to get the value of
         * @return the value of the field
         * @throws IndexOutOfBoundsException
         */
        @Override
        public final java.lang.Object get(int index) {
          // Case numbers must match the field positions in SCHEMA. The datum writer reads fields
          // through this method by index. Primitive fields come back boxed, for example
          // foregroundCount as a Long.
          switch (index) {
          case 0:
            return flowId;
          case 1:
            return presentationId;
          case 2:
            return productOffers;
          case 3:
            return appBundleId;
          case 4:
            return appName;
          case 5:
            return appVersionCode;
          case 6:
            return deviceInfoId;
          case 7:
            return deviceTimestamp;
          case 8:
            return editingSessionId;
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
            return ltId;
          case 16:
            return openProjectId;
          case 17:
            return platform;
          case 18:
            return platformDeviceId;
          case 19:
            return platformSubscriptionId;
          case 20:
            return platformUserId;
          case 21:
            return runId;
          case 22:
            return sessionCount;
          case 23:
            return sessionId;
          case 24:
            return webSubscriptionId;
          // Only indexes 0 through 24 are valid, one per schema field.
          default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", index));
          }
        }

        /**
         * Sets the value of the field given by index.
         * @param index the field index to set the value of
         * @param value the value to set
         */
        @SuppressWarnings(value="unchecked")
        @Override
        public final void put(int index, java.lang.Object value) {
          // The datum reader fills fields through this method by index, so each case must match
          // the schema position and the Java type of its field.
          switch (index) {
          case 0:
            flowId = (CharSequence)value;
            break;
          case 1:
            presentationId = (CharSequence)value;
            break;
          case 2:
            productOffers = (CharSequence)value;
            break;
          case 3:
            appBundleId = (CharSequence)value;
            break;
          case 4:
            appName = (CharSequence)value;
            break;
          case 5:
            appVersionCode = (CharSequence)value;
            break;
          case 6:
            // After decoding, this field arrives as a UUID only because conversions has a
            // UUIDConversion at position 6. Without that entry the cast fails.
            deviceInfoId = (UUID)value;
            break;
          case 7:
            // Depends on the TimestampMillisConversion at position 7 to receive an Instant instead
            // of a long.
            deviceTimestamp = (Instant)value;
            break;
          case 8:
            editingSessionId = (CharSequence)value;
            break;
          case 9:
            eventId = (UUID)value;
            break;
          case 10:
            firstInstallationId = (CharSequence)value;
            break;
          case 11:
            // The value is cast to the wrapper type and then unboxed. A null here throws
            // NullPointerException, and a value of another numeric type, such as an Integer,
            // throws ClassCastException. The same holds for foregroundRunTime, isSubscriber and
            // sessionCount.
            foregroundCount = (java.lang.Long)value;
            break;
          case 12:
            foregroundRunTime = (java.lang.Double)value;
            break;
          case 13:
            installationId = (CharSequence)value;
            break;
          case 14:
            isSubscriber = (java.lang.Boolean)value;
            break;
          case 15:
            ltId = (CharSequence)value;
            break;
          case 16:
            openProjectId = (CharSequence)value;
            break;
          case 17:
            platform = (CharSequence)value;
            break;
          case 18:
            platformDeviceId = (CharSequence)value;
            break;
          case 19:
            platformSubscriptionId = (CharSequence)value;
            break;
          case 20:
            platformUserId = (CharSequence)value;
            break;
          case 21:
            runId = (CharSequence)value;
            break;
          case 22:
            sessionCount = (java.lang.Long)value;
            break;
          case 23:
            sessionId = (CharSequence)value;
            break;
          case 24:
            webSubscriptionId = (CharSequence)value;
            break;
          default: throw new IndexOutOfBoundsException(Strings.concatStringInt("Invalid index: ", index));
          }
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
         * Sets the value of the 'app_name' field.
         * The internal name for the event producer e.g. facetune2, facetune2_android
         * @param value the value to set.
         */
        @Override
        public final void setAppName(CharSequence value) {
          this.appName = value;
        }

        /**
         * Sets the value of the 'app_version_code' field.
         * The software version of the event producer that created this event e.g. 318
         * @param value the value to set.
         */
        @Override
        public final void setAppVersionCode(CharSequence value) {
          // app_version_code is a string in SCHEMA even though it holds a numeric code, so a value
          // such as 318 must be passed as text.
          this.appVersionCode = value;
        }

        /**
         * Sets the value of the 'device_info_id' field.
         * Unique identifier corresponding to the device information in the device_info_log table
         * @param value the value to set.
         */
        @Override
        public final void setDeviceInfoId(UUID value) {
          // device_info_id is a required uuid field. A null stored here makes encoding fail.
          this.deviceInfoId = value;
        }

        /**
         * Gets the value of the 'device_timestamp' field.
         * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
         */
        @Override
        public final Instant getDeviceTimestamp() {
          return deviceTimestamp;
        }


        /**
         * Sets the value of the 'device_timestamp' field, truncated to milliseconds.
         * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
         * @param value the value to set.
         */
        @Override
        public final void setDeviceTimestamp(Instant value) {
          // timestamp-millis keeps only whole milliseconds, so sub-millisecond precision is
          // dropped here rather than at encode time. This keeps the stored value equal to what a
          // round trip returns. For example, an Instant at 12:00:00.123456789 is stored as
          // 12:00:00.123. A null value throws NullPointerException, so this setter cannot clear
          // the field.
          this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
        }

        /**
         * Sets the value of the 'editing_session_id' field.
         * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id
         * @param value the value to set.
         */
        @Override
        public final void setEditingSessionId(CharSequence value) {
          this.editingSessionId = value;
        }

        /**
         * Gets the value of the 'event_id' field.
         * @return A unique identifier for the specific event instance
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
          // No format check is made. Any UUID is accepted, and null is stored as given, but
          // event_id is not nullable in SCHEMA, so encoding a null fails.
          this.eventId = value;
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
         * Sets the value of the 'foreground_count' field.
         * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
         * @param value the value to set.
         */
        @Override
        public final void setForegroundCount(long value) {
          // Stored as given. No check is made that the value is positive, even though the field is
          // described as a natural number.
          this.foregroundCount = value;
        }

        /**
         * Sets the value of the 'foreground_run_time' field.
         * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
         * @param value the value to set.
         */
        @Override
        public final void setForegroundRunTime(double value) {
          // Stored as given. NaN and infinities are not rejected and are written as they are.
          this.foregroundRunTime = value;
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
         * Sets the value of the 'is_subscriber' field.
         * Indicating whether the user has access to paid content, also true during trial period
         * @param value the value to set.
         */
        @Override
        public final void setIsSubscriber(boolean value) {
          this.isSubscriber = value;
        }

        /**
         * Sets the value of the 'lt_id' field.
         * A unique identifier for this specific user, as returned by the login API
         * @param value the value to set.
         */
        @Override
        public final void setLtId(CharSequence value) {
          // lt_id is optional in SCHEMA, so null is a valid value here.
          this.ltId = value;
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
         * Sets the value of the 'platform' field to "android".
         */
        @Override
        public final void setPlatformAndroid() {
          // The platform field is set only through this method, so every instance written through
          // it carries the literal "android". platform is a required string, so leaving it unset
          // makes encoding fail.
          this.platform = "android";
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
         * Sets the value of the 'platform_subscription_id' field.
         * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
         * @param value the value to set.
         */
        @Override
        public final void setPlatformSubscriptionId(CharSequence value) {
          this.platformSubscriptionId = value;
        }

        /**
         * Clears the value of the 'platform_user_id' field.
         * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
         */
        @Override
        public final void clearPlatformUserId() {
          // platform_user_id is a null-or-string union, so null is a valid encoded value. No
          // setter for this field is shown, so it is only ever cleared.
          platformUserId = null;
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
         * Sets the value of the 'session_count' field.
         * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
         * @param value the value to set.
         */
        @Override
        public final void setSessionCount(long value) {
          this.sessionCount = value;
        }

        /**
         * Sets the value of the 'session_id' field.
         * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
         * @param value the value to set.
         */
        @Override
        public final void setSessionId(CharSequence value) {
          // session_id is required in SCHEMA. A null left here makes encoding fail.
          this.sessionId = value;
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


        @Override
        public final ByteBuffer toByteBuffer() throws java.io.IOException {
          // Produces the headerless raw Avro form. Encoding fails if any non-nullable field, such
          // as flowId, runId or installationId, is still null.
          return messageEncoder.encode(this);
        }

        @Override public final void readExternal(ObjectInput in)
          throws IOException {
          // Part of Externalizable. Reads the Avro binary encoding of the stream contents into
          // this instance, overwriting each field in schema order. The stream position must sit
          // exactly at a record written by writeExternal with the same SCHEMA.
          datumReader.read(this, SpecificData.getDecoder(in));
        }

        @Override public final void writeExternal(ObjectOutput out)
          throws IOException {
          // Writes the Avro binary encoding instead of default Java field serialization, so
          // readExternal must read it back with the same SCHEMA. It fails on the same null
          // required fields as toByteBuffer.
          datumWriter.write(this, SpecificData.getEncoder(out));
        }







        /**
         * Holds only the schema and the shared SpecificData. It has no field setters of its own.
         */
        @AvroGenerated
        public static abstract class Builder extends SpecificRecordBuilderBase<store_products_presented>
          {

          /** Creates a new Builder */
          private Builder() {
            // The constructor is private, so a Builder can only be created from inside
            // store_products_presented.
            super(SCHEMA, specificData);
          }

        }
}
