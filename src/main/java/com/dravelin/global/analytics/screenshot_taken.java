package com.dravelin.global.analytics;

import org.apache.avro.specific.SpecificData;

import unnamed.CompatHelpers;

/** [Deprecated 2023-05-04] This event is sent whenever a screenshot is taken in the app. Relevant to
 * apps with screenshot prevention policy */
@org.apache.avro.specific.AvroGenerated
public class screenshot_taken extends org.apache.avro.specific.SpecificRecordBase implements com.dravelin.analytics.delta_events.LTBaseEvent {
  /**
   * Changing this value stops previously serialised instances from being read back.
   */
  private static final long serialVersionUID = -640056585530495778L;


/**
 * The order of "fields" fixes the position numbers used by get, put and CONVERSIONS. Optional
 * fields are unions with null listed first and a null default. All other fields have no default
 * and must be set before encoding.
 */
public static final org.apache.avro.Schema SCHEMA = CompatHelpers.parseSchema("{\"type\":\"record\",\"name\":\"screenshot_taken\",\"namespace\":\"com.dravelin.global.analytics\",\"doc\":\"[Deprecated 2023-05-04] This event is sent whenever a screenshot is taken in the app. Relevant to apps with screenshot prevention policy\",\"fields\":[{\"name\":\"current_feature_name\",\"type\":[\"null\",\"string\"],\"doc\":\"The name of the currently open feature which the user is using, e.g. clothes, reshape in case there is one. Null otherwise\",\"default\":null},{\"name\":\"feature_usage_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The feature_usage_id of the currently open feature, in case there is one. Null otherwise\",\"default\":null},{\"name\":\"is_vip_feature_used\",\"type\":\"boolean\",\"doc\":\"Whether a vip feature was used in this project\"},{\"name\":\"screen_name\",\"type\":\"string\",\"doc\":\"Which screen was last presented to the user\"},{\"name\":\"was_screenshot_blocked\",\"type\":\"boolean\",\"doc\":\"True if the screenshot was blocked by the application\"},{\"name\":\"app_bundle_id\",\"type\":\"string\",\"doc\":\"Uniquely identifies a single application. bundleIdentifier in iOS. Alias to package_name in Android, bundle_id and current_application_bundle_id\"},{\"name\":\"app_name\",\"type\":\"string\",\"doc\":\"The internal Acme name for the event producer e.g. facetune2, facetune2_android\"},{\"name\":\"app_version_code\",\"type\":\"string\",\"doc\":\"The software version of the event producer that created this event e.g. 318\"},{\"name\":\"device_info_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"Unique identifier corresponding to the device information in the device_info_log table\"},{\"name\":\"device_timestamp\",\"type\":{\"type\":\"long\",\"logicalType\":\"timestamp-millis\"},\"doc\":\"The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created\"},{\"name\":\"editing_session_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id\",\"default\":null},{\"name\":\"event_id\",\"type\":{\"type\":\"string\",\"logicalType\":\"uuid\"},\"doc\":\"A unique identifier for the specific event instance\"},{\"name\":\"first_installation_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id\",\"default\":null},{\"name\":\"foreground_count\",\"type\":\"long\",\"doc\":\"A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)\"},{\"name\":\"foreground_run_time\",\"type\":\"double\",\"doc\":\"Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time\"},{\"name\":\"installation_id\",\"type\":\"string\",\"doc\":\"An application generated identifier for this installation, changes upon reinstall\"},{\"name\":\"is_subscriber\",\"type\":\"boolean\",\"doc\":\"Indicating whether the user has access to paid content, also true during trial period\"},{\"name\":\"lt_id\",\"type\":[\"null\",\"string\"],\"doc\":\"A unique identifier for this specific user, as returned by the Acme login API\",\"default\":null},{\"name\":\"open_project_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The id of the project the user is working on\",\"default\":null},{\"name\":\"platform\",\"type\":\"string\",\"doc\":\"The type of platform the event producer or app is running on e.g. ios, android\"},{\"name\":\"platform_device_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android\",\"default\":null},{\"name\":\"platform_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS\",\"default\":null},{\"name\":\"platform_user_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android\",\"default\":null},{\"name\":\"run_id\",\"type\":\"string\",\"doc\":\"A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)\"},{\"name\":\"session_count\",\"type\":\"long\",\"doc\":\"An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall\"},{\"name\":\"session_id\",\"type\":\"string\",\"doc\":\"A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground\"},{\"name\":\"web_subscription_id\",\"type\":[\"null\",\"string\"],\"doc\":\"The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin\",\"default\":null}],\"clustering\":{\"fields\":[\"app_name\",\"meta_received_at\"]},\"deprecated\":\"[2023-05-04] renamed as screen_capture_process_ended\"}");
@Override
public final org.apache.avro.Schema getSchema() {
return SCHEMA;
}

