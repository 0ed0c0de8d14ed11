package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.Conversion;
import org.apache.avro.Conversions;
import org.apache.avro.data.TimeConversions;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;

/** [deprecated 2023-04-01] This event is sent when the user dismiss the questionnaire */
@org.apache.avro.specific.AvroGenerated
public class questionnaire_dismissed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization of this class goes through writeExternal and readExternal, so the stream
   * holds Avro binary. This ID must stay fixed for those streams to keep loading.
   */
  private static final long serialVersionUID = -3193499198160227057L;


  /**
   * The order of fields in this schema sets the index used by put, get and CONVERSIONS. Index 0 is
   * flow_id and index 25 is web_subscription_id, so reordering fields here changes the meaning of
   * every index. Unlike the other nullable fields, reason has no default. The clustering entry
   * names meta_received_at, which is not a field of this record.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"questionnaire_dismissed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[deprecated 2023-04-01] This event is sent when the user dismiss the questionnaire\",\"fields\":[{\"name\":\"flow_id\",\"type\":\"string\",\"doc\":\"A unique identifier of the flow, reset on the questionnaire_presented event and used in all events of the flow\"},{\"name\":\"foreground_duration\",\"type\":\"double\",\"doc\":\"The total time in seconds that the application was in foreground since the questionnaire has been presented\"},{\"name\":\"page_index_dismissed\",\"type\":\"int\",\"doc\":\"On which page index (0-based) the questionnaire was dismissed\"},{\"name\":\"reason\",\"type\":[\"null\",\"string\"],\"doc\":\"The reason for the questionnaire dismissed e.g. skip_button_pressed, next_button_pressed\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"2023-04-01: merged into event intro_flow_ended\"}");

  /**
   * One shared model instance backs the encoder, decoder, reader, writer and builder, so all of
   * them resolve types and conversions the same way.
   */
  public static final SpecificData MODEL = new SpecificData();

  /**
   * This writes the raw Avro body with no schema header. A reader has to know SCHEMA in advance to
   * make sense of the bytes.
   */
  public static final RawMessageEncoder<questionnaire_dismissed> ENCODER =
          CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * SCHEMA acts as both writer and reader schema, so only bytes written with this exact field
   * layout decode correctly.
   */
  public static final RawMessageDecoder<questionnaire_dismissed> DECODER =
          new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Entry i is the logical-type conversion for schema field i, and null means the value is stored
   * as is. Entries 7 (device_info_id) and 10 (event_id) turn uuid strings into java.util.UUID.
   * Entry 8 (device_timestamp) turns epoch milliseconds into Instant, so 1700000000123 becomes
   * 2023-11-14T22:13:20.123Z.
   */
  public static final Conversion<?>[] CONVERSIONS =
          new Conversion<?>[]{
                  null,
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
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public final org.apache.avro.Schema getSchema() { return SCHEMA; }

  // Used by writeExternal.
  public static final SpecificDatumWriter WRITER = new SpecificDatumWriter<>(SCHEMA, MODEL);

  // Used by readExternal.
  public static final SpecificDatumReader READER = new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL);

  /**
   * Fields are declared in a different order from the schema. webSubscriptionId comes first here
   * but is schema index 25, so index-based access must go through put and get, never through
   * declaration order.
   */
  public CharSequence webSubscriptionId;
  public CharSequence flowId;
  public double foregroundDuration;
  public int pageIndexDismissed;
  public CharSequence reason;
  public CharSequence appBundleId;
  public CharSequence appName;
  public CharSequence appVersionCode;
  /**
   * The field is typed UUID rather than CharSequence because of the conversion at index 7. The
   * same applies to eventId at index 10.
   */
  public UUID deviceInfoId;
  /**
   * The field is typed Instant because of the timestamp-millis conversion at index 8.
   */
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
  public CharSequence platform;
  public CharSequence platformDeviceId;
  public CharSequence platformSubscriptionId;
  public CharSequence platformUserId;
  public CharSequence runId;
  public long sessionCount;
  public CharSequence sessionId;

  /**
   * Expects a raw body produced by toByteBuffer with this same schema. Truncated or foreign bytes
   * surface as an IOException or a runtime decoding error.
   */
  public static questionnaire_dismissed fromByteBuffer(
          ByteBuffer b) throws IOException {
    return DECODER.decode(b);
  }


  @Override
  public final void setEventId(java.util.UUID value) {

    this.eventId = value;

  }

  @Override
  public final void setForegroundCount(long value) {

    this.foregroundCount = value;

  }

  // Used by DatumReader.  Applications should not call.
  @Override
  public final void put(int field$, Object value$) {
    // Cases follow schema index, not declaration order. Fields 1, 2, 12, 13, 15 and 23 are
    // primitives, so a null value$ for them throws NullPointerException on unboxing. The nullable
    // fields are the union ones (3, 9, 11, 16, 17, 19, 20, 21, 25).
    switch (field$) {
      /**
       * A unique identifier of the flow, reset on the questionnaire_presented event and used in all events of the flow
       * A field value
       */
      case 0: this.flowId = (CharSequence)value$; break;
      /**
       * The total time in seconds that the application was in foreground since the questionnaire has been presented
       * A field value
       */
      case 1: this.foregroundDuration = (Double)value$; break;
      /**
       * On which page index (0-based) the questionnaire was dismissed
       * A field value
       */
      case 2: this.pageIndexDismissed = (Integer)value$; break;
      /**
       * The reason for the questionnaire dismissed e.g. skip_button_pressed, next_button_pressed
       * A field value
       */
      case 3: this.reason = (CharSequence)value$; break;
      /**
       * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
       * A field value
       */
      case 4: this.appBundleId = (CharSequence)value$; break;
      /**
       * The internal name for the event producer e.g. facetune2, facetune2_android
       * A field value
       */
      case 5: this.appName = (CharSequence)value$; break;
      /**
       * The software version of the event producer that created this event e.g. 318
       * A field value
       */
      case 6: this.appVersionCode = (CharSequence)value$; break;
      /**
       * Unique identifier corresponding to the device information in the device_info_log table
       * A field value
       */
      case 7: this.deviceInfoId = (UUID)value$; break;
      /**
       * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
       * A field value
       */
      case 8: this.deviceTimestamp = (Instant)value$; break;
      /**
       * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
       * A field value
       */
      case 9: this.editingSessionId = (CharSequence)value$; break;
      /**
       * A unique identifier for the specific event instance
       * A field value
       */
      case 10: this.eventId = (UUID)value$; break;
      /**
       * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
       * A field value
       */
      case 11: this.firstInstallationId = (CharSequence)value$; break;
      /**
       * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
       * A field value
       */
      case 12: this.foregroundCount = (Long)value$; break;
      /**
       * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
       * A field value
       */
      case 13: this.foregroundRunTime = (Double)value$; break;
      /**
       * An application generated identifier for this installation, changes upon reinstall
       * A field value
       */
      case 14: this.installationId = (CharSequence)value$; break;
      /**
       * Indicating whether the user has access to paid content, also true during trial period
       * A field value
       */
      case 15: this.isSubscriber = (Boolean)value$; break;
      /**
       * A unique identifier for this specific user, as returned by the login API
       * A field value
       */
      case 16: this.ltId = (CharSequence)value$; break;
      /**
       * The id of the project the user is working on
       * A field value
       */
      case 17: this.openProjectId = (CharSequence)value$; break;
      /**
       * The type of platform the event producer or app is running on e.g. ios, android
       * A field value
       */
      case 18: this.platform = (CharSequence)value$; break;
      /**
       * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
       * A field value
       */
      case 19: this.platformDeviceId = (CharSequence)value$; break;
      /**
       * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
       * A field value
       */
      case 20: this.platformSubscriptionId = (CharSequence)value$; break;
      /**
       * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
       * A field value
       */
      case 21: this.platformUserId = (CharSequence)value$; break;
      /**
       * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
       * A field value
       */
      case 22: this.runId = (CharSequence)value$; break;
      /**
       * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
       * A field value
       */
      case 23: this.sessionCount = (Long)value$; break;
      /**
       * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
       * A field value
       */
      case 24: this.sessionId = (CharSequence)value$; break;
      /**
       * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
       * A field value
       */
      case 25: this.webSubscriptionId = (CharSequence)value$; break;
      // Valid indices are 0 to 25, one per schema field.
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  // Used by DatumWriter.  Applications should not call.
  @Override
  public final Object get(int field$) {
    // Primitive fields come back boxed, so the writer sees Double, Integer, Long or Boolean
    // objects.
    switch (field$) {
      /**
       * A unique identifier of the flow, reset on the questionnaire_presented event and used in all events of the flow
       * @return The value of the 'flow_id' field.
       */
      case 0: return flowId;
      /**
       * The total time in seconds that the application was in foreground since the questionnaire has been presented
       * @return The value of the 'foreground_duration' field.
       */
      case 1: return foregroundDuration;
      /**
       * On which page index (0-based) the questionnaire was dismissed
       * @return The value of the 'page_index_dismissed' field.
       */
      case 2: return pageIndexDismissed;
      /**
       * The reason for the questionnaire dismissed e.g. skip_button_pressed, next_button_pressed
       * @return The value of the 'reason' field.
       */
      case 3: return reason;
      /**
       * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
       * @return The value of the 'app_bundle_id' field.
       */
      case 4: return appBundleId;
      /**
       * The internal name for the event producer e.g. facetune2, facetune2_android
       * @return The value of the 'app_name' field.
       */
      case 5: return appName;
      /**
       * The software version of the event producer that created this event e.g. 318
       * @return The value of the 'app_version_code' field.
       */
      case 6: return appVersionCode;
      /**
       * Unique identifier corresponding to the device information in the device_info_log table
       * @return The value of the 'device_info_id' field.
       */
      case 7: return deviceInfoId;
      /**
       * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
       * @return The value of the 'device_timestamp' field.
       */
      case 8: return deviceTimestamp;
      /**
       * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id
       * @return The value of the 'editing_session_id' field.
       */
      case 9: return editingSessionId;
      /**
       * A unique identifier for the specific event instance
       * @return The value of the 'event_id' field.
       */
      case 10: return eventId;
      /**
       * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
       * @return The value of the 'first_installation_id' field.
       */
      case 11: return firstInstallationId;
      /**
       * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
       * @return The value of the 'foreground_count' field.
       */
      case 12: return foregroundCount;
      /**
       * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
       * @return The value of the 'foreground_run_time' field.
       */
      case 13: return foregroundRunTime;
      /**
       * An application generated identifier for this installation, changes upon reinstall
       * @return The value of the 'installation_id' field.
       */
      case 14: return installationId;
      /**
       * Indicating whether the user has access to paid content, also true during trial period
       * @return The value of the 'is_subscriber' field.
       */
      case 15: return isSubscriber;
      /**
       * A unique identifier for this specific user, as returned by the login API
       * @return The value of the 'lt_id' field.
       */
      case 16: return ltId;
      /**
       * The id of the project the user is working on
       * @return The value of the 'open_project_id' field.
       */
      case 17: return openProjectId;
      /**
       * The type of platform the event producer or app is running on e.g. ios, android
       * @return The value of the 'platform' field.
       */
      case 18: return platform;
      /**
       * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
       * @return The value of the 'platform_device_id' field.
       */
      case 19: return platformDeviceId;
      /**
       * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
       * @return The value of the 'platform_subscription_id' field.
       */
      case 20: return platformSubscriptionId;
      /**
       * The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android
       * @return The value of the 'platform_user_id' field.
       */
      case 21: return platformUserId;
      /**
       * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
       * @return The value of the 'run_id' field.
       */
      case 22: return runId;
      /**
       * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
       * @return The value of the 'session_count' field.
       */
      case 23: return sessionCount;
      /**
       * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
       * @return The value of the 'session_id' field.
       */
      case 24: return sessionId;
      /**
       * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
       * @return The value of the 'web_subscription_id' field.
       */
      case 25: return webSubscriptionId;
      // Valid indices are 0 to 25, matching put.
      default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * editing_session_id is nullable with a default of null, so passing null is valid.
   */
  @Override
  public final void setEditingSessionId(CharSequence value) {

    this.editingSessionId = value;

  }

  /**
   * platform_user_id is a null-or-string union in the schema, so null is a legal value to encode.
   */
  @Override
  public final void clearPlatformUserId(  ) {

    this.platformUserId = null;

  }

  /**
   * A record that was never given an event ID returns null here.
   */
  @Override
  public final UUID getEventId() {
    return eventId;
  }

  /**
   * Indicating whether the user has access to paid content, also true during trial period.
   * @param value the value to set.
   */
  @Override
  public final void setIsSubscriber(boolean value) {

    this.isSubscriber = value;

  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {

    this.firstInstallationId = value;

  }

  /**
   * run_id is a plain string in the schema, not a union. A null left here makes encoding fail, so
   * it must be set before toByteBuffer or writeExternal. The same rule holds for app_name,
   * app_bundle_id, app_version_code, installation_id, platform, session_id and flow_id.
   */
  @Override
  public final void setRunId(CharSequence value) {

    this.runId = value;

  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {

    this.platformSubscriptionId = value;

  }

  @Override
  public final void setLtId(CharSequence value) {

    this.ltId = value;

  }

  @Override
  public final void setAppName(CharSequence value) {

    this.appName = value;

  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {

    this.webSubscriptionId = value;

  }

  /**
   * Serializes this questionnaire_dismissed to a ByteBuffer.
   * @return The serialized ByteBuffer.
   * @throws java.io.IOException if the write throws.
   */
  @Override
  public final java.nio.ByteBuffer toByteBuffer()
      throws java.io.IOException {
    // Every non-union field, including the UUIDs and the timestamp, must be non-null by this
    // point, or encoding fails.
    return ENCODER.encode(this);
  }

  @Override
  public final void setAppVersionCode(CharSequence value) {

    this.appVersionCode = value;

  }

  @Override
  public final void setAppBundleId(CharSequence value) {

    this.appBundleId = value;

  }

  @Override
  public final void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    // The ObjectOutput is wrapped as an Avro binary encoder, so the stream carries the same field
    // layout as toByteBuffer.
    WRITER.write(this, SpecificData.getEncoder(out));
  }

  @Override
  public final void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Reads fields in place into this instance, with SCHEMA used as both writer and reader schema.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public final Conversion<?> getConversion(int field) {
    // An index outside the array throws ArrayIndexOutOfBoundsException instead of returning null.
    return CONVERSIONS[field];
  }

  @Override
  public final Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * device_info_id is not a union in the schema, so a null UUID cannot be encoded.
   */
  @Override
  public final void setDeviceInfoId(UUID value) {

    this.deviceInfoId = value;

  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {

    this.platformDeviceId = value;

  }

  @Override
  public final void setOpenProjectId(CharSequence value) {

    this.openProjectId = value;

  }

  // The schema stores timestamp-millis, so sub-millisecond precision is dropped.
  @Override
  public final void setDeviceTimestamp(Instant value) {

    // A null value throws NullPointerException here, so this setter cannot clear the field. For
    // example, 10:00:00.123456789Z is stored as 10:00:00.123Z.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);

  }

  @Override
  public final void setSessionId(CharSequence value) {

    this.sessionId = value;

  }

  /**
   * This is the only platform setter, and it always writes the literal "android".
   */
  @Override
  public final void setPlatformAndroid() {

    this.platform = "android";

  }

  /**
   * session_count is a long in the schema, so the value is written unchanged with no range check.
   */
  @Override
  public final void setSessionCount(long value) {

    this.sessionCount = value;

  }

  @Override
  public final void setInstallationId(CharSequence value) {

    this.installationId = value;

  }

  /**
   * This is seconds as a double, not milliseconds.
   */
  @Override
  public final void setForegroundRunTime(double value) {

    this.foregroundRunTime = value;

  }

  /** RecordBuilder for questionnaire_dismissed instances. */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<questionnaire_dismissed> {

    /**
     * The builder is bound to the same SCHEMA and MODEL as the record it builds.
     */
    private Builder() {
      super(SCHEMA, MODEL);
    }

  }
}
