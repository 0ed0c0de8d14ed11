package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.temporal.ChronoUnit;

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

/**
 * One analytics event record. Fields whose schema type is a union with null may stay null. Every
 * other reference field must be set before encoding, or the Avro writer fails on the null value.
 */
@AvroGenerated
public class camera_sub_feature_ended_with_change extends SpecificRecordBase implements LTBaseEvent {
   /**
    * The class is Externalizable through SpecificRecordBase. Changing this value makes objects
    * serialized with the old value fail to deserialize.
    */
   private static final long serialVersionUID = -8240324158330558159L;
   /**
    * The order of "fields" here fixes each field's position. put, get and CONVERSIONS all index by
    * that position, so reordering, inserting or removing a field means changing all three
    * together. Union fields with null default to null, and the rest have no default.
    */
   public static final Schema SCHEMA$ = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"camera_sub_feature_ended_with_change\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when a sub-feature is closed (either by moving to another sub-feature or by closing the feature) but only if a change to this sub-feature was made\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier of the camera session. Exists in all camera events. Resets at camera_opened\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a camera feature flow. It resets at camera_feature_started\"},{\"name\":\"final_slider_value\",\"type\":[\"null\",\"int\"],\"doc\":\"The final value of this sub-feature's slider. Null if the sub feature doesn't have a unique slider\",\"default\":null},{\"name\":\"final_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the value that was selected for this sub-feature. Null if the sub feature doesn't support choosing a unique value\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplecorp login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"sub_feature_usage_duration\",\"type\":\"double\",\"doc\":\"The time in seconds that the app was in foreground since camera_sub_feature_started\"},{\"name\":\"sub_feature_usage_id\",\"type\":\"string\",\"doc\":\"a unique id to connect all events inside a sub-feature flow. It resets at camera_sub_feature_started\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

   @Override
   public final Schema getSchema() {
      return SCHEMA$;
   }

   /**
    * CharSequence fields may hold org.apache.avro.util.Utf8 after decoding rather than String.
    * Compare them by toString() rather than by equals against a String.
    */
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   /**
    * Decoded through the uuid conversion at CONVERSIONS[3], so the value is a UUID rather than its
    * string form.
    */
   public java.util.UUID cameraSessionId;
   public java.util.UUID deviceInfoId;
   /**
    * Decoded through the timestamp-millis conversion, so sub-millisecond precision is never
    * carried over the wire.
    */
   public java.time.Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public java.util.UUID eventId;
   public CharSequence featureUsageId;
   /**
    * Boxed because the schema type is a union with null. Null means the sub-feature has no slider
    * value.
    */
   public Integer finalSliderValue;
   public CharSequence finalValue;
   public CharSequence firstInstallationId;
   /**
    * Primitive because the schema type is a plain long. It reads as 0 until set.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   /**
    * Defaults to false until set, and the schema gives it no default.
    */
   public boolean subscriber;
   public CharSequence ltId;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;
   public CharSequence sessionId;
   public double subFeatureUsageDuration;
   public CharSequence subFeatureUsageId;
   public CharSequence webSubscriptionId;

   /**
    * Static fields initialize in textual order, so MODEL$ must stay above ENCODER, DECODER,
    * WRITER$ and READER$. If it moved below them, they would receive null.
    */
   public static final SpecificData MODEL$ = new SpecificData();

   /**
    * Both model arguments refer to the same MODEL$ instance.
    */
   public static final RawMessageEncoder<camera_sub_feature_ended_with_change> ENCODER = CompatHelpers.createRawMessageEncoder(camera_sub_feature_ended_with_change.MODEL$, MODEL$, SCHEMA$);

   /**
    * A raw message carries no header or schema fingerprint. With a single schema, this decoder
    * treats SCHEMA$ as both writer and reader schema, so the bytes must have been written with
    * exactly this field layout.
    */
   public static final RawMessageDecoder<camera_sub_feature_ended_with_change> DECODER = new RawMessageDecoder<camera_sub_feature_ended_with_change>(MODEL$, SCHEMA$);

   @Override
   public final SpecificData getSpecificData() {
      return MODEL$;
   }