  /**
   * A single shared instance is used by the encoder, decoder, reader, writer and builder, so all
   * of them resolve records to this class in the same way.
   */
  public static final org.apache.avro.specific.SpecificData DATA = new org.apache.avro.specific.SpecificData();

  /**
   * ENCODER and DECODER use this class's DATA and SCHEMA, so they must stay declared after both.
   * Static fields are initialised in text order, and moving them up would hand them nulls.
   */
  public static final org.apache.avro.message.RawMessageEncoder<screenshot_taken> ENCODER =
      CompatHelpers.createRawMessageEncoder(DATA, DATA, SCHEMA);

  /**
   * Raw messages carry no schema header. This decoder only reads buffers written with this same
   * schema, because it uses SCHEMA as both writer and reader schema.
   */
  public static final org.apache.avro.message.RawMessageDecoder<screenshot_taken> DECODER =
      new org.apache.avro.message.RawMessageDecoder<>(DATA, SCHEMA);

@Override
public final java.nio.ByteBuffer toByteBuffer() throws java.io.IOException {
    // The output has no header, so only DECODER or a decoder with an identical schema can read it
    // back.
    return ENCODER.encode(this);
}

  /**
   * Decode a {@link screenshot_taken } instance Decoded from the buffer.
   */
public static screenshot_taken fromByteBuffer(
      java.nio.ByteBuffer b) throws java.io.IOException {
    // Throws IOException when the buffer is truncated or was not written with this schema.
    return DECODER.decode(b);
}

/** The name of the currently open feature which the user is using, e.g. clothes, reshape in case there is one*/
   public java.lang.CharSequence currentFeatureName;
/** The feature_usage_id of the currently open feature, in case there is one*/
   public java.lang.CharSequence featureUsageId;
/** Whether a vip feature was used in this project*/
   public boolean isVipFeatureUsed;
/** Which screen was last presented to the user*/
   public java.lang.CharSequence screenName;
/** True if the screenshot was blocked by the application*/
   public boolean wasScreenshotBlocked;
/** Uniquely identifies a single application   . bundleIdentifier in iOS*/
   public java.lang.CharSequence appBundleId;
/** The internal name for the event producer e.g. facetune2, facetune2_android*/
   public java.lang.CharSequence appName;
/** The software version of the event producer that created this event e.g. 318*/
   public java.lang.CharSequence appVersionCode;
/** Unique identifier corresponding to the device information in the device_info_log table*/
   public java.util.UUID deviceInfoId;
/** The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created*/
   public java.time.Instant deviceTimestamp;
/** A unique identifier for editing session. It resets every time the user starts editing a project (or return to edit an existing project). Alias to image_session_id*/
   public java.lang.CharSequence editingSessionId;
/** A unique identifier for the specific event instance*/
   public java.util.UUID eventId;
/** The first installation_id value that was assigned to the user on that device. Does not change over reinstalls. Note: In Android this fields should be equal to installation_id*/
   public java.lang.CharSequence firstInstallationId;
/** A counter that show how many times the app/producer was foregrounded until this event, natural number. The counter is reset once the app is uninstalled (it will start from 1 on the next install)*/
   public long foregroundCount;
/** Time spent (in seconds) in foreground since the app started (in epoch ms), at the time the event was created. It resets with run_id. Alias to app_foreground_time*/
   public double foregroundRunTime;
/** An application generated identifier for this installation, changes upon reinstall*/
   public java.lang.CharSequence installationId;
/** Indicating whether the user has access to paid content, also true during trial period*/
   public boolean isSubscriber;
/** A unique identifier for this specific user, as returned by the login API*/
   public java.lang.CharSequence ltId;
/** The id of the project the user is working on*/
   public java.lang.CharSequence openProjectId;
/** The type of platform the event producer or app is running on e.g. ios, android*/
   public java.lang.CharSequence platform;
/** The device issued identifier by the platform for the user. Alias to IDFV in iOS, android_id in Android*/
   public java.lang.CharSequence platformDeviceId;
/** The identifier of the subscription that the user experiences at the time of the event. Alias to purchase token in android, original_transaction_id in iOS*/
   public java.lang.CharSequence platformSubscriptionId;
/** The platform issued identifier for the user. Alias to icloud_id in iOS, null in Android*/
   public java.lang.CharSequence platformUserId;
/** A unique identifier to group all the events sent during the same run of the application. A run is reset every time the app is relaunch (fresh launch)*/
   public java.lang.CharSequence runId;
/** An incremental counter for the session number. Incremented every time a new session_id is generated. The counter resets to 1 upon install/reinstall*/
   public long sessionCount;
/** A unique identifier per app session. A session groups user interaction in a given time frame. The session identifier changes if more than 30 min. passed since the app has been running in the background or relaunch of the app (new run_id). The new identifier will be used the next time the application moves to foreground*/
   public java.lang.CharSequence sessionId;
/** The identifier of the web subscription that the user experiences at the time of the event. Taken from griffin*/
   public java.lang.CharSequence webSubscriptionId;

