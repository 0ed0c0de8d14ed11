package com.dravelin.global.analytics;

import com.dravelin.analytics.delta_events.LTBaseEvent;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.UUID;

import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.io.BinaryEncoder;
import org.apache.avro.message.RawMessageDecoder;
import org.apache.avro.message.RawMessageEncoder;
import org.apache.avro.specific.AvroGenerated;
import org.apache.avro.specific.SpecificData;
import org.apache.avro.specific.SpecificDatumReader;
import org.apache.avro.specific.SpecificDatumWriter;

import unnamed.CompatHelpers;
import unnamed.Strings;

/** This event is sent when the export process ends. Either successfully or when failed or canceled */
@AvroGenerated
public class export_process_ended extends org.apache.avro.specific.SpecificRecordBase implements LTBaseEvent {
  /**
   * Changing this value makes instances written by Java serialization under the old value fail to
   * deserialize.
   */
  private static final long serialVersionUID = 3196562365371424788L;


  /**
   * Field order in this schema fixes the indices used by get, put and conversions; all three must
   * change together. Fields whose type is not a union with null, such as process_id, app_name,
   * event_id and device_timestamp, must be set before encoding. The null-union fields default to
   * null.
   */
  public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"export_process_ended\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"This event is sent when the export process ends. Either successfully or when failed or canceled\",\"fields\":[{\"name\":\"activity_targets\",\"type\":[\"null\",\"string\"],\"doc\":\"a string formatted array with a list of targets that the user shared the projects to (in case of share extension)\",\"default\":null},{\"name\":\"error\",\"type\":[\"null\",\"string\"],\"doc\":\"Log of the error in case of failure , null otherwise\",\"default\":null},{\"name\":\"flow_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier of the flow. Exists in all the export events. Resets at export_flow_started. NUll if there is no flow\",\"default\":null},{\"name\":\"process_id\",\"type\":\"string\",\"doc\":\"Unique identifier for all the events in the export process. Resets on export_process_started\"},{\"name\":\"result\",\"type\":[\"null\",\"string\"],\"doc\":\"The result of the process. Recommended values: success, failure, cancel\",\"default\":null,\"recommendedValues\":[\"success\",\"failure\",\"cancel\"]},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Examplesoft name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Examplesoft login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]}}");
  /**
   * One SpecificData instance is shared by the encoder, decoder, reader and writer, so all of them
   * resolve classes and conversions the same way.
   */
  public static final SpecificData MODEL$ = new SpecificData();

  /**
   * Raw message encoding carries no schema header or fingerprint, so bytes from toByteBuffer can
   * only be read back by a decoder built with this same schema.
   */
  public static final RawMessageEncoder<export_process_ended> ENCODER =
      CompatHelpers.createRawMessageEncoder(MODEL$, MODEL$, SCHEMA);

  /**
   * Built with SCHEMA as the only schema, so it expects bytes written with exactly this field
   * layout.
   */
  public static final RawMessageDecoder<export_process_ended> DECODER =
      new RawMessageDecoder<>(MODEL$, SCHEMA);

  public static final SpecificDatumWriter WRITER =
      new SpecificDatumWriter<>(SCHEMA, MODEL$);

  /**
   * The same schema serves as both writer and reader schema, so no schema evolution happens on
   * this path.
   */
  public static final SpecificDatumReader READER =
      new SpecificDatumReader<>(SCHEMA, SCHEMA, MODEL$);

  @Override
  public SpecificData getSpecificData() { return MODEL$; }

  @Override
  public org.apache.avro.Schema getSchema() { return SCHEMA; }

  @Override
  public java.lang.Object get(int field$) {
    // Indices follow the schema field order, 0 for activity_targets through 26 for
    // web_subscription_id. Primitive fields come back boxed.
    switch (field$) {
    case 0: return activityTargets;
    case 1: return error;
    case 2: return flowId;
    case 3: return processId;
    case 4: return result;
    case 5: return appBundleId;
    case 6: return appName;
    case 7: return appVersionCode;
    case 8: return deviceInfoId;
    case 9: return deviceTimestamp;
    case 10: return editingSessionId;
    case 11: return eventId;
    case 12: return firstInstallationId;
    case 13: return foregroundCount;
    case 14: return foregroundRunTime;
    case 15: return installationId;
    case 16: return isSubscriber;
    case 17: return ltId;
    case 18: return openProjectId;
    case 19: return platform;
    case 20: return platformDeviceId;
    case 21: return platformSubscriptionId;
    case 22: return platformUserId;
    case 23: return runId;
    case 24: return sessionCount;
    case 25: return sessionId;
    case 26: return webSubscriptionId;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /**
   * Entry i is the conversion for schema field i; only device_info_id (8), device_timestamp (9)
   * and event_id (11) carry logical types. Adding, removing or reordering a schema field means
   * shifting this array to match, or UUID and Instant values get converted for the wrong field.
   */
  public static final org.apache.avro.Conversion<?>[] conversions =
      new org.apache.avro.Conversion<?>[] {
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
  public org.apache.avro.Conversion<?> getConversion(int field) {
    // Indexed directly, so a field number outside the array throws ArrayIndexOutOfBoundsException
    // rather than returning null.
    return conversions[field];
  }

  @Override
  public void put(int field$, java.lang.Object value$) {
    // Each value is cast to the field's declared type, so a value of the wrong type throws
    // ClassCastException. Passing null for foreground_count, foreground_run_time, is_subscriber or
    // session_count (13, 14, 16, 24) throws NullPointerException on unboxing, because those fields
    // are primitives.
    switch (field$) {
    // activity_targets is stored as a CharSequence; any list of targets is kept as a single
    // formatted string, not parsed into a collection.
    case 0: activityTargets = (java.lang.CharSequence)value$; break;
    case 1: error = (java.lang.CharSequence)value$; break;
    case 2: flowId = (java.lang.CharSequence)value$; break;
    case 3: processId = (java.lang.CharSequence)value$; break;
    case 4: result = (java.lang.CharSequence)value$; break;
    case 5: appBundleId = (java.lang.CharSequence)value$; break;
    case 6: appName = (java.lang.CharSequence)value$; break;
    case 7: appVersionCode = (java.lang.CharSequence)value$; break;
    case 8: deviceInfoId = (java.util.UUID)value$; break;
    case 9: deviceTimestamp = (java.time.Instant)value$; break;
    case 10: editingSessionId = (java.lang.CharSequence)value$; break;
    case 11: eventId = (java.util.UUID)value$; break;
    case 12: firstInstallationId = (java.lang.CharSequence)value$; break;
    case 13: foregroundCount = (java.lang.Long)value$; break;
    case 14: foregroundRunTime = (java.lang.Double)value$; break;
    case 15: installationId = (java.lang.CharSequence)value$; break;
    case 16: isSubscriber = (java.lang.Boolean)value$; break;
    case 17: ltId = (java.lang.CharSequence)value$; break;
    case 18: openProjectId = (java.lang.CharSequence)value$; break;
    case 19: platform = (java.lang.CharSequence)value$; break;
    case 20: platformDeviceId = (java.lang.CharSequence)value$; break;
    case 21: platformSubscriptionId = (java.lang.CharSequence)value$; break;
    case 22: platformUserId = (java.lang.CharSequence)value$; break;
    case 23: runId = (java.lang.CharSequence)value$; break;
    case 24: sessionCount = (java.lang.Long)value$; break;
    case 25: sessionId = (java.lang.CharSequence)value$; break;
    case 26: webSubscriptionId = (java.lang.CharSequence)value$; break;
    default: throw new IndexOutOfBoundsException(Strings.concat("Invalid index: ", field$));
    }
  }

  /** Serializes this export_process_ended to a ByteBuffer. */
  @Override
  public java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // Output is raw Avro binary with no header; fromByteBuffer is the matching reader.
    return ENCODER.encode(this);
  }

  /** Deserializes a export_process_ended from a ByteBuffer. */
  public static export_process_ended fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // The buffer must hold a record written with this exact schema, since the raw format gives the
    // decoder no way to detect a different one.
    return DECODER.decode(b);
  }

  /** a string formatted array with a list of targets that the user shared the projects to (in case of share extension) */
  public CharSequence activityTargets;
  /** Log of the error in case of failure , null otherwise */
  public CharSequence error;
  /** A unique identifier of the flow. Exists in all the export events. Resets at export_flow_started. NUll if there is no flow */
  public CharSequence flowId;
  /** Unique identifier for all the events in the export process. Resets on export_process_started */
  public CharSequence processId;
  /** The result of the process. Recommended values: success, failure, cancel */
  public CharSequence result;
  /** Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id */
  public CharSequence appBundleId;
  /** The internal name for the event producer e.g. facetune2, facetune2_android */
  public CharSequence appName;
  /** The software version of the event producer that created this event e.g. 318 */
  public CharSequence appVersionCode;
  /** Unique identifier corresponding to the device information in the device_info_log table */
  public java.util.UUID deviceInfoId;
  /** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created */
  public java.time.Instant deviceTimestamp;
  /** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id or video_session_id */
  public CharSequence editingSessionId;
  /** A unique identifier for the specific event instance */
  public java.util.UUID eventId;
  /** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id */
  public CharSequence firstInstallationId;
  /** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install) */
  public long foregroundCount;
  /** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time */
  public double foregroundRunTime;
  /** An application generated identifier for this installation, changes upon reinstall */
  public CharSequence installationId;
  /** Indicating whether the user has access to paid content, also true during trial period */
  public boolean isSubscriber;
  /** A unique identifier for this specific user, as returned by the login API */
  public CharSequence ltId;
  /** The id of the project the user is working on */
  public CharSequence openProjectId;
  /** The type of platform the event producer or app is running on e.g. ios, android */
  public CharSequence platform;
  /** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android */
  public CharSequence platformDeviceId;
  /** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS */
  public CharSequence platformSubscriptionId;
  /** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android */
  public CharSequence platformUserId;
  /** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch) */
  public CharSequence runId;
  /** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall */
  public long sessionCount;
  /** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground */
  public CharSequence sessionId;
  /** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin */
  public CharSequence webSubscriptionId;

  /**
   * RecordBuilder for export_process_ended instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<export_process_ended> {

    /** Creates a new Builder */
    private Builder() {
      // Every builder is bound to this class's schema and shared data model; the constructor is
      // private, so builders can only be created from inside this class.
      super(SCHEMA, MODEL$);
    }

  }


  
  @Override
  public void writeExternal(ObjectOutput out) throws java.io.IOException {
    // The shared static writer is used instead of a new one for each call.
    GenericDatumWriter writer = WRITER;
    // The binary encoder writes into the ObjectOutput stream passed in by Java serialization.
    BinaryEncoder encoder = SpecificData.getEncoder(out);
    writer.write(this, encoder);
  }

  @Override
  public void readExternal(ObjectInput in)
    throws IOException {
    // Fields are read back into this instance from the stream in schema order, matching what
    // writeExternal wrote.
    READER.read(this, SpecificData.getDecoder(in));
  }

  @Override
  public void setInstallationId(CharSequence installationId) {
    // installation_id is required by the schema, so null here makes encoding fail later.
    this.installationId = installationId;
  }

  @Override
  public void setLtId(CharSequence ltId) {
    this.ltId = ltId;
  }

  @Override
  public void setOpenProjectId(CharSequence openProjectId) {
    this.openProjectId = openProjectId;
  }

  @Override
  public void setAppName(CharSequence appName) {
    // app_name is required by the schema, so it needs a non-null value before encoding.
    this.appName = appName;
  }

  @Override
  public void setAppBundleId(CharSequence appBundleId) {
    // app_bundle_id is required by the schema, so it needs a non-null value before encoding.
    this.appBundleId = appBundleId;
  }

  @Override
  public void setEditingSessionId(CharSequence editingSessionId) {
    this.editingSessionId = editingSessionId;
  }

  @Override
  public void setDeviceTimestamp(Instant timestamp) {
    // The schema stores device_timestamp as timestamp-millis, so anything finer than a millisecond
    // would be dropped on encoding anyway. Truncating here keeps the in-memory value equal to what
    // a round trip gives back: 12:00:00.123456789Z is kept as 12:00:00.123Z. A null timestamp
    // throws NullPointerException before the field is touched.
    this.deviceTimestamp = timestamp.truncatedTo(ChronoUnit.MILLIS);

  }

  @Override
  public void setPlatformDeviceId(CharSequence platformDeviceId) {
    this.platformDeviceId = platformDeviceId;

  }

  @Override
  public void setSessionId(CharSequence sessionId) {
    // session_id is required by the schema, so it needs a non-null value before encoding.
    this.sessionId = sessionId;

  }

  @Override
  public void setIsSubscriber(boolean isSubscriber) {
    this.isSubscriber = isSubscriber;
  }

  @Override
  public Instant getDeviceTimestamp() {
    // Returns the value as stored, which is already truncated to milliseconds when it was set
    // through setDeviceTimestamp.
    return this.deviceTimestamp;
  }

  @Override
  public void setRunId(CharSequence runId) {
    // run_id is required by the schema, so it needs a non-null value before encoding.
    this.runId = runId;

  }

  @Override
  public void setAppVersionCode(CharSequence appVersionCode) {
    // app_version_code is stored as a string, not a number, even though the example value in its
    // doc is numeric.
    this.appVersionCode = appVersionCode;

  }

  @Override
  public void setSessionCount(long sessionCount2) {
    // No range check is made here; the schema doc describes the counter as starting at 1 after an
    // install.
    sessionCount = sessionCount2;

  }

  @Override
  public void setWebSubscriptionId(CharSequence webSubscriptionId2) {
    webSubscriptionId = webSubscriptionId2;
    
  }

  @Override
  public void setFirstInstallationId(CharSequence firstInstallationId) {
    this.firstInstallationId = firstInstallationId;
    
  }

  @Override
  public void setForegroundCount(long foregroundCount) {
    // No range check is made here; the schema doc calls this a natural number counted from 1 after
    // an install.
    this.foregroundCount = foregroundCount;

  }

  @Override
  public void setForegroundRunTime(double foregroundRunTime) {
    // Seconds as a double, unlike device_timestamp, which is in milliseconds.
    this.foregroundRunTime = foregroundRunTime;

  }

  @Override
  public void setPlatformSubscriptionId(CharSequence platformSubscriptionId) {
    this.platformSubscriptionId = platformSubscriptionId;

  }

  @Override
  public void setEventId(java.util.UUID eventId) {
    // event_id is not a nullable union, so this must be set to a non-null UUID before the record
    // is encoded.
    this.eventId = eventId;
  }

  @Override
  public UUID getEventId() {
    return this.eventId;
  }

  @Override
  public void setDeviceInfoId(UUID deviceInfoId) {
    // device_info_id is not a nullable union either and must be non-null when the record is
    // encoded.
    this.deviceInfoId = deviceInfoId;

  }

  @Override
  public void setPlatformAndroid() {
    // Fixed lowercase value, matching the "android" example in the platform field doc.
    this.platform = "android";
  }

  @Override
  public void clearPlatformUserId() {
    // platform_user_id is a union with null, so clearing it leaves a record that still encodes.
    this.platformUserId = null;
  }
}