   /**
    * Returns a new instance. Truncated or malformed bytes cause an IOException rather than a
    * partly filled record.
    */
   public static camera_sub_feature_ended_with_change fromByteBuffer(ByteBuffer b) throws IOException {
      return DECODER.decode(b);
   }

   @Override
   public final ByteBuffer toByteBuffer() throws IOException {
      return ENCODER.encode(this);
   }

   /**
    * Each index matches a field position in SCHEMA$. The non-null entries sit at the fields with a
    * logical type: 3, 4 and 7 are uuid fields held as java.util.UUID, and 5 is timestamp-millis
    * held as java.time.Instant. Moving a field without moving its entry would apply the wrong
    * conversion.
    */
   public static final Conversion<?>[] CONVERSIONS = new Conversion<?>[]{
         null,
         null,
         null,
         new Conversions.UUIDConversion(),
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
         null
  };

   /**
    * A null entry means the field is read and written as its plain Avro type, with no logical-type
    * conversion.
    */
   @Override
   public final Conversion<?> getConversion(int field) {
      return CONVERSIONS[field];
   }

   /**
    * @param value a value to put in the record
    * @param fieldNumber the position of the field
    */
   @Override
   public final void put(int fieldNumber, Object value) {
      // Case numbers follow the field order in SCHEMA$, and readers fill the record by position. A
      // value of the wrong type throws ClassCastException. A null passed for a primitive field
      // (12, 13, 15, 23, 25) throws NullPointerException on unboxing.
      switch (fieldNumber) {
      case 0:
         this.appBundleId = (CharSequence) value;
         break;
      case 1:
         this.appName = (CharSequence) value;
         break;
      case 2:
         this.appVersionCode = (CharSequence) value;
         break;
      case 3:
         this.cameraSessionId = (java.util.UUID) value;
         break;
      case 4:
         this.deviceInfoId = (java.util.UUID) value;
         break;
      case 5:
         // The Instant is stored as given. Only setDeviceTimestamp truncates to milliseconds.
         this.deviceTimestamp = (java.time.Instant) value;
         break;
      case 6:
         this.editingSessionId = (CharSequence) value;
         break;
      case 7:
         this.eventId = (java.util.UUID) value;
         break;
      case 8:
         this.featureUsageId = (CharSequence) value;
         break;
      case 9:
         this.finalSliderValue = (Integer) value;
         break;
      case 10:
         this.finalValue = (CharSequence) value;
         break;
      case 11:
         this.firstInstallationId = (CharSequence) value;
         break;
      case 12:
         this.foregroundCount = (long) value;
         break;
      case 13:
         this.foregroundRunTime = (double) value;
         break;
      case 14:
         this.installationId = (CharSequence) value;
         break;
      case 15:
         // The schema field is_subscriber is held in the field named subscriber.
         this.subscriber = (boolean) value;
         break;
      case 16:
         this.ltId = (CharSequence) value;
         break;
      case 17:
         this.openProjectId = (CharSequence) value;
         break;
      case 18:
         this.platform = (CharSequence) value;
         break;
      case 19:
         this.platformDeviceId = (CharSequence) value;
         break;
      case 20:
         this.platformSubscriptionId = (CharSequence) value;
         break;
      case 21:
         this.platformUserId = (CharSequence) value;
         break;
      case 22:
         this.runId = (CharSequence) value;
         break;
      case 23:
         this.sessionCount = (long) value;
         break;
      case 24:
         this.sessionId = (CharSequence) value;
         break;
      case 25:
         this.subFeatureUsageDuration = (double) value;
         break;
      case 26:
         this.subFeatureUsageId = (CharSequence) value;
         break;
      case 27:
         this.webSubscriptionId = (CharSequence) value;
         break;
      // Only positions 0 through 27 are accepted here.
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", fieldNumber));
      }
   }