  /**
   * Default constructor.  Note that this does not initialize fields
   * to their default values from the schema.
   */
public screenshot_taken() {}

@Override
public final org.apache.avro.specific.SpecificData getSpecificData() {
    return DATA;
}

  // Used by DatumWriter.  Applications should not call.
@Override
public final java.lang.Object get(int field$) {
    // Case numbers are the field positions in SCHEMA, in the same order. Reordering either side
    // makes the writer emit values under the wrong field. Primitive fields are returned boxed.
    switch (field$) {
    case 0: return currentFeatureName;
    case 1: return featureUsageId;
    case 2: return isVipFeatureUsed;
    case 3: return screenName;
    case 4: return wasScreenshotBlocked;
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
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
}

@Override
public final org.apache.avro.Conversion<?> getConversion(int field) {
    // A null result means the field needs no logical-type conversion. An index past the array
    // throws ArrayIndexOutOfBoundsException.
    return CONVERSIONS[field];
}

  /**
   * One entry per field position, read by getConversion. Positions 8 and 11 turn the uuid strings
   * into UUID, and position 9 turns timestamp-millis longs into Instant, matching the field types.
   * Every other position is null, meaning the value is stored as is. Moving a field in the schema
   * means moving its entry here.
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

  // Used by DatumReader.  Applications should not call.
@Override
public final void put(int field$, java.lang.Object value$) {
    // Casts rely on the reader passing values that match the schema types. A null for a boolean,
    // long or double field throws NullPointerException when it is unboxed, and a value of the
    // wrong type throws ClassCastException.
    switch (field$) {
    case 0: currentFeatureName = (java.lang.CharSequence)value$; break;
    case 1: featureUsageId = (java.lang.CharSequence)value$; break;
    case 2: isVipFeatureUsed = (java.lang.Boolean)value$; break;
    case 3: screenName = (java.lang.CharSequence)value$; break;
    case 4: wasScreenshotBlocked = (java.lang.Boolean)value$; break;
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
    default: throw new IndexOutOfBoundsException("Invalid index: " + field$);
    }
}

  /**
   * Gets the value of the 'deviceTimestamp' field.
   * The local wall clock time (in UTC, epoch milliseconds) as seen by the event producer the moment the event was created
   * @return The value of the 'deviceTimestamp' field.
   */
  @Override
  public final java.time.Instant getDeviceTimestamp() {
    // Returns null until the timestamp has been set or decoded.
    return deviceTimestamp;
  }


  /**
   * Gets the value of the 'eventId' field.
   * A unique identifier for the specific event instance
   * @return The value of the 'eventId' field.
   */
  @Override
  public final java.util.UUID getEventId() {
    return eventId;
  }


  @Override
  public final void setPlatformAndroid() {
// This is the only code here that sets platform, and it always writes "android".
this.platform = "android";
}

  @Override
  public final void setAppBundleId(java.lang.CharSequence appBundleId) {
this.appBundleId = appBundleId;
}

  @Override
  public final void setAppName(java.lang.CharSequence appName) {
this.appName = appName;
}

  @Override
  public final void setAppVersionCode(java.lang.CharSequence appVersionCode) {
this.appVersionCode = appVersionCode;
}

  @Override
  public final void setDeviceInfoId(java.util.UUID deviceInfoId) {
this.deviceInfoId = deviceInfoId;
}

  @Override
  public final void setDeviceTimestamp(java.time.Instant deviceTimestamp) {
// The schema stores this field as timestamp-millis, so anything finer than a millisecond would be
// dropped on encoding. Truncating here keeps the in-memory value equal to what a decode returns,
// e.g. 10:15:30.123456789Z is kept as 10:15:30.123Z. A null argument throws NullPointerException,
// so this field cannot be cleared through this setter.
this.deviceTimestamp = deviceTimestamp.truncatedTo(java.time.temporal.ChronoUnit.MILLIS);
}

  @Override
  public final void setEditingSessionId(java.lang.CharSequence editingSessionId) {
this.editingSessionId = editingSessionId;
}

  @Override
  public final void setEventId(java.util.UUID eventId) {
this.eventId = eventId;
}

  @Override
  public final void setFirstInstallationId(java.lang.CharSequence firstInstallationId) {
this.firstInstallationId = firstInstallationId;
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
  public final void setInstallationId(java.lang.CharSequence installationId) {
this.installationId = installationId;
}

  @Override
  public final void setIsSubscriber(boolean isSubscriber) {
this.isSubscriber = isSubscriber;
}

  @Override
  public final void setLtId(java.lang.CharSequence ltId) {
this.ltId = ltId;
}

  @Override
  public final void setOpenProjectId(java.lang.CharSequence openProjectId) {
this.openProjectId = openProjectId;
}

  @Override
  public final void setPlatformDeviceId(java.lang.CharSequence platformDeviceId) {
this.platformDeviceId = platformDeviceId;
}

  @Override
  public final void setPlatformSubscriptionId(java.lang.CharSequence platformSubscriptionId) {
this.platformSubscriptionId = platformSubscriptionId;
}

  @Override
  public final void clearPlatformUserId() {
// Only clearing is offered for platformUserId. The field is a nullable union, so null encodes as
// the union's null branch.
this.platformUserId = null;
}

  @Override
  public final void setRunId(java.lang.CharSequence runId) {
this.runId = runId;
}

  @Override
public final void setSessionCount(long sessionCount) {
this.sessionCount = sessionCount;
}

  @Override
public final void setSessionId(java.lang.CharSequence sessionId) {
this.sessionId = sessionId;
}

  @Override
public final void setWebSubscriptionId(java.lang.CharSequence webSubscriptionId) {
this.webSubscriptionId = webSubscriptionId;
}

@Override
public final void writeExternal(java.io.ObjectOutput out)
    throws java.io.IOException {
    // Java serialisation is routed through the Avro binary form. Required fields left null or out
    // of range will fail here just as with toByteBuffer.
    WRITER.write(this, SpecificData.getEncoder(out));
}

@Override
public final void readExternal(java.io.ObjectInput in)
    throws java.io.IOException {
    // Reads into this instance and overwrites every field. Java serialisation needs the public
    // no-argument constructor above to make the instance first.
    READER.read(this, SpecificData.getDecoder(in));
}

  /**
   * RecordBuilder for screenshot_taken instances.
   */
  @org.apache.avro.specific.AvroGenerated
  public static abstract class Builder extends org.apache.avro.specific.SpecificRecordBuilderBase<screenshot_taken>
    {

  /**
   * Creates a new Builder
   */
  private Builder() {
    // Builders share this record's schema and data model, so they apply the same field positions.
    super(SCHEMA, screenshot_taken.DATA);
  }
  }

  /**
   * WRITER and READER are used by writeExternal and readExternal. Being static finals below SCHEMA
   * and DATA, they are ready before any instance can be serialised.
   */
  @SuppressWarnings("unchecked")
  public static final org.apache.avro.specific.SpecificDatumWriter<screenshot_taken>
    WRITER = new org.apache.avro.specific.SpecificDatumWriter<>(SCHEMA, DATA);

  /**
   * Writer and reader schema are the same, so no schema resolution takes place. Data written with
   * a different field layout will not be read correctly.
   */
  public static final org.apache.avro.specific.SpecificDatumReader<screenshot_taken>
    READER = new org.apache.avro.specific.SpecificDatumReader<>(SCHEMA, SCHEMA, DATA);
}
