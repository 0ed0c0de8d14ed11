/*
 * Holds one compare-pressed analytics event as an Avro specific record and turns it into bytes and
 * back. The JSON schema fixes 27 fields by position. put and get map each position to a public
 * field. getConversion tells the datum reader and writer which logical-type conversion applies at
 * each position. One shared SpecificData model, with a UUID conversion registered, backs the raw
 * message encoder and decoder used by toByteBuffer and fromByteBuffer. It also backs the datum
 * writer and reader used by writeExternal and readExternal. Interface setters fill the common
 * event fields. numUsagesInARow, screenName, cameraSessionId, featureUsageId and screenUsageId
 * have no setter here and are filled through put or their public fields.
 */
package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

/**
 * Compare button was pressed once or more times in a&nbsp;row (aggregated, will fire when a&nbsp;different action has been done that is not compare)
 */
@org.apache.avro.specific.AvroGenerated
public class compare_pressed extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Fixed so that Java serialization of these Externalizable records checks against a stable
   * value; changing it makes previously serialized streams unreadable.
   */
  private static final long serialVersionUID = 8679723668819255367L;


  /**
   * The order of fields in this schema sets positions 0 to 26 used by put, get and the conversions
   * array. The fields are alphabetical, so inserting one shifts every later index in all three
   * places. Nullable fields are unions with null first and default null. The uuid and
   * timestamp-millis logical types surface as UUID and Instant.
   */
  public static final org.apache.avro.Schema schema = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"compare_pressed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"Compare button was pressed once or more times in a row (aggregated, will fire when a different action has been done that is not compare)\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acmecorp name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"camera_session_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The camera session id\",\"default\":null},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The id of the current feature usage or null if no feature is active\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acmecorp login API\",\"default\":null},{\"name\":\"num_usages_in_a_row\",\"type\":\"int\",\"doc\":\"Number of time the user pressed compare button in a raw\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"screen_usage_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"The usage id of the screen was last presented to the user\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");

  /**
   * One model shared by the encoder, decoder, datum writer and datum reader, so a conversion
   * registered on it in the static block applies to all four.
   */
  public static final org.apache.avro.specific.SpecificData specificData = new org.apache.avro.specific.SpecificData();

  // Nullable fields of a logical type are written through the model's conversions.

  static {

    // Static initializers run in textual order, so this registration happens before messageEncoder
    // and messageDecoder below are built from the model. It also covers uuid values inside
    // nullable unions, such as feature_usage_id at position 8, where the per-field conversions
    // array holds null.
    specificData.addLogicalTypeConversion(new org.apache.avro.Conversions.UUIDConversion());

  }


  /**
   * A raw encoder writes only the binary body, with no single-object header or schema fingerprint,
   * so whoever reads the bytes must already use this schema.
   */
  public static final org.apache.avro.message.RawMessageEncoder<compare_pressed> messageEncoder =
          unnamed.CompatHelpers.createRawMessageEncoder(specificData, specificData,schema);


  /**
   * Uses the same schema as both writer and reader schema, so bytes written under another schema
   * version are read without resolution.
   */
  public static final org.apache.avro.message.RawMessageDecoder<compare_pressed> messageDecoder =
          new org.apache.avro.message.RawMessageDecoder<>(specificData, schema);



  /**
   * Inverse of toByteBuffer: the decoder builds a record and fills it position by position through
   * put.
   */
  public static compare_pressed fromByteBuffer(java.nio.ByteBuffer b) throws java.io.IOException {
    return messageDecoder.decode(b);
  }

  /**
   * Declaration order differs from schema order; only the put and get switches tie fields to
   * positions. Primitive fields start at 0 or false and cannot hold null.
   */
  public CharSequence sessionId;
   public CharSequence webSubscriptionId;
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   public java.util.UUID cameraSessionId;
   public java.util.UUID deviceInfoId;
   /**
    * Kept at millisecond precision when written through setDeviceTimestamp.
    */
   public java.time.Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public java.util.UUID eventId;
   public java.util.UUID featureUsageId;
   public CharSequence firstInstallationId;
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   public boolean isSubscriber;
   public CharSequence ltId;
   public int numUsagesInARow;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public CharSequence screenName;
   public java.util.UUID screenUsageId;
   public long sessionCount;


   // Logical type conversions per field index (uuid and timestamp-millis fields)
   public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
      null, 
      null, 
      null, 
      null, 
      new org.apache.avro.Conversions.UUIDConversion(), 
      new org.apache.avro.data.TimeConversions.TimestampMillisConversion(), 
      null, 
      new org.apache.avro.Conversions.UUIDConversion(), 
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
      new org.apache.avro.Conversions.UUIDConversion(), 
      null, 
      null, 
      null, 
      null };

  /**
   * Null is not rejected here, but app_bundle_id has a non-null string type in the schema, so it
   * must be set before encoding.
   */
  @Override
  public void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Looks up the conversions array by schema position. For example, position 5 (device_timestamp)
   * gets TimestampMillisConversion, which turns the Instant into epoch milliseconds, and position
   * 4 (device_info_id) gets UUIDConversion. A null entry supplies no per-field conversion, and an
   * index past the array throws ArrayIndexOutOfBoundsException.
   */
  @Override
  public org.apache.avro.Conversion<?> getConversion(int field) {
    return conversions[field];
  }

  @Override
  public void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Returning the shared model keeps generic Avro code on the same registered conversions as this
   * class's own encoder and decoder.
   */
  @Override
  public org.apache.avro.specific.SpecificData getSpecificData() {
    return specificData;
  }

  @Override
  public void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Every instance shares the one static schema.
   */
  @Override
  public org.apache.avro.Schema getSchema() {
    return schema;
  }

  @Override
  public java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  @Override
  public void setForegroundCount(long value) {
    // Stored as a primitive, so position 10 is never null once set.
    this.foregroundCount = value;
  }

  @Override
  public void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  @Override
  public void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Both true and false are legal; the default before any call is false.
   */
  @Override
  public void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  @Override
  public void setLtId(CharSequence value) {
    this.ltId = value;
  }

  @Override
  public void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Writes the fixed literal "android". There is no setter for other platform values, so those go
   * through put(17, value).
   */
  @Override
  public void setPlatformAndroid() {
    this.platform = "android";
  }

  @Override
  public void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  @Override
  public void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Null is legal because platform_user_id is a union with null.
   */
  @Override
  public void clearPlatformUserId() {
    this.platformUserId = null;
  }

  @Override
  public void setRunId(CharSequence value) {
    this.runId = value;
  }

  @Override
  public void setSessionCount(long value) {
    this.sessionCount = value;
  }

  @Override
  public void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Kept as a UUID object; the UUID conversion at position 7 turns it into its string form when
   * the record is written.
   */
  @Override
  public void setEventId(java.util.UUID eventId) {
    this.eventId = eventId;
  }

  @Override
  public void setDeviceInfoId(java.util.UUID deviceInfoId) {
    this.deviceInfoId = deviceInfoId;
  }

  /**
   * timestamp-millis stores only whole epoch milliseconds. Truncating here makes the getter return
   * what a decoded copy would hold. For example, an Instant 1.123456789 s after the epoch is kept
   * as 1.123 s. A null argument throws NullPointerException from the truncatedTo call.
   */
  @Override
  public void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
    this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
  }

  @Override
  public void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * Returns the truncated value from the setter, or whatever put stored.
   */
  @Override
  public java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Externalizable requires a public no-argument constructor to create the empty instance that
   * readExternal then fills.
   */
  public compare_pressed() {}

  @Override
  public void setEditingSessionId(CharSequence value) {
    this.editingSessionId = value;
  }

  /**
   * The datum reader calls this with values already converted, such as UUID or Instant. Positions
   * 10, 11, 13, 15 and 24 unbox into primitives, so a null value there throws
   * NullPointerException. A value of the wrong type throws ClassCastException.
   */
  @Override
  public void put(int field$, Object value$) {
    switch (field$) {
    case 0:
      this.appBundleId = (CharSequence)value$;
      break;

    case 1:
      this.appName = (CharSequence)value$;
      break;

    case 2:
      this.appVersionCode = (CharSequence)value$;
      break;

    case 3:
      this.cameraSessionId = (java.util.UUID)value$;
      break;

    case 4:
      this.deviceInfoId = (java.util.UUID)value$;
      break;

    case 5:
      // Unlike setDeviceTimestamp, no truncation happens here; values decoded from
      // timestamp-millis are already whole milliseconds.
      this.deviceTimestamp = (java.time.Instant)value$;
      break;

    case 6:
      this.editingSessionId = (CharSequence)value$;
      break;

    case 7:
      this.eventId = (java.util.UUID)value$;
      break;

    case 8:
      this.featureUsageId = (java.util.UUID)value$;
      break;

    case 9:
      this.firstInstallationId = (CharSequence)value$;
      break;

    case 10:
      this.foregroundCount = (java.lang.Long)value$;
      break;

    case 11:
      this.foregroundRunTime = (java.lang.Double)value$;
      break;

    case 12:
      this.installationId = (CharSequence)value$;
      break;

    case 13:
      this.isSubscriber = (java.lang.Boolean)value$;
      break;

    case 14:
      this.ltId = (CharSequence)value$;
      break;

    case 15:
      // The only write path for numUsagesInARow in this class besides direct field access.
      this.numUsagesInARow = (java.lang.Integer)value$;
      break;

    case 16:
      this.openProjectId = (CharSequence)value$;
      break;

    case 17:
      this.platform = (CharSequence)value$;
      break;

    case 18:
      this.platformDeviceId = (CharSequence)value$;
      break;

    case 19:
      this.platformSubscriptionId = (CharSequence)value$;
      break;

    case 20:
      this.platformUserId = (CharSequence)value$;
      break;

    case 21:
      this.runId = (CharSequence)value$;
      break;

    case 22:
      this.screenName = (CharSequence)value$;
      break;

    case 23:
      this.screenUsageId = (java.util.UUID)value$;
      break;

    case 24:
      this.sessionCount = (java.lang.Long)value$;
      break;

    case 25:
      this.sessionId = (CharSequence)value$;
      break;

    case 26:
      this.webSubscriptionId = (CharSequence)value$;
      break;

    // Any position outside 0 to 26 is rejected, matching the 27 schema fields.
    default:
      throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }

  /**
   * The datum writer reads each position through this method, so its mapping must mirror put
   * exactly. Primitive fields are autoboxed; for example, foregroundCount 3 comes back as Long 3.
   */
  @Override
  public Object get(int field$) {
    switch (field$) {
    case 0: return this.appBundleId;

    case 1: return this.appName;

    case 2: return this.appVersionCode;

    case 3: return this.cameraSessionId;

    case 4: return this.deviceInfoId;

    case 5: return this.deviceTimestamp;

    case 6: return this.editingSessionId;

    case 7: return this.eventId;

    case 8: return this.featureUsageId;

    case 9: return this.firstInstallationId;

    case 10: return this.foregroundCount;

    case 11: return this.foregroundRunTime;

    case 12: return this.installationId;

    case 13: return this.isSubscriber;

    case 14: return this.ltId;

    case 15: return this.numUsagesInARow;

    case 16: return this.openProjectId;

    case 17: return this.platform;

    case 18: return this.platformDeviceId;

    case 19: return this.platformSubscriptionId;

    case 20: return this.platformUserId;

    case 21: return this.runId;

    case 22: return this.screenName;

    case 23: return this.screenUsageId;

    case 24: return this.sessionCount;

    case 25: return this.sessionId;

    case 26: return this.webSubscriptionId;

    // Same bound as put.
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
  }


  /**
   * Encodes through messageEncoder with the shared model. Encoding fails if a field with a
   * non-null schema type, such as runId, is still null.
   */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    return messageEncoder.encode(this);
  }

  /**
   * Writes with this schema and the shared model, so the model's UUID conversion applies here as
   * well.
   */
  public static final org.apache.avro.specific.SpecificDatumWriter DATUM_WRITER$ = new org.apache.avro.specific.SpecificDatumWriter<>(schema, specificData);

  /**
   * Writer and reader schemas are the same object, so readExternal performs no schema resolution.
   */
  public static final org.apache.avro.specific.SpecificDatumReader DATUM_READER$ = new org.apache.avro.specific.SpecificDatumReader<>(schema, schema, specificData);

  /**
   * Externalizable hook that replaces default Java field serialization with Avro binary encoding
   * of all 27 positions.
   */
  @Override
  public void writeExternal(java.io.ObjectOutput out)
          throws java.io.IOException {
    // serialize this record through the shared datum writer
    DATUM_WRITER$.write(this, org.apache.avro.specific.SpecificData.getEncoder(out));
  }

  @Override
  public void readExternal(java.io.ObjectInput in)
          throws java.io.IOException {
    // Fills this existing instance in place through put, so it must read a stream produced by
    // writeExternal under the same schema.
    DATUM_READER$.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  /**
   * Binds the builder base to this record's schema and the shared model.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<compare_pressed> {

    private Builder() {
      super(schema, specificData);
    }
  }

}