   /**
    * @param fieldNumber the position of the field
    * @return the value of the field with the given index.
    */
   @Override
   public final Object get(int fieldNumber) {
      // Uses the same position mapping as put. The primitive fields 12, 13, 15, 23 and 25 come
      // back boxed.
      switch (fieldNumber) {
      case 0:
         return this.appBundleId;
      case 1:
         return this.appName;
      case 2:
         return this.appVersionCode;
      case 3:
         return this.cameraSessionId;
      case 4:
         return this.deviceInfoId;
      case 5:
         return this.deviceTimestamp;
      case 6:
         return this.editingSessionId;
      case 7:
         return this.eventId;
      case 8:
         return this.featureUsageId;
      case 9:
         return this.finalSliderValue;
      case 10:
         return this.finalValue;
      case 11:
         return this.firstInstallationId;
      case 12:
         return this.foregroundCount;
      case 13:
         return this.foregroundRunTime;
      case 14:
         return this.installationId;
      case 15:
         return this.subscriber;
      case 16:
         return this.ltId;
      case 17:
         return this.openProjectId;
      case 18:
         return this.platform;
      case 19:
         return this.platformDeviceId;
      case 20:
         return this.platformSubscriptionId;
      case 21:
         return this.platformUserId;
      case 22:
         return this.runId;
      case 23:
         return this.sessionCount;
      case 24:
         return this.sessionId;
      case 25:
         return this.subFeatureUsageDuration;
      case 26:
         return this.subFeatureUsageId;
      case 27:
         return this.webSubscriptionId;
      default:
         throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", fieldNumber));
      }
   }

   /**
     * Sets the value of the 'app_bundle_id' field.
     * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id     * @param value the value to set.
     */
   @Override
   public final void setAppBundleId(CharSequence value) {
      this.appBundleId = value;
   }

   /**
     * Sets the value of the 'app_name' field.
     * The internal name for the event producer e.g. facetune2, facetune2_android     * @param value the value to set.
     */
   @Override
   public final void setAppName(CharSequence value) {
      this.appName = value;
   }

   /**
     * Sets the value of the 'app_version_code' field.
     * The software version of the event producer that created this event e.g. 318     * @param value the value to set.
     */
   @Override
   public final void setAppVersionCode(CharSequence value) {
      this.appVersionCode = value;
   }

   /**
     * Sets the value of the 'device_info_id' field.
     * Unique identifier corresponding to the device information in the device_info_log table     * @param value the value to set.
     */
   @Override
   public final void setDeviceInfoId(java.util.UUID value) {
      this.deviceInfoId = value;
   }

   /** Gets the value of the 'device_timestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created   */
   @Override
   public final java.time.Instant getDeviceTimestamp() {
      // Millisecond-truncated when set through setDeviceTimestamp. Through put it is returned
      // exactly as stored.
      return deviceTimestamp;
   }

   /**
     * Sets the value of the 'device_timestamp' field.
     * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created     * @param value the value to set.
     */
   @Override
   public final void setDeviceTimestamp(java.time.Instant value) {
      // The following forces all Instant values to have Millisecond resolution
      this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
   }

   /**
     * Sets the value of the 'editing_session_id' field.
     * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id     * @param value the value to set.
     */
   @Override
   public final void setEditingSessionId(CharSequence value) {
      this.editingSessionId = value;
   }

   /** Gets the value of the 'event_id' field.
     * A unique identifier for the specific event instance   */
   @Override
   public final java.util.UUID getEventId() {
      return eventId;
   }

   /**
     * Sets the value of the 'event_id' field.
     * A unique identifier for the specific event instance     * @param value the value to set.
     */
   @Override
   public final void setEventId(java.util.UUID value) {
      this.eventId = value;
   }

   /**
     * Sets the value of the 'first_installation_id' field.
     * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id     * @param value the value to set.
     */
   @Override
   public final void setFirstInstallationId(CharSequence value) {
      this.firstInstallationId = value;
   }

   /**
     * Sets the value of the 'foreground_count' field.
     * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)     * @param value the value to set.
     */
   @Override
   public final void setForegroundCount(long value) {
      this.foregroundCount = value;
   }

   /**
     * Sets the value of the 'foreground_run_time' field.
     * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time     * @param value the value to set.
     */
   @Override
   public final void setForegroundRunTime(double value) {
      this.foregroundRunTime = value;
   }

   /**
     * Sets the value of the 'installation_id' field.
     * An application generated identifier for this installation, changes upon reinstall     * @param value the value to set.
     */
   @Override
   public final void setInstallationId(CharSequence value) {
      this.installationId = value;
   }

