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
public class asset_strip_state_changed extends SpecificRecordBase implements LTBaseEvent {
  /**
   * Java serialization checks this value. Changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 6527569721150989187L;

  /**
   * The field order in this schema fixes the indices used by get, put and CONVERSIONS, from
   * app_bundle_id at 0 to web_subscription_id at 24. Only the fields typed as a union with null
   * may hold null. All other fields must be set before the record is written.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"asset_strip_state_changed\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent whenever asset strip state changed\",\"fields\":[{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"asset_strip_state\",\"type\":\"string\",\"doc\":\"The state of the asset strip e.g. open, close\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"feature_usage_id\",\"type\":[\"null\",{\"type\":\"string\",\"logicalType\":\"uuid\"}],\"doc\":\"The id of the current feature usage or null if no feature is active\",\"default\":null},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"number_of_assets\",\"type\":\"int\",\"doc\":\"Number of assets in the asset strip\"},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * Static fields initialize in textual order. SCHEMA and MODEL must stay above ENCODER, DECODER,
   * WRITER and READER, which read them while being constructed.
   */
  public static final SpecificData MODEL = new SpecificData();
  // Nullable fields of a logical type are written through the model's conversions.
  static {
    MODEL.addLogicalTypeConversion(new Conversions.UUIDConversion());
  }

  /**
   * Raw messages carry no header or schema fingerprint. The bytes can only be read back by a
   * decoder that assumes this same schema.
   */
  public static final RawMessageEncoder<asset_strip_state_changed> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * Built with SCHEMA alone, so it reads the bytes as if they were written with SCHEMA. Bytes
   * produced under a different schema are not resolved and may decode into wrong fields or fail.
   */
  public static final RawMessageDecoder<asset_strip_state_changed> DECODER =
      new RawMessageDecoder<>(MODEL, SCHEMA);

  /**
   * Serializes this asset_strip_state_changed to a ByteBuffer.
   * @return a buffer holding the serialized data for this instance
   * @throws java.io.IOException if this instance could not be serialized
   */
  @Override
  public ByteBuffer toByteBuffer() throws IOException {
    // Encodes with ENCODER, so the result carries the raw format and no schema information.
    return ENCODER.encode(this);
  }

  /**
   * Deserializes a asset_strip_state_changed from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a asset_strip_state_changed instance decoded from the given buffer
   * @throws java.io.IOException if the given bytes could not be deserialized into an instance of this class
   */
  public static asset_strip_state_changed fromByteBuffer(
          ByteBuffer b) throws IOException {
    // Decodes with DECODER. The buffer must hold a raw message written with this schema.
    return DECODER.decode(b);
  }

   // Logical type conversions by field index (UUID and timestamp-millis fields).
   public static final Conversion<?>[] CONVERSIONS =
      new Conversion<?>[] {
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
      null
  };

  @Override
  public Conversion<?> getConversion(int field) {
    // Indexed by schema field position. Only indices 4, 5 and 7 carry conversions, matching the
    // uuid and timestamp-millis logical types in SCHEMA. If fields are reordered in the schema,
    // this array must move with them, or values are converted under the wrong type.
    return CONVERSIONS[field];
  }

   public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter(SCHEMA, MODEL);
   /**
    * Writer and reader schema are both SCHEMA, so no schema resolution takes place. Data written
    * by another version of the record is read field by field in this layout.
    */
   public static final SpecificDatumReader READER =
      new SpecificDatumReader(SCHEMA, SCHEMA, MODEL);
   @Override
  public SpecificData getSpecificData() { return MODEL; }

