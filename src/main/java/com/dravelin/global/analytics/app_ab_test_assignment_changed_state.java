/*
 * Holds one analytics event recording a device's experiment assignment state as an Avro specific
 * record, with one public field per schema field. The position of each field in the schema is the
 * index shared by get, put and CONVERSIONS, so the three must stay in step. Records become bytes
 * either through toByteBuffer and fromByteBuffer, which use the raw message encoder and decoder,
 * or through Java's Externalizable hooks, which use the static WRITER and READER. The LTBaseEvent
 * setters let shared code fill in the common event metadata before serialization.
 */
package com.dravelin.global.analytics;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;

import unnamed.Strings;

/**
 * [Deprecated 2023-04-01] Event is triggered when a device is activated, experienced or deactivated from an experiment
 * @deprecated [2023-04-01] renamed as ab_test_assignment_state_changed
 */
@org.apache.avro.specific.AvroGenerated
public class app_ab_test_assignment_changed_state extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Version tag checked by Java serialization; the record's contents themselves travel as Avro
   * binary through writeExternal and readExternal.
   */
  private static final long serialVersionUID = 3787605799546479347L;


  /**
   * Parsed once when the class loads. The order of the "fields" array fixes the indices 0 to 28
   * used by get, put and CONVERSIONS, so reordering or inserting a field means updating all three.
   * The union-with-null fields default to null, and device_timestamp defaults to 0, which matters
   * when older data lacking them is resolved against this schema.
   */
  public static final org.apache.avro.Schema SCHEMA = unnamed.CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"app_ab_test_assignment_changed_state\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-04-01] Event is triggered when a device is activated, experienced or deactivated from an experiment\",\"fields\":[{\"name\":\"assignment_source\",\"type\":[\"null\",\"string\"],\"doc\":\"An indicator to specify if the experiment is local or remote (i.e. Leanplum)\",\"default\":null},{\"name\":\"experiment_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the experiment to which the event relates\",\"default\":null},{\"name\":\"experiment_state\",\"type\":[\"null\",\"string\"],\"doc\":\"The state of the experiment on the device. Expected values are: assigned, fetched, disabled, any display state description but it must start with prefix of `displayed_`\",\"default\":null},{\"name\":\"user_type\",\"type\":[\"null\",\"string\"],\"doc\":\"The status of this user when segmenting users by their seniority in the app. e.g. new_user, existing_user\",\"default\":null},{\"name\":\"variable_key\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the variable that the event relates to\",\"default\":null},{\"name\":\"variable_value\",\"type\":[\"null\",\"string\"],\"doc\":\"The value of the variable that the event relates to\",\"default\":null},{\"name\":\"variant_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the variant that was assigned to the user\",\"default\":null},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"dateFormat\":\"yyyy-MM-dd'T'HH:mm:ss.SSSX\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\",\"default\":0,\"aliases\":[\"timestamp\",\"event_timestamp\"]},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-04-01] renamed as ab_test_assignment_state_changed\"}");

  @Override
  public final org.apache.avro.Schema getSchema() {
    return SCHEMA;
  }

  /**
   * Shared by the encoder, decoder, writer, reader and Builder, so every path resolves classes and
   * logical types the same way.
   */
  public static final org.apache.avro.specific.SpecificData MODEL = new org.apache.avro.specific.SpecificData();

  public static final org.apache.avro.message.RawMessageEncoder<app_ab_test_assignment_changed_state>
          ENCODER = unnamed.CompatHelpers.createRawMessageEncoder(MODEL, MODEL, SCHEMA);

  /**
   * With one schema given, Avro uses it as both writer and reader schema, and raw messages carry
   * no schema or fingerprint, so buffers must have been written with this exact schema.
   */
  public static final org.apache.avro.message.RawMessageDecoder<app_ab_test_assignment_changed_state> DECODER
      = new org.apache.avro.message.RawMessageDecoder<>(MODEL, SCHEMA);

    /**
   * Deserializes a app_ab_test_assignment_changed_state from a ByteBuffer.
   * @param b a byte buffer holding serialized data for an instance of this class
   * @return a app_ab_test_assignment_changed_state instance decoded from the given buffer
   */
  public static app_ab_test_assignment_changed_state fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Returns a new instance and throws if the buffer is truncated or was written with a different
    // schema.
    return DECODER.decode(b);
  }

   /**
    * Declared as CharSequence because Avro's default decoding yields Utf8 objects rather than
    * String, so compare values via toString().
    */
   public java.lang.CharSequence assignmentSource;
   public java.lang.CharSequence experimentName;
   public java.lang.CharSequence experimentState;
   public java.lang.CharSequence userType;
   public java.lang.CharSequence variableKey;
   public java.lang.CharSequence variableValue;
   public java.lang.CharSequence variantName;
   /**
    * From here through the last field, the types that are not unions with null (app_bundle_id,
    * app_name, app_version_code, the two UUIDs, the counters, installation_id, is_subscriber,
    * platform, run_id, session_id) must be non-null when the record is written, or writing fails.
    */
   public java.lang.CharSequence appBundleId;
   public java.lang.CharSequence appName;
   public java.lang.CharSequence appVersionCode;
   /**
    * Held as a UUID; the UUIDConversion at index 10 turns it to and from its string form on the
    * wire.
    */
   public java.util.UUID deviceInfoId;
   /**
    * Held as an Instant; the timestamp-millis conversion at index 11 writes it as a long count of
    * epoch milliseconds.
    */
   public java.time.Instant deviceTimestamp;
   public java.lang.CharSequence editingSessionId;
   public java.util.UUID eventId;
   public java.lang.CharSequence firstInstallationId;
   /**
    * Primitive, so it cannot be null; put on index 15 with null throws NullPointerException during
    * unboxing.
    */
   public long foregroundCount;
   public double foregroundRunTime;
   public java.lang.CharSequence installationId;
   public boolean isSubscriber;
   public java.lang.CharSequence ltId;
   public java.lang.CharSequence openProjectId;
   public java.lang.CharSequence platform;
   public java.lang.CharSequence platformDeviceId;
   public java.lang.CharSequence platformSubscriptionId;
   public java.lang.CharSequence platformUserId;
   public java.lang.CharSequence runId;
   public long sessionCount;
   public java.lang.CharSequence sessionId;
   public java.lang.CharSequence webSubscriptionId;

  @Override
  public final org.apache.avro.specific.SpecificData getSpecificData() { return MODEL; }

  @Override
  public final org.apache.avro.Conversion<?> getConversion(int field) {
    // Avro's specific writer and reader call this per field index; a null entry means the value is
    // written as is.
    return CONVERSIONS[field];
  }

  @Override
  public final java.lang.Object get(int field$) {
    // Primitive fields come back boxed (Long at 15 and 26, Double at 16, Boolean at 18); the
    // writer pairs each index here with getConversion(index), for example index 11 returns the
    // Instant that the millis conversion then encodes.
    switch (field$) {
    case 0: return assignmentSource;
    case 1: return experimentName;
    case 2: return experimentState;
    case 3: return userType;
    case 4: return variableKey;
    case 5: return variableValue;
    case 6: return variantName;
    case 7: return appBundleId;
    case 8: return appName;
    case 9: return appVersionCode;
    case 10: return deviceInfoId;
    case 11: return deviceTimestamp;
    case 12: return editingSessionId;
    case 13: return eventId;
    case 14: return firstInstallationId;
    case 15: return foregroundCount;
    case 16: return foregroundRunTime;
    case 17: return installationId;
    case 18: return isSubscriber;
    case 19: return ltId;
    case 20: return openProjectId;
    case 21: return platform;
    case 22: return platformDeviceId;
    case 23: return platformSubscriptionId;
    case 24: return platformUserId;
    case 25: return runId;
    case 26: return sessionCount;
    case 27: return sessionId;
    case 28: return webSubscriptionId;
    // Any index outside 0 to 28 lands here and throws.
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Non-null entries sit only at 10, 13 (uuid) and 11 (timestamp-millis), matching the logical
   * types in SCHEMA; the UUID and Instant fields depend on them, so a field moved in the schema
   * must move its entry too.
   */
  public static final org.apache.avro.Conversion<?>[] CONVERSIONS =
      new org.apache.avro.Conversion<?>[] {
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
      null
  };

  @Override
  @SuppressWarnings(value="unchecked")
  public final void put(int field$, java.lang.Object value$) {
    // The decoder calls this with each field's index after applying any conversion, so casts
    // expect the converted types: a CharSequence for strings, UUID at 10 and 13, Instant at 11.
    switch (field$) {
    case 0: assignmentSource = (java.lang.CharSequence)value$; break;
    case 1: experimentName = (java.lang.CharSequence)value$; break;
    case 2: experimentState = (java.lang.CharSequence)value$; break;
    case 3: userType = (java.lang.CharSequence)value$; break;
    case 4: variableKey = (java.lang.CharSequence)value$; break;
    case 5: variableValue = (java.lang.CharSequence)value$; break;
    case 6: variantName = (java.lang.CharSequence)value$; break;
    case 7: appBundleId = (java.lang.CharSequence)value$; break;
    case 8: appName = (java.lang.CharSequence)value$; break;
    case 9: appVersionCode = (java.lang.CharSequence)value$; break;
    case 10: deviceInfoId = (java.util.UUID)value$; break;
    case 11: deviceTimestamp = (java.time.Instant)value$; break;
    case 12: editingSessionId = (java.lang.CharSequence)value$; break;
    case 13: eventId = (java.util.UUID)value$; break;
    case 14: firstInstallationId = (java.lang.CharSequence)value$; break;
    // The cast needs exactly a Long; an Integer throws ClassCastException, and null throws
    // NullPointerException on unboxing, as at 16, 18 and 26.
    case 15: foregroundCount = (java.lang.Long)value$; break;
    case 16: foregroundRunTime = (java.lang.Double)value$; break;
    case 17: installationId = (java.lang.CharSequence)value$; break;
    case 18: isSubscriber = (java.lang.Boolean)value$; break;
    case 19: ltId = (java.lang.CharSequence)value$; break;
    case 20: openProjectId = (java.lang.CharSequence)value$; break;
    case 21: platform = (java.lang.CharSequence)value$; break;
    case 22: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 23: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 24: platformUserId = (java.lang.CharSequence)value$; break;
    case 25: runId = (java.lang.CharSequence)value$; break;
    case 26: sessionCount = (java.lang.Long)value$; break;
    case 27: sessionId = (java.lang.CharSequence)value$; break;
    case 28: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * May be null on a record that has not had its timestamp set or decoded.
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    return deviceTimestamp;
  }

  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }

  @Override
  public final void setEventId(java.util.UUID value) {
    // Stored unchanged; event_id is not nullable in the schema, so a null here makes a later write
    // fail.
    this.eventId = value;
  }

  /**
   * RecordBuilder for app_ab_test_assignment_changed_state instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<app_ab_test_assignment_changed_state> {

    /** Creates a new Builder */
    private Builder() {
      // Binds the builder base to the same schema and data model as the record itself.
      super(SCHEMA, MODEL);
    }
  }

  /**
   * One writer instance serves every call to writeExternal.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumWriter
    WRITER = new org.apache.avro.specific.SpecificDatumWriter(SCHEMA, MODEL);

  @Override public final void writeExternal(java.io.ObjectOutput out) throws java.io.IOException {
    // Writes bare Avro binary with no schema attached, so whatever reads the stream must use
    // SCHEMA, as readExternal does.
    GenericDatumWriter writer = WRITER;
    BinaryEncoder encoder = org.apache.avro.specific.SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumReader
    READER = new org.apache.avro.specific.SpecificDatumReader(SCHEMA, SCHEMA, MODEL);

  @Override public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Fills this existing instance in place instead of allocating a new record, overwriting every
    // field in schema order.
    READER.read(this, org.apache.avro.specific.SpecificData.getDecoder(in));
  }

  @Override

  public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {

    // Produces the raw message form that fromByteBuffer reads back.
    return ENCODER.encode(this);

  }

  @Override
  public final void setSessionId(CharSequence value) {
    // session_id is a plain string in the schema, so null is accepted here but breaks
    // serialization later.
    this.sessionId = value;
  }
  @Override
  public final void setInstallationId(CharSequence value) {
    // Like session_id, installation_id is required by the schema.
    this.installationId = value;
  }

  @Override
  public final void setRunId(CharSequence value) {
    // run_id is required as well; a null value breaks serialization.
    this.runId = value;
  }

  @Override
  public final void setEditingSessionId(CharSequence value) {
    // editing_session_id is a union with null, so null is a valid value here.
    this.editingSessionId = value;
  }

  @Override
  public final void setOpenProjectId(CharSequence value) {
    this.openProjectId = value;
  }

  @Override
  public final void setFirstInstallationId(CharSequence value) {
    // Also nullable in the schema.
    this.firstInstallationId = value;
  }

  @Override
  public final void setSessionCount(long value) {
    // Primitive long, so no null check is needed.
    this.sessionCount = value;
  }

  @Override
  public final void setForegroundCount(long value) {
    this.foregroundCount = value;
  }

  @Override
  public final void setAppName(CharSequence value) {
    // app_name is required by the schema.
    this.appName = value;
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
  public final void setLtId(CharSequence value) {
    // lt_id may be null, for example when no login identifier is known.
    this.ltId = value;
  }
  @Override
  public final void setIsSubscriber(boolean value) {
    // Primitive boolean field; the value is always present when the record is written.
    this.isSubscriber = value;
  }

  @Override
  public final void setDeviceTimestamp(Instant value) {
    // timestamp-millis keeps only whole milliseconds, so truncating here makes the stored value
    // equal what a round trip returns; for example 12:00:00.123456789 becomes 12:00:00.123. A null
    // argument throws NullPointerException.
    this.deviceTimestamp = value.truncatedTo(ChronoUnit.MILLIS);
  }

  @Override
  public final void setDeviceInfoId(UUID value) {
    // Required field; the UUID conversion writes it as a string.
    this.deviceInfoId = value;
  }

  @Override
  public final void setPlatformAndroid() {

    // Writes the fixed platform value directly instead of taking a parameter, so callers cannot
    // store a misspelled platform through this path.
    this.platform="android";
  }

  @Override
  public final void setPlatformDeviceId(CharSequence value) {
    // Nullable in the schema.
    this.platformDeviceId = value;
  }

  @Override
  public final void clearPlatformUserId() {

    // platform_user_id is a union with null, so clearing it to null keeps the record writable.
    this.platformUserId = null;
  }

  @Override
  public final void setPlatformSubscriptionId(CharSequence value) {
    // Nullable in the schema, so null is allowed.
    this.platformSubscriptionId = value;
  }

  @Override
  public final void setForegroundRunTime(double value) {
    // Seconds as a double; it is stored without rounding, unlike the device timestamp.
    this.foregroundRunTime = value;
  }

  @Override
  public final void setWebSubscriptionId(CharSequence value) {
    // Nullable in the schema; null means no web subscription identifier was set.
    this.webSubscriptionId = value;
  }}