   /**
     * Sets the value of the 'is_subscriber' field.
     * Indicating whether the user has access to paid content, also true during trial period     * @param value the value to set.
     */
   @Override
   public final void setIsSubscriber(boolean value) {
      // Writes the field subscriber, which is the schema field is_subscriber.
      this.subscriber = value;
   }

   /**
     * Sets the value of the 'lt_id' field.
     * A unique identifier for this specific user, as returned by the login API     * @param value the value to set.
     */
   @Override
   public final void setLtId(CharSequence value) {
      this.ltId = value;
   }

   /**
     * Sets the value of the 'open_project_id' field.
     * The id of the project the user is working on     * @param value the value to set.
     */
   @Override
   public final void setOpenProjectId(CharSequence value) {
      this.openProjectId = value;
   }

   /**
     * Sets the value of the 'platform_device_id' field.
     * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android     * @param value the value to set.
     */
   @Override
   public final void setPlatformDeviceId(CharSequence value) {
      this.platformDeviceId = value;
   }

   /**
     * Sets the value of the 'platform_subscription_id' field.
     * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS     * @param value the value to set.
     */
   @Override
   public final void setPlatformSubscriptionId(CharSequence value) {
      this.platformSubscriptionId = value;
   }

   /**
     * Sets the value of the 'run_id' field.
     * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)     * @param value the value to set.
     */
   @Override
   public final void setRunId(CharSequence value) {
      this.runId = value;
   }

   /**
     * Sets the value of the 'session_count' field.
     * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall     * @param value the value to set.
     */
   @Override
   public final void setSessionCount(long value) {
      this.sessionCount = value;
   }

   /**
     * Sets the value of the 'session_id' field.
     * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground     * @param value the value to set.
     */
   @Override
   public final void setSessionId(CharSequence value) {
      this.sessionId = value;
   }

   /**
     * Sets the value of the 'web_subscription_id' field.
     * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin     * @param value the value to set.
     */
  @Override
  public final void setWebSubscriptionId(CharSequence value) {
      this.webSubscriptionId = value;
  }

  // Custom Setters

  @Override
  public final void clearPlatformUserId() {
    // platform_user_id is a union with null, so the cleared record still encodes.
    this.platformUserId = null;
  }

  @Override
  public final void setPlatformAndroid() {
    // Overwrites any earlier platform value with the fixed string "android".
    this.platform = "android";
  }

   /** RecordBuilder for camera_sub_feature_ended_with_change instances. */
   @AvroGenerated
   public static abstract class Builder extends SpecificRecordBuilderBase<camera_sub_feature_ended_with_change> {

     /** Creates a new Builder */
     private Builder() {
       // Binds the builder to this record's schema and model, so field defaults and validation
       // follow SCHEMA$.
       super(camera_sub_feature_ended_with_change.SCHEMA$, camera_sub_feature_ended_with_change.MODEL$);
     }
   }



   /**
    * Uses MODEL$, so the writer applies the same conversions returned by getConversion.
    */
   @SuppressWarnings("unchecked")
   public static final SpecificDatumWriter
     WRITER$ = new SpecificDatumWriter<>(camera_sub_feature_ended_with_change.SCHEMA$, camera_sub_feature_ended_with_change.MODEL$);

   /**
    * Java serialization writes the Avro binary encoding of the fields instead of Java's own field
    * format. readExternal must read it back with the same schema.
    */
   @Override public final void writeExternal(java.io.ObjectOutput out)
     throws java.io.IOException {
     WRITER$.write(this, SpecificData.getEncoder(out));
   }

   /**
    * Writer and reader schemas are the same SCHEMA$, so no schema resolution happens. Bytes must
    * come from WRITER$ with this exact layout.
    */
   @SuppressWarnings("unchecked")
   public static final SpecificDatumReader
     READER$ = new SpecificDatumReader<>(camera_sub_feature_ended_with_change.SCHEMA$, SCHEMA$, camera_sub_feature_ended_with_change.MODEL$);

   /**
    * Fills this instance in place, position by position through put.
    */
   @Override public final void readExternal(java.io.ObjectInput in)
     throws java.io.IOException {
     READER$.read(this, SpecificData.getDecoder(in));
   }




}