   @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }
  
   /**
    * Fields declared in the schema as a union with null are editingSessionId, firstInstallationId,
    * ltId, openProjectId, platformDeviceId, platformSubscriptionId, platformUserId and
    * webSubscriptionId. Only these may be null when the record is written.
    */
   public CharSequence appBundleId;
   public CharSequence appName;
   public CharSequence appVersionCode;
   public CharSequence assetStripState;
   public UUID deviceInfoId;
   public Instant deviceTimestamp;
   public CharSequence editingSessionId;
   public UUID eventId;
   public UUID featureUsageId;
   public CharSequence firstInstallationId;
   /**
    * Primitive fields default to 0 or false when never set, and are written with that value.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public CharSequence installationId;
   public boolean isSubscriber;
   public CharSequence ltId;
   public int numberOfAssets;
   public CharSequence openProjectId;
   public CharSequence platform;
   public CharSequence platformDeviceId;
   public CharSequence platformSubscriptionId;
   public CharSequence platformUserId;
   public CharSequence runId;
   public long sessionCount;
   public CharSequence sessionId;
   public CharSequence webSubscriptionId;

  @Override
  public void readExternal(ObjectInput in) throws IOException {
    // Fills the fields of this instance in place, in the same order writeExternal writes them. The
    // stream must hold exactly what writeExternal produced.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void writeExternal(ObjectOutput out)
    throws IOException {
    // A non-union field left null makes the write fail partway, and the stream is left holding
    // only part of the record.
    WRITER.write(this,
        SpecificData.getEncoder(out));
  }

  @Override
  public Object get(int field$) {
    // Primitive fields come back boxed as Long, Double, Boolean or Integer.
    switch (field$) {
    case 0: return appBundleId;
    case 1: return appName;
    case 2: return appVersionCode;
    case 3: return assetStripState;
    case 4: return deviceInfoId;
    case 5: return deviceTimestamp;
    case 6: return editingSessionId;
    case 7: return eventId;
    case 8: return featureUsageId;
    case 9: return firstInstallationId;
    case 10: return foregroundCount;
    case 11: return foregroundRunTime;
    case 12: return installationId;
    case 13: return isSubscriber;
    case 14: return ltId;
    case 15: return numberOfAssets;
    case 16: return openProjectId;
    case 17: return platform;
    case 18: return platformDeviceId;
    case 19: return platformSubscriptionId;
    case 20: return platformUserId;
    case 21: return runId;
    case 22: return sessionCount;
    case 23: return sessionId;
    case 24: return webSubscriptionId;
    // Any index outside 0 to 24 is rejected. No field is read or changed.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  @Override
  @SuppressWarnings(value="unchecked")
  public void put(int field$, Object value$) {
    // Indices 10, 11, 13, 15 and 22 are primitive fields. A null value there throws
    // NullPointerException on unboxing. A value of the wrong class throws ClassCastException in
    // every case.
    switch (field$) {
    case 0: appBundleId = (CharSequence)value$; break;
    case 1: appName = (CharSequence)value$; break;
    case 2: appVersionCode = (CharSequence)value$; break;
    case 3: assetStripState = (CharSequence)value$; break;
    // Expects a UUID rather than a string, since the conversion for index 4 turns the uuid logical
    // type into UUID during reads.
    case 4: deviceInfoId = (UUID)value$; break;
    // Expects an Instant. Unlike setDeviceTimestamp, this path stores the value without truncating
    // it.
    case 5: deviceTimestamp = (Instant)value$; break;
    case 6: editingSessionId = (CharSequence)value$; break;
    case 7: eventId = (UUID)value$; break;
    case 8: featureUsageId = (UUID)value$; break;
    case 9: firstInstallationId = (CharSequence)value$; break;
    case 10: foregroundCount = (Long)value$; break;
    case 11: foregroundRunTime = (Double)value$; break;
    case 12: installationId = (CharSequence)value$; break;
    case 13: isSubscriber = (Boolean)value$; break;
    case 14: ltId = (CharSequence)value$; break;
    case 15: numberOfAssets = (Integer)value$; break;
    case 16: openProjectId = (CharSequence)value$; break;
    case 17: platform = (CharSequence)value$; break;
    case 18: platformDeviceId = (CharSequence)value$; break;
    case 19: platformSubscriptionId = (CharSequence)value$; break;
    case 20: platformUserId = (CharSequence)value$; break;
    case 21: runId = (CharSequence)value$; break;
    case 22: sessionCount = (Long)value$; break;
    case 23: sessionId = (CharSequence)value$; break;
    case 24: webSubscriptionId = (CharSequence)value$; break;
    // Out-of-range indices are rejected and no field is changed.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Sets the value of the 'app_bundle_id' field.
   * Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id
   * @param value the value to set.
   */
  @Override
  public void setAppBundleId(CharSequence value) {
    this.appBundleId = value;
  }

  /**
   * Sets the value of the 'app_name' field.
   * The internal name for the event producer e.g. facetune2, facetune2_android
   * @param value the value to set.
   */
  @Override
  public void setAppName(CharSequence value) {
    this.appName = value;
  }

  /**
   * Sets the value of the 'app_version_code' field.
   * The software version of the event producer that created this event e.g. 318
   * @param value the value to set.
   */
  @Override
  public void setAppVersionCode(CharSequence value) {
    this.appVersionCode = value;
  }

  /**
   * Sets the value of the 'device_info_id' field.
   * Unique identifier corresponding to the device information in the device_info_log table
   * @param value the value to set.
   */
  @Override
  public void setDeviceInfoId(UUID value) {
    // Non-nullable in the schema. A null here fails only when the record is written, not at this
    // point.
    this.deviceInfoId = value;
  }

  /**
   * Gets the value of the 'device_timestamp' field.
   * @return The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   */
  @Override
  public Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  /**
   * Sets the value of the 'device_timestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @param value the value to set.
   */
  @Override
  public void setDeviceTimestamp(Instant value) {
    // The schema declares this field as timestamp-millis, so anything below a millisecond would be
    // dropped on encoding anyway. Truncating here keeps the in-memory value equal to what a decode
    // gives back. For example, an Instant with 123456789 nanoseconds is stored with 123000000. A
    // null argument throws NullPointerException here rather than storing null.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  /**
   * Sets the value of the 'editing_session_id' field.
   * A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id and video_session_id in VL
   * @param value the value to set.
   */
  @Override
  public void setEditingSessionId(CharSequence value) {
    // May be null, since editing_session_id is a union with null.
    this.editingSessionId = value;
  }

  /**
   * Gets the value of the 'event_id' field.
   * @return A unique identifier for the specific event instance
   */
  @Override
  public UUID getEventId() {
    return eventId;
  }

  /**
   * Sets the value of the 'event_id' field.
   * A unique identifier for the specific event instance
   * @param value the value to set.
   */
  @Override
  public void setEventId(UUID value) {
    // Non-nullable in the schema. A null here fails only when the record is written, not at this
    // point.
    this.eventId = value;
  }

  /**
   * Sets the value of the 'first_installation_id' field.
   * The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id
   * @param value the value to set.
   */
  @Override
  public void setFirstInstallationId(CharSequence value) {
    this.firstInstallationId = value;
  }

  /**
   * Sets the value of the 'foreground_count' field.
   * A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)
   * @param value the value to set.
   */
  @Override
  public void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  /**
   * Sets the value of the 'foreground_run_time' field.
   * Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time
   * @param value the value to set.
   */
  @Override
  public void setForegroundRunTime(double value) {
    this.foregroundRunTime = value;
  }

  /**
   * Sets the value of the 'installation_id' field.
   * An application generated identifier for this installation, changes upon reinstall
   * @param value the value to set.
   */
  @Override
  public void setInstallationId(CharSequence value) {
    this.installationId = value;
  }

  /**
   * Sets the value of the 'is_subscriber' field.
   * Indicating whether the user has access to paid content, also true during trial period
   * @param value the value to set.
   */
  @Override
  public void setIsSubscriber(boolean value) {
    this.isSubscriber = value;
  }

  /**
   * Sets the value of the 'lt_id' field.
   * A unique identifier for this specific user, as returned by the login API
   * @param value the value to set.
   */
  @Override
  public void setLtId(CharSequence value) {
    this.ltId = value;
  }

  /**
   * Sets the value of the 'open_project_id' field.
   * The id of the project the user is working on
   * @param value the value to set.
   */
  @Override
  public void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  /**
   * Sets the 'platform' field to "android".
   */
  @Override
  public void setPlatformAndroid() {
    // Always writes the fixed literal "android". No other platform value can be set through this
    // class's setters.
    this.platform = "android";
  }

  /**
   * Sets the value of the 'platform_device_id' field.
   * The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android
   * @param value the value to set.
   */
  @Override
  public void setPlatformDeviceId(CharSequence value) {
    this.platformDeviceId = value;
  }

  /**
   * Sets the value of the 'platform_subscription_id' field.
   * The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS
   * @param value the value to set.
   */
  @Override
  public void setPlatformSubscriptionId(CharSequence value) {
    this.platformSubscriptionId = value;
  }

  /**
   * Clears the value of the 'platform_user_id' field.
   */
  @Override
  public void clearPlatformUserId() {
    // Allowed because platform_user_id is a union with null in the schema.
    this.platformUserId = null;
  }

  /**
   * Sets the value of the 'run_id' field.
   * A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)
   * @param value the value to set.
   */
  @Override
  public void setRunId(CharSequence value) {
    this.runId = value;
  }

  /**
   * Sets the value of the 'session_count' field.
   * An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall
   * @param value the value to set.
   */
  @Override
  public void setSessionCount(long value) {
    this.sessionCount = value;
  }

  /**
   * Sets the value of the 'session_id' field.
   * A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground
   * @param value the value to set.
   */
  @Override
  public void setSessionId(CharSequence value) {
    this.sessionId = value;
  }

  /**
   * Sets the value of the 'web_subscription_id' field.
   * The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin
   * @param value the value to set.
   */
  @Override
  public void setWebSubscriptionId(CharSequence value) {
    this.webSubscriptionId = value;
  }

  /**
   * RecordBuilder for asset_strip_state_changed instances.
   */
  @AvroGenerated
  public static abstract class Builder extends SpecificRecordBuilderBase<asset_strip_state_changed> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder to the same schema and data model as the record, so defaults and
      // validation follow SCHEMA.
      super(SCHEMA, MODEL);
    }
  }

}
